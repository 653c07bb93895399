/*
 * Runs the order confirmation screen for a single product, from loading its buy details to handing
 * payment off to WeChat or Alipay through JPay. load() sends the buy-info and coupon-amount
 * requests one after the other, and the presenter answers through the FillOrderContract.View
 * callbacks; those callbacks fill in the address, product list, sign-up form and payable price.
 * Coupon picks arrive as an EventBus Coupons event and are priced by calculateDiscountAmount and
 * calculatePayAmount. Submitting serializes a FillOrderBean, trims its JSON and calls commit. An
 * unpaid order then fetches pay info, and PayResultListener routes the outcome to the completion
 * or order-details screen. quantity, specsDetailId, userCouponId, selectPosition, mOrderId and
 * mPayType are shared by all these steps.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.renlatro.JPay;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseLoadingActivity;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.dialog.LoadingDialog;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;
import com.garlanix.tg.parent.enums.ChannelType;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.coupons.model.Coupons;
import com.garlanix.tg.parent.ui.coupons.model.CouponsAmountByProductInfo;
import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper;
import com.garlanix.tg.parent.ui.member.widget.MyTextWatch;
import com.garlanix.tg.parent.ui.newstore.adapter.NewsShopInfoAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.AddressBean;
import com.garlanix.tg.parent.ui.newstore.bean.FillOrderBean;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.newstore.bean.NewsBuyInfoBean;
import com.garlanix.tg.parent.ui.newstore.bean.NewsCreateOrderBean;
import com.garlanix.tg.parent.ui.newstore.contract.FillOrderContract;
import com.garlanix.tg.parent.ui.newstore.dialog.FillOpenDialog;
import com.garlanix.tg.parent.ui.newstore.dialog.HintPayDialog;
import com.garlanix.tg.parent.ui.newstore.dialog.PayPopupWindow;
import com.garlanix.tg.parent.ui.newstore.presenter.FillOrderPresenter;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;
import com.garlanix.tg.parent.ui.order.activity.OrderDetailsActivity;
import com.garlanix.tg.parent.utils.EventBusUtils;
import com.garlanix.tg.parent.utils.dialog.GoodsCouponsDialog;
import com.garlanix.tg.parent.utils.dialog.GoodsInfoBean;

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
 * BaseLoadingActivity supplies mPresenter and the loading-layout handling, while
 * FillOrderContract.View declares the callbacks the presenter uses to report each network result
 * back here.
 */
