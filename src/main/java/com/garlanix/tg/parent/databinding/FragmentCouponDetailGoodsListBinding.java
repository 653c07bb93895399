/*
 * Holds typed references to the nine views of the coupon detail goods list layout: the loading
 * wrapper, the refreshable list and six TextViews for title, description, use time and use rule.
 * Static factories either inflate fragment_coupon_detail_goods_list or bind a view already
 * inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind with that layout
 * id and casts the result to this type. Factories without a component argument pass
 * DataBindingUtil's default component to their component-taking versions, so each path has a
 * single inflate or bind call. The final fields are set only by the protected constructor, which
 * FragmentCouponDetailGoodsListBindingImpl calls with its mapped views.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;

public abstract class FragmentCouponDetailGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseRule;

  @NonNull
  public final TextView tvUseRuleTitle;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvUseTimeTitle;

  /**
   * Arguments are assigned by position. Six of them are TextViews, so swapping two compiles and
   * passes every cast but wires the wrong view to a field. _localFieldCount is the number of
   * observable fields the subclass tracks; FragmentCouponDetailGoodsListBindingImpl passes 0.
   */
  protected FragmentCouponDetailGoodsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvDesc, TextView tvTitle, TextView tvUseRule,
      TextView tvUseRuleTitle, TextView tvUseTime, TextView tvUseTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvUseRule = tvUseRule;
    this.tvUseRuleTitle = tvUseRuleTitle;
    this.tvUseTime = tvUseTime;
    this.tvUseTimeTitle = tvUseTimeTitle;
  }

  @NonNull
  public static FragmentCouponDetailGoodsListBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a container and is not
    // attached anywhere.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCouponDetailGoodsListBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false attach flag match inflateViewWithRoot called with a null root.
    return (FragmentCouponDetailGoodsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_detail_goods_list, null, false, component);
  }

  @NonNull
  public static FragmentCouponDetailGoodsListBinding inflateViewWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout params for the inflated tree. attachToRoot true also adds the tree
    // to root.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCouponDetailGoodsListBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds only if the layout id resolves to a binding of this type.
    return (FragmentCouponDetailGoodsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_detail_goods_list, root, attachToRoot, component);
  }

  public static FragmentCouponDetailGoodsListBinding bindView(@NonNull View view) {
    // Wraps a view already inflated from fragment_coupon_detail_goods_list instead of inflating a
    // new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponDetailGoodsListBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCouponDetailGoodsListBinding) bind(component, view, R.layout.fragment_coupon_detail_goods_list);
  }
}
