/*
 * Runs the order-filling checkout screen for one shop item. It asks the presenter for buy info,
 * then renders the price rows, the address block and a per-field sign-up form from that response.
 * On submit it serialises a FillOrderBean to JSON, adjusts its keys and sends it through the
 * presenter. The commit result either opens order details directly or shows a PayPopupWindow,
 * whose callbacks request pay info and finally open order details. mBean, isTime, isCheckVip,
 * isAddress and mMap are set while rendering and read later by the checkbox handler and
 * commitInfo, so a successful getBuyInfo must come before either runs.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseLoadingActivity;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.dialog.LoadingDialog;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.coupons.model.CouponsAmountByProductInfo;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写订单
 */
@Deprecated
public class FillOrderActivity extends BaseLoadingActivity<FillOrderPresenter> implements FillOrderContract.View {

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.ll_info)
    RelativeLayout llInfo;
    @BindView(R.id.rl_no_address)
    RelativeLayout rlNoAddress;
    @BindView(R.id.ll_shop_info)
    LinearLayout llShopInfo;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.rv_shop_info)
    RecyclerView rvShopInfo;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.iv_open_vip)
    ImageView ivOpenVip;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_year_price)
    TextView tvYearPrice;
    @BindView(R.id.rl_open_vip)
    RelativeLayout rlOpenVip;
    @BindView(R.id.tv_subtotal_price)
    TextView tvSubTotalPrice;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.rl_no_vip_price)
    RelativeLayout rlNoVipPrice;
    @BindView(R.id.tv_distance_price)
    TextView tvDistancePrice;
    @BindView(R.id.rl_vip_relief_price)
    RelativeLayout rlVipReliefPrice;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_subtotal_price)
    RelativeLayout rlSubtotalPrice;
    @BindView(R.id.tv_time_price)
    TextView tvTimePrice;
    @BindView(R.id.rl_time_price)
    RelativeLayout rlTimePrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_vip_relief_price)
    TextView tvVipReliefPrice;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_info_name)
    TextView tvInfoName;
    @BindView(R.id.ll_signup_info)
    LinearLayout llSignupInfo;
    @BindView(R.id.edit_leaving_a_message)
    EditText editLeavingAMessage;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    /**
     * Read from the "shopId" extra and passed to getBuyInfo; mai also parses it as an int for
     * analytics.
     */
    private String mShopId;
    /**
     * Created on the first showPayDialog call and reused after that. While it is showing,
     * dispatchTouchEvent drops the activity's touches and onBackPressed asks for confirmation
     * instead of leaving.
     */
    protected PayPopupWindow payPopupWindow;
    /**
     * Maps each sign-up field id to its current text. Insertion order follows the field list,
     * which commitInfo depends on when it looks up field names by index.
     */
    private Map<Integer, String> mMap;
    /**
     * Starts from the "CheckVip" extra and then follows the checkbox. commitInfo sends it as
     * includingVipCard 1 or 0, but only when the price is not time-limited.
     */
    private boolean isCheckVip;
    /**
     * Gates submission. It becomes true when an address is chosen, when the response carries a
     * default address, or when the addressee flag is not 1.
     */
    private boolean isAddress;
    /**
     * Holds the latest buy-info response and stays null until the first successful load. The
     * checkbox listener, the VIP dialog callbacks and commitInfo all read it.
     */
    private NewsBuyInfoBean mBean;
    /**
     * Id of the order created by the last commit that still needs payment; payBack uses it to open
     * that order's details.
     */
    private int mOrderId;
    /**
     * Starts false, so the first load request passes false; each successful load then resets it
     * from whether the time-limited price is empty.
     */
    private boolean isTime;//是否为限时价格
    /**
     * Built the first time the checkbox is unchecked; later unchecks call show on the same
     * instance.
     */
    private FillOpenDialog mFillOpenDialog;
    /**
     * Created lazily in commitInfo and shown while the commit request runs. commitSuccess,
     * showPayDialog and destroyDialog each dismiss it.
     */
    protected LoadingDialog mLoadingDialog;
    /**
     * Stays null when the activity is started with the two-extra getIntent, and then mai sends
     * nothing.
     */
    private MaiDianType mMaiDianType;//判断进入是路径

    /**
     * Filled from the response's default address or from the address chooser result; its id
     * becomes addressId in the commit body.
     */
    private AddressBean mAddressBean;

    /**
     * Left empty because this screen renders its content in getBuyInfo instead.
     */
    @Override
    protected void onLoadingSucceed(Object o) {

    }

    /**
     * Puts only shopId and CheckVip. Without maiType, mMaiType reads as 0, so no analytics events
     * are logged for this launch.
     */
    public static Intent getIntent(Context context, String shopId, boolean isCheckVip) {
        Intent intent = new Intent();
        intent.setClass(context, FillOrderActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("CheckVip", isCheckVip);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fill_order;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectFillOrderActivity(this);
    }

    /**
     * Goods name from the "goodsName" extra, used only as a label in analytics events.
     */
    private String mName;
    /**
     * Analytics events are logged only when this is -1; getIntExtra gives 0 when the extra is
     * absent.
     */
    private int mMaiType;

    /**
     * Reads the launch extras, hides the address and VIP rows until the buy info arrives, and
     * installs the back-confirmation and checkbox listeners.
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setToolBar(findViewById(R.id.toolbar), "填写订单");
        mShopId = getIntent().getStringExtra("shopId");
        isCheckVip = getIntent().getBooleanExtra("CheckVip", false);
        mMaiDianType = (MaiDianType) getIntent().getSerializableExtra("MaiDianType");
        mName = getIntent().getStringExtra("goodsName");
        mMaiType = getIntent().getIntExtra("maiType", 0);


        // These rows stay hidden until getBuyInfo decides them from the addressee flag and the
        // user's VIP state.
        rlNoAddress.setVisibility(View.GONE);
        rlInfo.setVisibility(View.GONE);
        rlOpenVip.setVisibility(View.GONE);
        // Toolbar navigation asks for confirmation first; only the right-hand button finishes the
        // activity, while the left one just closes the dialog.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HintPayDialog.Builder(mContext).setContent("确定要放弃该订单吗？")
                        .setContentSize(14).isTitleShow(false).setLeftAndRight("我再想想", "去意已决", new HintPayDialog.Builder.LeftAndRightAble() {
                    @Override
                    public void onLeftClick(HintPayDialog hintPayDialog) {
                        hintPayDialog.dismiss();
                    }

                    @Override
                    public void onRightClick(HintPayDialog hintPayDialog) {
                        hintPayDialog.dismiss();
                        finish();
                    }
                }).create();
            }
        });
        // Reads mBean without a null check, so it depends on the buy info having loaded. Checking
        // switches to VIP-card pricing; unchecking offers the VIP dialog, and dismissing that
        // dialog restores the plain prices.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isCheckVip = b;
                if (b) {
                    rlVipReliefPrice.setVisibility(View.VISIBLE);
                    tvDistancePrice.setVisibility(View.VISIBLE);
                    String price;
                    // Pay equals total plus card price minus VIP discount. For example, total 100,
                    // card 30 and discount 20 give a pay of 110, while the subtotal shows 100
                    // minus 20, which is 80.
                    price = "¥" + NumberUtils.subtract(NumberUtils.add(mBean.getTotalAmount(), mBean.getVipCardPrice()), mBean.getVipDiscountAmount());
                    tvPayPrice.setText(StringUtils.priceText(price, 20, 12));
                    tvSubTotalPrice.setText(StringUtils.priceText("¥" + NumberUtils.subtract(mBean.getTotalAmount(), mBean.getVipDiscountAmount()), 20, 12));
                } else {
                    if (mFillOpenDialog == null) {
                        // The discount text is taken from mBean when the dialog is first built and
                        // is not refreshed when the buy info reloads.
                        mFillOpenDialog = new FillOpenDialog.Builder(mContext).setText(String.valueOf(mBean.getVipDiscountAmount())).setListener(new FillOpenDialog.Builder.IListener() {

                            @Override
                            public void onClick() {
                                // setChecked(true) on the unchecked box fires onCheckedChanged
                                // with true again, which recomputes the same card-inclusive
                                // prices.
                                isCheckVip = true;
                                checkBox.setChecked(true);
                                rlVipReliefPrice.setVisibility(View.VISIBLE);
                                tvDistancePrice.setVisibility(View.VISIBLE);
                                String price;
                                price = "¥" + NumberUtils.subtract(NumberUtils.add(mBean.getTotalAmount(), mBean.getVipCardPrice()), mBean.getVipDiscountAmount());
                                tvPayPrice.setText(StringUtils.priceText(price, 20, 12));
                                tvSubTotalPrice.setText(StringUtils.priceText("¥" + NumberUtils.subtract(mBean.getTotalAmount(), mBean.getVipDiscountAmount()), 20, 12));
                            }

                            @Override
                            public void onDisMiss() {
                                //关闭对话框，取消选择
                                rlVipReliefPrice.setVisibility(View.GONE);
                                tvDistancePrice.setVisibility(View.GONE);
                                String price = "¥" + mBean.getPayAmount();
                                tvPayPrice.setText(StringUtils.priceText(price, 20, 12));
                                tvSubTotalPrice.setText(StringUtils.priceText("¥" + mBean.getTotalAmount(), 20, 12));

                            }
                        }).build();
                    } else {
                        mFillOpenDialog.show();
                    }
                }
            }
        });
    }

    @Override
    protected void load() {
        // Reloads buy info for the shop. isTime is false on the first call and, on later calls,
        // reflects the last response.
        mPresenter.getBuyInfo(mShopId, isTime, -1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10001:
                if (resultCode == Activity.RESULT_OK) {
                    mAddressBean = (AddressBean) data.getSerializableExtra("bean");

                    tvName.setText(mAddressBean.getName());
                    tvPhone.setText(mAddressBean.getPhone());
                    // The province, city, area and street are joined with no separator.
                    tvAddress.setText(mAddressBean.getProvince() + mAddressBean.getCity() + mAddressBean.getArea() + mAddressBean.getAddress());
                    rlInfo.setVisibility(View.VISIBLE);
                    rlNoAddress.setVisibility(View.GONE);
                    isAddress = true;
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (payPopupWindow != null) {
            if (payPopupWindow.isShowing()) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void getBuyInfo(boolean success, final NewsBuyInfoBean newsBuyInfoBean, ErrorResponse errorResponse) {
        if (success) {
            if (mMaiType == -1) {
                // Event 103 is logged on every successful load, including reloads, when analytics
                // are enabled.
                mai("103", "填写商品订单");
            }
            llBottom.setVisibility(View.VISIBLE);
            viewBottomLine.setVisibility(View.VISIBLE);
            viewBg.setVisibility(View.GONE);
            mBean = newsBuyInfoBean;
            // An empty time-limited price selects normal or VIP pricing; otherwise the
            // time-limited branch below hides every VIP option.
            if (TextUtils.isEmpty(newsBuyInfoBean.getTimeLimitedPrice())) {
                isTime = false;
                rlSubtotalPrice.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                rlTimePrice.setVisibility(View.GONE);
                //没有折扣价(会员优惠已打折扣)
                rlNoVipPrice.setVisibility(View.VISIBLE);
                String payPrice = "¥" + newsBuyInfoBean.getPayAmount();
                tvPayPrice.setText(StringUtils.priceText(payPrice, 20, 12));

                //会员优惠信息
                tvVipReliefPrice.setText(String.format("¥ %s", newsBuyInfoBean.getVipDiscountAmount()));
                tvOldPrice.setText(String.format("¥ %s", newsBuyInfoBean.getTotalAmount()));
                tvDistancePrice.setText("已优惠¥" + newsBuyInfoBean.getVipDiscountAmount());

                // A user already flagged as VIP sees the discount row and a subtotal equal to the
                // pay amount, with no option to open a card.
                if (newsBuyInfoBean.getUserVip() == 1) {//已是会员
                    rlOpenVip.setVisibility(View.GONE);
                    rlVipReliefPrice.setVisibility(View.VISIBLE);
                    String s = "¥" + newsBuyInfoBean.getPayAmount();
                    tvSubTotalPrice.setText(StringUtils.priceText(s, 20, 12));
                } else {
                    rlOpenVip.setVisibility(View.VISIBLE);
                    rlVipReliefPrice.setVisibility(View.GONE);//会员
                    tvOpen.setText("现在开通，本单立减" + newsBuyInfoBean.getVipDiscountAmount() + "元");
                    tvYearPrice.setText(newsBuyInfoBean.getVipCardPrice() + "/年");
                    // With the box pre-checked, the subtotal is total minus discount and the pay
                    // text stays at the pay amount set above, until setChecked below fires the
                    // listener.
                    if (isCheckVip) {
                        rlVipReliefPrice.setVisibility(View.VISIBLE);
                        tvDistancePrice.setVisibility(View.VISIBLE);
                        String s = "¥" + NumberUtils.subtract(newsBuyInfoBean.getTotalAmount(), newsBuyInfoBean.getVipDiscountAmount());
                        tvSubTotalPrice.setText(StringUtils.priceText(s, 20, 12));
                    } else {
                        rlVipReliefPrice.setVisibility(View.GONE);
                        tvDistancePrice.setVisibility(View.GONE);
                        String s = "¥" + newsBuyInfoBean.getTotalAmount();
                        tvSubTotalPrice.setText(StringUtils.priceText(s, 20, 12));
                        String totalPrice = "¥" + mBean.getTotalAmount();
                        tvPayPrice.setText(StringUtils.priceText(totalPrice, 20, 12));
                    }
                    // The listener fires only when this changes the box's state. On a first load
                    // with isCheckVip true, it overwrites the pay and subtotal with the
                    // card-inclusive figures; passing false to an already unchecked box does
                    // nothing, so the VIP dialog is not shown.
                    checkBox.setChecked(isCheckVip);
                }
            } else {
                // The time-limited branch sets isTime, so commitInfo leaves out includingVipCard.
                // The subtotal shows the time-limited price and the old-price row shows the total.
                isTime = true;
                rlSubtotalPrice.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                rlTimePrice.setVisibility(View.VISIBLE);
                rlNoVipPrice.setVisibility(View.GONE);
                rlVipReliefPrice.setVisibility(View.GONE);
                rlOpenVip.setVisibility(View.GONE);
                tvDistancePrice.setVisibility(View.GONE);
                String price = "¥" + newsBuyInfoBean.getTimeLimitedPrice();
                tvTimePrice.setText(price);
                tvSubTotalPrice.setText(StringUtils.priceText("¥" + newsBuyInfoBean.getTimeLimitedPrice(), 20, 12));
                tvOldPrice.setText(String.format("¥ %s", newsBuyInfoBean.getTotalAmount()));
                String payPrice = "¥" + newsBuyInfoBean.getPayAmount();
                tvPayPrice.setText(StringUtils.priceText(payPrice, 20, 12));
            }

            // A default address fills the address block, is stored for addressId and allows
            // submission.
            if (newsBuyInfoBean.getDefaultAddress() != null) {
                mAddressBean = newsBuyInfoBean.getDefaultAddress();
                tvName.setText(newsBuyInfoBean.getDefaultAddress().getName());
                tvPhone.setText(newsBuyInfoBean.getDefaultAddress().getPhone());
                tvAddress.setText(newsBuyInfoBean.getDefaultAddress().getProvince()
                        + newsBuyInfoBean.getDefaultAddress().getCity()
                        + newsBuyInfoBean.getDefaultAddress().getArea()
                        + newsBuyInfoBean.getDefaultAddress().getAddress());
                isAddress = true;
            }
            // Flag 1 requires an address, so either the filled block or the no-address prompt is
            // shown. Any other value hides both and sets isAddress so submission is not blocked.
            if (newsBuyInfoBean.getAddresseeFlag() == 1 && isAddress) {
                 rlNoAddress.setVisibility(View.GONE);
                 rlInfo.setVisibility(View.VISIBLE);
            } else if (newsBuyInfoBean.getAddresseeFlag() == 1 && !isAddress) {
                 rlNoAddress.setVisibility(View.VISIBLE);
                 rlInfo.setVisibility(View.GONE);
            } else {
                 rlNoAddress.setVisibility(View.GONE);
                 rlInfo.setVisibility(View.GONE);
                 isAddress = true;
            }
            // A new adapter is built on every successful load from the response's product list.
            NewsShopInfoAdapter adapter = new NewsShopInfoAdapter(newsBuyInfoBean.getProductList(), this);
            rvShopInfo.setLayoutManager(new LinearLayoutManager(this));
            rvShopInfo.setAdapter(adapter);
            // Only the first product's user-info form is rendered. The sign-up section is hidden
            // when the list, the form or its fields are missing or empty.
            if (newsBuyInfoBean.getProductList() == null || newsBuyInfoBean.getProductList().get(0).getUserInfoForm() == null
                    || newsBuyInfoBean.getProductList().get(0).getUserInfoForm().getFieldList() == null
                    || newsBuyInfoBean.getProductList().get(0).getUserInfoForm().getFieldList().size() == 0) {
                llSignupInfo.setVisibility(View.GONE);
            } else {
                // On a reload the old entries and rows are removed first, so fields are not
                // duplicated in the map or the layout.
                if (mMap == null) {
                    mMap = new LinkedHashMap<>();
                } else {
                    mMap.clear();
                    llEdit.removeAllViews();

                }
                tvInfoName.setText(newsBuyInfoBean.getProductList().get(0).getUserInfoForm().getName());
                //循环遍历，先存一份id
                for (int i = 0; i < newsBuyInfoBean.getProductList().get(0).getUserInfoForm().getFieldList().size(); i++) {
                    // Each field id is stored with an empty value first. That way commitInfo can
                    // detect fields left blank even when their watcher never fired.
                    mMap.put(newsBuyInfoBean.getProductList().get(0).getUserInfoForm().getFieldList().get(i).getId(), "");
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_fill, null);
                    TextView textView = inflate.findViewById(R.id.tv_text);
                    EditText editText = inflate.findViewById(R.id.et_content);
                    textView.setText(newsBuyInfoBean.getProductList().get(0).getUserInfoForm().getFieldList().get(i).getName());
                    // The loop index is copied into a final so the watcher can look up its own
                    // field's id later.
                    final int finalI = i;
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Each edit stores the full current text under the field id. The
                            // watcher is attached before setText below, so a prefilled value also
                            // reaches the map.
                            mMap.put(newsBuyInfoBean.getProductList().get(0).getUserInfoForm().getFieldList().get(finalI).getId(), editable.toString());

                        }
                    });
                    editText.setHint("请填写" + newsBuyInfoBean.getProductList().get(0).getUserInfoForm().getFieldList().get(i).getName());
                    if (!TextUtils.isEmpty(newsBuyInfoBean.getProductList().get(0).getUserInfoForm().getFieldList().get(i).getValue())) {
                        editText.setText(newsBuyInfoBean.getProductList().get(0).getUserInfoForm().getFieldList().get(i).getValue());
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Adds a 10dp top gap between consecutive field rows.
                    layoutParams.setMargins(0, DensityUtils.dp2px(mContext, 10.0F), 0, 0);
                    inflate.setLayoutParams(layoutParams);
                    llEdit.addView(inflate);
                }
            }
            onLoadingComplete();
        } else {
            onLoadingFailure(errorResponse);
            llBottom.setVisibility(View.GONE);
            viewBottomLine.setVisibility(View.GONE);
            viewBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getPayInfoSuccess(boolean isSuccess, Map map, ErrorResponse error) {
        if (isSuccess) {
            payPopupWindow.choosePayType(map);
        } else {
            payPopupWindow.payErrorDialog();
        }
    }


    private void destroyDialog() {
        // The dialog is dismissed and released only if it is currently showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Builds the order request and submits it. One branch runs when a sign-up form map exists and
     * one when it does not; both turn the bean into JSON and then edit keys before calling commit.
     */
    private void commitInfo() {
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogFactory.createLoadingDialog(this);
        }
        FillOrderBean bean = new FillOrderBean();
        bean.setRemark(editLeavingAMessage.getText().toString());
        if (mMap != null) {
            //定制的信息
            final Iterator<Map.Entry<Integer, String>> iterator = mMap.entrySet().iterator();
            List<NewsBuyInfoBean.ProductListBean.UserInfoFormBean.FieldListBean> fieldList = new ArrayList<>();
            // Index into the first product's field list. It lines up with the map entries because
            // the LinkedHashMap keeps the order the fields were inserted.
            int i = 0;
            while (iterator.hasNext()) {
                NewsBuyInfoBean.ProductListBean.UserInfoFormBean.FieldListBean fieldListBean = new NewsBuyInfoBean.ProductListBean.UserInfoFormBean.FieldListBean();
                Map.Entry<Integer, String> entry = iterator.next();
                fieldListBean.setId(entry.getKey());
                fieldListBean.setValue(entry.getValue());
                fieldListBean.setName(mBean.getProductList().get(0).getUserInfoForm().getFieldList().get(i).getName());
                // The first blank field stops the submit with a toast naming it; nothing is sent
                // and the loading dialog is not shown.
                if (TextUtils.isEmpty(entry.getValue())) {
                    ToastHelper.showToast("请填写" + mBean.getProductList().get(0).getUserInfoForm().getFieldList().get(i).getName());
                    fieldList.clear();//重置
                    return;
                }
                fieldList.add(fieldListBean);
                i++;
            }

            // The first product's form in mBean is replaced by a new one holding only the form id
            // and the filled fields, so later commits also send this replacement.
            NewsBuyInfoBean.ProductListBean.UserInfoFormBean userInfoFormBean = new NewsBuyInfoBean.ProductListBean.UserInfoFormBean();
            userInfoFormBean.setFieldList(fieldList);
            userInfoFormBean.setId(mBean.getProductList().get(0).getUserInfoForm().getId());
            mBean.getProductList().get(0).setUserInfoForm(userInfoFormBean);
            bean.setProductList(mBean.getProductList());
            if (mAddressBean != null) {
                bean.setAddressId(mAddressBean.getId());
            }
            JSONObject jsonObject = null;
            try {
                // Gson produces the JSON first, and org.json then drops or adds keys that the bean
                // itself cannot express.
                jsonObject = new JSONObject(GsonUtils2.toJson(bean));
                // With addressee flag 0, addressId is dropped even if an address was stored.
                if (mBean.getAddresseeFlag() == 0) {
                    jsonObject.remove("addressId");
                }
                // includingVipCard is sent only for non-time-limited orders, as 1 when the VIP box
                // is checked and 0 otherwise.
                if (!isTime) {
                    jsonObject.put("includingVipCard", isCheckVip ? 1 : 0);
                }
                // The display-only title and image are removed from the first product, and the
                // form's productId is removed, before sending.
                JSONArray productListJson = (JSONArray) jsonObject.get("productList");
                JSONObject productJson = (JSONObject) productListJson.get(0);
                productJson.remove("productTitle");
                productJson.remove("productImg");
                JSONObject userInfoFormJson = (JSONObject) productJson.get("userInfoForm");
                userInfoFormJson.remove("productId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mLoadingDialog.show();
            mPresenter.commit(jsonObject.toString(), isTime);

        } else {
            // Without a form map, the loading dialog is shown before the body is built, and the
            // form's name key is also stripped.
            mLoadingDialog.show();
            bean.setProductList(mBean.getProductList());
            if (mAddressBean != null) {
                bean.setAddressId(mAddressBean.getId());
            }
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(GsonUtils2.toJson(bean));
                if (mBean.getAddresseeFlag() == 0) {
                    jsonObject.remove("addressId");
                }
                if (!isTime) {
                    jsonObject.put("includingVipCard", isCheckVip ? 1 : 0);
                }
                JSONArray productListJson = (JSONArray) jsonObject.get("productList");
                JSONObject productJson = (JSONObject) productListJson.get(0);
                productJson.remove("productTitle");
                productJson.remove("productImg");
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
    public void commitSuccess(boolean success, NewsCreateOrderBean bean, ErrorResponse error) {
        mLoadingDialog.dismiss();
        if (success) {
            // A payStatus of 1 is handled as already paid: both the pay-click and pay-success
            // events are logged and order details open without the popup, while this activity
            // stays open.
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
                // Any other status keeps the order id for payBack and opens the pay popup with the
                // amount and time left from the response.
                mOrderId = bean.getId();
                showPayDialog(tvCommit, bean.getId(), bean.getPayAmount(), bean.getLeftTime());
            }
        } else {
            ToastHelper.showToast(error.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        if (payPopupWindow != null && payPopupWindow.isShowing()) {
            payBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog if it is still showing, so it does not outlive the
        // activity's window.
        destroyDialog();
    }

    @Override
    public void showCouponAmountByProductInfo(boolean success, CouponsAmountByProductInfo couponsAmountByProductInfo, ErrorResponse errorResponse) {

    }

    @OnClick({R.id.iv_open_vip, R.id.rl_open_vip, R.id.rl_info, R.id.tv_commit, R.id.rl_no_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open_vip:
                startActivity(CommonH5ParentActivity.getBrowserIntent(this, getString(R.string.vipshop_vipexplain), true));
                break;
            case R.id.rl_open_vip:
                checkBox.setChecked(!checkBox.isChecked());
                break;
            case R.id.rl_no_address:
            case R.id.rl_info:
                ChooseAddressActivity.startActivityResult(this, 10001);
                break;
            case R.id.tv_commit:
                if (isAddress) {
                    commitInfo();
                } else {
                    ToastHelper.showToast("请填写收货人信息");
                }
                break;
        }
    }

    public void payBack() {
        // The left button drops the popup and opens the details of mOrderId, which finishes this
        // activity; the right button only closes the prompt so payment can continue.
        new HintPayDialog.Builder(mContext).isTitleShow(true).setTitle("确认要离开订单支付？").setContent("超过支付时效订单将被取消，请尽快完成").setLeftAndRight("确认离开", "继续支付", new HintPayDialog.Builder.LeftAndRightAble() {
            @Override
            public void onLeftClick(HintPayDialog hintPayDialog) {

                payPopupWindow.dismiss();
                hintPayDialog.dismiss();
                jumpDetails(mOrderId);
            }

            @Override
            public void onRightClick(HintPayDialog hintPayDialog) {
                hintPayDialog.dismiss();
            }
        }).create();
    }

    public void showPayDialog(View parent, int orderId, double totalMoney, int time) {
        // A popup built on an earlier call keeps the order id, amount and time it was constructed
        // with. Only its two listeners are replaced on each call.
        mLoadingDialog.dismiss();
        if (payPopupWindow == null) {
            payPopupWindow = new PayPopupWindow(this, orderId, totalMoney, time, false);
        }
        payPopupWindow.setChoosePayTypeListener(new PayPopupWindow.ChoosePayTypeListener() {
            @Override
            public void onCancel(int i) {
                payBack();
            }

            @Override
            public void onClickBody(final RequestBody body, int orderId) {//请求参数
                mPresenter.getPayInfo(body);
            }
        });
        payPopupWindow.setPayListener(new PayPopupWindow.PayListener() {
            @Override
            public void onCancel(int i) {//没付款
                jumpDetails(i);
            }

            @Override
            public void onSignatureError(int i) {
                jumpDetails(i);
            }

            @Override
            public void onSuccess(int orderId) {//成功付款
                if (mMaiType == -1) {
                    mai("105", "付款成功");
                }
                jumpDetails(orderId);
            }

        });
        // Shown at the bottom of the window that holds the given parent view, which is the commit
        // button.
        payPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void jumpDetails(int orderId) {
        // Finishing after opening the details keeps the user from returning to this form for an
        // order that already exists.
        startActivity(OrderDetailsActivity.getIntent(mContext, orderId));
        finish();
    }


    //主要是数据统计需要
    public static Intent getIntent(Context context, String shopId, boolean isCheckVip, MaiDianType maiDianType, String name, int maiType) {
        // Puts the same shopId and CheckVip extras plus the analytics extras that initEventAndData
        // reads: entry type, goods name and maiType.
        Intent intent = new Intent();
        intent.setClass(context, FillOrderActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("CheckVip", isCheckVip);
        intent.putExtra("MaiDianType", maiDianType);
        intent.putExtra("goodsName", name);
        intent.putExtra("maiType", maiType);
        return intent;
    }

    /**
     * Maps the entry source code to a label and logs the event. Sources not listed here send
     * nothing, and mShopId must parse as an int.
     */
    private void mai(String id, String value) {
        if (mMaiDianType != null) {
            switch (mMaiDianType.getSource()) {
                case 2://爆款课程
                    maiDian(id, value, Integer.parseInt(mShopId), mName, "爆款课程");
                    break;
                case 3://会员专享
                    maiDian(id, value, Integer.parseInt(mShopId), mName, "会员专享");
                    break;
                case 4://搜索
                    maiDian(id, value, Integer.parseInt(mShopId), mName, "搜索页");
                    break;
                case 6://分享链接
                    maiDian(id, value, Integer.parseInt(mShopId), mName, "分享链接");
                    break;
                case 7://品牌教育
                    maiDian(id, value, Integer.parseInt(mShopId), mName, "品牌教育");
                    break;
                case 8://热门课程
                    maiDian(id, value, Integer.parseInt(mShopId), mName, "热门课程");
                    break;
                case 9://小今铺
                    maiDian(id, value, Integer.parseInt(mShopId), mName, "小今铺");
                    break;
                case 10://校外banner
                    maiDian(id, value, Integer.parseInt(mShopId), mName, "校外banner");
                    break;
                case 11://校外弹窗广告
                    maiDian(id, value, Integer.parseInt(mShopId), mName, "校外弹窗广告");
                    break;
                case 12://消息推送
                    maiDian(id, value, Integer.parseInt(mShopId), mName, "消息推送");
                    break;
                case 13://启动页
                    maiDian(id, value, Integer.parseInt(mShopId), mName, "启动页广告");
                    break;
                case 14://校内广告
                    maiDian(id, value, Integer.parseInt(mShopId), mName, "校内广告");
                    break;
            }
        }
    }

    private void maiDian(String id, String value, int shopId, String name, String source) {
        // Passes the event id, event text, shop id, goods name and source label to
        // BaiduStatService.onEventNew unchanged.
        BaiduStatService.onEventNew(id, value, shopId, name, source);
    }
}
