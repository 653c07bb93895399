/*
 * Finds the confirm-order screen's views inside a root view, stores them into the target
 * fragment's fields, and sends clicks on five of them to the fragment's single onViewClicked
 * handler. The constructor does every lookup and listener hookup in one pass, and unbind undoes it
 * by nulling the fragment fields and detaching the listeners. unbind may run only once per
 * binding, since a second call throws. The five clickable views are also kept in this object's own
 * fields so unbind can still reach them after the target reference has been cleared.
 */
package com.garlanix.tg.parent.ui.newstore.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;
import com.garlanix.tg.parent.ui.order.widget.OrderCountDownView;

public class ConfirmOrderFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it stays non-null until unbind, and null marks the binding as already
     * cleared.
     */
    private ConfirmOrderFragment target;

    /**
     * The clickable views are kept here, not read back from the fragment, because tv_service has
     * no fragment field and is reachable only through this reference.
     */
    private View rlNoAddressView;
    private View tvCommitView;
    private View rlInfoView;
    private View tvContinuePayView;
    private View tvServiceView;

    /**
     * Each required lookup throws if the id is absent from source or the view is not of the
     * requested class, so the layout must contain every id used below.
     */
    @UiThread
    public ConfirmOrderFragment_ViewBinding(final ConfirmOrderFragment target, View source) {
        this.target = target;
        // The description string appears only in the error message when the lookup fails; the same
        // view object is then cast and stored in the fragment field.
        View view = Utils.findRequiredView(source, R.id.rl_no_address, "field 'rlNoAddress' and method 'onViewClicked'");
        target.rlNoAddress = Utils.castView(view, R.id.rl_no_address, "field 'rlNoAddress'", RelativeLayout.class);
        rlNoAddressView = view;
        // DebouncingOnClickListener ignores a click that arrives while a previous debounced click
        // is still pending, so a quick double tap calls onViewClicked once; the handler tells the
        // views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llInfo is cast to RelativeLayout even though its name suggests a LinearLayout; the
        // declared field type must match the class given here.
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
        target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
        rlInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llShopInfo = Utils.findRequiredViewAsType(source, R.id.ll_shop_info, "field 'llShopInfo'", LinearLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.rvShopInfo = Utils.findRequiredViewAsType(source, R.id.rv_shop_info, "field 'rvShopInfo'", RecyclerView.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        target.llSignupInfo = Utils.findRequiredViewAsType(source, R.id.ll_signup_info, "field 'llSignupInfo'", LinearLayout.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
        // viewBottomLine and viewBg are stored as plain View, so no cast is checked for them.
        target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.editLeavingAMessage = Utils.findRequiredViewAsType(source, R.id.edit_leaving_a_message, "field 'editLeavingAMessage'", EditText.class);
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        target.tvTextLength = Utils.findRequiredViewAsType(source, R.id.tv_text_length, "field 'tvTextLength'", TextView.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mLlCountDown = Utils.findRequiredViewAsType(source, R.id.mLlCountDown, "field 'mLlCountDown'", LinearLayout.class);
        target.mRgPay = Utils.findRequiredViewAsType(source, R.id.mRgPay, "field 'mRgPay'", RadioGroup.class);
        target.mRbWX = Utils.findRequiredViewAsType(source, R.id.mRbWX, "field 'mRbWX'", RadioButton.class);
        target.mRbZFB = Utils.findRequiredViewAsType(source, R.id.mRbZFB, "field 'mRbZFB'", RadioButton.class);
        // The tv_time_status id is cast to OrderCountDownView, not TextView, so the layout must
        // use that widget for this id.
        target.mTvTimeStatus = Utils.findRequiredViewAsType(source, R.id.tv_time_status, "field 'mTvTimeStatus'", OrderCountDownView.class);
        target.mLlContinuePay = Utils.findRequiredViewAsType(source, R.id.mLlContinuePay, "field 'mLlContinuePay'", LinearLayout.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mTvContinuePay, "field 'mTvContinuePay' and method 'onViewClicked'");
        target.mTvContinuePay = Utils.castView(view, R.id.mTvContinuePay, "field 'mTvContinuePay'", TextView.class);
        tvContinuePayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.mTvPrice, "field 'mTvPrice'", TextView.class);
        target.mCvSelectCoupons = Utils.findRequiredViewAsType(source, R.id.cv_select_coupons, "field 'mCvSelectCoupons'", CardView.class);
        target.mTvCouponsAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupons_amount, "field 'mTvCouponsAmount'", TextView.class);
        // tv_service only gets a click listener; no fragment field is assigned, which is why its
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
        tvServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call super, which the CallSuper annotation enforces.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderFragment target = this.target;
        // A second unbind finds target already null and fails here rather than silently nulling
        // fields of a fragment it no longer owns.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that a repeated call is detected even if a
        // later step throws.
        this.target = null;

        target.rlNoAddress = null;
        target.llInfo = null;
        target.tvCommit = null;
        target.ivAddress = null;
        target.tvName = null;
        target.ivMore = null;
        target.rlInfo = null;
        target.llShopInfo = null;
        target.loadingLayout = null;
        target.rvShopInfo = null;
        target.llEdit = null;
        target.llSignupInfo = null;
        target.tvPayPrice = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvInfoName = null;
        target.viewBottomLine = null;
        target.viewBg = null;
        target.editLeavingAMessage = null;
        target.llRemark = null;
        target.tvTextLength = null;
        target.mTvToolbarTitle = null;
        target.mLlCountDown = null;
        target.mRgPay = null;
        target.mRbWX = null;
        target.mRbZFB = null;
        target.mTvTimeStatus = null;
        target.mLlContinuePay = null;
        target.mLlBottom = null;
        target.mTvContinuePay = null;
        target.mTvPrice = null;
        target.mCvSelectCoupons = null;
        target.mTvCouponsAmount = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so the
        // views no longer keep the fragment reachable after unbind.
        rlNoAddressView.setOnClickListener(null);
        rlNoAddressView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        rlInfoView.setOnClickListener(null);
        rlInfoView = null;
        tvContinuePayView.setOnClickListener(null);
        tvContinuePayView = null;
        tvServiceView.setOnClickListener(null);
        tvServiceView = null;
    }
}
