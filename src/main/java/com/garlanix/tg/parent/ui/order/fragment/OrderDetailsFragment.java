/*
 * Shows a single order's details and the actions allowed for its current state. initEventAndUI
 * reads orderId from the fragment arguments, and load() asks the presenter for the order. The
 * answer arrives in getOrderDetailInfoFinish, which keeps the bean in mOrderDetailBean and, based
 * on status, sets the header art, the visible sections and the button labels. Button taps go
 * through onViewClicked to handleByBtnText, which acts on the button's current text, so the labels
 * written during rendering are the commands. Payment runs from showPayDialog through the
 * presenter's getPayInfo and getPayInfoSuccess to choosePayType, and PayResultListener receives
 * the result. Order changes are posted as EventBus events, and EventBus events received here
 * refresh the page.
 */
package com.garlanix.tg.parent.ui.order.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.DensityUtils;
import com.garlanix.tg.im.loader.ImageLoader2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.renlatro.JPay;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.base.fragment.BaseLoadingFragment;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.dialog.LoadingDialog;
import com.garlanix.tg.parent.common.widget.dialog.CornerPopupMenu;
import com.garlanix.tg.parent.enums.ChannelType;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper;
import com.garlanix.tg.parent.ui.home.model.PopupMenuItem;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseDetailActivity;
import com.garlanix.tg.parent.ui.newstore.activity.ModifyAddressActivity;
import com.garlanix.tg.parent.ui.newstore.activity.OrderPayCompleteActivity;
import com.garlanix.tg.parent.ui.newstore.dialog.PayPopupWindow;
import com.garlanix.tg.parent.ui.newstore.utils.ToastCustomUtil;
import com.garlanix.tg.parent.ui.order.activity.LogisticsActivity;
import com.garlanix.tg.parent.ui.order.adapter.OrderDetailsInfoAdapter;
import com.garlanix.tg.parent.ui.order.adapter.PopupBottomMenuAdapter;
import com.garlanix.tg.parent.ui.order.contract.OrderDetailsContract;
import com.garlanix.tg.parent.ui.order.dialog.OrderDetailsDialog;
import com.garlanix.tg.parent.ui.order.dialog.PromptDialog;
import com.garlanix.tg.parent.ui.order.model.ModifyAddressBean;
import com.garlanix.tg.parent.ui.order.model.OrderDetailBean;
import com.garlanix.tg.parent.ui.order.model.OrderEventBean;
import com.garlanix.tg.parent.ui.order.presenter.OrderDetailsPresenter;
import com.garlanix.tg.parent.ui.order.widget.OrderCountDownView;
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil;
import com.garlanix.tg.parent.utils.dialog.GoodsInfoBean;
import com.garlanix.tg.parent.utils.EventBusUtils;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter is typed by the base class. Its callbacks (getOrderDetailInfoFinish,
 * getCancelOrderFinish, getDeleteOrderFinish, getConfirmOrder, getPayInfoSuccess) come back
 * through OrderDetailsContract.View.
 */
public class OrderDetailsFragment extends BaseLoadingFragment<OrderDetailsPresenter> implements OrderDetailsContract.View {

