/*
 * Typed view holder for the activity_add_or_edit_child layout, exposing its views as public final
 * fields for an add or edit child screen. The static inflate methods inflate that layout and the
 * bind methods wrap a view already inflated from it; all of them go through
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_add_or_edit_child, which yields
 * the concrete subclass. The constructor only stores the 22 views it receives, so the subclass is
 * responsible for finding them and passing them in the declared order. The two-argument inflate
 * and one-argument bind use DataBindingUtil's default component; the overloads taking a component
 * are deprecated.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

/**
 * Abstract, so instances come only from inflate or bind; ActivityAddOrEditChildBindingImpl
 * performs the view lookup.
 */
public abstract class ActivityAddOrEditChildBinding extends ViewDataBinding {
  /**
   * Typed as AppCompatEditText, so callers read user input from it rather than only showing text.
   */
  @NonNull
  public final AppCompatEditText editId;

  @NonNull
  public final ImageView imgChildAdvertisement;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgRight01;

  @NonNull
  public final ImageView imgToolbarLogo;

  @NonNull
  public final ImageView ivChildName;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout llChildClass;

  /**
   * The androidx.appcompat Toolbar, not the platform android.widget.Toolbar, so code handing it to
   * an activity must use the appcompat API.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddChildHint;

  @NonNull
  public final TextView tvAddMessage;

  /**
   * Also an AppCompatEditText despite sharing the tv prefix with the TextView fields, so it holds
   * editable input.
   */
  @NonNull
  public final AppCompatEditText tvChildName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFamilyManage;

  @NonNull
  public final TextView tvNoSchoolTitle;

  @NonNull
  public final TextView tvPointIdCard;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSchoolNameNew;

  @NonNull
  public final TextView txtChildClass;

  @NonNull
  public final TextView txtChildGrade;

  @NonNull
  public final TextView txtGradePoint;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * Parameter order must match the order the subclass passes its bindings slots; three of the
   * types repeat many times, so swapping two of the same type compiles but wires the wrong view.
   */
  protected ActivityAddOrEditChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText editId, ImageView imgChildAdvertisement,
      ImageView imgHeader, ImageView imgRight01, ImageView imgToolbarLogo, ImageView ivChildName,
      RelativeLayout layoutHeader, LinearLayout llChildClass, Toolbar toolbar,
      TextView tvAddChildHint, TextView tvAddMessage, AppCompatEditText tvChildName,
      TextView tvDesc, TextView tvFamilyManage, TextView tvNoSchoolTitle, TextView tvPointIdCard,
      TextView tvSave, TextView tvSchoolNameNew, TextView txtChildClass, TextView txtChildGrade,
      TextView txtGradePoint, TextView txtToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editId = editId;
    this.imgChildAdvertisement = imgChildAdvertisement;
    this.imgHeader = imgHeader;
    this.imgRight01 = imgRight01;
    this.imgToolbarLogo = imgToolbarLogo;
    this.ivChildName = ivChildName;
    this.layoutHeader = layoutHeader;
    this.llChildClass = llChildClass;
    this.toolbar = toolbar;
    this.tvAddChildHint = tvAddChildHint;
    this.tvAddMessage = tvAddMessage;
    this.tvChildName = tvChildName;
    this.tvDesc = tvDesc;
    this.tvFamilyManage = tvFamilyManage;
    this.tvNoSchoolTitle = tvNoSchoolTitle;
    this.tvPointIdCard = tvPointIdCard;
    this.tvSave = tvSave;
    this.tvSchoolNameNew = tvSchoolNameNew;
    this.txtChildClass = txtChildClass;
    this.txtChildGrade = txtChildGrade;
    this.txtGradePoint = txtGradePoint;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @NonNull
  public static ActivityAddOrEditChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default binding component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddOrEditChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout into root, attaching it only when attachToRoot is true, and casts
    // the result to this type.
    return ViewDataBinding.<ActivityAddOrEditChildBinding>inflateInternal(inflater, R.layout.activity_add_or_edit_child, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddOrEditChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload below, which never attaches to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddOrEditChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied and the view
    // is left detached.
    return ViewDataBinding.<ActivityAddOrEditChildBinding>inflateInternal(inflater, R.layout.activity_add_or_edit_child, null, false, component);
  }

  public static ActivityAddOrEditChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddOrEditChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from activity_add_or_edit_child; the cast assumes the binding
    // found for that view is of this type.
    return (ActivityAddOrEditChildBinding)bind(component, view, R.layout.activity_add_or_edit_child);
  }
}
