/*
 * Drives a single-product order confirmation screen, from loading buy info through submitting the
 * order and handing payment to the JPay SDK. initEventAndData reads the launch arguments and
 * starts two presenter requests, for buy info and for coupon info. The presenter answers through
 * the FillOrderContract.View callbacks, which fill in the address, the product list, optional form
 * fields, the coupon label and the pay price. EventBus events carry in the chosen address and
 * coupon. The fields selectPosition, selectCoupons, isSelectCoupons, userCouponId, quantity and
 * specsDetailId are shared by the pricing and submit paths. A successful submit either opens order
 * details or requests pay info, and a cancelled or failed payment turns the screen into a
 * countdown view with a continue-pay button.
 */
package com.garlanix.tg.parent.ui.newstore.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.renlatro.JPay;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.BaseLoadingFragment;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.CommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.dialog.LoadingDialog;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;
import com.garlanix.tg.parent.enums.ChannelType;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.coupons.model.Coupons;
import com.garlanix.tg.parent.ui.coupons.model.CouponsAmountByProductInfo;
import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper;
import com.garlanix.tg.parent.ui.home.bean.RefreshByTypeBean;
import com.garlanix.tg.parent.ui.member.widget.MyTextWatch;
import com.garlanix.tg.parent.ui.newstore.activity.ChooseAddressActivity;
import com.garlanix.tg.parent.ui.newstore.adapter.NewsShopInfoAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.AddressBean;
import com.garlanix.tg.parent.ui.newstore.bean.FillOrderBean;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.newstore.bean.NewsBuyInfoBean;
import com.garlanix.tg.parent.ui.newstore.bean.NewsCreateOrderBean;
import com.garlanix.tg.parent.ui.newstore.contract.FillOrderContract;
import com.garlanix.tg.parent.ui.newstore.dialog.HintPayDialog;
import com.garlanix.tg.parent.ui.newstore.dialog.PayPopupWindow;
import com.garlanix.tg.parent.ui.newstore.presenter.FillOrderPresenter;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;
import com.garlanix.tg.parent.ui.order.activity.OrderDetailsActivity;
import com.garlanix.tg.parent.ui.order.widget.OrderCountDownView;
import com.garlanix.tg.parent.utils.dialog.GoodsCouponsDialog;
import com.garlanix.tg.parent.utils.dialog.GoodsInfoBean;
import com.garlanix.tg.parent.utils.dialog.PaySucceedDialog;
import com.garlanix.tg.parent.utils.EventBusUtils;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter calls back into getBuyInfo, showCouponAmountByProductInfo, commitSuccess and
 * getPayInfoSuccess. Those callbacks and the two EventBus subscribers are the only places where
 * the loaded data reaches the views.
 */
