/*
 * Exposes every view with an id in the member screen layout as a public final field, so screen
 * code reaches views through one object instead of looking each one up. A concrete subclass
 * resolves the views and passes them to the protected constructor in a fixed order, and the
 * constructor stores each one in its field. The static bind and inflate overloads narrow down to
 * forms that take a binding component. When none is given they supply DataBindingUtil's default
 * component, then hand the fragment_member layout id to the ViewDataBinding helpers and cast the
 * result back to this type.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.parent.R;

/**
 * Abstract because the view lookup lives in the subclass; this type fixes the set of fields and
 * the factory methods callers use.
 */
public abstract class FragmentMemberBinding extends ViewDataBinding {
  /**
   * Each field is final and set exactly once in the constructor from the matching argument, so it
   * refers to the same view for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clRemainingNum;

  @NonNull
  public final ConstraintLayout clToBeShipped;

  @NonNull
  public final CardView cvAd;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivCompleteIcon;

  @NonNull
  public final ImageView ivDeliveredIcon;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final ImageView ivPaymentIcon;

  @NonNull
  public final ImageView ivRemainNumSwitch;

  @NonNull
  public final ImageView ivToBeShipped;

  @NonNull
  public final LinearLayout llChildList;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llHistoricalBrowsing;

  @NonNull
  public final LinearLayout llJinCoin;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final LinearLayout llRemainingNumSwitch;

  @NonNull
  public final LinearLayout llStatistics;

  /**
   * memberMenuList, rvChild and rvLeaveCodeList are only held here; nothing in this type sets
   * their adapters or layout managers.
   */
  @NonNull
  public final RecyclerView memberMenuList;

  /**
   * Despite the shared prefix, rlComplete and rlPayment are ConstraintLayouts while rlDelivered is
   * a RelativeLayout, so code that casts their layout params must use the matching type.
   */
  @NonNull
  public final ConstraintLayout rlComplete;

  @NonNull
  public final RelativeLayout rlDelivered;

  @NonNull
  public final ConstraintLayout rlPayment;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final RecyclerView rvLeaveCodeList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAddChild;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final TextView tvChildMore;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCollectCountName;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCompleteCount;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvCouponCountName;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvDeliveredCount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHistoricalBrowsingCount;

  @NonNull
  public final TextView tvHistoricalBrowsingCountName;

  @NonNull
  public final TextView tvJinCornCount;

  @NonNull
  public final TextView tvJinCornCountName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPaymentCount;

  @NonNull
  public final TextView tvToBeShipped;

  @NonNull
  public final TextView tvToBeShippedCount;

  /**
   * After the component, root and observable count come the views, sorted by field name. A
   * subclass must pass them in exactly this order: neighbouring parameters of the same type, such
   * as the run of TextViews, would compile when swapped but land in the wrong fields.
   */
  protected FragmentMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRemainingNum, ConstraintLayout clToBeShipped, CardView cvAd,
      ImageView ivAd, ImageView ivCompleteIcon, ImageView ivDeliveredIcon, ImageView ivMoney,
      ImageView ivPaymentIcon, ImageView ivRemainNumSwitch, ImageView ivToBeShipped,
      LinearLayout llChildList, LinearLayout llCollect, LinearLayout llCoupon,
      LinearLayout llHistoricalBrowsing, LinearLayout llJinCoin, LinearLayout llMoney,
      LinearLayout llOrderInfo, LinearLayout llRemainingNumSwitch, LinearLayout llStatistics,
      RecyclerView memberMenuList, ConstraintLayout rlComplete, RelativeLayout rlDelivered,
      ConstraintLayout rlPayment, RecyclerView rvChild, RecyclerView rvLeaveCodeList,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvAddChild, TextView tvAllOrder,
      TextView tvChildMore, TextView tvCollectCount, TextView tvCollectCountName,
      TextView tvComplete, TextView tvCompleteCount, TextView tvCouponCount,
      TextView tvCouponCountName, TextView tvDelivered, TextView tvDeliveredCount,
      TextView tvEmpty, TextView tvHistoricalBrowsingCount,
      TextView tvHistoricalBrowsingCountName, TextView tvJinCornCount,
      TextView tvJinCornCountName, TextView tvMoney, TextView tvMoneyUnit, TextView tvPayment,
      TextView tvPaymentCount, TextView tvToBeShipped, TextView tvToBeShippedCount) {
    // ViewDataBinding keeps the component and root and uses _localFieldCount to size its table of
    // watched observables; zero means none are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRemainingNum = clRemainingNum;
    this.clToBeShipped = clToBeShipped;
    this.cvAd = cvAd;
    this.ivAd = ivAd;
    this.ivCompleteIcon = ivCompleteIcon;
    this.ivDeliveredIcon = ivDeliveredIcon;
    this.ivMoney = ivMoney;
    this.ivPaymentIcon = ivPaymentIcon;
    this.ivRemainNumSwitch = ivRemainNumSwitch;
    this.ivToBeShipped = ivToBeShipped;
    this.llChildList = llChildList;
    this.llCollect = llCollect;
    this.llCoupon = llCoupon;
    this.llHistoricalBrowsing = llHistoricalBrowsing;
    this.llJinCoin = llJinCoin;
    this.llMoney = llMoney;
    this.llOrderInfo = llOrderInfo;
    this.llRemainingNumSwitch = llRemainingNumSwitch;
    this.llStatistics = llStatistics;
    this.memberMenuList = memberMenuList;
    this.rlComplete = rlComplete;
    this.rlDelivered = rlDelivered;
    this.rlPayment = rlPayment;
    this.rvChild = rvChild;
    this.rvLeaveCodeList = rvLeaveCodeList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddChild = tvAddChild;
    this.tvAllOrder = tvAllOrder;
    this.tvChildMore = tvChildMore;
    this.tvCollectCount = tvCollectCount;
    this.tvCollectCountName = tvCollectCountName;
    this.tvComplete = tvComplete;
    this.tvCompleteCount = tvCompleteCount;
    this.tvCouponCount = tvCouponCount;
    this.tvCouponCountName = tvCouponCountName;
    this.tvDelivered = tvDelivered;
    this.tvDeliveredCount = tvDeliveredCount;
    this.tvEmpty = tvEmpty;
    this.tvHistoricalBrowsingCount = tvHistoricalBrowsingCount;
    this.tvHistoricalBrowsingCountName = tvHistoricalBrowsingCountName;
    this.tvJinCornCount = tvJinCornCount;
    this.tvJinCornCountName = tvJinCornCountName;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvPayment = tvPayment;
    this.tvPaymentCount = tvPaymentCount;
    this.tvToBeShipped = tvToBeShipped;
    this.tvToBeShippedCount = tvToBeShippedCount;
  }

  /**
   * The default component is null unless one was registered with DataBindingUtil; the view must be
   * the root of an already inflated fragment_member layout.
   */
  public static FragmentMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind forwards to DataBindingUtil.bind with this layout id; the cast would
    // throw ClassCastException if the binding returned were not of this type.
    return (FragmentMemberBinding)bind(component, view, R.layout.fragment_member);
  }

  /**
   * Inflates with no parent, so the new root view gets no layout params from a container.
   */
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given it supplies layout params for the inflated root, and attachToRoot true also
   * adds the view to root.
   */
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal forwards to DataBindingUtil.inflate, which inflates fragment_member and
    // builds its binding with the given component.
    return (FragmentMemberBinding)inflateInternal(inflater, R.layout.fragment_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (FragmentMemberBinding)inflateInternal(inflater, R.layout.fragment_member, null, false, component);
  }
}
