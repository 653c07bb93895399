/*
 * Binds ChangeRemarkActivity.remarkPanel to the view with id remark_panel and clears it again on
 * unbind. The one-argument constructor searches the activity's decor view. A missing or wrongly
 * typed view makes findRequiredViewAsType throw.
 */
package com.garlanix.tg.parent.ui.contact.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.im.widget.RemarkPanel;
import com.garlanix.tg.parent.R;

public class ChangeRemarkActivity_ViewBinding implements Unbinder {
  private ChangeRemarkActivity target;

  @UiThread
  public ChangeRemarkActivity_ViewBinding(ChangeRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeRemarkActivity_ViewBinding(ChangeRemarkActivity target, View source) {
    this.target = target;

    target.remarkPanel = Utils.findRequiredViewAsType(source, R.id.remark_panel, "field 'remarkPanel'", RemarkPanel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRemarkActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkPanel = null;
  }
}
