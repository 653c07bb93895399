/*
 * Binds five views of a ShareWarmDialog to its fields. It attaches no listeners, because the
 * dialog adds its own in initEvent(). unbind() sets the fields to null and may be called once.
 */
package com.garlanix.tg.parent.ui.store.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class ShareWarmDialog_ViewBinding implements Unbinder {
  private ShareWarmDialog target;

  @UiThread
  public ShareWarmDialog_ViewBinding(ShareWarmDialog target) {
    // Uses the window's decor view, which holds the layout once setContentView() has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareWarmDialog_ViewBinding(ShareWarmDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not the stated type, so a
    // layout change shows up at bind time.
    target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
    target.mTvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'mTvDialogContent'", TextView.class);
    target.mTvSignOk = Utils.findRequiredViewAsType(source, R.id.tv_sign_ok, "field 'mTvSignOk'", TextView.class);
    target.mLlyDialogCommon = Utils.findRequiredViewAsType(source, R.id.lly_dialog_common, "field 'mLlyDialogCommon'", LinearLayout.class);
    target.tvSignBack = Utils.findRequiredViewAsType(source, R.id.tv_sign_back, "field 'tvSignBack'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ShareWarmDialog target = this.target;
    // A cleared target means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDialogTitle = null;
    target.mTvDialogContent = null;
    target.mTvSignOk = null;
    target.mLlyDialogCommon = null;
    target.tvSignBack = null;
  }
}
