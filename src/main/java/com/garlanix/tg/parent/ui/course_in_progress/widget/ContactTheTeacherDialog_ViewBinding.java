/*
 * Binds the two view fields of ContactTheTeacherDialog and clears them again. The one-argument
 * constructor looks the views up in the dialog window's decor view. findRequiredViewAsType throws
 * when a view is missing or is of another type. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.garlanix.tg.parent.ui.course_in_progress.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class ContactTheTeacherDialog_ViewBinding implements Unbinder {
  private ContactTheTeacherDialog target;

  @UiThread
  public ContactTheTeacherDialog_ViewBinding(ContactTheTeacherDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactTheTeacherDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContactTeacher = null;
    target.imgClose = null;
  }

  @UiThread
  public ContactTheTeacherDialog_ViewBinding(ContactTheTeacherDialog target, View source) {
    this.target = target;

    target.rvContactTeacher = Utils.findRequiredViewAsType(source, R.id.rv_contact_teacher, "field 'rvContactTeacher'", RecyclerView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }
}
