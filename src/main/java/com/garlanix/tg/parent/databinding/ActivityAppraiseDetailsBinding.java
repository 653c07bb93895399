/*
 * Gives typed access to the eight views of the activity_appraise_details layout: a top bar with
 * back and share icons, title and screen text, and below it a loading layout wrapping a
 * swipe-to-refresh list. bind wraps a view that is already inflated, and the inflate methods
 * create the layout. Each convenience method supplies the library's default binding component and
 * defers to the deprecated variant that takes one explicitly. All paths end in a ViewDataBinding
 * helper given R.layout.activity_appraise_details, and the result is cast to this type. The
 * concrete subclass passes the views into the protected constructor.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;

public abstract class ActivityAppraiseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView screenText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters carry the layout's id names and are stored under renamed fields, such as mIvShare
   * into shareImage and tvScreen into screenText. The subclass passes views by position. Swapping
   * two parameters of the same type, such as the two ImageViews or the two TextViews, would still
   * compile but would wire the wrong view to each field.
   */
  protected ActivityAppraiseDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, LoadingLayout loadingLayout, ImageView mIvShare,
      RecyclerView recyclerView, RelativeLayout relTop, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvScreen, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = imgBack;
    this.loadingLayout = loadingLayout;
    this.shareImage = mIvShare;
    this.recyclerView = recyclerView;
    this.topLayout = relTop;
    this.refreshLayout = swipeRefreshLayout;
    this.screenText = tvScreen;
    this.titleText = tvTitle;
  }

  public static ActivityAppraiseDetailsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppraiseDetailsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The library builds the binding for this layout id, and the cast relies on that class
    // extending this one.
    return (ActivityAppraiseDetailsBinding)bind(component, view, R.layout.activity_appraise_details);
  }

  @NonNull
  public static ActivityAppraiseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppraiseDetailsBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // When attachToParent is false, root is only used to resolve the layout parameters of the
    // inflated root.
    return inflateWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppraiseDetailsBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityAppraiseDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_appraise_details, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAppraiseDetailsBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return (ActivityAppraiseDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_appraise_details, null, false, component);
  }
}
