/*
 * Gives typed access to the seven views of the activity_goods_category layout: a top bar with a
 * back icon, title and screen text, and a loading layout wrapping a swipe-to-refresh list. bind
 * wraps a view that is already inflated, and the inflate methods create the layout. Each
 * convenience method fills in the library's default binding component and defers to the deprecated
 * variant that takes one explicitly. All paths end in a ViewDataBinding helper given
 * R.layout.activity_goods_category, and the result is cast to this type. The concrete subclass
 * passes the views into the protected constructor.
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

public abstract class ActivityGoodsCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LoadingLayout loadingLayout;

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
   * Parameters carry the layout's id names and are stored under renamed fields, such as imgBack
   * into backImage and relTop into topLayout. The subclass passes views by position. Swapping the
   * two TextView parameters, tvScreen and tvTitle, would still compile but would put the title
   * view into screenText.
   */
  protected ActivityGoodsCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, LoadingLayout loadingLayout, RecyclerView recyclerView,
      RelativeLayout relTop, SwipeRefreshLayout swipeRefreshLayout, TextView tvScreen,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = imgBack;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.topLayout = relTop;
    this.refreshLayout = swipeRefreshLayout;
    this.screenText = tvScreen;
    this.titleText = tvTitle;
  }

  public static ActivityGoodsCategoryBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsCategoryBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The library builds the binding for this layout id, and the cast relies on that class
    // extending this one.
    return (ActivityGoodsCategoryBinding)bind(component, view, R.layout.activity_goods_category);
  }

  @NonNull
  public static ActivityGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsCategoryBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // When attachToParent is false, root is only used to resolve the layout parameters of the
    // inflated root.
    return inflateWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsCategoryBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityGoodsCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_category, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsCategoryBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return (ActivityGoodsCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_category, null, false, component);
  }
}
