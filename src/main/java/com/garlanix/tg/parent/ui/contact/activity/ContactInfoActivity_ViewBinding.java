/*
 * Binds ContactInfoActivity.userInfoPanel to the view with id user_info_panel and clears it on
 * unbind. The one-argument constructor searches the activity's decor view. A missing or wrongly
 * typed view makes findRequiredViewAsType throw.
 */
package com.garlanix.tg.parent.ui.contact.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.im.widget.UserInfoPanel;
import com.garlanix.tg.parent.R;

public class ContactInfoActivity_ViewBinding implements Unbinder {
  private ContactInfoActivity target;

  @UiThread
  public ContactInfoActivity_ViewBinding(ContactInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactInfoActivity_ViewBinding(ContactInfoActivity target, View source) {
    this.target = target;

    target.userInfoPanel = Utils.findRequiredViewAsType(source, R.id.user_info_panel, "field 'userInfoPanel'", UserInfoPanel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInfoActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfoPanel = null;
  }
}
