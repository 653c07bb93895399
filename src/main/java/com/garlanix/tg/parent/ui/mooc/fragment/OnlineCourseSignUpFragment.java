/*
 * Shows one online course for sign-up or, when a serialNumber argument is present, for redemption.
 * initArguments reads the course id, serial number and eId, and load asks the presenter for the
 * course detail. The detail comes back through onLoadingSucceed into initOnlineCourseDetail, which
 * stores it and fills in the screen. A tap on the sign-up button either creates an order once and
 * opens payment, or confirms and then redeems the serial number. The payment result comes back in
 * onActivityResult, which chooses the next screen and finishes the host activity.
 */
package com.garlanix.tg.parent.ui.mooc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.BaseLoadingFragment;
import com.garlanix.tg.parent.common.utils.AppUtils;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.UmengStats;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.enums.BusinessType;
import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseDetailActivity;
import com.garlanix.tg.parent.ui.mooc.component.OnlineCourseHelper;
import com.garlanix.tg.parent.ui.mooc.contract.OnlineCourseSignUpContract;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseDetailBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseModel;
import com.garlanix.tg.parent.ui.mooc.presenter.OnlineCourseSignUpPresenter;
import com.garlanix.tg.parent.ui.pay.PayMoneyActivity;

import java.util.HashMap;
import java.util.Map;