public class ConfirmOrderActivity extends BaseLoadingActivity<FillOrderPresenter> implements FillOrderContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.rv_shop_info)
    RecyclerView rvShopInfo;
    @BindView(R.id.edit_leaving_a_message)
    EditText editLeavingAMessage;
    @BindView(R.id.tv_text_length)
    TextView tvTextLength;
    @BindView(R.id.rl_no_address)
    RelativeLayout rlNoAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.mRbWX)
    RadioButton mRbWX;
    @BindView(R.id.mRbZFB)
    RadioButton mRbZFB;
    @BindView(R.id.mRgPay)
    RadioGroup mRgPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.tv_coupons_amount)
    TextView mTvCouponsAmount;
    @BindView(R.id.cv_select_coupons)
    CardView mCvSelectCoupons;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_signup_info)
    LinearLayout llSignupInfo;
    @BindView(R.id.tv_info_name)
    TextView tvInfoName;
    @BindView(R.id.ll_info)
    RelativeLayout llInfo;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_shop_info)
    LinearLayout llShopInfo;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    /**
     * Holds the product id read from the "shopId" extra. It keys the buy-info and coupon requests
     * and the coupon dialog, and mai() parses it with Integer.parseInt, so it must be numeric text
     * whenever a tracking event fires.
     */
    private String mShopId;
    /**
     * Only used when building the commit JSON, and only when isTime is false, where it becomes
     * includingVipCard 1 or 0.
     */
    private boolean isCheckVip;
    protected LoadingDialog mLoadingDialog;
    /**
     * Null until getBuyInfo succeeds. The commit click, commitInfo and eventMessage all read
     * product index 0 from it, so they depend on that callback having run first.
     */
    private NewsBuyInfoBean mBean;
    /**
     * Gates submission in onViewClicked. It turns true when a default or chosen address exists,
     * and also when the addressee flag is not 1, because no address is needed then.
     */
    private boolean isAddress;
    private MaiDianType mMaiDianType;
    private String mName;
    /**
     * Tracking events in getBuyInfo, commitSuccess and onPaySuccess fire only when this is -1.
     */
    private int mMaiType;
    private AddressBean mAddressBean;
    /**
     * The last price string written by calculatePayAmount. onPaySuccess parses it back to a double
     * for the completion screen and event, so it must stay plain digits with a dot.
     */
    private String payPrice;
    /**
     * Passed through to both getBuyInfo and commit. When it is true, the includingVipCard key is
     * left out of the order JSON.
     */
    private boolean isTime;
    /**
     * While this popup is showing, dispatchTouchEvent swallows touches and the back key opens the
     * leave-payment prompt instead.
     */
    protected PayPopupWindow payPopupWindow;
    /**
     * Set in commitSuccess when the created order still needs paying. It is the orderId in the
     * pay-info request and the target of most jumps to order details.
     */
    private int mOrderId;
    private FillOpenDialog mFillOpenDialog;
    /**
     * Maps each sign-up form field id to the user's text, in field-list order thanks to
     * LinkedHashMap. commitInfo depends on that order matching getFieldList indices when it looks
     * up field names.
     */
    private Map<Integer, String> mMap;
    /**
     * -1 means no spec was chosen. In that case specsDetailId is stripped from the product JSON,
     * and the coupon query receives the string "-1".
     */
    private int specsDetailId = -1;
    /**
     * Kept as text but parsed with both Double.parseDouble and Integer.parseInt, so it must hold a
     * whole number. It defaults to "1" when the caller passes no quantity.
     */
    private String quantity = "1";
    private CouponsAmountByProductInfo couponsAmountByProductInfo;
    /**
     * The coupon id sent with the order. It is set from the server's suggestion or a user pick,
     * and cleared when the coupon is deselected or its threshold is not met.
     */
    private String userCouponId;
    private int mPayType = 1;//微信 1，支付宝 2

    private String mDiscoveryBuyType;
    private String mDiscoveryContentType;
    private String productId;

    @Override
    protected void onLoadingSucceed(Object data) {

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_confirm_order;
    }

    /**
     * Reads the launch extras, registers for EventBus (undone in onDestroy) and wires up the
     * toolbar, remark counter, payment radios and coupon card. Data loading itself happens in
     * load().
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without this registration eventMessage would never receive the Coupons event posted when
        // the user picks a coupon.
        EventBusUtils.register(this);
        setToolBar(findViewById(R.id.toolbar), "确认订单");
        mShopId = getIntent().getStringExtra("shopId");
        isCheckVip = getIntent().getBooleanExtra("CheckVip", false);
        mMaiDianType = (MaiDianType) getIntent().getSerializableExtra("MaiDianType");
        mName = getIntent().getStringExtra("goodsName");
        mMaiType = getIntent().getIntExtra("maiType", 0);
        isTime = getIntent().getBooleanExtra("isTime", false);

        mDiscoveryBuyType = getIntent().getStringExtra("discoveryBuyType");
        mDiscoveryContentType = getIntent().getStringExtra("discoveryContentType");
        if (getIntent().hasExtra("productId")) {
            productId = getIntent().getStringExtra("productId");
        }
        // The hasExtra checks keep the defaults of -1 and "1" when the screen was launched through
        // one of the shorter getIntent overloads.
        if (getIntent().hasExtra("specsDetailId")) {
            specsDetailId = getIntent().getIntExtra("specsDetailId", -1);//需要多规格商品类型 Id
        }
        if (getIntent().hasExtra("quantity")) {
            quantity = getIntent().getStringExtra("quantity");//数量
        }

        // Both address rows stay hidden until getBuyInfo knows from the addressee flag whether an
        // address is required.
        rlNoAddress.setVisibility(View.GONE);
        rlInfo.setVisibility(View.GONE);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editLeavingAMessage.addTextChangedListener(new MyTextWatch() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The counter shows the trimmed length against 25. For example "  hi " displays
                // 2/25, and no limit is enforced here.
                tvTextLength.setText(editLeavingAMessage.getText().toString().trim().length() + "/25");
            }
        });
        mRgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves mPayType unchanged, so WeChat (1) stays the default
                // until Alipay is picked.
                switch (checkedId) {
                    case R.id.mRbWX:
                        mPayType = 1;
                        break;
                    case R.id.mRbZFB:
                        mPayType = 2;
                        break;
                    default:
                        break;
                }
            }
        });
        // Each tap opens a fresh GoodsCouponsDialog, passing the quantity, product id, current
        // coupon and spec so the dialog can list the matching coupons.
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
                boolean isDefault = false;
                // A label containing "可用" means only a count is shown and no coupon is applied, so
                // -1 is passed. A discount label with no explicit pick passes 0 so the dialog
                // marks its first entry.
                if (mTvCouponsAmount.getText().toString().contains("可用")) {
                    selectPosition = -1;
                } else {
                    if (selectPosition == -1) {
                        selectPosition = 0;
                        isDefault = true;
                    }
                }
                bundle.putInt("selectPosition", selectPosition);
                mGoodsCouponsDialog = new GoodsCouponsDialog(bundle);
                mGoodsCouponsDialog.show(getSupportFragmentManager(), "");
                // The temporary 0 is reset right after showing, so the default marking is not
                // stored as a user choice. For example, a label of "-¥5" with selectPosition -1
                // sends 0, then the field returns to -1.
                if (isDefault) {
                    selectPosition = -1;
                }
            }
        });
    }

    /**
     * Both address rows open ChooseAddressActivity with request code 10001, which onActivityResult
     * matches. Submission checks quantity first and the address second.
     */
    @OnClick({R.id.rl_no_address, R.id.rl_info, R.id.tv_commit, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_no_address:
            case R.id.rl_info:
                //设置收货信息
                ChooseAddressActivity.startActivityResult(ConfirmOrderActivity.this, 10001);
                break;
            case R.id.tv_commit:
                // Only the first product's quantity is checked; a zero stops submission with a
                // prompt.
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
            case R.id.tv_service:
                CustomerHelper.login(this);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super keeps every touch away from this screen's views
        // while the payment popup is up.
        if (null != payPopupWindow && payPopupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    private long lastClickTime = 0;

    /**
     * Builds the order JSON and submits it through the presenter. There are two near-identical
     * branches: one for products with a sign-up form (mMap set in getBuyInfo) and one for products
     * without.
     */
    private void commitInfo() {
        long currentTime = System.currentTimeMillis();
        // Taps less than 1000 ms apart are dropped. For example, taps at t=1000 and t=1500 submit
        // only once, while a third tap at t=2100 goes through.
        if (currentTime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = currentTime;

        // The dialog is created lazily and reused. destroyDialog clears it only if it is showing
        // at that moment.
        if (mLoadingDialog == null)
            mLoadingDialog = DialogFactory.createLoadingDialog(ConfirmOrderActivity.this);
        FillOrderBean bean = new FillOrderBean();
        bean.setRemark(editLeavingAMessage.getText().toString());
        if (mMap != null) {
            List<NewsBuyInfoBean.ProductListBean.UserInfoFormBean.FieldListBean> list = new ArrayList<>();
            int size = 0;
            // The running index pairs each map entry with the field at the same position in
            // getFieldList to get its display name. The first empty value aborts with a prompt
            // naming that field, before any loading dialog appears.
            for (Map.Entry<Integer, String> entry : mMap.entrySet()) {
                NewsBuyInfoBean.ProductListBean.UserInfoFormBean.FieldListBean fieldBean = new NewsBuyInfoBean.ProductListBean.UserInfoFormBean.FieldListBean();
                fieldBean.setId(entry.getKey());
                fieldBean.setValue(entry.getValue());
                fieldBean.setName(mBean.getProductList().get(0).getUserInfoForm().getFieldList().get(size).getName());
                if (TextUtils.isEmpty(entry.getValue())){
                    ToastHelper.showToast("请填写"+mBean.getProductList().get(0).getUserInfoForm().getFieldList().get(size).getName());
                    list.clear();
                    return;
                }
                list.add(fieldBean);
                size++;
            }
            // The product's form is replaced by a new one carrying only the original form id and
            // the user-filled field list.
            NewsBuyInfoBean.ProductListBean.UserInfoFormBean userInfoFormBean = new NewsBuyInfoBean.ProductListBean.UserInfoFormBean();
            userInfoFormBean.setFieldList(list);
            userInfoFormBean.setId(mBean.getProductList().get(0).getUserInfoForm().getId());
            mBean.getProductList().get(0).setUserInfoForm(userInfoFormBean);
            bean.setProductList(mBean.getProductList());
            if (mAddressBean != null)
                bean.setAddressId(mAddressBean.getId());
            JSONObject jsonObject = null;
            try {
                // Serializes with GsonUtils2, then edits the result as org.json objects to drop or
                // add keys the bean cannot express conditionally.
                String jsonBean = GsonUtils2.toJson(bean);
                jsonObject = new JSONObject(jsonBean);
                // Addressee flag 0 means the product needs no delivery address, so addressId is
                // removed even if a default address was loaded.
                if (mBean.getAddresseeFlag() == 0) {
                    jsonObject.remove("addressId");
                }

                if (!isTime) {
                    jsonObject.put("includingVipCard", isCheckVip ? 1 : 0);
                }

                // The casts assume productList holds at least one element and that it carries a
                // userInfoForm object.
                JSONArray jsonArray = (JSONArray) jsonObject.get("productList");
                JSONObject productJson = (JSONObject) jsonArray.get(0);
                productJson.remove("productTitle");
                productJson.remove("productImg");
                if (specsDetailId == -1) {
                    productJson.remove("specsDetailId");
                }
                if (!StringUtils.isEmpty(mDiscoveryBuyType)) {
                    jsonObject.put("discoveryBuyType", mDiscoveryBuyType);
                }
                if (!StringUtils.isEmpty(mDiscoveryContentType)) {
                    jsonObject.put("discoveryContentType", mDiscoveryContentType);
                }
                if (!StringUtils.isEmpty(userCouponId)) {
                    jsonObject.put("userCouponId", userCouponId);
                }
                // In this branch only productId is removed from the form; its name key is left as
                // serialized.
                JSONObject userInfoFormJson = (JSONObject) productJson.get("userInfoForm");
                userInfoFormJson.remove("productId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mLoadingDialog.show();
            mPresenter.commit(jsonObject.toString(), isTime);
        } else {
            // Here the loading dialog appears before the JSON is built, because there are no form
            // fields to validate.
            mLoadingDialog.show();
            bean.setProductList(mBean.getProductList());
            if (mAddressBean != null)
                bean.setAddressId(mAddressBean.getId());
            JSONObject jsonObject = null;
            try {
                String jsonBean = GsonUtils2.toJson(bean);
                jsonObject = new JSONObject(jsonBean);
                if (mBean.getAddresseeFlag() == 0) {
                    jsonObject.remove("addressId");
                }

                if (!isTime) {
                    jsonObject.put("includingVipCard", isCheckVip ? 1 : 0);
                }

                if (!StringUtils.isEmpty(mDiscoveryBuyType)) {
                    jsonObject.put("discoveryBuyType", mDiscoveryBuyType);
                }
                if (!StringUtils.isEmpty(mDiscoveryContentType)) {
                    jsonObject.put("discoveryContentType", mDiscoveryContentType);
                }
                if (!StringUtils.isEmpty(userCouponId)) {
                    jsonObject.put("userCouponId", userCouponId);
                }
                JSONArray jsonArray = (JSONArray) jsonObject.get("productList");
                JSONObject productJson = (JSONObject) jsonArray.get(0);
                productJson.remove("productTitle");
                productJson.remove("productImg");
                if (specsDetailId == -1) {
                    productJson.remove("specsDetailId");
                }
                // The form object here is the one from the buy-info response, so both productId
                // and name are stripped before sending.
                JSONObject userInfoFormJson = (JSONObject) productJson.get("userInfoForm");
                userInfoFormJson.remove("productId");
                userInfoFormJson.remove("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.commit(jsonObject.toString(), isTime);
        }
    }

    @Override
    protected void initInject() {
        // The activity component injects into this activity; load() relies on mPresenter being
        // available afterwards.
        getActivityComponent().injectConfirmOrderActivity(this);
    }

    @Override
    protected void load() {
        // Both requests go out one after the other, and their replies may arrive in either order.
        // showCouponAmountByProductInfo therefore checks mBean before pricing.
        mPresenter.getBuyInfo(mShopId, isTime, specsDetailId);
        mPresenter.getCouponAmountByProductInfo(mShopId, quantity, String.valueOf(specsDetailId));
    }

    @Override
    public void getBuyInfo(boolean isSuccess, NewsBuyInfoBean bean, ErrorResponse error) {
        if (isSuccess) {
            if (mMaiType == -1) {
                mai("103", "填写商品订单");
            }
            llBottom.setVisibility(View.VISIBLE);
            viewBottomLine.setVisibility(View.VISIBLE);
            viewBg.setVisibility(View.GONE);
            mBean = bean;
            // The base price is unit price times quantity; for example "19.90" × "2" gives 39.8.
            // Passing true lets calculatePayAmount subtract the server's coupon amount if that
            // reply already arrived.
            double payMoneyDouble = Double.parseDouble(bean.getProductList().get(0).getUnitPrice()) * Double.parseDouble(quantity);
            calculatePayAmount(payMoneyDouble, true);
            if (bean.getDefaultAddress() != null) {
                mAddressBean = bean.getDefaultAddress();
                tvName.setText(bean.getDefaultAddress().getName());
                tvPhone.setText(bean.getDefaultAddress().getPhone());
                tvAddress.setText(bean.getDefaultAddress().getProvince() +
                        bean.getDefaultAddress().getCity() +
                        bean.getDefaultAddress().getArea() +
                        bean.getDefaultAddress().getAddress());
                isAddress = true;
            }

            // Flag 1 with an address shows the address card, and flag 1 without one shows the "add
            // address" row. Any other flag hides both and sets isAddress so submission is not
            // blocked.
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
            // The quantity and spec are written back into the product bean, so the adapter and the
            // serialized order both carry them.
            bean.getProductList().get(0).setQuantity(Integer.parseInt(quantity));
            if (specsDetailId != -1) {
                bean.getProductList().get(0).setSpecsDetailId(specsDetailId);
            }
            NewsShopInfoAdapter adapter = new NewsShopInfoAdapter(bean.getProductList(), ConfirmOrderActivity.this);
            rvShopInfo.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
            rvShopInfo.setAdapter(adapter);
            adapter.setUpdateQuantity(new NewsShopInfoAdapter.UpdateQuantity() {
                @Override
                public void newQuantity(int position) {
                    selectPosition = -1;
                    quantity = String.valueOf(bean.getProductList().get(position).getQuantity());
                    if (bean.getProductList().get(position).getSpecsDetailId() > 0) {
                        specsDetailId = bean.getProductList().get(position).getSpecsDetailId();
                    }
                    mPresenter.getCouponAmountByProductInfo(mShopId, quantity, String.valueOf(specsDetailId));
                }
            });

            // Form rows are built only when the first product has a non-empty field list. On a
            // reload the existing map and rows are cleared first so entries are not duplicated.
            if (bean.getProductList() != null && bean.getProductList().get(0).getUserInfoForm() != null && bean.getProductList().get(0).getUserInfoForm().getFieldList() != null && bean.getProductList().get(0).getUserInfoForm().getFieldList().size() != 0) {
                if (mMap == null)
                    mMap = new LinkedHashMap<>();
                else {
                    mMap.clear();
                    llEdit.removeAllViews();
                }
                tvInfoName.setText(bean.getProductList().get(0).getUserInfoForm().getName());
                for (int i = 0; i < bean.getProductList().get(0).getUserInfoForm().getFieldList().size(); i++) {
                    // Every field starts as an empty string, so commitInfo flags any field the
                    // user never touched.
                    mMap.put(bean.getProductList().get(0).getUserInfoForm().getFieldList().get(i).getId(), "");
                    View view = LayoutInflater.from(mContext)
                            .inflate(R.layout.item_fill, null);
                    TextView textView = view.findViewById(R.id.tv_text);
                    EditText editText = view.findViewById(R.id.et_content);
                    textView.setText(bean.getProductList().get(0).getUserInfoForm().getFieldList().get(i).getName());
                    // The loop index is copied into a final local so each watcher updates its own
                    // field id.
                    final int size = i;
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Each edit overwrites the map entry for this field, so mMap always
                            // holds the latest text.
                            mMap.put(bean.getProductList().get(0).getUserInfoForm().getFieldList().get(size).getId(), s.toString());
                        }
                    });
                    editText.setHint("请填写" + bean.getProductList().get(0).getUserInfoForm().getFieldList().get(i).getName());
                    // The watcher is attached before setText, so a prefilled server value also
                    // lands in mMap without user input.
                    if (!TextUtils.isEmpty(bean.getProductList().get(0).getUserInfoForm().getFieldList().get(i).getValue())) {
                        editText.setText(bean.getProductList().get(0).getUserInfoForm().getFieldList().get(i).getValue());
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Every row gets a 10 dp top margin.
                    layoutParams.setMargins(0, DensityUtils.dpToPx(mContext, 10), 0, 0);
                    view.setLayoutParams(layoutParams);
                    llEdit.addView(view);
                }
            } else {
                llSignupInfo.setVisibility(View.GONE);
            }
            onLoadingComplete();
        } else {
            onLoadingFailure(error);
            llBottom.setVisibility(View.GONE);
            viewBottomLine.setVisibility(View.GONE);
            viewBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void commitSuccess(boolean isSucess, NewsCreateOrderBean bean, ErrorResponse error) {
        mLoadingDialog.dismiss();
        if (isSucess) {
            if (bean.getPayStatus() == 1) {
                if (mMaiType == -1) {
                    mai("104", "点击付款");
                    mai("105", "付款成功");
                }
                startActivity(OrderDetailsActivity.getIntent(mContext, bean.getId()));
            } else {
                if (mMaiType == -1) {
                    mai("104", "点击付款");
                }
                mOrderId = bean.getId();
                // Despite its name, showPayDialog shows nothing. It only asks the presenter for
                // pay info, which comes back in getPayInfoSuccess.
                showPayDialog(tvCommit, bean.getId(), bean.getPayAmount(), bean.getLeftTime());
            }
        } else {
            ToastHelper.showToast(error.getMessage());
        }
    }

    /**
     * Maps the source code in mMaiDianType to a location label and reports the event. A null type
     * or a source not listed sends nothing.
     */
    private void mai(String maiDianSN, String typeString) {
        if (mMaiDianType != null) {
            switch (mMaiDianType.getSource()) {
                case 2:
                    maiDian(maiDianSN, typeString, Integer.parseInt(mShopId), mName, "爆款课程");
                    break;
                case 3:
                    maiDian(maiDianSN, typeString, Integer.parseInt(mShopId), mName, "会员专享");
                    break;
                case 4:
                    maiDian(maiDianSN, typeString, Integer.parseInt(mShopId), mName, "搜索页");
                    break;
                case 6:
                    maiDian(maiDianSN, typeString, Integer.parseInt(mShopId), mName, "分享链接");
                    break;
                case 7:
                    maiDian(maiDianSN, typeString, Integer.parseInt(mShopId), mName, "品牌教育");
                    break;
                case 8:
                    maiDian(maiDianSN, typeString, Integer.parseInt(mShopId), mName, "热门课程");
                    break;
                case 9:
                    maiDian(maiDianSN, typeString, Integer.parseInt(mShopId), mName, "小今铺");
                    break;
                case 10:
                    maiDian(maiDianSN, typeString, Integer.parseInt(mShopId), mName, "校外banner");
                    break;
                case 11:
                    maiDian(maiDianSN, typeString, Integer.parseInt(mShopId), mName, "校外弹窗广告");
                    break;
                case 12:
                    maiDian(maiDianSN, typeString, Integer.parseInt(mShopId), mName, "消息推送");
                    break;
                case 13:
                    maiDian(maiDianSN, typeString, Integer.parseInt(mShopId), mName, "启动页广告");
                    break;
                case 14:
                    maiDian(maiDianSN, typeString, Integer.parseInt(mShopId), mName, "校内广告");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 埋点上报
     */
    private void maiDian(String maiDianSN, String typeString, int adSource, String adContent, String adLocation) {
        BaiduStatService.onEventNew(maiDianSN, typeString, adSource, adContent, adLocation);
    }

    /**
     * 跳转支付
     *
     * @param aliPayUrl
     */
    protected void aliPay(final Map aliPayUrl) {
        // The order string comes from the "aliPayApp" entry of the pay-info map and is handed to
        // JPay in Alipay mode.
        final String aliPayOrder = aliPayUrl.get("aliPayApp") + "";
        JPay.getIntance(this).toPay(JPay.PayMode.ALIPAY, aliPayOrder, new PayResultListener());
    }

    /**
     * 微信支付
     */
    protected void wxPay(final Map wxPayPackageAppReq) {
        // Only the nested "wxAppUser" map is used; it is re-serialized with Gson into the JSON
        // string that JPay expects in WeChat mode.
        final Map wxAppUser = (Map) wxPayPackageAppReq.get("wxAppUser");
        final String json = new Gson().toJson(wxAppUser);
        JPay.getIntance(this).toPay(JPay.PayMode.WXPAY, json, new PayResultListener());
    }

    /**
     * 首次付款弹框
     *
     * @param v
     * @param id
     * @param payAmount
     * @param leftTime
     */

    public void showPayDialog(View v, int id, double payAmount, int leftTime) {
        // The request body uses mOrderId and the channel code for mPayType (WX for 1, ALIPAY
        // otherwise). The method parameters are not read.
        @SuppressWarnings("unchecked")
        Map<String, Object> reqParmas = new HashMap();
        if (mPayType == 1) {
            reqParmas.put("orderId", mOrderId);
            reqParmas.put("payChannelId", ChannelType.WX.getCode());
        } else {
            reqParmas.put("orderId", mOrderId);
            reqParmas.put("payChannelId", ChannelType.ALIPAY.getCode());
        }
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(reqParmas));
        mPresenter.getPayInfo(requestBody);
        mLoadingDialog.dismiss();
    }


    /**
     * 选择支付方式
     *
     * @param params
     */
    public void choosePayType(Map params) {
        Log.d("pay", "支付订单确认:" + GsonUtils2.toJsonString(params));
        String code = StringUtils.toStringSafe(((Map) params.get("channel")).get("code"));
        if ("wx".equals(code)) {
            wxPay(params);
        } else if ("alipay".equals(code)) {
            aliPay(params);
        }
    }

    /**
     * 跳转订单详情
     *
     * @param orderId
     */
    private void jumpDetails(int orderId) {
        // The two string events let coupon screens subscribed elsewhere refresh after an order.
        // This screen is then replaced by order details.
        EventBus.getDefault().post("refreshGoodsCoupon");
        EventBus.getDefault().post("refreshCouponMgr");
        startActivity(OrderDetailsActivity.getIntent(mContext, orderId));
        finish();
    }

    /**
     * 支付取消
     */
    private void payCancel() {
        // A cancelled payment leaves an unpaid order, so the user is sent to its details to finish
        // paying there.
        Toast.makeText(ConfirmOrderActivity.this, "已取消，请继续完成支付", Toast.LENGTH_SHORT).show();
        jumpDetails(mOrderId);
    }

    /**
     * 支付失败
     *
     * @param error_code
     * @param error_msg
     */
    private void payError(int error_code, String error_msg) {
        // Error code 101 only shows the SDK message and keeps the user here. Any other code shows
        // a generic failure and moves to order details.
        if (101 == error_code) {
            ToastHelper.showToast(error_msg);
        } else {
            Toast.makeText(ConfirmOrderActivity.this, "支付失败,请重新支付", Toast.LENGTH_SHORT).show();
            jumpDetails(mOrderId);
        }
    }

    /**
     * 获取支付信息
     *
     * @param result
     */
    @Override
    public void getPayInfoSuccess(boolean isSuccess, Map result, ErrorResponse errorResponse) {
        // A successful reply goes straight to channel dispatch; a failure goes to payErrorDialog.
        if (isSuccess) {
            //获取支付信息成功
            choosePayType(result);
        } else {
            payErrorDialog();
        }
    }

    /**
     * 支付错误弹框
     */
    public void payErrorDialog() {
        // Opens order details with id 0 rather than mOrderId, after a toast.
        Toast.makeText(ConfirmOrderActivity.this, "支付失败，请稍后再试", Toast.LENGTH_SHORT).show();
        jumpDetails(0);
    }

    /**
     * 支付alert框
     */
    public void payBack() {

        // "确认离开" closes the payment popup and this prompt and then opens order details; "继续支付"
        // only closes the prompt.
        new HintPayDialog.Builder(mContext)
                .isTitleShow(true)
                .setTitle("确认要离开订单支付？")
                .setContent("超过支付时效订单将被取消，请尽快完成")
                .setLeftAndRight("确认离开", "继续支付",
                        new HintPayDialog.Builder.LeftAndRightAble() {
                            @Override
                            public void onLeftClick(HintPayDialog builder) {
                                payPopupWindow.dismiss();
                                builder.dismiss();
                                jumpDetails(mOrderId);
                            }

                            @Override
                            public void onRightClick(HintPayDialog builder) {
                                builder.dismiss();
                            }
                        })
                .create();
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        // With the payment popup up, back asks for confirmation instead of closing the screen.
        if (null != payPopupWindow && payPopupWindow.isShowing()) {
            payBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Recreated on every coupon-card tap and dismissed by eventMessage once a pick arrives.
     */
    protected GoodsCouponsDialog mGoodsCouponsDialog;

    /**
     * Receives the coupon picked in the dialog on the main thread, reprices from the undiscounted
     * total, and passes false to calculatePayAmount so the server's coupon amount is not
     * subtracted a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(Coupons coupons) {
        selectCoupons = coupons;
        double payMoneyDouble = Double.parseDouble(mBean.getProductList().get(0).getUnitPrice()) * Double.parseDouble(quantity);
        mTvCouponsAmount.setTextColor(getResources().getColor(R.color.color_fa6400));
        // Picking the dialog's default position, or the position already selected, deselects the
        // coupon. The label falls back to the available-count text and the full price.
        if (coupons.getDefalutSelectPosition() == coupons.getSelectPosition() || selectPosition == coupons.getSelectPosition()) {
            selectPosition = -1;
            isSelectCoupons = false;
            userCouponId = null;

            String userCouponCount = "无可用优惠劵";
            if (couponsAmountByProductInfo.getUserCouponCount() != 0) {
                userCouponCount = couponsAmountByProductInfo.getUserCouponCount() + "张可用";
            }
            mTvCouponsAmount.setText(userCouponCount);
            mTvCouponsAmount.setTextColor(couponsAmountByProductInfo.getUserCouponCount() == 0 ? getResources().getColor(R.color.color_999) : getResources().getColor(R.color.color_fa6400));
        } else {
            userCouponId = coupons.getId();//选择优惠券编号
            isSelectCoupons = true;
            selectPosition = coupons.getSelectPosition();
            // For example, a unit price of 20, quantity 2 and a type "1" coupon of "5" turn 40
            // into 35. The coupon id and label are set inside calculateDiscountAmount.
            payMoneyDouble = calculateDiscountAmount(coupons, payMoneyDouble);
        }
        // Totals below 0.01 are raised to 0.01. For example, a 3-yuan item with a 5-yuan coupon
        // gives -2, which becomes 0.01.
        if (payMoneyDouble < 0.01) {
            payMoneyDouble = 0.01;
        }

        calculatePayAmount(payMoneyDouble, false);
        mGoodsCouponsDialog.dismiss();
    }

    /**
     * The last Coupons event received. showCouponAmountByProductInfo uses it to tell a user-driven
     * state from the server's initial suggestion.
     */
    Coupons selectCoupons;
    /**
     * The dialog position of the applied coupon, or -1 when none is applied or the quantity has
     * just changed.
     */
    int selectPosition = -1;
    /**
     * True while a user-picked coupon is applied. It is cleared when the user deselects.
     */
    boolean isSelectCoupons = false;

    @Override
    public void showCouponAmountByProductInfo(boolean isSuccess, CouponsAmountByProductInfo result, ErrorResponse error) {
        if (isSuccess && result != null) {
            mCvSelectCoupons.setVisibility(View.VISIBLE);
            couponsAmountByProductInfo = result;
            // A previously picked coupon is re-checked against the new total, so raising or
            // lowering the quantity can cross its threshold.
            if (selectCoupons != null) {//如果有选中的优惠卷 需要重新计算金额
                double payMoneyDouble = Double.parseDouble(mBean.getProductList().get(0).getUnitPrice()) * Double.parseDouble(quantity);
                if (isSelectCoupons) {
                    payMoneyDouble = calculateDiscountAmount(selectCoupons, payMoneyDouble);
                    if (payMoneyDouble < 0.01) {
                        payMoneyDouble = 0.01;
                    }
                    calculatePayAmount(payMoneyDouble, false);
                } else {
                    userCouponId = null;
                    String userCouponCount = "无可用优惠劵";
                    if (result.getUserCouponCount() != 0) {
                        userCouponCount = result.getUserCouponCount() + "张可用";
                    }
                    mTvCouponsAmount.setText(userCouponCount);
                    mTvCouponsAmount.setTextColor(result.getUserCouponCount() == 0 ? getResources().getColor(R.color.color_999) : getResources().getColor(R.color.color_fa6400));
                    calculatePayAmount(payMoneyDouble, false);
                }
            } else {
                // With no user pick yet, the server's suggested coupon id is used. A non-zero
                // coupon amount is shown as "-¥amount", otherwise the usable count is shown.
                userCouponId = result.getUserCouponId();
                String userCouponCount = "无可用优惠劵";
                if (result.getCouponAmount() == 0) {
                    if (result.getUserCouponCount() != 0) {
                        userCouponCount = result.getUserCouponCount() + "张可用";
                    }
                } else {
                    userCouponCount = "-¥" + result.getCouponAmount();
                }
                mTvCouponsAmount.setText(userCouponCount);
                mTvCouponsAmount.setTextColor(result.getUserCouponCount() == 0 ? getResources().getColor(R.color.color_999) : getResources().getColor(R.color.color_fa6400));
                // This reply may arrive before buy info. In that case pricing is skipped here and
                // done by getBuyInfo, which applies this same coupon amount.
                if (mBean != null) {
                    double payMoneyDouble = Double.parseDouble(mBean.getProductList().get(0).getUnitPrice()) * Double.parseDouble(quantity);
                    calculatePayAmount(payMoneyDouble, true);
                }
            }

        }
    }

    /**
     * Returns the price after the coupon and, as side effects, sets userCouponId and the coupon
     * label. A threshold of 0 means no minimum spend; below a non-zero threshold the coupon is
     * cleared and the amount comes back unchanged.
     */
    private double calculateDiscountAmount(Coupons coupons, double amount) {
        double payAmount = amount;
        if (Double.parseDouble(coupons.getThresholdAmount()) == 0 || payAmount >= Double.parseDouble(coupons.getThresholdAmount())) {
            userCouponId = coupons.getId();
            double changeAmount = 0; //优惠金额
            double remainingAmount = payAmount;
            //计算已优惠的金额
            //优惠券类型为1，是金额优惠
            if ("1".equals(coupons.getDiscountType()) && !StringUtils.isEmpty(coupons.getDiscountFormulaStr())) {
                changeAmount = Double.parseDouble(coupons.getDiscountFormulaStr());
                remainingAmount = payAmount - changeAmount;
            }
            //优惠券类型为2，是折扣优惠
            if ("2".equals(coupons.getDiscountType()) && !StringUtils.isEmpty(coupons.getDiscountFormulaStr())) {
                // Type "2" is a discount expressed in tenths. For example, 100 with "8" leaves 100
                // × 8 / 10 = 80, a change of 20.
                remainingAmount = payAmount * Double.parseDouble(coupons.getDiscountFormulaStr()) / 10;
                changeAmount = payAmount - remainingAmount;
            }
            //处理当前优惠是否超过最大优惠金额
            if (!StringUtils.isEmpty(coupons.getHighestDiscountAmount())) {
                double maxDiscountAmount = Double.parseDouble(coupons.getHighestDiscountAmount());
                if (maxDiscountAmount > 0 && changeAmount > maxDiscountAmount) {
                    changeAmount = maxDiscountAmount;
                    payAmount -= changeAmount;
                } else {
                    payAmount = remainingAmount;
                }
            } else {
                payAmount = remainingAmount;
            }
            mTvCouponsAmount.setTextColor(getResources().getColor(R.color.color_fa6400));
            // Any other discount type leaves the change at 0, so the label reads "-¥0.00" and the
            // price is unchanged.
            String changeAmountStr = String.format("%.2f", changeAmount);
            mTvCouponsAmount.setText("-¥" + changeAmountStr);
        } else {
            userCouponId = null;
            String userCouponCount = "无可用优惠劵";
            if (couponsAmountByProductInfo.getUserCouponCount() != 0) {
                userCouponCount = couponsAmountByProductInfo.getUserCouponCount() + "张可用";
            }
            mTvCouponsAmount.setText(userCouponCount);
            mTvCouponsAmount.setTextColor(couponsAmountByProductInfo.getUserCouponCount() == 0 ? getResources().getColor(R.color.color_999) : getResources().getColor(R.color.color_fa6400));
        }
        return payAmount;
    }

    /**
     * 计算应付款金额
     *
     * @param payMoneyDouble
     */
    private void calculatePayAmount(double payMoneyDouble, boolean isNeddCalculateDiscount) {
        // Passing true subtracts the server's suggested coupon amount with a floor of 0.01.
        // Callers that have already applied a coupon pass false to avoid a double discount.
        if (couponsAmountByProductInfo != null && isNeddCalculateDiscount) {
            payMoneyDouble -= couponsAmountByProductInfo.getCouponAmount();
            if (payMoneyDouble < 0.01) {
                payMoneyDouble = 0.01;
            }

        }
        // The US locale with grouping off, at most two decimals and HALF_UP gives plain text such
        // as 39.8 → "39.8" or 1234.567 → "1234.57", which onPaySuccess can parse back.
        NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.US);
        numberInstance.setGroupingUsed(false);
        numberInstance.setMaximumFractionDigits(2);
        numberInstance.setRoundingMode(RoundingMode.HALF_UP);
        payPrice = numberInstance.format(payMoneyDouble);
        tvPayPrice.setText(payPrice);
    }

    //支付结果
    class PayResultListener implements JPay.JPayListener {
        @Override
        public void onPaySuccess() {
            //通知支付结果
            if (mMaiType == -1) {
                mai("105", "付款成功");
            }
            // The GoodsInfoBean event carries the pay type, order id and final price to other
            // subscribers. The two refresh events match those posted by jumpDetails.
            EventBus.getDefault().post(new GoodsInfoBean(mPayType, mOrderId, Double.parseDouble(payPrice)));
            EventBus.getDefault().post("refreshGoodsCoupon");
            EventBus.getDefault().post("refreshCouponMgr");
            startActivity(OrderPayCompleteActivity.getIntent(getBaseContext(), mPayType, mOrderId, Double.parseDouble(payPrice), 1));
            finish();
        }

        @Override
        public void onPayError(int error_code, String error_msg) {
            //通知支付结果
            payError(error_code, error_msg);
        }

        @Override
        public void onPayCancel() {
            //通知支付结果
            payCancel();
        }
    }

    private void destroyDialog() {
        // The field is cleared only when the dialog is showing at that moment.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10001 matches the address picker launched from onViewClicked. A picked
        // address fills the card, hides the "add address" row and allows submission.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            mAddressBean = (AddressBean) data.getSerializableExtra("bean");
            tvName.setText(mAddressBean.getName());
            tvPhone.setText(mAddressBean.getPhone());
            tvAddress.setText(mAddressBean.getProvince() +
                    mAddressBean.getCity() +
                    mAddressBean.getArea() +
                    mAddressBean.getAddress());
            rlInfo.setVisibility(View.VISIBLE);
            rlNoAddress.setVisibility(View.GONE);
            isAddress = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initEventAndData so this finished activity no longer
        // receives coupon events.
        EventBusUtils.unregister(this);
        destroyDialog();
    }

    /**
     * Launches without discovery fields, quantity or spec, so the screen falls back to a quantity
     * of "1" and spec -1.
     */
    @Deprecated
    public static Intent getIntent(Context context, String mShopId, boolean isCheckVip, MaiDianType mMaiDianType, String mTitle, int mMaiType, boolean isTime) {
        Intent user = new Intent();
        user.setClass(context, ConfirmOrderActivity.class);
        user.putExtra("shopId", mShopId);
        user.putExtra("CheckVip", isCheckVip);
        user.putExtra("MaiDianType", mMaiDianType);
        user.putExtra("goodsName", mTitle);
        user.putExtra("maiType", mMaiType);
        user.putExtra("isTime", isTime);
        return user;
    }

    /**
     * Adds the discovery buy and content types, which commitInfo copies into the order JSON when
     * they are not empty.
     */
    public static Intent getIntent(Context context, String shopId, boolean isCheckVip, MaiDianType maiDianType, String goodsName,
                                   int mMaiType, boolean isTime, String discoveryBuyType, String discoveryContentType) {
        Intent user = new Intent();
        user.setClass(context, ConfirmOrderActivity.class);
        user.putExtra("shopId", shopId);
        user.putExtra("CheckVip", isCheckVip);
        user.putExtra("MaiDianType", maiDianType);
        user.putExtra("goodsName", goodsName);
        user.putExtra("maiType", mMaiType);
        user.putExtra("isTime", isTime);
        user.putExtra("discoveryBuyType", discoveryBuyType);
        user.putExtra("discoveryContentType", discoveryContentType);
        return user;
    }

    /**
     * The full form also passes quantity and specsDetailId, which override the defaults read in
     * initEventAndData.
     */
    public static Intent getIntent(Context context, String shopId, boolean isCheckVip, MaiDianType maiDianType, String goodsName,
                                   int mMaiType, boolean isTime, String discoveryBuyType, String discoveryContentType,
                                   String quantity, int specsDetailId,int productId) {
        Intent user = new Intent();
        user.setClass(context, ConfirmOrderActivity.class);
        user.putExtra("shopId", shopId);//商品编号
        user.putExtra("CheckVip", isCheckVip);
        user.putExtra("MaiDianType", maiDianType);
        user.putExtra("goodsName", goodsName);
        user.putExtra("maiType", mMaiType);
        user.putExtra("isTime", isTime);
        user.putExtra("discoveryBuyType", discoveryBuyType);
        user.putExtra("discoveryContentType", discoveryContentType);

        user.putExtra("quantity", quantity);

        user.putExtra("specsDetailId", specsDetailId);

        user.putExtra("productId", productId);

        return user;
    }

}
