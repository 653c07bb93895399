/*
 * Binds ComplainActivity.complainPanel to the view with id complain_panel and clears it on unbind.
 * The one-argument constructor searches the activity's decor view. A missing or wrongly typed view
 * makes findRequiredViewAsType throw.
 */
package com.garlanix.tg.parent.ui.contact.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.im.widget.ComplainPanel;
import com.garlanix.tg.parent.R;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target, View source) {
    this.target = target;

    target.complainPanel = Utils.findRequiredViewAsType(source, R.id.complain_panel, "field 'complainPanel'", ComplainPanel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complainPanel = null;
  }
}
