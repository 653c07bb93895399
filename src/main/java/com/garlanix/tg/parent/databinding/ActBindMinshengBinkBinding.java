/*
 * Typed view holder for the act_bind_minsheng_bink layout, exposing its views as public final
 * fields. The static inflate methods inflate that layout and the bind methods wrap a view already
 * inflated from it; every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.act_bind_minsheng_bink, which returns the concrete subclass. The constructor only
 * stores the views it is handed, so a subclass must look them up and pass them in the declared
 * order.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

/**
 * Abstract, so instances come only from inflate or bind; ActBindMinshengBinkBindingImpl locates
 * the views and supplies them.
 */
public abstract class ActBindMinshengBinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final EditText etBinkCardId;

  @NonNull
  public final EditText etCardId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llTip;

  /**
   * Filled from the constructor parameter rl, which matches the rl view id rather than the field
   * name.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView titleBarCommonBack;

  @NonNull
  public final TextView titleBarCommonLeftTitle;

  @NonNull
  public final TextView titleBarCommonRightText;

  @NonNull
  public final TextView titleBarCommonTitle;

  @NonNull
  public final TextView tvCardId;

  @NonNull
  public final TextView tvOpenBinkName;

  /**
   * Parameter order must match the order the subclass passes its bindings slots; swapping two
   * views of the same type still compiles but wires the wrong view to a field.
   */
  protected ActBindMinshengBinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd, EditText etBinkCardId, EditText etCardId, EditText etName, EditText etPhone,
      LinearLayout llTip, RelativeLayout rl, ImageView titleBarCommonBack,
      TextView titleBarCommonLeftTitle, TextView titleBarCommonRightText,
      TextView titleBarCommonTitle, TextView tvCardId, TextView tvOpenBinkName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.etBinkCardId = etBinkCardId;
    this.etCardId = etCardId;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llTip = llTip;
    this.relativeLayout = rl;
    this.titleBarCommonBack = titleBarCommonBack;
    this.titleBarCommonLeftTitle = titleBarCommonLeftTitle;
    this.titleBarCommonRightText = titleBarCommonRightText;
    this.titleBarCommonTitle = titleBarCommonTitle;
    this.tvCardId = tvCardId;
    this.tvOpenBinkName = tvOpenBinkName;
  }

  @NonNull
  public static ActBindMinshengBinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default binding component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActBindMinshengBinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout into root, attaching it only when attachToRoot is true, and casts
    // the result to this type.
    return ViewDataBinding.<ActBindMinshengBinkBinding>inflateInternal(inflater, R.layout.act_bind_minsheng_bink, root, attachToRoot, component);
  }

  @NonNull
  public static ActBindMinshengBinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActBindMinshengBinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied and the view
    // is left detached.
    return ViewDataBinding.<ActBindMinshengBinkBinding>inflateInternal(inflater, R.layout.act_bind_minsheng_bink, null, false, component);
  }

  public static ActBindMinshengBinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActBindMinshengBinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from act_bind_minsheng_bink; the cast assumes the binding found
    // for that view is of this type.
    return (ActBindMinshengBinkBinding)bind(component, view, R.layout.act_bind_minsheng_bink);
  }
}