    @BindView(R.id.img_logo)
    ImageView mImgLogo;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_payment_way)
    TextView mTvPaymentWay;
    @BindView(R.id.tv_payment_time)
    TextView mTvPaymentTime;
    @BindView(R.id.rv_order_info)
    RecyclerView mRvOrderInfo;
    @BindView(R.id.tv_submit_time)
    TextView mTvSubmitTime;
    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;
    @BindView(R.id.img_status)
    ImageView mImgStatus;
    @BindView(R.id.cv_address)
    CardView mCvAddress;
    @BindView(R.id.txt_toolbar_title)
    TextView mTxtToolbarTitle;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_commodity_name)
    TextView mTvCommodityName;
    @BindView(R.id.tv_commodity_quantity)
    TextView mTvCommodityQuantity;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_paid_amt)
    TextView mTvPaidAmt;
    @BindView(R.id.tv_snap_amt)
    TextView mTvSnapAmt;
    @BindView(R.id.tv_vip_card_amt)
    TextView mTvVipCardAmt;

    @BindView(R.id.mLLTime)
    LinearLayout mLLTime;
    @BindView(R.id.mLlHead)
    RelativeLayout mLlHead;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    @BindView(R.id.mRgPay)
    RadioGroup mRgPay;
    @BindView(R.id.mRbWX)
    RadioButton mRbWX;
    @BindView(R.id.mRbZFB)
    RadioButton mRbZFB;

    @BindView(R.id.tv_green)
    TextView mTvGreen;
    @BindView(R.id.tv_yellow)
    TextView mTvYellow;
    @BindView(R.id.tv_gray)
    TextView mTvGray;
    @BindView(R.id.iv_more)
    ImageButton mIvMore;
    @BindView(R.id.ll_paid_amt)
    LinearLayout mLlPaidAmt;
    @BindView(R.id.tv_paid)
    TextView mTvPaid;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.ll_vip_card)
    LinearLayout mLlVipCard;
    @BindView(R.id.ll_relief)
    LinearLayout mLlRelief;
    @BindView(R.id.tv_relief_amt)
    TextView mTvReliefAmt;
    @BindView(R.id.ll_snap)
    LinearLayout mLlSnap;
    @BindView(R.id.tv_price_amt)
    TextView mTvPriceAmt;
    @BindView(R.id.ll_coupons)
    LinearLayout mLlCoupons;
    @BindView(R.id.tv_coupons_discount)
    TextView mTvCouponsAmount;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_contact)
    LinearLayout mLlContact;

    @BindView(R.id.ll_customer)
    LinearLayout mLlCustomer;
    @BindView(R.id.rl_logistics)
    RelativeLayout mRlLogistics;
    @BindView(R.id.view_logistics_line)
    View mLogisticsLineView;
    @BindView(R.id.tv_logistics_info)
    TextView mTvLogisticsInfo;
    @BindView(R.id.tv_logistics_time)
    TextView mTvLogisticsTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout mLlPayTime;
    @BindView(R.id.ll_pay)
    LinearLayout mLlPay;

    /**
     * This is the countdown view for unpaid orders. It is started only in the status 0 branch of
     * getOrderDetailInfoFinish and is hidden for statuses -1, 1 and 2.
     */
    @BindView(R.id.tv_time_status)
    OrderCountDownView mTvTimeStatus;

    /**
     * Stays null until the first successful load. The copy span, the refund click, the contact row
     * and the logistics row all read it without a null check, so they depend on a completed load.
     */
    private OrderDetailBean mOrderDetailBean;
    private OrderDetailsInfoAdapter mOrderDetailsInfoAdapter;
    /**
     * These hold the third and fourth entries of the button list. showExpandMenu shows them in the
     * overflow menu and skips an empty title.
     */
    private String mTitleOne, mTitleTwo;
    /**
     * Created lazily by the first showExpandMenu call and reused on later calls.
     */
    private CornerPopupMenu mPopupBottomMenuWindow;
    private PopupBottomMenuAdapter mPopupBottomMenuAdapter;
    /**
     * The adapter owns this list. showExpandMenu clears and refills it in place instead of
     * replacing it.
     */
    private List<PopupMenuItem> items;
    /**
     * btnSortList clears and refills this same list and then returns it, so assigning its result
     * back to this field keeps the same object.
     */
    private List<String> mBtnSortList = new ArrayList<>();
    private String mLeftTitle;
    private String mRightTitle;
    /**
     * Set from the order's pay amount, with a minimum of 0.01, only when the order has products.
     * PayResultListener passes it to GoodsInfoBean and to the pay-complete screen.
     */
    private Double payPrice;
    /**
     * 1 means mRbWX is checked and 2 means mRbZFB. It starts at 1, picks the payChannelId in
     * showPayDialog and is forwarded to the pay-complete screen.
     */
    private int mPayType = 1;

    /**
     * Shown only for status 2. Its label and style follow the order's refundStatus, and a tap
     * opens one of two Flutter refund pages.
     */
    @BindView(R.id.tv_refund)
    TextView tv_refund;
    /**
     * Made visible when the order has a refundId greater than 0. A tap opens the sale record
     * Flutter page.
     */
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Appends three spaces and the "复制" label to the id and makes only that label clickable. For
     * example, id 123 gives "123   复制": indexOf returns 6, so the span covers indexes 6 to 8. The
     * span only gets taps because LinkMovementMethod is set on mTvOrderNumber before this text is
     * assigned.
     */
    private CharSequence CopyOrderId(final OrderDetailBean orderDetailBean) {
        String orderId = orderDetailBean.getId() + "   复制";
        final SpannableString spannableString = new SpannableString(orderId);
        int start = orderId.indexOf("复制");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Reads the field, not the parameter. When called from getOrderDetailInfoFinish
                // both point to the same bean, because the field is assigned before this text is
                // built.
                KeyboardUtils2.copyToClipboard(mActivity, mOrderDetailBean.getId() + "");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the default link underline and gives the label its own colour.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#0064F4"));
            }
        }, start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void JumpCoupons() {
        if (!StringUtils.isEmpty(String.valueOf(mOrderDetailBean.getShopCouponCardId()))) {
            mOrderDetailBean.getShopCouponCardId();
        }
    }


    /**
     * Dismisses and clears the dialog only if it is still showing. A dialog that is already closed
     * keeps its reference.
     */
    private void destroyDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Matches on the exact label text of the tapped button. Any other text, including an empty
     * label, does nothing.
     */
    private void handleByBtnText(String btnName) {
        switch (btnName) {
            case "取消订单":
                // The number passed to promptDialog picks the request: 1 cancels, 0 deletes and 2
                // confirms receipt.
                promptDialog("是否取消该订单？", 1);
                break;
            case "删除订单":
                promptDialog("是否删除该订单？", 0);
                break;
            case "立即付款":
                // The loading dialog must exist before showPayDialog runs, because showPayDialog
                // dismisses it without a null check.
                mLoadingDialog = DialogFactory.createLoadingDialog(mActivity);
                mLoadingDialog.show();
                showPayDialog(mRvOrderInfo, mOrderDetailBean.getId(), mOrderDetailBean.getPayAmount(), (int) mOrderDetailBean.getLeftTime());
                break;
            case "立即上课":
                // Uses the first product's relationProductId, so the order must have at least one
                // product.
                startActivity(OnlineCourseDetailActivity.getIntent(mActivity, String.valueOf(mOrderDetailBean.getOrderProductList().get(0).getRelationProductId())));
                break;
            case "查看核销码":
                JumpCoupons();
                break;
            case "查看物流":
                startActivity(LogisticsActivity.getIntent(mActivity, mOrderDetailBean.getId()));
                break;
            case "确认收货":
                promptDialog("是否确认收货？", 2);
                break;
            case "修改地址":
                // Opens address editing with the current address model. The edited address comes
                // back as a ModifyAddressBean event, handled by eventMessage below.
                startActivity(ModifyAddressActivity.getIntent(mActivity, mOrderDetailBean.getId(), mOrderDetailBean.getAddressModel()));
                break;
        }

    }

    /**
     * Sets up a vertical list for the form fields of the order's user info. Nested scrolling is
     * turned off for this RecyclerView.
     */
    private void initAdapter() {
        mOrderDetailsInfoAdapter = new OrderDetailsInfoAdapter(R.layout.item_order_details_info);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvOrderInfo.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // parent.
        mRvOrderInfo.setNestedScrollingEnabled(false);
        mRvOrderInfo.setAdapter(mOrderDetailsInfoAdapter);
    }


    /**
     * A popup of 0 hides the contact row and stops there. Any other value shows the row, and the
     * dialog opens on load only when needToPop is 1. Tapping ll_contact can open it again later.
     */
    private void initPopup(int popup, String popupImg, String popupStr, String popupStrTitle, int needToPop) {
        mLlContact.setVisibility(View.VISIBLE);
        if (popup == 0) {
            mLlContact.setVisibility(View.GONE);
            return;
        } else {
            mLlContact.setVisibility(View.VISIBLE);
            if (needToPop == 1) {
                new OrderDetailsDialog.Builder(mActivity).setPopupTag(popup).setImgText(popupImg).setTitleText(popupStrTitle).setSubTitleText(popupStr).build();
            } else {
                return;
            }
        }

    }

    /**
     * The arguments must carry an int under "orderId", which initEventAndUI reads through
     * FragmentArgs.
     */
    public static OrderDetailsFragment newInstance(Bundle args) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_details;
    }

    private void payCancel() {
        ToastUtils.showShort("已取消，请继续完成支付");
    }

    /**
     * Error code 101 shows the payment library's own message. Every other code shows a fixed retry
     * toast.
     */
    private void payError(int error_code, String msg) {
        if (101 == error_code) {
            ToastHelper.showToast(msg);
        } else {
            ToastUtils.showShort("支付失败,请重新支付");
        }
    }

    /**
     * The left button only closes the dialog. The right button sends the request picked by type
     * and then closes it, and the result arrives later in the matching presenter callback. A type
     * outside 0, 1 and 2 leaves the dialog open.
     */
    private void promptDialog(String content, int type) {
        new PromptDialog.Builder(mActivity)
                .isTitleShow(true)
                .setTitle(content)
                .setLeftAndRight(new PromptDialog.Builder.LeftAndRightAble() {
                    @Override
                    public void onLeftClick(PromptDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(PromptDialog dialog) {
                        switch (type) {
                            case 1:
                                mPresenter.getCancelOrder(mOrderDetailBean.getId());
                                dialog.dismiss();
                                break;
                            case 0:
                                mPresenter.getDeleteOrder(mOrderDetailBean.getId());
                                dialog.dismiss();
                                break;
                            case 2:
                                mPresenter.getConfirmOrder(mOrderDetailBean.getId());
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .create();
    }


    protected void aliPay(Map payParamsResult) {
        // Concatenating with "" turns a missing "aliPayApp" entry into the text "null" instead of
        // a null reference.
        String orderInfo = payParamsResult.get("aliPayApp") + "";
        JPay.getIntance(requireActivity()).toPay(JPay.PayMode.ALIPAY, orderInfo, new PayResultListener());
    }

    protected void wxPay(Map payParamsResult) {
        // The "wxAppUser" entry is a nested map. It is turned back into a JSON string, because
        // toPay takes a string for both pay modes.
        Map payInfo = (Map) payParamsResult.get("wxAppUser");
        String jsonString = new Gson().toJson(payInfo);
        JPay.getIntance(requireActivity()).toPay(JPay.PayMode.WXPAY, jsonString, new PayResultListener());
    }

    public void choosePayType(Map payParamsResult) {
        Log.d("pay", "校外支付:" + GsonUtils2.toJsonString(payParamsResult));
        // Needs a "channel" map with a "code" entry. Only "wx" and "alipay" start a payment; any
        // other code ends here without a call.
        String payMethod = StringUtils.toStr(((Map) payParamsResult.get("channel")).get("code"));
        if ("wx".equals(payMethod)) {
            wxPay(payParamsResult);
        } else if ("alipay".equals(payMethod)) {
            aliPay(payParamsResult);
        }
    }

    /**
     * Uses the fragment's orderId, mPayType and payPrice rather than values from the pay response,
     * so those fields must still hold the order being paid.
     */
    class PayResultListener implements JPay.JPayListener {

        @Override
        public void onPaySuccess() {
            // The GoodsInfoBean is posted before the pay-complete screen opens, so subscribers get
            // it even while this page is covered.
            EventBus.getDefault().post(new GoodsInfoBean(mPayType, orderId, payPrice));
            startActivity(OrderPayCompleteActivity.getIntent(requireContext(), mPayType, orderId, payPrice, 2));
            if (mPresenter != null) {
                // Reloading moves the page away from the unpaid layout once the server reports the
                // new status.
                mPresenter.getOrderDetailInfo(orderId);
            }
        }

        @Override
        public void onPayError(int error_code, String message) {
            payError(error_code, message);
        }

        @Override
        public void onPayCancel() {
            payCancel();
        }
    }

    @Override
    protected void initInject() {
        // Asks the fragment component to inject this fragment's dependencies.
        getFragmentComponent().injectOrderDetailsFragment(this);
    }

    /**
     * The server id of the order. All detail, cancel, delete, confirm and pay requests use it,
     * rather than the id inside mOrderDetailBean.
     */
    private int orderId;

    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();
        // Pairs with the unregister in onDestroyView. Both eventMessage subscribers depend on this
        // registration.
        EventBusUtils.register(this);
        orderId = FragmentArgs.from(this).getInt("orderId");
        setToolBar(mToolbar, "订单详情");
        initAdapter();

        // Only the two known radio ids change mPayType. The choice is read later, when
        // showPayDialog builds the request.
        mRgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mRbWX:
                        mPayType = 1;
                        break;
                    case R.id.mRbZFB:
                        mPayType = 2;
                        break;
                }
            }

        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转销售记录
                HashMap<String, Object> params = new HashMap<>();
                // The Flutter page receives the order id under the key "vpOrderId".
                params.put("vpOrderId", orderId);
                JumpUtil.jumpFlutterWithParam(getActivity(), "/saleRecordPage", params);
            }
        });
        tv_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                //未发起退款申请
                if (mOrderDetailBean.getRefundStatus() == null || mOrderDetailBean.getRefundStatus() == -2 || mOrderDetailBean.getRefundStatus() == -3) {
                    // Setting mHasLoadOnceX makes onResume reload the order when the user comes
                    // back from the Flutter page.
                    mHasLoadOnceX=true;
                    params.put("orderId", orderId);
                    JumpUtil.jumpFlutterWithParam(getActivity(), "/orderDetailPage", params);

                } else {//已存在退款申请
                    mHasLoadOnceX=true;
                    // With a refund request already open, the page is opened by refund id instead
                    // of order id.
                    params.put("vpOrderRefundId", mOrderDetailBean.getRefundId());
                    JumpUtil.jumpFlutterWithParam(getActivity(), "/applyDetailPage", params);
                }
            }
        });
    }

    /**
     * Left empty because the order data is delivered through getOrderDetailInfoFinish instead.
     */
    @Override
    protected void onLoadingSucceed(Object obj) {

    }

    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    protected void load() {
        // Skipped while no presenter is present, so an early call does not send a request.
        if (mPresenter != null) {
            mPresenter.getOrderDetailInfo(orderId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog that may still be showing when the fragment is destroyed.
        destroyDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here rather than in onDestroy stops events from reaching the bound views
        // after they are torn down.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onResume() {
        // Reloads only once mHasLoadOnceX is true, as the refund click sets it, so the first
        // resume does not request the order twice.
        if (mHasLoadOnceX) {
            load();
        }
        super.onResume();
    }

    @Override
    public void getOrderDetailInfoFinish(boolean success, OrderDetailBean orderDetailBean, ErrorResponse errorResponse) {
        // Both a failed request and a successful one with a null bean end in onLoadingFailure, and
        // the previously shown data stays in place.
        if (success) {
            if (orderDetailBean != null) {
                onLoadingComplete();
                mOrderDetailBean = orderDetailBean;
                // The remark row is hidden when the remark is null or empty. Otherwise the remark
                // text is shown.
                if (orderDetailBean.getRemark() == null || mOrderDetailBean.getRemark().length() == 0) {
                    llRemark.setVisibility(View.GONE);
                } else {
                    llRemark.setVisibility(View.VISIBLE);
                    tvRemark.setText(mOrderDetailBean.getRemark() + "");
                }
                // Nothing here hides tv_right again, so once it is shown it stays visible on later
                // reloads.
                if (orderDetailBean.getRefundId() > 0) {
                    tv_right.setVisibility(View.VISIBLE);
                }
                mTvStatus.setText(orderDetailBean.getStatusName());
                mImgStatus.setVisibility(View.VISIBLE);
                // Shows the absolute value of the discount: a discount of -5.0 displays "-¥5.0".
                if (orderDetailBean.getDiscountAmount() != null && Math.abs(orderDetailBean.getDiscountAmount()) >= 0.00) {
                    mLlCoupons.setVisibility(View.VISIBLE);
                    mTvCouponsAmount.setText("-¥" + Math.abs(orderDetailBean.getDiscountAmount()));
                }

                // Handles statuses 0, -1, 1, 2 and 3. Any other status keeps the layout's default
                // button and section visibility.
                switch (orderDetailBean.getStatus()) {
                    case 0:// 待付款
                        mRgPay.setVisibility(View.VISIBLE);
                        mLlHead.setBackgroundResource(R.mipmap.obligation_bg);
                        mImgStatus.setBackground(getResources().getDrawable(R.mipmap.obligation_ic));
                        mLLTime.setVisibility(View.VISIBLE);
                        // The countdown target is the current time in milliseconds plus leftTime.
                        // For example, leftTime 900000 ends the countdown 15 minutes from now.
                        mTvTimeStatus.setCountLong(System.currentTimeMillis() + orderDetailBean.getLeftTime())
                                .startCountDown();
                        mRvOrderInfo.setVisibility(View.VISIBLE);
                        // These two labels become commands in handleByBtnText: the grey button
                        // cancels the order and the yellow one starts payment.
                        mTvGray.setText("取消订单");
                        mTvYellow.setText("立即付款");
                        mTvPaid.setText("合计:");
                        mLlPaidAmt.setVisibility(View.VISIBLE);
                        mLlPay.setVisibility(View.GONE);
                        mLlPayTime.setVisibility(View.GONE);
                        mLlPayTime.setVisibility(View.GONE);
                        mLlPay.setVisibility(View.GONE);
                        mIvMore.setVisibility(View.GONE);
                        mTvGreen.setVisibility(View.GONE);
                        mLlContact.setVisibility(View.GONE);
                        break;
                    case -1:// 已取消
                        mRgPay.setVisibility(View.GONE);
                        mLlHead.setBackgroundResource(R.mipmap.canceled_bg);
                        mImgStatus.setBackground(getResources().getDrawable(R.mipmap.canceled_ic));
                        // A cancelled order offers only the grey delete button. All other action
                        // buttons and the countdown are hidden.
                        mTvGray.setText("删除订单");
                        mTvPaid.setText("合计");
                        mTvGray.setVisibility(View.VISIBLE);
                        mTvYellow.setVisibility(View.GONE);
                        mTvGreen.setVisibility(View.GONE);
                        mIvMore.setVisibility(View.GONE);
                        mTvTimeStatus.setVisibility(View.GONE);
                        mLLTime.setVisibility(View.GONE);
                        mLlContact.setVisibility(View.GONE);
                        break;
                    case 1:
                        mRgPay.setVisibility(View.GONE);
                        mLlHead.setBackgroundResource(R.mipmap.wait_delivery_bg);
                        mTvTimeStatus.setVisibility(View.GONE);
                        mLLTime.setVisibility(View.GONE);
                        mImgStatus.setBackground(getResources().getDrawable(R.mipmap.wait_delivery_ic));
                        // Example: payStatus 1, one online course, no delivery (gread 0) and one
                        // coupon give ["立即上课", "查看核销码"]. That list has two entries, so the green
                        // button starts the class and the yellow one shows the coupon code.
                        mBtnSortList = btnSortList(orderDetailBean.getStatus(), orderDetailBean.getPayStatus(), orderDetailBean.getOnlineCourseNum(), orderDetailBean.getCouponCardNum(), orderDetailBean.getAddresseeFlag(), orderDetailBean.getShippingStatus());
                        // A single action goes on one button, chosen by its label, and the other
                        // buttons and the overflow icon are hidden.
                        if (mBtnSortList.size() == 1) {
                            if (mBtnSortList.get(0).contains("立即上课")) {
                                mTvGreen.setText(mBtnSortList.get(0));
                                mIvMore.setVisibility(View.GONE);
                                mTvGray.setVisibility(View.GONE);
                                mTvYellow.setVisibility(View.GONE);
                            } else if (mBtnSortList.get(0).contains("查看物流")) {
                                mIvMore.setVisibility(View.GONE);
                                mTvYellow.setVisibility(View.GONE);
                                mTvGreen.setVisibility(View.GONE);

                            } else {
                                mTvYellow.setText(mBtnSortList.get(0));
                                mIvMore.setVisibility(View.GONE);
                                mTvGray.setVisibility(View.GONE);
                                mTvGreen.setVisibility(View.GONE);
                            }
                        } else if (mBtnSortList.size() < 3) {
                            mIvMore.setVisibility(View.GONE);
                            mTvGray.setVisibility(View.GONE);
                            if (mBtnSortList.size() == 0) {
                                mTvYellow.setVisibility(View.GONE);
                                mTvGreen.setVisibility(View.GONE);
                            } else {
                                mRightTitle = btnDisplay(mBtnSortList.get(0), mTvGreen);
                                mLeftTitle = btnDisplay(mBtnSortList.get(1), mTvYellow);
                                mTvGreen.setText(mRightTitle);
                                mTvYellow.setText(mLeftTitle);
                            }
                        } else {
                            // Three or four entries put the first two on buttons and keep the rest
                            // for the overflow menu behind mIvMore.
                            mIvMore.setVisibility(View.VISIBLE);
                            mTvGray.setVisibility(View.GONE);
                            mTvGreen.setText(btnDisplay(mBtnSortList.get(0), mTvGreen));
                            mTvYellow.setText(btnDisplay(mBtnSortList.get(1), mTvYellow));
                            mTitleOne = mBtnSortList.get(2);
                            mTitleTwo = "";
                            if (mBtnSortList.size() > 3) {
                                mTitleTwo = mBtnSortList.get(3);
                            }
                        }
                        initPopup(orderDetailBean.getPopup(), orderDetailBean.getPopupImg(), orderDetailBean.getPopupStr(), orderDetailBean.getPopupStrTitle(), orderDetailBean.getNeedToPop());
                        break;
                    case 2:

                        mRgPay.setVisibility(View.GONE);
                        mLlHead.setBackgroundResource(R.mipmap.wait_delivery_bg);
                        mImgStatus.setBackground(getResources().getDrawable(R.mipmap.wait_delivery_ic));
                        mTvTimeStatus.setVisibility(View.GONE);
                        tv_refund.setVisibility(View.VISIBLE);
                        tv_refund.setTextColor(getResources().getColor(R.color.color_9ca1aa));
                        tv_refund.setBackgroundResource(R.drawable.shape_15_stroke_cc_color_ff);

                        // A null, -2 or -3 refundStatus offers "申请售后", 3 shows "已退款", and every
                        // other value shows "退款中". Each label has its own colour and background.
                        if (orderDetailBean.getRefundStatus() == null || orderDetailBean.getRefundStatus() == -2 || orderDetailBean.getRefundStatus() == -3) {
                            tv_refund.setText("申请售后");
                        } else if (orderDetailBean.getRefundStatus() == 3) {
                            tv_refund.setText("已退款");
                            tv_refund.setTextColor(getResources().getColor(R.color.color_00BF60));
                            tv_refund.setBackgroundResource(R.drawable.shape_15_stroke_00bf60_color_e5f9ef);
                        } else {
                            tv_refund.setText("退款中");
                            tv_refund.setTextColor(getResources().getColor(R.color.color_0064F4));
                            tv_refund.setBackgroundResource(R.drawable.shape_15_stroke_0064f4_color_e5effe);
                        }
                        mLLTime.setVisibility(View.GONE);
                        // Same layout rules as status 1. The grey button is then set to logistics
                        // below, whatever this block chose.
                        mBtnSortList = btnSortList(orderDetailBean.getStatus(), orderDetailBean.getPayStatus(), orderDetailBean.getOnlineCourseNum(), orderDetailBean.getCouponCardNum(), orderDetailBean.getAddresseeFlag(), orderDetailBean.getShippingStatus());
                        if (mBtnSortList.size() == 1) {
                            if (mBtnSortList.get(0).contains("立即上课")) {
                                mTvGreen.setText(mBtnSortList.get(0));
                                mIvMore.setVisibility(View.GONE);
                                mTvGray.setVisibility(View.GONE);
                                mTvYellow.setVisibility(View.GONE);
                            } else if (mBtnSortList.get(0).contains("查看物流")) {
                                mTvGray.setText(mBtnSortList.get(0));
                                mIvMore.setVisibility(View.GONE);
                                mTvYellow.setVisibility(View.GONE);
                                mTvGreen.setVisibility(View.GONE);

                            } else {
                                mTvYellow.setText(mBtnSortList.get(0));
                                mIvMore.setVisibility(View.GONE);
                                mTvGray.setVisibility(View.GONE);
                                mTvGreen.setVisibility(View.GONE);
                            }
                        } else if (mBtnSortList.size() < 3) {
                            mIvMore.setVisibility(View.GONE);
                            mTvGray.setVisibility(View.GONE);
                            if (mBtnSortList.size() == 1) {
                                mRightTitle = btnDisplay(mBtnSortList.get(0), mTvGreen);
                            } else if (mBtnSortList.size() == 0) {
                                mTvYellow.setVisibility(View.GONE);
                                mIvMore.setVisibility(View.GONE);
                                mTvGray.setVisibility(View.GONE);
                                mTvGreen.setVisibility(View.GONE);
                            } else {
                                mRightTitle = btnDisplay(mBtnSortList.get(0), mTvGreen);
                                mLeftTitle = btnDisplay(mBtnSortList.get(1), mTvYellow);
                            }
                            mTvGreen.setText(mRightTitle);
                            mTvYellow.setText(mLeftTitle);

                        } else {
                            mIvMore.setVisibility(View.VISIBLE);
                            mTvGray.setVisibility(View.GONE);
                            if (mBtnSortList.size() == 0) {
                                mTvYellow.setVisibility(View.GONE);
                                mIvMore.setVisibility(View.GONE);
                                mTvGray.setVisibility(View.GONE);
                                mTvGreen.setVisibility(View.GONE);
                            } else {
                                mTvGreen.setText(btnDisplay(mBtnSortList.get(0), mTvGreen));
                                mTvYellow.setText(btnDisplay(mBtnSortList.get(1), mTvYellow));
                                mTitleOne = mBtnSortList.get(2);
                                mTitleTwo = "";
                                if (mBtnSortList.size() > 3) {
                                    mTitleTwo = mBtnSortList.get(3);
                                }

                            }
                        }

                        // After the button layout above, the grey button is always made visible
                        // with "查看物流", so a tap on it opens logistics through handleByBtnText.
                        mTvGray.setVisibility(View.VISIBLE);
                        mTvGray.setText("查看物流");
                        mTvGray.setBackground(getResources().getDrawable(R.drawable.bg_pay_20_gray));
                        mTvGray.setTextColor(Color.parseColor("#666666"));

                        initPopup(orderDetailBean.getPopup(), orderDetailBean.getPopupImg(), orderDetailBean.getPopupStr(), orderDetailBean.getPopupStrTitle(), orderDetailBean.getNeedToPop());
                        break;
                    case 3:
                        mLLTime.setVisibility(View.GONE);
                        mImgStatus.setVisibility(View.GONE);
                        mTvGreen.setVisibility(View.GONE);
                        mIvMore.setVisibility(View.GONE);
                        // The address-change flag decides whether the grey address button appears.
                        // A null delivery or null flag counts the same as 0.
                        OrderDetailBean.VpOrderDelivery vpOrderDelivery = orderDetailBean.getVpOrderDelivery();
                        if (vpOrderDelivery != null && vpOrderDelivery.getUpdateAddressFlag() != null) {
                            vpOrderDelivery.getUpdateAddressFlag().intValue();
                        }
                        mTvYellow.setVisibility(View.GONE);
                        mTvGreen.setVisibility(View.GONE);
                        mIvMore.setVisibility(View.GONE);
                        // Example: a flag of 1 hides the button, while a flag of 0 or null shows
                        // "修改地址".
                        mTvGray.setVisibility(vpOrderDelivery != null && vpOrderDelivery.getUpdateAddressFlag() != null
                                && vpOrderDelivery.getUpdateAddressFlag() != 0 ? View.GONE : View.VISIBLE);
                        mTvGray.setText("修改地址");
                        mTvGray.setBackground(getResources().getDrawable(R.drawable.bg_pay_20_gray));
                        mTvGray.setTextColor(Color.parseColor("#666666"));
                        break;
                }
                // Without an address model the whole address card is hidden. The address line
                // joins province, city, area and street with no separators.
                if (orderDetailBean.getAddressModel() != null) {
                    mTvName.setText(orderDetailBean.getAddressModel().getName());
                    mTvAddress.setText(orderDetailBean.getAddressModel().getProvince()
                            + orderDetailBean.getAddressModel().getCity()
                            + orderDetailBean.getAddressModel().getArea()
                            + orderDetailBean.getAddressModel().getAddress());
                    mTvPhone.setText(orderDetailBean.getAddressModel().getPhone());
                } else {
                    mCvAddress.setVisibility(View.GONE);
                }
                if (orderDetailBean.getOrderProductList() != null && orderDetailBean.getOrderProductList().size() > 0) {

                    // Each pass writes to the same views, so with several products the last
                    // product's title, image, spec and price are what stay on screen.
                    for (OrderDetailBean.OrderProductListBean orderProductListBean : orderDetailBean.getOrderProductList()) {
                        mTvCommodityName.setText(orderProductListBean.getProductTitle());
                        // An empty quantity is shown as "x1".
                        if (StringUtils.isEmpty(orderProductListBean.getQuantity())) {
                            mTvCommodityQuantity.setText("x1");
                        } else {
                            mTvCommodityQuantity.setText("x" + orderProductListBean.getQuantity());
                        }
                        ImageLoader2.load(mActivity, orderProductListBean.getProductImg())
                                .transform(new CenterCrop(), new GlideRoundTransform(BaseApplication.getInstance(), 8))
                                .placeholder(R.mipmap.ic_default_logo)
                                .error(R.mipmap.ic_default_logo)
                                .into(mImgLogo);
                        mTvStock.setText(orderProductListBean.getSpecsComposeValue());
                        // Two decimals are kept: a unit price of 9.5 shows as "¥ 9.50".
                        tv_price.setText("¥ " + String.format("%.2f", orderProductListBean.getUnitPrice()));
                    }

                    if (orderDetailBean.getTimeLimitedFlag() == 1) {
                        mLlSnap.setVisibility(View.GONE);
                        mTvSnapAmt.setText("¥" + orderDetailBean.getPayAmount());
                        mLlPrice.setVisibility(View.GONE);
                    } else {
                        mLlPrice.setVisibility(View.GONE);
                        mTvPriceAmt.setText("¥" + orderDetailBean.getTotalAmount());
                    }
                    // A relief amount of 0 hides the VIP relief row. Any other value is shown as
                    // returned.
                    if (orderDetailBean.getVipReduceAmount() == 0) {
                        mLlRelief.setVisibility(View.GONE);
                    } else {
                        mTvReliefAmt.setText("¥" + orderDetailBean.getVipReduceAmount());
                    }
                    if (orderDetailBean.getVipCardOrderAmount() == 0) {
                        mLlVipCard.setVisibility(View.GONE);
                    } else {
                        mTvVipCardAmt.setText("¥" + String.format("%.2f", orderDetailBean.getVipCardOrderAmount()));
                    }
                    // Any pay amount of 0 or below becomes 0.01. For example, 0 shows as "¥ 0.01",
                    // and that raised value is also what PayResultListener passes on.
                    payPrice = orderDetailBean.getPayAmount();
                    if (payPrice <= 0) {
                        payPrice = 0.01;
                    }
                    mTvPaidAmt.setText("¥ " + String.format("%.2f", payPrice));

                }

                // The latest delivery status and its time are shown only when the server sends
                // one. Without it, both the row and its divider line are hidden.
                if (orderDetailBean.getVpDeliveryStatus() != null) {
                    mRlLogistics.setVisibility(View.VISIBLE);
                    mLogisticsLineView.setVisibility(View.VISIBLE);
                    mTvLogisticsInfo.setText(orderDetailBean.getVpDeliveryStatus().getStatusX());
                    mTvLogisticsTime.setText(orderDetailBean.getVpDeliveryStatus().getTime());
                } else {
                    mRlLogistics.setVisibility(View.GONE);
                    mLogisticsLineView.setVisibility(View.GONE);
                }
                // Without a movement method the ClickableSpan in the order number would not
                // receive taps.
                mTvOrderNumber.setMovementMethod(LinkMovementMethod.getInstance());
                mTvOrderNumber.setText(CopyOrderId(orderDetailBean));
                // An empty pay type hides the whole payment-way row. Otherwise the row shows the
                // type text as returned.
                if(StringUtils.isEmpty(orderDetailBean.getPayType())){
                    mLlPay.setVisibility(View.GONE);
                }else if (orderDetailBean.getPayType() != null) {
                    mTvPaymentWay.setText(orderDetailBean.getPayType());
                }else {
                    mLlPay.setVisibility(View.GONE);
                }
                // Each user-info entry replaces the adapter's data, so only the last entry's field
                // list is shown.
                if (orderDetailBean.getUserInfoList() != null && orderDetailBean.getUserInfoList().size() > 0) {
                    for (OrderDetailBean.UserInfoListBean userInfoListBean : orderDetailBean.getUserInfoList()) {
                        mOrderDetailsInfoAdapter.setNewData(userInfoListBean.getFieldList());
                    }
                }
                // Cancelled orders hide the pay-time row. Other statuses show payTime formatted as
                // "yyyy-MM-dd HH:mm".
                if (orderDetailBean.getStatus() == -1) {
                    mLlPayTime.setVisibility(View.GONE);
                } else {
                    mTvPaymentTime.setText(DateUtils2.formatMillis(orderDetailBean.getPayTime(), "yyyy-MM-dd HH:mm"));
                }
                mTvSubmitTime.setText(DateUtils2.formatMillis(orderDetailBean.getDateCreated(), "yyyy-MM-dd HH:mm"));
            } else {
                onLoadingFailure(errorResponse);
            }
        } else {
            onLoadingFailure(errorResponse);
        }
    }


    @Override
    public void getCancelOrderFinish(boolean success, Result result, ErrorResponse errorResponse) {
        if (success) {
            // Posting OrderEventBean lets other subscribers refresh their order data. This
            // fragment then reloads its own data. A failed cancel shows nothing.
            EventBus.getDefault().post(new OrderEventBean());
            ToastCustomUtil.showToastView(result.getMessage(), R.mipmap.ic_news_save);
            mPresenter.getOrderDetailInfo(orderId);
        }
    }

    @Override
    public void getPayInfoSuccess(boolean success, Map payParamsResult, ErrorResponse errorResponse) {
        if (success) {
            // Only a successful response reaches the payment client. A failure shows a generic
            // toast and no payment starts.
            choosePayType(payParamsResult);
        } else {
            ToastUtils.showShort("支付失败，请稍后再试");
        }
    }

    @Override
    public void getDeleteOrderFinish(boolean success, Result result, ErrorResponse errorResponse) {
        if (success) {
            EventBus.getDefault().post(new OrderEventBean());
            ToastCustomUtil.showToastView(result.getMessage(), R.mipmap.ic_news_save);
            // The order no longer exists after deletion, so the host activity is closed instead of
            // reloading.
            mActivity.finish();
        }
    }

    @Override
    public void getConfirmOrder(boolean success, Result result, ErrorResponse errorResponse) {
        if (success) {
            // Same pattern as cancel: notify subscribers, show the server message, and reload so
            // the page shows the order's new state.
            EventBus.getDefault().post(new OrderEventBean());
            ToastCustomUtil.showToastView(result.getMessage(), R.mipmap.ic_news_save);
            mPresenter.getOrderDetailInfo(orderId);
        }
    }

    @OnClick({R.id.iv_more, R.id.rl_logistics, R.id.ll_customer, R.id.tv_green, R.id.tv_yellow, R.id.tv_gray, R.id.ll_contact})
    public void onViewClicked(View view) {
        // The green, yellow and grey buttons act on their current text, so the same view starts
        // different actions depending on the order's status.
        switch (view.getId()) {
            case R.id.iv_more:
                showExpandMenu();
                break;
            case R.id.tv_green:
                handleByBtnText(mTvGreen.getText().toString());
                break;
            case R.id.tv_yellow:
                handleByBtnText(mTvYellow.getText().toString());
                break;
            case R.id.tv_gray:
                handleByBtnText(mTvGray.getText().toString());
                break;
            case R.id.ll_customer:
                CustomerHelper.login(requireActivity());
                break;
            case R.id.rl_logistics:
                // Opens the logistics screen for the loaded order. It reads mOrderDetailBean, so
                // the order must already be loaded.
                startActivity(LogisticsActivity.getIntent(mActivity, mOrderDetailBean.getId()));
                break;
            case R.id.ll_contact:
                // Reopens the same dialog that initPopup can show on load, built from the loaded
                // order's popup fields.
                new OrderDetailsDialog.Builder(mActivity)
                        .setPopupTag(mOrderDetailBean.getPopup())
                        .setImgText(mOrderDetailBean.getPopupImg())
                        .setTitleText(mOrderDetailBean.getPopupStrTitle())
                        .setSubTitleText(mOrderDetailBean.getPopupStr())
                        .build();
                break;
        }
    }

    protected PayPopupWindow payPopupWindow;
    /**
     * Created in handleByBtnText just before showPayDialog runs, and dismissed there or in
     * destroyDialog.
     */
    protected LoadingDialog mLoadingDialog;

    public void showPayDialog(View anchorView, final int id, final double payPrice, final int LeftTime) {
        // The body is {"orderId": orderId, "payChannelId": code}, where mPayType 1 picks the WX
        // channel code and any other value picks ALIPAY. The id taken from the field is orderId,
        // not the id parameter.
        Map<String, Object> params = new HashMap<>();
        if (mPayType == 1) {
            params.put("orderId", orderId);
            params.put("payChannelId", ChannelType.WX.getCode());
        } else {
            params.put("orderId", orderId);
            params.put("payChannelId", ChannelType.ALIPAY.getCode());
        }
        // The map is sent as a JSON request body with a UTF-8 charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils2.toJson(params));
        mPresenter.getPayInfo(body);
        // The loading dialog closes as soon as the request is queued, before the pay response
        // returns through getPayInfoSuccess.
        mLoadingDialog.dismiss();
        mLoadingDialog.dismiss();
    }

    private void showDaishouhuo(boolean noAddress) {
        //显示确认收货按钮
        mTvYellow.setVisibility(noAddress ? View.GONE : View.VISIBLE);
        mTvYellow.setText("确认收货");
        mTvYellow.setBackground(getResources().getDrawable(R.drawable.shape_radius_18_gradient));
        mTvYellow.setTextColor(Color.parseColor("#FFFFFF"));

        mTvGray.setVisibility(View.VISIBLE);
        mTvGray.setText(noAddress ? "修改地址" : "查看物流");
        mTvGray.setBackground(getResources().getDrawable(R.drawable.bg_pay_20_gray));
        mTvGray.setTextColor(Color.parseColor("#666666"));
    }

    private void showExpandMenu() {
        // The first call builds the item list and adapter and wires the item click. Later calls
        // refill the same list and notify the adapter, so the click handler is attached only once.
        if (mPopupBottomMenuAdapter == null) {
            items = new ArrayList<>();
            if (!StringUtils.isEmpty(mTitleOne)) {
                items.add(new PopupMenuItem(mTitleOne, 0));
            }
            if (!StringUtils.isEmpty(mTitleTwo)) {
                items.add(new PopupMenuItem(mTitleTwo, 1));
            }
            mPopupBottomMenuAdapter = new PopupBottomMenuAdapter(items);
            mPopupBottomMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
                String title = mPopupBottomMenuAdapter.getItem(position).getTitle();
                // The menu is dismissed before acting. Only the "查看物流" and "查看核销码" titles lead to
                // an action.
                if (this.mPopupBottomMenuWindow != null) this.mPopupBottomMenuWindow.dismissMenu();
                if (title.contains("查看物流"))
                    startActivity(LogisticsActivity.getIntent(mActivity, mOrderDetailBean.getId()));
                else if (title.contains("查看核销码")) {
                    JumpCoupons();
                }

            });
        } else {
            items.clear();
            if (!StringUtils.isEmpty(mTitleOne)) {
                items.add(new PopupMenuItem(mTitleOne, 0));
            }
            if (!StringUtils.isEmpty(mTitleTwo)) {
                items.add(new PopupMenuItem(mTitleTwo, 1));
            }
            mPopupBottomMenuAdapter.notifyDataSetChanged();
        }
        if (mPopupBottomMenuWindow == null) {
            mPopupBottomMenuWindow = new CornerPopupMenu(mActivity, mPopupBottomMenuAdapter);
        }
        // The offset grows with the item count and is negative, so the menu opens upward from
        // mIvMore. For example, 2 items give -dpToPx(2*45+55) = -dpToPx(145).
        int yPos = -DensityUtils.dpToPx(items.size() * 45 + 55);
        mPopupBottomMenuWindow.showAtOffset(mIvMore, 0, yPos);
    }

    /**
     * 按钮排列
     *
     * @param status        订单状态
     * @param payStatus     支付状态
     * @param onlineCourse  上课课程数量
     * @param coupon        核销券数量
     * @param gread         收货标记
     * @param shippingStatus 配送状态
     * @return 按钮列表，get(0)、get(1) 为右侧按钮，get(2)、get(3) 为更多菜单中的按钮
     */
    public List<String> btnSortList(int status, int payStatus, int onlineCourse, int coupon,
                                    int gread, int shippingStatus) {
        // The result is the mBtnSortList field itself, cleared first, so earlier contents are
        // lost. The four slots are filled only when payStatus is 1 and status is not -1; otherwise
        // the list comes back empty.
        mBtnSortList.clear();
        if (payStatus == 1 && status != -1) {
            if (onlineCourse > 0) {
                mBtnSortList.add(0, "立即上课");
            } else {
                mBtnSortList.add(0, "");
            }
            if (gread > 0) {
                if (shippingStatus != 3) {
                    mBtnSortList.add(1, "确认收货");
                } else {
                    mBtnSortList.add(1, "");
                }
            } else {
                mBtnSortList.add(1, "");
            }
            if (coupon > 0) {
                mBtnSortList.add(2, "查看核销码");
            } else {
                mBtnSortList.add(2, "");
            }
            if (gread > 0) {
                mBtnSortList.add(3, "查看物流");
            } else {
                mBtnSortList.add(3, "");
            }
        }
        // remove(Object) returns true while it finds a "", so the loop strips every placeholder
        // and the remaining entries shift forward. Example: no course, gread 1, shippingStatus 3
        // and one coupon give ["", "", "查看核销码", "查看物流"], which becomes ["查看核销码", "查看物流"].
        while (mBtnSortList.remove("")) {
        }

        return mBtnSortList;
    }


    /**
     * Styles the TextView passed in, whichever it is, according to the label, and returns the
     * label unchanged. An unknown label leaves the view's background and text colour as they were.
     */
    public String btnDisplay(String str, TextView mTvGreen) {
        if (str.contains("立即上课")) {
            mTvGreen.setBackground(getResources().getDrawable(R.drawable.bg_fillet_20_green_gradient));
            return str;
        } else if (str.contains("查看核销码")) {
            mTvGreen.setBackground(getResources().getDrawable(R.drawable.bg_fillet_20_yellow_gradient));
            return str;
        } else if (str.contains("确认收货")) {
            mTvGreen.setBackground(getResources().getDrawable(R.drawable.shape_radius_18_gradient));
            return str;
        } else if (str.contains("查看物流")) {
            // Only the logistics style also changes the text colour. Views that were given this
            // style keep the grey text if they are later restyled with another label.
            mTvGreen.setBackground(getResources().getDrawable(R.drawable.bg_pay_20_gray));
            mTvGreen.setTextColor(Color.parseColor("#666666"));
            return str;
        } else {
            return str;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(ModifyAddressBean modifyAddressBean) {
        if (modifyAddressBean != null) {
            mTvGray.setVisibility(View.GONE);
            mTvName.setText(modifyAddressBean.getName());
            mTvAddress.setText(modifyAddressBean.getProvince()
                    + modifyAddressBean.getCity()
                    + modifyAddressBean.getArea()
                    + modifyAddressBean.getAddress());
            mTvPhone.setText(modifyAddressBean.getPhone());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(String eventCont) {
        if (eventCont.equals("更新页面")) {
            if (mPresenter != null)
                mPresenter.getOrderDetailInfo(orderId);
        }
    }

}
