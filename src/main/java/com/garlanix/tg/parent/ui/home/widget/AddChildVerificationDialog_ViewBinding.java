/*
 * Fills the eight view fields of an AddChildVerificationDialog from a root view: the description,
 * the two phone-number parts, the code input, the confirm button, the avatar, the name and the
 * class name. unbind nulls them again. No click listener is wired here, so unbind has only fields
 * to clear.
 */
package com.garlanix.tg.parent.ui.home.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.member.widget.VerifyCodeEditText;

/**
 * ButterKnife binding of AddChildVerificationDialog: the constructor looks up the views, and
 * unbind reverses it.
 */
public class AddChildVerificationDialog_ViewBinding implements Unbinder {
  private AddChildVerificationDialog target;

  /**
   * Delegates with the decor view of the dialog's window as the root, so every id is searched
   * across the whole dialog content.
   */
  @UiThread
  public AddChildVerificationDialog_ViewBinding(AddChildVerificationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChildVerificationDialog_ViewBinding(AddChildVerificationDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, naming the field in the
    // message, so a layout change fails when the binding is made rather than later.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPhoneStart = Utils.findRequiredViewAsType(source, R.id.tv_phone_start, "field 'tvPhoneStart'", TextView.class);
    target.tvPhoneEnd = Utils.findRequiredViewAsType(source, R.id.tv_phone_end, "field 'tvPhoneEnd'", TextView.class);
    target.verifyCodeEditText = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'verifyCodeEditText'", VerifyCodeEditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChildVerificationDialog target = this.target;
    // target is cleared by the first call, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvPhoneStart = null;
    target.tvPhoneEnd = null;
    target.verifyCodeEditText = null;
    target.tvConfirm = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvClassName = null;
  }
}