public class OnlineCourseSignUpFragment extends BaseLoadingFragment<OnlineCourseSignUpPresenter>
        implements OnlineCourseSignUpContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.iv_course_cover)
    ImageView mIvCourseCover;

    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;

    @BindView(R.id.tv_course_price)
    TextView mTvCoursePrice;

    @BindView(R.id.tv_course_tips)
    TextView mTvTips;

    @BindView(R.id.tv_ent_name)
    TextView mTvEntName;

    @BindView(R.id.tv_total_fee)
    TextView mTvTotalFee;

    @BindView(R.id.rl_total_fee)
    RelativeLayout mRlTotalFee;

    @BindView(R.id.ll_course_attribute)
    LinearLayout mCourseAttribute;

    @BindView(R.id.tv_sign_up)
    TextView mTvSignUp;

    /**
     * Sent with the detail request and the order request, and used to reopen the detail screen
     * after payment or redemption.
     */
    private String mCourseId;

    /**
     * Empty until the first order succeeds. After that, a repeat tap opens payment for the same
     * order instead of creating a new one, and the payment-result handling appends it to the
     * order-detail link.
     */
    private String mOrderId;

    private String mEId;

    /**
     * Null until the detail loads, and the sign-up click does nothing until then.
     * addOnlineCourseOrderFinish reads it without a check, which depends on the order being
     * created only after the detail has loaded.
     */
    private OnlineCourseDetailBean mOnlineCourseDetailBean;

    /**
     * A non-empty value switches the screen into redemption mode: different title, hidden total
     * fee and a different button action.
     */
    private String mSerialNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_course_sign_up;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectOnlineCourseSignUpFragment(this);
    }

    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle arguments = FragmentArgs.getArgs(this);
        mCourseId = arguments.getString("courseId");
        mSerialNumber = arguments.getString("serialNumber");
        mEId = arguments.getString("eId");
    }

    @Override
    protected void load() {
        if (mPresenter != null) {
            mPresenter.getOnlineCourseDetail(mCourseId);
        }
    }

    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();
        // The title is picked once here from the arguments, which initArguments has already read.
        setToolBar(mToolbar, StringUtils.isEmpty(mSerialNumber) ? "报名" : "兑换课程详情");
    }

    @Override
    protected void onLoadingSucceed(Object loadedData) {
        // Any other payload type is ignored, so the views stay in their layout defaults.
        if (loadedData instanceof OnlineCourseDetailBean) {
            OnlineCourseDetailBean detail = (OnlineCourseDetailBean) loadedData;
            initOnlineCourseDetail(detail);
        }
    }

    @OnClick({R.id.tv_sign_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_up:
                if (mOnlineCourseDetailBean == null)
                    return;
                if (mOnlineCourseDetailBean.getOnlineCourseModel() == null)
                    return;
                // A course status of 2 stops the order and shows the dialog that offers customer
                // service instead.
                if (mOnlineCourseDetailBean.getOnlineCourseModel().getStatus() == 2) {
                    showSoldOutTips();
                    return;
                }
                if (StringUtils.isEmpty(mSerialNumber)) {
                    if (!StringUtils.isEmpty(mOrderId)) {
                        // A vipStatus of 1 selects the VIP price; any other value selects the
                        // regular price. For example, a member with VIP price 49 and regular price
                        // 99 is sent to payment with 49.
                        showPaymentMethod(mOrderId, mOnlineCourseDetailBean.getVipStatus() == 1 ?
                                mOnlineCourseDetailBean.getOnlineCourseModel().getVipPrice() :
                                mOnlineCourseDetailBean.getOnlineCourseModel().getPrice());
                        return;
                    }
                    // The chosen double is sent as text, so a price of 99 goes out as "99.0".
                    mPresenter.addOnlineCourseOrder(mCourseId,
                            String.valueOf(mOnlineCourseDetailBean.getVipStatus() == 1 ? mOnlineCourseDetailBean.getOnlineCourseModel().getVipPrice() :
                                    mOnlineCourseDetailBean.getOnlineCourseModel().getPrice()), mEId);
                } else {
                    showExchangeConfirmDialog();
                }
                break;
            default:
                break;
        }
    }

    private void showExchangeConfirmDialog() {
        new AlertCommonDialog.Builder(mActivity)
                .setMessage("确定兑换该课程？")
                .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss())
                .setPositiveButton("确定", (dialog1, which) -> {
                    dialog1.dismiss();
                    // Only the serial number is sent. The outcome comes back through
                    // exchangeFinish.
                    mPresenter.exchange(mSerialNumber);
                }).create().show();
    }

    private void showSoldOutTips() {
        new AlertCommonDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("课程已被下架，如有疑问请与平台客服联系")
                .setNegativeButton("暂不联系", (dialog1, which) -> dialog1.dismiss())
                .setPositiveButton("联系客服", (dialog1, which) -> {
                    dialog1.dismiss();
                    CustomerHelper.login(requireActivity());
                }).create().show();
    }

    private void showPaymentMethod(String orderId, double price) {
        // The price reaches the payment screen as the String.valueOf text of the double. The
        // result comes back to this fragment's onActivityResult.
        PayMoneyActivity.startActivity(this, orderId, String.valueOf(price), 1,
                BusinessType.ONLINE_COURSE.getCode());
    }

    private void initOnlineCourseDetail(OnlineCourseDetailBean onlineCourseDetailBean) {
        if (onlineCourseDetailBean == null)
            return;
        mOnlineCourseDetailBean = onlineCourseDetailBean;
        OnlineCourseModel course = mOnlineCourseDetailBean.getOnlineCourseModel();
        Map<String, String> map = new HashMap<>();
        map.put("课程id", mCourseId);
        map.put("门店id", mEId);
        // An analytics event is logged each time a detail is applied, carrying the course id and
        // eId.
        UmengStats.onEvent("courseOrdersubmit", "在线课程报名页访问", map);
        if (course != null) {
            mTvCourseName.setText(course.getName());
            // The institution name is shown only when the detail's ecode is non-empty; otherwise
            // the fixed platform name is shown.
            mTvEntName.setText(StringUtils.isEmpty(mOnlineCourseDetailBean.getEcode()) ? "晨星学堂" : course.getInstitutionName());
            Glide.with(mActivity)
                    .load(course.getCoverUrl())
                    .placeholder(R.color.default_img_color)
                    .error(R.color.default_img_color)
                    .centerCrop()
                    .into(mIvCourseCover);
            OnlineCourseHelper.bindAttribute(mCourseAttribute, course);
            // VIP members see the VIP price unless the course is free for VIPs
            if (mOnlineCourseDetailBean.getVipStatus() == 1) {
                if (course.getVipSellTypeFlag() == 0) {
                    mTvCoursePrice.setText("免费课程");
                    mTvTotalFee.setText("免费课程");
                } else {
                    mTvCoursePrice.setText("¥" + NumberUtils.formatPrice(course.getVipPrice()));
                    mTvTotalFee.setText("¥" + NumberUtils.formatPrice(course.getVipPrice()));
                }
            } else if (course.getSubscribeType() == 0) {
                mTvCoursePrice.setText("免费课程");
                mTvTotalFee.setText("免费课程");
            } else {
                mTvCoursePrice.setText("¥" + NumberUtils.formatPrice(course.getPrice()));
                mTvTotalFee.setText("¥" + NumberUtils.formatPrice(course.getPrice()));
            }
            mTvTips.setText(mOnlineCourseDetailBean.getBuyTips());
            // In redemption mode the total fee row is hidden and the button text changes. In
            // sign-up mode the layout defaults are kept.
            if (!StringUtils.isEmpty(mSerialNumber)) {
                mRlTotalFee.setVisibility(View.GONE);
                mTvSignUp.setText("立即兑换");
            }
        }
    }

    @Override
    public void exchangeFinish(boolean isSuccess, String msg) {
        // The presenter's message is shown whether or not the redemption worked. Only a success
        // opens the course detail and closes this screen.
        showToast(msg);
        if (isSuccess) {
            startActivity(OnlineCourseDetailActivity.getIntent(mActivity, mCourseId));
            mActivity.finish();
        }
    }

    @Override
    public void addOnlineCourseOrderFinish(boolean isSuccess, String orderId, String msg) {
        if (isSuccess) {
            // Caching the order id makes later taps reuse this order and lets the payment result
            // build the order link.
            mOrderId = orderId;
            showPaymentMethod(orderId, mOnlineCourseDetailBean.getVipStatus() == 1 ?
                    mOnlineCourseDetailBean.getOnlineCourseModel().getVipPrice() : mOnlineCourseDetailBean.getOnlineCourseModel().getPrice());
        } else {
            showToast(msg);
        }
    }

    public static OnlineCourseSignUpFragment newInstance(Bundle bundle) {
        OnlineCourseSignUpFragment fragment = new OnlineCourseSignUpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled. Once it matches, the host activity finishes at the
        // end of every branch, including result codes not listed here.
        if (requestCode == 4641) {
            if (resultCode == 3) {
                showToast("取消支付");
                // When the host activity is still valid, code 3 goes back to the course detail,
                // and CLEAR_TOP reuses an existing detail screen already on the stack. Otherwise
                // it falls back to the order-detail web page.
                if (AppUtils.isActivityValid(mActivity)) {
                    Intent detailIntent = OnlineCourseDetailActivity.getIntent(mActivity, mCourseId);
                    detailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(detailIntent);
                } else {
                    startActivity(CommonH5ParentActivity.getBrowserIntent(mActivity, getString(R.string.order_detail_link) + mOrderId, true));
                }
            } else if (resultCode == 1) {
                showToast("支付成功");
                Intent detailIntent = OnlineCourseDetailActivity.getIntent(mActivity, mCourseId);
                detailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(detailIntent);
            } else if (resultCode == 2) {
                showToast("支付失败");
                // Code 2 always opens the order-detail web page for mOrderId instead of returning
                // to the course detail.
                startActivity(CommonH5ParentActivity.getBrowserIntent(mActivity, getString(R.string.order_detail_link) + mOrderId, true));
            }
            mActivity.finish();
        }
    }
}