public class ConfirmOrderFragment extends BaseLoadingFragment<FillOrderPresenter> implements FillOrderContract.View {
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_info_name)
    TextView tvInfoName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_info)
    RelativeLayout llInfo;
    @BindView(R.id.rl_no_address)
    RelativeLayout rlNoAddress;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.rv_shop_info)
    RecyclerView rvShopInfo;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.txt_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_time_status)
    OrderCountDownView mTvTimeStatus;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_shop_info)
    LinearLayout llShopInfo;
    @BindView(R.id.ll_signup_info)
    LinearLayout llSignupInfo;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.mLlCountDown)
    LinearLayout mLlCountDown;
    @BindView(R.id.mRbWX)
    RadioButton mRbWX;
    @BindView(R.id.mRbZFB)
    RadioButton mRbZFB;
    @BindView(R.id.mRgPay)
    RadioGroup mRgPay;
    @BindView(R.id.mLlContinuePay)
    LinearLayout mLlContinuePay;
    @BindView(R.id.mTvContinuePay)
    TextView mTvContinuePay;
    @BindView(R.id.cv_select_coupons)
    CardView mCvSelectCoupons;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.mTvPrice)
    TextView mTvPrice;
    /**
     * A new dialog is built on each tap of the coupon card and dismissed when a Coupons event
     * arrives. The Coupons handler therefore depends on the card having been tapped first.
     */
    protected GoodsCouponsDialog mGoodsCouponsDialog;
    @BindView(R.id.tv_coupons_amount)
    TextView mTvCouponsAmount;

    /**
     * The buy info from the last successful getBuyInfo. Pricing, validation and submit all read
     * the product at index 0, so the order is priced and sent as that first product.
     */
    private NewsBuyInfoBean mBean;
    private String mShopId;
    /**
     * Sent as includingVipCard 1 or 0, and only when isTime is false.
     */
    private boolean isCheckVip;
    protected LoadingDialog mLoadingDialog;
    protected PayPopupWindow payPopupWindow;
    private AddressBean mAddressBean;
    /**
     * Maps each form field id to its typed value. Insertion order follows the field list, and
     * commitInfo depends on that to pair each entry with a field name by index.
     */
    private Map<Integer, String> mMap;
    /**
     * True once an address is known, or when the product needs no addressee (flag not 1). Submit
     * is refused while it is false.
     */
    private boolean isAddress;
    private MaiDianType mMaiDianType;
    private String mName;
    /**
     * Analytics events are sent only when this is -1.
     */
    private int mMaiType;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.edit_leaving_a_message)
    EditText editLeavingAMessage;
    @BindView(R.id.tv_text_length)
    TextView tvTextLength;
    /**
     * Passed to both the buy-info and commit requests. When true, includingVipCard is left out of
     * the commit JSON.
     */
    private boolean isTime;
    private String mDiscoveryBuyType;
    private String mDiscoveryContentType;
    private String productId;
    /**
     * -1 means no spec. In that case specsDetailId is removed from the commit JSON and left out of
     * the coupon dialog bundle, but it is still sent as "-1" in the coupon info request.
     */
    private int specsDetailId = -1;
    /**
     * Kept as text. It is parsed with Double.parseDouble for price math and with Integer.parseInt
     * for the product quantity, so it must stay a whole number.
     */
    private String quantity = "1";
    private long countdownTime = 1800000L; // 30分钟

    /**
     * Latest coupon summary. It supplies the user's coupon count for the label and the default
     * couponAmount that calculatePayAmount subtracts when asked to.
     */
    private CouponsAmountByProductInfo couponsAmountByProductInfo;

    /**
     * 1 selects WeChat and 2 selects Alipay, following the radio group. The same value goes into
     * the pay request, GoodsInfoBean and PaySucceedDialog.
     */
    private int mPayType = 1;
    /**
     * Assigned only in commitSuccess when the order still needs payment. showPayDialog and the pay
     * callbacks read it.
     */
    private int mOrderId;
    /**
     * The coupon sent with the order. It comes from the default coupon info or a user selection,
     * and it is cleared to null when no coupon applies.
     */
    private String userCouponId;

    /**
     * The caller's bundle holds the optional keys read in initEventAndData.
     */
    public static Fragment newInstance(Bundle arguments) {
        Fragment fragment = new ConfirmOrderFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Absolute deadline in epoch milliseconds. It stays -1 until jumpDetails first starts the
     * countdown.
     */
    long totalCountdownTime = -1;

    /**
     * Each argument key is optional, and a missing key leaves the field at its default: quantity
     * "1", specsDetailId -1, flags false. Both address rows stay hidden until getBuyInfo decides
     * which one applies. The buy-info and coupon-info requests are sent back to back, and each
     * reply is handled in its own callback.
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Bundle bundle = FragmentArgs.getArguments(this);
        // Registration lets the AddressBean and Coupons subscribers below receive events.
        // onDestroy undoes it.
        EventBusUtils.register(this);
        if (bundle.containsKey("shopId")) {
            mShopId = bundle.getString("shopId");
        }
        if (bundle.containsKey("CheckVip")) {
            isCheckVip = bundle.getBoolean("CheckVip", false);
        }
        if (bundle.containsKey("MaiDianType")) {
            mMaiDianType = (MaiDianType) bundle.getSerializable("MaiDianType");
        }
        if (bundle.containsKey("goodsName")) {
            mName = bundle.getString("goodsName");
        }
        if (bundle.containsKey("maiType")) {
            mMaiType = bundle.getInt("maiType", 0);
        }
        if (bundle.containsKey("isTime")) {
            isTime = bundle.getBoolean("isTime", false);
        }
        if (bundle.containsKey("discoveryBuyType")) {
            mDiscoveryBuyType = bundle.getString("discoveryBuyType");
        }
        if (bundle.containsKey("discoveryContentType")) {
            mDiscoveryContentType = bundle.getString("discoveryContentType");
        }
        if (bundle.containsKey("productId")) {
            productId = bundle.getString("productId");
        }
        if (bundle.containsKey("specsDetailId")) {
            specsDetailId = bundle.getInt("specsDetailId");
        }
        if (bundle.containsKey("quantity")) {
            quantity = bundle.getString("quantity");
        }
        if (bundle.containsKey("stock")) {
            stock = bundle.getInt("stock");
        }
        rlNoAddress.setVisibility(View.GONE);
        rlInfo.setVisibility(View.GONE);
        mPresenter.getBuyInfo(mShopId, isTime, specsDetailId);
        mPresenter.getCouponAmountByProductInfo(mShopId, quantity, String.valueOf(specsDetailId));


        editLeavingAMessage.addTextChangedListener(new MyTextWatch() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The counter shows the trimmed length out of 25. For example, "  hi " shows
                // "2/25".
                tvTextLength.setText(editLeavingAMessage.getText().toString().trim().length() + "/25");
            }
        });

        // Keeps mPayType in step with the radio buttons. The default of 1 assumes WeChat starts
        // checked.
        mRgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // 微信
                    case R.id.mRbWX:
                        mPayType = 1;
                        break;
                    // 支付宝
                    case R.id.mRbZFB:
                        mPayType = 2;
                        break;
                    default:
                        break;
                }
            }
        });
        mActivity.getFragmentManager();


        // The dialog reads the product count, product id, the current coupon id and the spec id
        // when one is set. The label contains 可用 only when it shows the "N张可用" count, which means
        // no discount is applied, so -1 is passed. Otherwise a discount is shown. If the user
        // never picked one, the dialog is told position 0, and selectPosition is reset to -1 after
        // show. For example, a server default of "-¥5.0" with selectPosition -1 opens the dialog
        // at 0 and leaves the field at -1.
        mCvSelectCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("productCount", quantity);
                bundle.putString("productId", mShopId);
                if (!StringUtils.isEmpty(userCouponId)) {
                    bundle.putString("userCouponId", userCouponId);
                }
                if (specsDetailId > 0) {
                    bundle.putString("specsItemComposeDetailId", String.valueOf(specsDetailId));
                }
                boolean isDefaultSelect = false;
                if (mTvCouponsAmount.getText().toString().contains("可用")) {
                    selectPosition = -1;

                } else {

                    if (selectPosition == -1) {
                        selectPosition = 0;
                        isDefaultSelect = true;
                    }
                }
                bundle.putInt("selectPosition", selectPosition);
                mGoodsCouponsDialog = new GoodsCouponsDialog(bundle);

                mGoodsCouponsDialog.show(getActivity().getSupportFragmentManager(), "");

                if (isDefaultSelect) {
                    selectPosition = -1;
                }

            }
        });
    }

    /**
     * Left empty because this screen fills its views from the contract callbacks instead.
     */
    @Override
    protected void onLoadingSucceed(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm_order;
    }


    @Override
    protected void initInject() {
        super.initInject();
        // Supplies mPresenter, which every request in this class goes through.
        getFragmentComponent().injectConfirmOrderFragment(this);
    }

    @Override
    protected void load() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData, so events stop arriving once the
        // fragment is destroyed.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the view it updates is torn down.
        mTvTimeStatus.destroyCountDownView();
        super.onDestroyView();

    }

    private void destroyDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Each timestamp gives its own button a 1000 ms guard against double taps.
     */
    private long lastClickTime = 0L;
    private long lastContinuePayClickTime = 0L;
    /**
     * Becomes true only after getBuyInfo succeeds. Until then commitInfo returns silently.
     */
    private boolean isConfirm = false;

    /**
     * Applies one coupon to payAmount, sets userCouponId and the label text, and returns the price
     * to pay. The coupon applies when its threshold is 0 or payAmount reaches it. Type "1"
     * subtracts the formula value, and type "2" treats the formula as tenths. Other types leave
     * the price unchanged. The thresholdAmount must be a numeric string, or Double.parseDouble
     * throws. The result can fall below 0.01, so callers clamp it.
     */
    private double calculateDiscountAmount(Coupons selectCoupons, double payAmount) {
        double couponsDiscount = 0.00;

        if (Double.parseDouble(selectCoupons.getThresholdAmount()) == 0 || payAmount >=
                Double.parseDouble(selectCoupons.getThresholdAmount())) {

            userCouponId = selectCoupons.getId();
            double discountedAmount = payAmount;
            // Worked case for type 1: payAmount 100 with formula "30" gives discountedAmount 70
            // and a discount of 30.
            if ("1".equals(selectCoupons.getDiscountType()) && !StringUtils.isEmpty(selectCoupons.getDiscountFormulaStr())) {
                //满减
                couponsDiscount = Double.parseDouble(selectCoupons.getDiscountFormulaStr());
                discountedAmount = payAmount - couponsDiscount;
            } else if ("2".equals(selectCoupons.getDiscountType()) && !StringUtils.isEmpty(selectCoupons.getDiscountFormulaStr())) {
                //折扣
                discountedAmount = Double.parseDouble(selectCoupons.getDiscountFormulaStr()) * payAmount / 10.0;
                couponsDiscount = payAmount - discountedAmount;
            }

            // the discount is capped by the highest discount amount when one is set
            boolean isCapped = false;
            // A cap above zero limits the discount. For example, 20 off with a highest amount of
            // "15" gives 100 − 15 = 85 and a discount of 15. Without a cap, the uncapped
            // discountedAmount is used.
            if (!StringUtils.isEmpty(selectCoupons.getHighestDiscountAmount())) {
                double highestDiscountAmount = Double.parseDouble(selectCoupons.getHighestDiscountAmount());
                if (highestDiscountAmount > 0 && couponsDiscount > highestDiscountAmount) {
                    payAmount -= highestDiscountAmount;
                    couponsDiscount = highestDiscountAmount;
                    isCapped = true;
                }
            }
            if (!isCapped) {
                payAmount = discountedAmount;
            }
            mTvCouponsAmount.setTextColor(getResources().getColor(R.color.color_fa6400));

            // Shows the discount with two decimals, so 15 becomes "-¥15.00".
            mTvCouponsAmount.setText("-¥" + String.format("%.2f", couponsDiscount));
        } else {


            // Threshold not met: no coupon is sent, and the label falls back to the coupon count,
            // grey when it is zero. This branch needs couponsAmountByProductInfo to be loaded
            // already.
            userCouponId = null;
            if ((couponsAmountByProductInfo.getUserCouponCount()) == 0) {
                mTvCouponsAmount.setTextColor(getResources().getColor(R.color.color_999));
                mTvCouponsAmount.setText("无可用优惠劵");
            } else {

                mTvCouponsAmount.setTextColor(getResources().getColor(R.color.color_fa6400));
                mTvCouponsAmount.setText(couponsAmountByProductInfo.getUserCouponCount() + "张可用");
            }


        }
        return payAmount;

    }

    /**
     * -1 means the user has no selection. Otherwise it holds the position reported by the last
     * applied Coupons event.
     */
    int selectPosition = -1;

    /**
     * Holds the last Coupons event even after it is deselected. isSelectCoupons tells whether that
     * coupon is currently applied.
     */
    Coupons selectCoupons;
    boolean isSelectCoupons = false;


    /**
     * 计算支付价格（可能需要根据优惠卷更新支付价格）
     */
    private void calculatePayAmount(double originalAmount, boolean isShowAmount) {
        if (couponsAmountByProductInfo != null && isShowAmount) {
            originalAmount -= couponsAmountByProductInfo.getCouponAmount();
            if (originalAmount < 0.01) {
                originalAmount = 0.01;
            }


        }

        // The format uses US grouping and a decimal point, so payPrice can contain separators
        // such as "1,234.5". The success handler strips commas before parsing it back.
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);

        format.setMaximumFractionDigits(2);

        // Rounding HALF_UP with two fraction digits shows the nearest cent: 10.006 is shown as
        // 10.01.
        format.setRoundingMode(RoundingMode.HALF_UP);

        payPrice = format.format(originalAmount);
        String showPrice = "¥" + payPrice;
        tvPayPrice.setText(StringUtils.createSizedSpan(showPrice, 20, 12));
        mTvPrice.setText("" + showPrice);


    }


    /**
     * Both address rows open ChooseAddressActivity with request code 10001. The view only changes
     * when an AddressBean event reaches eventMessage, since nothing here reads an activity result.
     */
    @OnClick({R.id.rl_info, R.id.rl_no_address, R.id.tv_commit, R.id.mTvContinuePay, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_info:
            case R.id.rl_no_address:
                ChooseAddressActivity.startActivityResult(getActivity(), 10001);
                break;
            // 提交
            case R.id.tv_commit:

                // A quantity of 0 on the first product blocks submit before the address check.
                if (mBean.getProductList().get(0).getQuantity() == 0) {
                    ToastUtils.showShort("请先输入数量");
                    return;
                }

                if (isAddress) {
                    commitInfo();
                } else {
                    ToastHelper.showToast("请填写收货人信息");
                }

                break;
            // 继续支付
            case R.id.mTvContinuePay:
                // Continue-pay reuses the orderBean saved by commitSuccess. showPayDialog
                // dismisses this loading dialog right after sending the pay-info request.
                long currentTime = System.currentTimeMillis();
                if ((currentTime - lastContinuePayClickTime) < 1000) {
                    return;
                }
                lastContinuePayClickTime = currentTime;
                mLoadingDialog = DialogFactory.createLoadingDialog(mActivity);
                mLoadingDialog.show();


                showPayDialog(tvCommit, orderBean.getId(), orderBean.getPayAmount(), orderBean.getLeftTime());
                break;

            case R.id.tv_service:    //联系客服
                CustomerHelper.login(requireActivity());
                break;
        }
    }

    private int stock;

    /**
     * Submits the order after a 1000 ms guard and the isConfirm check. It builds a FillOrderBean
     * with the remark, product list and address, serializes it with GsonUtils2 and then edits the
     * JSON keys before passing it to presenter.commit. The branch with form fields validates each
     * field first. The other branch shows the loading dialog at once and also drops the
     * userInfoForm name.
     */
    private void commitInfo() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) < 1000) {
            return;
        }
        lastClickTime = currentTime;

        if (!isConfirm) {
            return;
        }

        Log.d("TAG", "commitInfo: sssssssssssssss");
        // Created once and reused across submits. commitSuccess dismisses it.
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogFactory.createLoadingDialog(requireContext());
        }
        FillOrderBean commitBean = new FillOrderBean();
        commitBean.setRemark(editLeavingAMessage.getText().toString());
        // A non-null map means getBuyInfo built form rows at some point.
        if (mMap != null) {
            int index = 0;
            List<NewsBuyInfoBean.ProductListBean.UserInfoFormBean.FieldListBean> list = new ArrayList<>();
            for (Map.Entry<Integer, String> entry : mMap.entrySet()) {
                NewsBuyInfoBean.ProductListBean.UserInfoFormBean.FieldListBean listBean = new NewsBuyInfoBean.ProductListBean.UserInfoFormBean.FieldListBean();
                listBean.setId(entry.getKey());
                listBean.setValue(entry.getValue());
                // The entry and the field-list item share position because mMap was filled in
                // field-list order. Reordering either breaks the name pairing.
                listBean.setName(mBean.getProductList().get(0).getUserInfoForm().getFieldList().get(index).getName());
                // The first empty field shows a toast naming it and stops the submit. No request
                // is sent and no loading dialog is shown.
                if (TextUtils.isEmpty(entry.getValue())) {
                    ToastHelper.showToast("请填写" + mBean.getProductList().get(0).getUserInfoForm().getFieldList().get(index).getName());
                    list.clear();
                    return;
                }

                list.add(listBean);
                index++;
            }
            NewsBuyInfoBean.ProductListBean.UserInfoFormBean userBean = new NewsBuyInfoBean.ProductListBean.UserInfoFormBean();
            userBean.setFieldList(list);
            userBean.setId(mBean.getProductList().get(0).getUserInfoForm().getId());
            // Replaces the product's form with the id, name and value entries typed by the user,
            // so the submitted JSON carries the answers.
            mBean.getProductList().get(0).setUserInfoForm(userBean);

            commitBean.setProductList(mBean.getProductList());
            if (mAddressBean != null) {
                commitBean.setAddressId(mAddressBean.getId());
            }
            JSONObject commitJson = null;
            try {
                // Rebuilding as a JSONObject lets individual keys be removed or added after Gson
                // serialization.
                commitJson = new JSONObject(GsonUtils2.toJson(commitBean));
                // An addresseeFlag of 0 means no address is sent, even if one was picked.
                if (mBean.getAddresseeFlag() == 0) {
                    commitJson.remove("addressId");
                }
                if (!isTime) {
                    commitJson.put("includingVipCard", isCheckVip ? 1 : 0);
                }
                JSONArray mProductList = (JSONArray) commitJson.get("productList");
                JSONObject goodsJson = (JSONObject) mProductList.get(0);
                // Title and image are display-only and are stripped from the first product before
                // sending.
                goodsJson.remove("productTitle");
                goodsJson.remove("productImg");
                if (specsDetailId == -1) {
                    goodsJson.remove("specsDetailId");
                }

                if (!StringUtils.isEmpty(mDiscoveryBuyType)) {

                    commitJson.put("discoveryBuyType", mDiscoveryBuyType);
                }
                if (!StringUtils.isEmpty(mDiscoveryContentType)) {
                    commitJson.put("discoveryContentType", mDiscoveryContentType);
                }
                if (!StringUtils.isEmpty(userCouponId)) {
                    commitJson.put("userCouponId", userCouponId);
                }

                // The form's productId is removed. This branch keeps the form name.
                JSONObject userInfoForm = (JSONObject) goodsJson.get("userInfoForm");
                userInfoForm.remove("productId");


            } catch (JSONException e) {
                e.printStackTrace();
            }
            mLoadingDialog.show();
            mPresenter.commit(commitJson.toString(), isTime);
        } else {
            mLoadingDialog.show();
            commitBean.setProductList(mBean.getProductList());
            if (mAddressBean != null) {
                commitBean.setAddressId(mAddressBean.getId());
            }
            JSONObject commitJson = null;
            try {
                commitJson = new JSONObject(GsonUtils2.toJson(commitBean));
                if (mBean.getAddresseeFlag() == 0) {
                    commitJson.remove("addressId");
                }
                if (!isTime) {
                    commitJson.put("includingVipCard", isCheckVip ? 1 : 0);
                }
                JSONArray mProductList = (JSONArray) commitJson.get("productList");
                JSONObject goodsJson = (JSONObject) mProductList.get(0);
                goodsJson.remove("productTitle");
                goodsJson.remove("productImg");
                if (specsDetailId == -1) {
                    goodsJson.remove("specsDetailId");
                }
                if (!StringUtils.isEmpty(mDiscoveryBuyType)) {
                    commitJson.put("discoveryBuyType", mDiscoveryBuyType);
                }
                if (!StringUtils.isEmpty(mDiscoveryContentType)) {
                    commitJson.put("discoveryContentType", mDiscoveryContentType);
                }
                if (!StringUtils.isEmpty(userCouponId)) {
                    commitJson.put("userCouponId", userCouponId);
                }

                JSONObject userInfoForm = (JSONObject) goodsJson.get("userInfoForm");
                userInfoForm.remove("productId");
                // In this branch both productId and the form name are stripped.
                userInfoForm.remove("name");


            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.commit(commitJson.toString(), isTime);
        }


    }

    protected void aliPay(Map bean) {
        // String concatenation turns the map value into text, whatever its type, before it goes to
        // JPay.
        String payInfo = "" + bean.get("aliPayApp");
        JPay.getIntance(requireActivity()).toPay(JPay.PayMode.ALIPAY, payInfo, new PayResultListener());


    }

    /**
     * The response's channel.code chooses the SDK: "wx" or "alipay". Any other code starts no
     * payment.
     */
    public void choosePayType(Map bean) {
        Map channel = (Map) bean.get("channel");
        String payType = StringUtils.toStringValue(channel.get("code"));
        if ("wx".equals(payType)) {
            wxPay(bean);
        } else if ("alipay".equals(payType)) {
            aliPay(bean);
        }
    }

    protected void wxPay(Map bean) {
        // The wxAppUser sub-map is re-serialized to a JSON string, which is the form JPay.toPay
        // accepts here.
        Map testInfo = (Map) bean.get("wxAppUser");
        String payInfo = new Gson().toJson(testInfo);
        JPay.getIntance(requireActivity()).toPay(JPay.PayMode.WXPAY, payInfo, new PayResultListener());
    }

    /**
     * The last order that still needed payment. Continue-pay reads its id, amount and left time.
     */
    NewsCreateOrderBean orderBean;
    /**
     * Holds calculatePayAmount's formatted text, which can contain commas such as "1,234.5".
     * Payment success strips them before parsing.
     */
    private String payPrice;

    /**
     * A payStatus of 1 skips payment and opens the order details directly. Any other status keeps
     * the order and requests pay info. Analytics events 104 and 105 are sent only when mMaiType is
     * -1. A failed commit shows the server message.
     */
    @Override
    public void commitSuccess(boolean isTrue, NewsCreateOrderBean result, ErrorResponse errorResponse) {
        mLoadingDialog.dismiss();
        if (isTrue) {
            if (result.getPayStatus() == 1) {
                if (mMaiType == -1) {
                    mai("104", "点击付款");
                    mai("105", "付款成功");
                }
                startActivity(OrderDetailsActivity.getIntent(requireContext(), result.getId()));
            } else {
                if (mMaiType == -1) {
                    mai("104", "点击付款");
                }
                orderBean = result;
                mOrderId = result.getId();
                // showPayDialog builds its request from mOrderId and mPayType, so mOrderId must be
                // assigned before this call.
                showPayDialog(tvCommit, result.getId(), result.getPayAmount(), result.getLeftTime());
            }
        } else {
            ToastHelper.showToast(errorResponse.getMessage());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(AddressBean scanEvent) {
        mAddressBean = scanEvent;
        tvName.setText(scanEvent.getName());
        tvPhone.setText(mAddressBean.getPhone());
        // The four address parts are joined with no separator.
        tvAddress.setText(mAddressBean.getProvince() + mAddressBean.getCity() + mAddressBean.getArea() + mAddressBean.getAddress());

        rlInfo.setVisibility(View.VISIBLE);
        rlNoAddress.setVisibility(View.GONE);
        isAddress = true;
    }

    /**
     * Reprices from unitPrice × quantity each time. An event whose position equals its default
     * position, or equals the current selectPosition, clears the selection and shows the count
     * label at full price. Otherwise the coupon is applied through calculateDiscountAmount. For
     * example, with selectPosition 2, an event at position 2 removes the coupon. The price is
     * floored at 0.01 and calculatePayAmount receives false, so the server default is not
     * subtracted again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(Coupons coupons) {
        selectCoupons = coupons;
        double payPriceTmp = Double.parseDouble(mBean.getProductList().get(0).getUnitPrice()) * Double.parseDouble(quantity);

        mTvCouponsAmount.setTextColor(getResources().getColor(R.color.color_fa6400));
        //判断选择
        if (
                coupons.getDefalutSelectPosition() == coupons.getSelectPosition() ||
                        selectPosition == coupons.getSelectPosition()
        ) {
            selectPosition = -1;
            isSelectCoupons = false;
            userCouponId = null;
            String showText = (couponsAmountByProductInfo.getUserCouponCount()) == 0 ? "无可用优惠劵" : (couponsAmountByProductInfo.getUserCouponCount() + "张可用");
            mTvCouponsAmount.setTextColor(
                    (couponsAmountByProductInfo.getUserCouponCount()) == 0 ? getResources().getColor(R.color.color_999) :
                            getResources().getColor(R.color.color_fa6400)
            );
            mTvCouponsAmount.setText(showText);

        } else {

            userCouponId = coupons.getId();
            isSelectCoupons = true;
            selectPosition = coupons.getSelectPosition();
            payPriceTmp = calculateDiscountAmount(coupons, payPriceTmp);

        }

        if (payPriceTmp < 0.01) {
            payPriceTmp = 0.01;
        }
        calculatePayAmount(payPriceTmp, false);


        // Closes the dialog opened by the coupon card.
        mGoodsCouponsDialog.dismiss();

    }

    /**
     * Sends the pay-info request for mOrderId with the channel code matching mPayType. The reply
     * arrives in getPayInfoSuccess. The loading dialog is dismissed as soon as the request is
     * handed off, and mLoadingDialog must already exist from the submit or continue-pay path.
     */
    public void showPayDialog(View view, int orderId, double pricePay, int position) {

        Map maps = new HashMap();
        if (mPayType == 1) {
            maps.put("orderId", mOrderId);
            maps.put("payChannelId", ChannelType.WX.getCode());
        } else {
            maps.put("orderId", mOrderId);
            maps.put("payChannelId", ChannelType.ALIPAY.getCode());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(maps));

        mPresenter.getPayInfo(body);

        mLoadingDialog.dismiss();

    }

    /**
     * 获取购买信息
     */
    @Override
    public void getBuyInfo(boolean isTrue, NewsBuyInfoBean bean, ErrorResponse errorResponse) {
        // On success, stores mBean, shows the bottom bar, prices the order with the server default
        // coupon, applies any default address, writes quantity and spec into the first product,
        // builds the adapter and form rows, and finally sets isConfirm. On failure, the base
        // loading error view is shown and the bottom bar is hidden.
        if (isTrue) {
            if (mMaiType == -1) {
                mai("103", "填写商品订单");
            }
            // Immediately overwritten by the calculatePayAmount call below.
            payPrice = String.valueOf(bean.getPayAmount());

            mLlBottom.setVisibility(View.VISIBLE);
            viewBottomLine.setVisibility(View.VISIBLE);
            viewBg.setVisibility(View.GONE);
            mBean = bean;
            // For example, "19.9" × "3" is 59.699999999999996 in double arithmetic, and formatting
            // rounds it to "59.7".
            double payPriceTmp = Double.parseDouble(mBean.getProductList().get(0).getUnitPrice()) * (Double.parseDouble(quantity));
            calculatePayAmount(payPriceTmp, true);
            if (bean.getDefaultAddress() != null) {
                mAddressBean = bean.getDefaultAddress();
                tvName.setText(bean.getDefaultAddress().getName());
                tvPhone.setText(bean.getDefaultAddress().getPhone());
                tvAddress.setText(bean.getDefaultAddress().getProvince() + bean.getDefaultAddress().getCity() + bean.getDefaultAddress().getArea() + bean.getDefaultAddress().getAddress());
                isAddress = true;
            }

            // A flag of 1 needs an address, so the matching row is shown. Any other flag hides
            // both rows and sets isAddress so submit is not blocked.
            if (bean.getAddresseeFlag() == 1 && isAddress) {
                rlNoAddress.setVisibility(View.GONE);
                rlInfo.setVisibility(View.VISIBLE);
            } else if (bean.getAddresseeFlag() == 1 && !isAddress) {
                rlNoAddress.setVisibility(View.VISIBLE);
                rlInfo.setVisibility(View.GONE);
            } else {
                rlNoAddress.setVisibility(View.GONE);
                rlInfo.setVisibility(View.GONE);
                isAddress = true;
            }
            // The quantity and spec are written into the product before the adapter and commit use
            // it, so the submitted JSON matches what was priced.
            bean.getProductList().get(0).setQuantity(Integer.parseInt(quantity));

            //设置规格
            if (specsDetailId != -1) {
                bean.getProductList().get(0).setSpecsDetailId(specsDetailId);
            }

            NewsShopInfoAdapter adapter = new NewsShopInfoAdapter(bean.getProductList(), getContext());
            rvShopInfo.setLayoutManager(new LinearLayoutManager(requireActivity()));
            rvShopInfo.setAdapter(adapter);
            adapter.setUpdateQuantity(new NewsShopInfoAdapter.UpdateQuantity() {
                @Override
                public void newQuantity(int quantityN) {
                    // A quantity change drops the user's coupon position and refetches coupon
                    // info, and showCouponAmountByProductInfo then reprices. The callback argument
                    // is the product's index in the list.
                    selectPosition = -1;
                    quantity = String.valueOf(bean.getProductList().get(quantityN).getQuantity());
                    if (bean.getProductList().get(quantityN).getSpecsDetailId() > 0) {
                        //如果规格的id大于0 则进行覆盖，否则使用默认的规格id
                        specsDetailId = bean.getProductList().get(quantityN).getSpecsDetailId();
                    }

                    mPresenter.getCouponAmountByProductInfo(mShopId, quantity, String.valueOf(specsDetailId));
                }
            });
            if (bean.getProductList() != null && bean.getProductList().get(0).getUserInfoForm() != null &&
                    bean.getProductList().get(0).getUserInfoForm().getFieldList() != null &&
                    bean.getProductList().get(0).getUserInfoForm().getFieldList().size() != 0) {

                // On a repeated reply, old values and rows are cleared so fields are not
                // duplicated.
                if (mMap == null) {
                    mMap = new LinkedHashMap<>();
                } else {
                    mMap.clear();
                    llEdit.removeAllViews();
                }
                tvInfoName.setText(bean.getProductList().get(0).getUserInfoForm().getName());
                for (int i = 0; i < bean.getProductList().get(0).getUserInfoForm().getFieldList().size(); i++) {

                    mMap.put(bean.getProductList().get(0).getUserInfoForm().getFieldList().get(i).getId(), "");
                    View fillView = LayoutInflater.from(requireContext()).inflate(R.layout.item_fill, null);
                    TextView tvText = fillView.findViewById(R.id.tv_text);
                    EditText etContent = fillView.findViewById(R.id.et_content);
                    tvText.setText(bean.getProductList().get(0).getUserInfoForm().getFieldList().get(i).getName());
                    // The listener captures a copy of the loop index.
                    int h = i;
                    etContent.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Stores by field id, so the entry keeps its original position in the
                            // LinkedHashMap.
                            mMap.put(bean.getProductList().get(0).getUserInfoForm().getFieldList().get(h).getId(), s.toString());
                        }
                    });
                    etContent.setHint("请填写" + bean.getProductList().get(0).getUserInfoForm().getFieldList().get(i).getName());

                    // The listener was attached before this setText, so a prefilled value also
                    // lands in mMap and passes validation.
                    if (!TextUtils.isEmpty(bean.getProductList().get(0).getUserInfoForm().getFieldList().get(i).getValue())
                    ) {
                        etContent.setText(bean.getProductList().get(0).getUserInfoForm().getFieldList().get(i).getValue());
                    }

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each row gets a 10 dp top margin.
                    lp.setMargins(0, DensityUtils.dp2px(requireContext(), 10), 0, 0);
                    fillView.setLayoutParams(lp);
                    llEdit.addView(fillView);
                }

            } else {
                // Without fields, the section is hidden and the submit takes the branch chosen by
                // whether mMap was ever created.
                llSignupInfo.setVisibility(View.GONE);
            }
            onLoadingComplete();
            // Set last, so the submit stays disabled until the whole view is built.
            isConfirm = true;
        } else {
            onLoadingFailure(errorResponse);
            mLlBottom.setVisibility(View.GONE);
            viewBottomLine.setVisibility(View.GONE);
            viewBg.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends coupon and list refresh events, then switches the screen into continue-pay mode with a
     * countdown. The first call fixes the deadline at now + 1,800,000 ms, which is 30 × 60 × 1000.
     * Later calls take mTvTimeStatus.getTimeStamp() instead of starting a fresh 30 minutes. The
     * editable sections are hidden and the continue-pay bar replaces the bottom bar.
     */
    private void jumpDetails(int orderId) {
        EventBus.getDefault().post("refreshGoodsCoupon");
        EventBus.getDefault().post("refreshCouponMgr");
        EventBus.getDefault().post(new RefreshByTypeBean(1));
        EventBus.getDefault().post(new RefreshByTypeBean(2));
        mLlCountDown.setVisibility(View.VISIBLE);
        mTvToolbarTitle.setVisibility(View.GONE);
        if (totalCountdownTime == -1) {
            totalCountdownTime = System.currentTimeMillis() + countdownTime;
        } else {
            totalCountdownTime = mTvTimeStatus.getTimeStamp();
        }
        mTvTimeStatus.setCountLong(totalCountdownTime).startCountDown();
        mTvTimeStatus.setHourTvTextColorHex("#FA6400");
        mTvTimeStatus.setMinuteTvTextColorHex("#FA6400");
        mTvTimeStatus.setSecondTvTextColorHex("#FA6400");
        rlInfo.setClickable(false);
        ivMore.setVisibility(View.GONE);
        llShopInfo.setVisibility(View.GONE);
        mCvSelectCoupons.setVisibility(View.GONE);
        llRemark.setVisibility(View.GONE);
        mTvTimeStatus.setHourColonTvTextColorHex("#FA6400");
        mTvTimeStatus.setMinuteColonTvTextColorHex("#FA6400");
        mTvTimeStatus.setStyle();

        mLlContinuePay.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.GONE);


    }

    /**
     * Builds a two-button leave dialog. "确认离开" runs jumpDetails, and "继续支付" only dismisses.
     */
    public void payBack() {


        new HintPayDialog.Builder(requireActivity())
                .isTitleShow(true)
                .setTitle("确认要离开订单支付？")
                .setContent("超过支付时效订单将被取消，请尽快完成")
                .setLeftAndRight("确认离开", "继续支付", new HintPayDialog.Builder.LeftAndRightAble() {
                    @Override
                    public void onLeftClick(HintPayDialog dialog) {
                        dialog.dismiss();
                        jumpDetails(mOrderId);
                    }

                    @Override
                    public void onRightClick(HintPayDialog dialog) {
                        dialog.dismiss();

                    }
                })
                .create();
    }

    /**
     * Routes JPay results: cancel and error go to the handlers below, and success is handled
     * inline.
     */
    class PayResultListener implements JPay.JPayListener {
        @Override
        public void onPayCancel() {
            payCancel();
        }

        @Override
        public void onPayError(int error_code, String message) {
            payError(error_code, message);
        }

        @Override
        public void onPaySuccess() {
            // The dialog is created, given a message and dismissed within the same callback.
            CommonDialog dialog = DialogFactory.createCommonDialog(requireActivity());
            dialog.setMessage("支付成功");
            dialog.dismiss();
            if (mMaiType == -1) {
                mai("105", "付款成功");
            }
            // the formatted price may contain grouping separators
            EventBus.getDefault().post(new GoodsInfoBean(mPayType, mOrderId, Double.parseDouble(payPrice.replace(",", ""))));

            // 刷新优惠卷
            EventBus.getDefault().post("refreshGoodsCoupon");
            EventBus.getDefault().post("refreshCouponMgr");
            EventBus.getDefault().post(new RefreshByTypeBean(1));
            EventBus.getDefault().post(new RefreshByTypeBean(2));
            new PaySucceedDialog(requireContext(), mPayType, mOrderId, payPrice).show();


        }
    }

    /**
     * A cancelled payment keeps the order and moves to the countdown view so payment can be
     * continued.
     */
    private void payCancel() {
        Toast.makeText(mActivity, "已取消，请继续完成支付", Toast.LENGTH_SHORT).show();
        jumpDetails(mOrderId);
    }

    /**
     * Runs when the pay-info request fails. jumpDetails is given 0, but it builds the countdown
     * from its own fields.
     */
    public void payErrorDialog() {
        Toast.makeText(mActivity, "支付失败，请稍后再试", Toast.LENGTH_SHORT).show();
        jumpDetails(0);
    }

    /**
     * For error code 101, only the SDK's message is shown and the screen stays as it is. Every
     * other code moves to the countdown view.
     */
    private void payError(int error_code, String message) {
        if (101 == error_code) {
            ToastHelper.showToast(message);
        } else {
            Toast.makeText(mActivity, "支付失败,请重新支付", Toast.LENGTH_SHORT).show();
            jumpDetails(mOrderId);
        }

    }

    @Override
    public void getPayInfoSuccess(boolean isTrue, Map bean, ErrorResponse errorResponse) {
        // Success hands the pay-info map to choosePayType, and failure shows a toast and moves to
        // the countdown view.
        if (isTrue) {
            choosePayType(bean);
        } else {
            payErrorDialog();
        }
    }

    @Override
    public void showCouponAmountByProductInfo(boolean isTrue, CouponsAmountByProductInfo bean, ErrorResponse errorResponse) {
        if (isTrue && bean != null) {
            mCvSelectCoupons.setVisibility(View.VISIBLE);
            couponsAmountByProductInfo = bean;
            if (selectCoupons != null) {
                double payPriceTmp = Double.parseDouble(mBean.getProductList().get(0).getUnitPrice()) * (Double.parseDouble(quantity));


                if (isSelectCoupons) {

                    payPriceTmp = calculateDiscountAmount(selectCoupons, payPriceTmp);
                    if (payPriceTmp < 0.01) {
                        payPriceTmp = 0.01;
                    }

                    calculatePayAmount(payPriceTmp, false);
                } else {
                    userCouponId = null;
                    String showText = (bean.getUserCouponCount()) == 0 ? "无可用优惠劵" : (bean.getUserCouponCount() + "张可用");
                    mTvCouponsAmount.setText(showText);
                    mTvCouponsAmount.setTextColor((bean.getUserCouponCount()) == 0 ? getResources().getColor(R.color.color_999) :
                            getResources().getColor(R.color.color_fa6400)
                    );

                    calculatePayAmount(payPriceTmp, false);
                }

            } else {
                // The server's default coupon becomes the one sent on commit. commitInfo adds it
                // only when it is non-empty.
                userCouponId = bean.getUserCouponId();

                String showText = "无可用优惠劵";
                // A couponAmount of 0 shows the count, or 无可用优惠劵 when the count is zero. Otherwise
                // the raw double is shown, so 5.0 shows as "-¥5.0".
                if (bean.getCouponAmount() == 0) {
                    if (bean.getUserCouponCount() != 0) {
                        showText = bean.getUserCouponCount() + "张可用";
                    }
                } else {
                    showText = "-¥" + bean.getCouponAmount();
                }

                mTvCouponsAmount.setText(showText);

                mTvCouponsAmount.setTextColor((bean.getUserCouponCount()) == 0 ? getResources().getColor(R.color.color_999) :
                        getResources().getColor(R.color.color_fa6400)
                );

                // Repricing waits until buy info has loaded. It passes true so calculatePayAmount
                // subtracts the default amount.
                if (mBean != null) {
                    calculatePayAmount(Double.parseDouble(mBean.getProductList().get(0).getUnitPrice()) * (Double.parseDouble(quantity)), true);
                }
            }
        }
    }


    private void maiDian(String eventId, String labels, int productId, String productName, String source) {
        // Forwards the event to BaiduStatService.onEventNew with the product id, name and source
        // label.
        BaiduStatService.onEventNew(eventId, labels, productId, productName, source);
    }

    /**
     * Sends nothing without mMaiDianType, or for source codes without a case here, such as 1 or 5.
     * Each listed source gets its own label. mShopId is parsed as an int, so a non-numeric id
     * throws NumberFormatException. Callers pass events 103, 104 and 105 with their own labels.
     */
    private void mai(String eventId, String labels) {
        if (mMaiDianType == null) {
            return;
        }
        switch (mMaiDianType.getSource()) {
            case 2:
                maiDian(eventId, labels, Integer.parseInt(mShopId), mName, "爆款课程");
                break;
            case 3:
                maiDian(eventId, labels, Integer.parseInt(mShopId), mName, "会员专享");
                break;
            case 4:
                maiDian(eventId, labels, Integer.parseInt(mShopId), mName, "搜索页");
                break;
            case 6:
                maiDian(eventId, labels, Integer.parseInt(mShopId), mName, "分享链接");
                break;
            case 7:
                maiDian(eventId, labels, Integer.parseInt(mShopId), mName, "品牌教育");
                break;
            case 8:
                maiDian(eventId, labels, Integer.parseInt(mShopId), mName, "热门课程");
                break;
            case 9:
                maiDian(eventId, labels, Integer.parseInt(mShopId), mName, "小今铺");
                break;
            case 10:
                maiDian(eventId, labels, Integer.parseInt(mShopId), mName, "校外banner");
                break;
            case 11:
                maiDian(eventId, labels, Integer.parseInt(mShopId), mName, "校外弹窗广告");
                break;
            case 12:
                maiDian(eventId, labels, Integer.parseInt(mShopId), mName, "消息推送");
                break;
            case 13:
                maiDian(eventId, labels, Integer.parseInt(mShopId), mName, "启动页广告");
                break;
            case 14:
                maiDian(eventId, labels, Integer.parseInt(mShopId), mName, "校内广告");
                break;

            default:
                break;
        }
    }


}
