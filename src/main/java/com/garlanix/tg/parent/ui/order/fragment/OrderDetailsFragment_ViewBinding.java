/*
 * Uses Butter Knife to bind the views of an OrderDetailsFragment's layout to the fragment's
 * fields, and clears them later. The constructor looks up each id under source, casts the view to
 * the field's type and writes it into target. Seven views also get a debouncing click listener
 * that forwards to target.onViewClicked, and those views are kept in private fields here as well.
 * unbind is meant to run once after construction: it nulls the bound fields on the fragment,
 * removes the seven listeners and drops target, and a second call throws.
 */
package com.garlanix.tg.parent.ui.order.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.order.widget.OrderCountDownView;

public class OrderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being filled in. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private OrderDetailsFragment target;

  /**
   * The clickable views are stored here as well as on the fragment. unbind still needs them to
   * remove listeners after it has already nulled the fragment's copies.
   */
  private View tvGrayView;

  private View tvYellowView;

  private View tvGreenView;

  private View ivMoreView;

  private View llCustomerView;

  private View llContactView;

  private View rlLogisticsView;

  /**
   * This must run on the UI thread, and source must hold every id listed below. A missing id, or a
   * view of the wrong class, makes the Utils lookup throw at bind time. So a layout edit that
   * removes or retypes one of these views fails as soon as the fragment binds, not when the field
   * is used.
   */
  @UiThread
  public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
    this.target = target;

    // view holds the raw View for each clickable id, so the same object can be cast into the
    // fragment's field, kept for unbind and given a listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTxtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'mTxtToolbarTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // This lookup has no cast, so the layout may use any View subclass for toolbar_divider.
    target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
    target.mImgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'mImgStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // tv_time_status must be the custom OrderCountDownView class. A plain TextView at that id
    // makes the cast throw.
    target.mTvTimeStatus = Utils.findRequiredViewAsType(source, R.id.tv_time_status, "field 'mTvTimeStatus'", OrderCountDownView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    target.mTvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvCommodityName'", TextView.class);
    target.mTvCommodityQuantity = Utils.findRequiredViewAsType(source, R.id.tv_commodity_quantity, "field 'mTvCommodityQuantity'", TextView.class);
    target.mTvPriceAmt = Utils.findRequiredViewAsType(source, R.id.tv_price_amt, "field 'mTvPriceAmt'", TextView.class);
    target.mTvReliefAmt = Utils.findRequiredViewAsType(source, R.id.tv_relief_amt, "field 'mTvReliefAmt'", TextView.class);
    target.mTvPaidAmt = Utils.findRequiredViewAsType(source, R.id.tv_paid_amt, "field 'mTvPaidAmt'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'mTvSubmitTime'", TextView.class);
    target.mTvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'mTvPaymentTime'", TextView.class);
    target.mTvPaymentWay = Utils.findRequiredViewAsType(source, R.id.tv_payment_way, "field 'mTvPaymentWay'", TextView.class);
    // The description names both the field and the click method, so an error for a missing tv_gray
    // mentions both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_gray, "field 'mTvGray' and method 'onViewClicked'");
    target.mTvGray = Utils.castView(view, R.id.tv_gray, "field 'mTvGray'", TextView.class);
    tvGrayView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its queued
    // re-enable, so a fast double tap calls onViewClicked once. All seven views share this one
    // handler, which has to tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This captures the constructor's target parameter, not the field. Clearing this.target
        // does not stop clicks from reaching the fragment; only the setOnClickListener(null) calls
        // in unbind do.
        target.onViewClicked(v);
      }
    });
    // This is the same pattern as tv_gray: find, cast into mTvYellow, keep a copy for unbind, then
    // attach the shared forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_yellow, "field 'mTvYellow' and method 'onViewClicked'");
    target.mTvYellow = Utils.castView(view, R.id.tv_yellow, "field 'mTvYellow'", TextView.class);
    tvYellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_green, "field 'mTvGreen' and method 'onViewClicked'");
    target.mTvGreen = Utils.castView(view, R.id.tv_green, "field 'mTvGreen'", TextView.class);
    tvGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'mTvPaid'", TextView.class);
    target.mLlPaidAmt = Utils.findRequiredViewAsType(source, R.id.ll_paid_amt, "field 'mLlPaidAmt'", LinearLayout.class);
    target.mLlPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
    target.mLlRelief = Utils.findRequiredViewAsType(source, R.id.ll_relief, "field 'mLlRelief'", LinearLayout.class);
    target.mLlPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'mLlPayTime'", LinearLayout.class);
    target.mRvOrderInfo = Utils.findRequiredViewAsType(source, R.id.rv_order_info, "field 'mRvOrderInfo'", RecyclerView.class);
    target.mCvAddress = Utils.findRequiredViewAsType(source, R.id.cv_address, "field 'mCvAddress'", CardView.class);
    target.mLlCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'mLlCoupons'", LinearLayout.class);
    // The field mTvCouponsAmount is bound to the id tv_coupons_discount, so the field and id names
    // differ. Search by the id when editing the layout.
    target.mTvCouponsAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupons_discount, "field 'mTvCouponsAmount'", TextView.class);
    // iv_more has to be an ImageButton in the layout, or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageButton.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The whole ll_customer row is the click target, so a tap anywhere inside it reaches
    // onViewClicked unless a child handles the click first.
    view = Utils.findRequiredView(source, R.id.ll_customer, "field 'mLlCustomer' and method 'onViewClicked'");
    target.mLlCustomer = Utils.castView(view, R.id.ll_customer, "field 'mLlCustomer'", LinearLayout.class);
    llCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact, "field 'mLlContact' and method 'onViewClicked'");
    target.mLlContact = Utils.castView(view, R.id.ll_contact, "field 'mLlContact'", LinearLayout.class);
    llContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSnapAmt = Utils.findRequiredViewAsType(source, R.id.tv_snap_amt, "field 'mTvSnapAmt'", TextView.class);
    target.mLlSnap = Utils.findRequiredViewAsType(source, R.id.ll_snap, "field 'mLlSnap'", LinearLayout.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    // The logistics row is both a field and a click target, like the other six clickable views. It
    // is cast to RelativeLayout, so the layout must declare exactly that class or a subclass.
    view = Utils.findRequiredView(source, R.id.rl_logistics, "field 'mRlLogistics' and method 'onViewClicked'");
    target.mRlLogistics = Utils.castView(view, R.id.rl_logistics, "field 'mRlLogistics'", RelativeLayout.class);
    rlLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mLlHead, mLLTime, mRgPay, mRbWX and mRbZFB use resource ids that match the field names,
    // unlike the snake_case ids elsewhere. Renaming the field alone would not break the lookup,
    // but renaming the id would.
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.mLlHead, "field 'mLlHead'", RelativeLayout.class);
    target.mLogisticsLineView = Utils.findRequiredView(source, R.id.view_logistics_line, "field 'mLogisticsLineView'");
    target.mTvLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_info, "field 'mTvLogisticsInfo'", TextView.class);
    target.mTvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'mTvLogisticsTime'", TextView.class);
    target.mLlVipCard = Utils.findRequiredViewAsType(source, R.id.ll_vip_card, "field 'mLlVipCard'", LinearLayout.class);
    target.mTvVipCardAmt = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_amt, "field 'mTvVipCardAmt'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.mLLTime = Utils.findRequiredViewAsType(source, R.id.mLLTime, "field 'mLLTime'", LinearLayout.class);
    // The RadioGroup and its two RadioButtons are bound only as fields. No listener is attached
    // here, so any reaction to a selection must be wired up outside this class.
    target.mRgPay = Utils.findRequiredViewAsType(source, R.id.mRgPay, "field 'mRgPay'", RadioGroup.class);
    target.mRbWX = Utils.findRequiredViewAsType(source, R.id.mRbWX, "field 'mRbWX'", RadioButton.class);
    target.mRbZFB = Utils.findRequiredViewAsType(source, R.id.mRbZFB, "field 'mRbZFB'", RadioButton.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field is cleared before the nulling starts. Any later or
    // nested call then finds null and fails fast.
    OrderDetailsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, so a double teardown shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field removes the fragment's references to the old view tree, so that
    // tree can be freed while the fragment object still exists.
    target.mToolbar = null;
    target.mTxtToolbarTitle = null;
    target.tv_right = null;
    target.mToolbarDivider = null;
    target.mImgStatus = null;
    target.mTvStatus = null;
    target.mTvTimeStatus = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mImgLogo = null;
    target.mTvCommodityName = null;
    target.mTvCommodityQuantity = null;
    target.mTvPriceAmt = null;
    target.mTvReliefAmt = null;
    target.mTvPaidAmt = null;
    target.mTvOrderNumber = null;
    target.mTvSubmitTime = null;
    target.mTvPaymentTime = null;
    target.mTvPaymentWay = null;
    target.mTvGray = null;
    target.mTvYellow = null;
    target.mTvGreen = null;
    target.mTvPaid = null;
    target.mLlPaidAmt = null;
    target.mLlPay = null;
    target.mLlRelief = null;
    target.mLlPayTime = null;
    target.mRvOrderInfo = null;
    target.mCvAddress = null;
    target.mLlCoupons = null;
    target.mTvCouponsAmount = null;
    target.mIvMore = null;
    target.mLlCustomer = null;
    target.mLlContact = null;
    target.mTvSnapAmt = null;
    target.mLlSnap = null;
    target.mLlPrice = null;
    target.mRlLogistics = null;
    target.mLlHead = null;
    target.mLogisticsLineView = null;
    target.mTvLogisticsInfo = null;
    target.mTvLogisticsTime = null;
    target.mLlVipCard = null;
    target.mTvVipCardAmt = null;
    target.tvRemark = null;
    target.mTvStock = null;
    target.tv_price = null;
    target.llRemark = null;
    target.mLLTime = null;
    target.mRgPay = null;
    target.mRbWX = null;
    target.mRbZFB = null;
    target.tv_refund = null;

    // Listeners are detached through the private copies, because the fragment's fields were just
    // set to null. Each view's listener is removed before its copy is dropped.
    tvGrayView.setOnClickListener(null);
    tvGrayView = null;
    tvYellowView.setOnClickListener(null);
    tvYellowView = null;
    tvGreenView.setOnClickListener(null);
    tvGreenView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llCustomerView.setOnClickListener(null);
    llCustomerView = null;
    llContactView.setOnClickListener(null);
    llContactView = null;
    rlLogisticsView.setOnClickListener(null);
    rlLogisticsView = null;
  }
}
