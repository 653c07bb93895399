/*
 * Shows the specification picker for one goods item and starts checkout with the chosen
 * combination. initEventAndData parses the item JSON from the arguments into mNewsDetailsBean.
 * clickInit then preselects the first in-stock combination, and drawUI builds the list whose
 * selection callback runs noStock and updateUI. noStock sets each item's availability flag from
 * the detail conditions. updateUI resolves the full selection into nowClick and sets image, price,
 * stock and inventory. The quantity handlers and the TextWatcher share inventory and the one-shot
 * isEditTextState flag. On commit the quantity and selection go to ConfirmOrderActivity, a
 * ConfirmOrderDialog or the login screen.
 */
package com.garlanix.tg.parent.ui.newstore.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.BaseLoadingFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.loading.BackLoadingView;
import com.garlanix.tg.parent.common.widget.loading.ILoadingView;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.home.utils.DataUtil;
import com.garlanix.tg.parent.ui.image.activity.PreviewActivity;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.newstore.activity.ConfirmOrderActivity;
import com.garlanix.tg.parent.ui.newstore.adapter.ShopSpecificationAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.GoodsSpecificationBean;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.newstore.bean.NewsDetailsBean;
import com.garlanix.tg.parent.ui.newstore.bean.ProductSpecsDetailBean;
import com.garlanix.tg.parent.ui.newstore.contract.GoodsSpecificationContract;
import com.garlanix.tg.parent.ui.newstore.presenter.GoodsSpecificationPresenter;
import com.garlanix.tg.parent.utils.OnKeyboardChangedListener;
import com.garlanix.tg.parent.utils.dialog.ConfirmOrderDialog;
import com.garlanix.tg.parent.utils.dialog.GoodsInfoBean;
import com.garlanix.tg.parent.utils.EventBusUtils;
import com.garlanix.tg.parent.utils.KeyboardLayoutListener;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情 规格
 */

public class GoodsSpecificationFragment extends BaseLoadingFragment<GoodsSpecificationPresenter> implements GoodsSpecificationContract.View {
    /**
     * Views injected by ButterKnife from the ids in fragment_goods_specification; the add and
     * subtract icons double as enabled or limit indicators.
     */
    @BindView(R.id.iv_goods_img)
    ImageView mIvGoodsImage;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_price_vip)
    TextView mTvPriceVIP;
    @BindView(R.id.tv_surplus_goods)
    TextView mTvSurplusGoods;
    @BindView(R.id.mIvSubGoods)
    ImageView mIvSubGoods;
    @BindView(R.id.mEtGoodsNumber)
    EditText mEtGoodsNumber;
    @BindView(R.id.mIvAddGoods)
    ImageView mIvAddGoods;
    @BindView(R.id.rv_shop_specification)
    RecyclerView mRvShopSpecification;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * 库存
     */
    private int inventory = 10;
    /**
     * One-shot flag read by the TextWatcher. Code that sets the text itself clears it first, so
     * afterTextChanged skips clamping and icon updates once and then sets it back to true. A
     * setText made without clearing it is treated like user input.
     */
    private boolean isEditTextState = true;
    /**
     * Raw JSON of the item from the "data" argument, parsed once into mNewsDetailsBean.
     */
    private String mData;
    private NewsDetailsBean mNewsDetailsBean;
    /*
    现选中的信息
     */
    private ProductSpecsDetailBean nowClick;
    /**
     * Value of the "type" argument; "1" sends commit to ConfirmOrderActivity, any other value
     * opens ConfirmOrderDialog.
     */
    private String type;
    private String mDiscoveryBuyType;
    //内容类型
    private String mDiscoveryContentType;
    /**
     * Request code passed both into LoginActivity.getIntent and to startActivityForResult when
     * commit happens while logged out.
     */
    private static final int NEWS_DETAILS_REREFRESH = 10;
    private MaiDianType mMaiDianType;

    /**
     * Loading view whose back button finishes the whole host activity, not just this fragment.
     */
    @Override
    public ILoadingView getLoadingView() {
        BackLoadingView loadingView = new BackLoadingView(requireActivity());
        loadingView.setOnBackClickListener(() -> requireActivity().finish());
        return loadingView;
    }

    /**
     * The ConfirmOrderDialog currently shown, kept so a new commit or a GoodsInfoBean event can
     * dismiss it.
     */
    private ConfirmOrderDialog dialog;

    /**
     * Arguments read later are "data", "type", "discoveryBuyType", "discoveryContentType" and
     * "MaiDianType".
     */
    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new GoodsSpecificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_specification;
    }

    @Override
    protected void initEventAndData() {
        // Registered here and unregistered in onDestroy, so eventMessage receives GoodsInfoBean
        // posts for the whole fragment lifetime.
        EventBusUtils.register(this);
        Bundle args = FragmentArgs.getBundle(this);
        if (args.containsKey("data")) {
            mData = args.getString("data");
        }
        if (args.containsKey("type")) {
            type = args.getString("type");
        }
        if (args.containsKey("discoveryBuyType")) {
            mDiscoveryBuyType = args.getString("discoveryBuyType");
        }
        if (args.containsKey("discoveryContentType")) {
            mDiscoveryContentType = args.getString("discoveryContentType");
        }

        // MaiDianType is read only when the "type" key is present; otherwise mMaiDianType stays
        // null.
        if (args.containsKey("type")) {
            mMaiDianType = (MaiDianType) args.getSerializable("MaiDianType");
        }
        // clickInit must run before drawUI so the preselected values and stock flags are already
        // in the bean when the adapter is built on the same list.
        mNewsDetailsBean = new Gson().fromJson(mData, NewsDetailsBean.class);
        clickInit();
        drawUI(mNewsDetailsBean);
        // Opens PreviewActivity with a single-image list: the selected combination's cover when
        // nowClick is set, else the item cover.
        mIvGoodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> urls = new ArrayList<>();
                if (nowClick != null){
                    urls.add(nowClick.getCoverUrl());
                }else {
                    urls.add(mNewsDetailsBean.getCoverUrl());
                }
                Intent intent = new Intent(requireContext(), PreviewActivity.class);
                Bundle extras = new Bundle();
                extras.putStringArrayList("IMAGE_INFO", urls);
                extras.putInt("CURRENT_ITEM", 0);
                intent.putExtras(extras);
                startActivity(intent);
            }
        });
        // When clickInit found no in-stock combination, updateUI was not called and inventory is
        // still its initial 10, so this check only fires after a preselection whose stock is 1.
        if (inventory==1){
            mIvAddGoods.setImageResource(R.mipmap.ic_addition);
            mIvSubGoods.setImageResource(R.mipmap.apply_minus_noallow);
        }
        // When the keyboard hides, an empty or zero quantity is reset to "1" with the watcher
        // suppressed, so the box never keeps a value below one.
        mEtGoodsNumber.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(mEtGoodsNumber, new OnKeyboardChangedListener() {
            @Override
            public void onKeyboardChanged(boolean isShow, int keyboardHeight, int screenWidth, int screenHeight) {
                if (!isShow) {
                    String number = mEtGoodsNumber.getText().toString();
                    if (number.equals("")) {
                        //避免执行addTextChangedListener 中isEditTextState
                        isEditTextState = false;
                        mEtGoodsNumber.setText("1");
                        mEtGoodsNumber.setSelection(mEtGoodsNumber.getText().length());
                    } else if (Integer.parseInt(number) == 0) {
                        isEditTextState = false;
                        mEtGoodsNumber.setText("1");
                        mEtGoodsNumber.setSelection(mEtGoodsNumber.getText().length());
                    }
                    if (inventory==1){
                        mIvAddGoods.setImageResource(R.mipmap.ic_addition);
                        mIvSubGoods.setImageResource(R.mipmap.apply_minus_noallow);
                    }
                }
            }
        }));
        mEtGoodsNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clamps typed input to inventory. Example: inventory 5, user types 8. The text
                // becomes "5" and the add icon shows its limit. Because the typed 8 is above 1,
                // subtract stays enabled. The second check uses the typed value, not the clamped
                // one.
                if (isEditTextState) {
                    String replace = editable.toString();
                    if (!replace.equals("")) {
                        if (Integer.parseInt(replace) >= inventory) {
                            isEditTextState = false;
                            mEtGoodsNumber.setText(inventory + "");
                            mEtGoodsNumber.setSelection(mEtGoodsNumber.getText().length());
                            mIvAddGoods.setImageResource(R.mipmap.ic_addition);
                        } else {
                            mIvAddGoods.setImageResource(R.mipmap.apply_add);
                        }
                        // Subtract is enabled only when the quantity exceeds 1 and inventory isn't
                        // 1.
                        if (Integer.parseInt(replace) > 1&&inventory!=1) {
                            mIvSubGoods.setImageResource(R.mipmap.ic_subtraction);
                        } else {
                            mIvSubGoods.setImageResource(R.mipmap.apply_minus_noallow);
                        }
                    }
                } else {
                    // Skipped change: re-arm the flag so the next edit is checked again.
                    isEditTextState = true;
                }
            }
        });
    }


    /**
     * Any GoodsInfoBean posted on EventBus closes the open order dialog; dismissAllowingStateLoss
     * avoids failing when state is already saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(GoodsInfoBean scanEvent) {
        Log.d("specdev", "eventMessage: ");
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    protected void load() {
    }

    @Override
    public void reload() {
        super.reload();
    }

    @Override
    protected void initInject() {
        // Dependencies are injected through the fragment component before the base class continues
        // its own injection.
        getFragmentComponent().injectGoodsSpecificationFragment(this);
        super.initInject();
    }

    @OnClick({R.id.mIvSubGoods, R.id.mIvAddGoods, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvSubGoods:
                subGoodsNumber();
                break;
            case R.id.mIvAddGoods:
                addGoodsNumber();
                break;
            case R.id.tv_commit:
                // An empty or "0" quantity is normalized to "1" before checkout without triggering
                // the watcher.
                if (mEtGoodsNumber.getText().toString().isEmpty() || mEtGoodsNumber.getText().toString().equals("0")) {
                    //避免执行addTextChangedListener 中isEditTextState
                    isEditTextState = false;
                    mEtGoodsNumber.setText("1");
                    mEtGoodsNumber.setSelection(mEtGoodsNumber.getText().length());
                }
                // getValue(1) toasts the name of the first group without a selection and returns
                // "", so nothing happens until every group has a value.
                if (!getValue(1).isEmpty()) {
                    if (nowClick!=null){
                        // A selected combination with stock 0 or less stops commit with a toast.
                        if (nowClick.getStock()<=0){
                            ToastHelper.showShortToast("该商品已抢完");
                            return;
                        }
                    }
                    // Logged-out users go to login with NEWS_DETAILS_REREFRESH instead of
                    // checkout.
                    if (UserLoginManager.getInstance().isLoggedIn()) {
                        if (type.equals("1")) {
                            // Passes item id, quantity text and the selected combination's id and
                            // product id; the two booleans are false and the int is -1, matching
                            // the extras set in the dialog branch.
                            startActivity(ConfirmOrderActivity.getIntent(requireContext(), mNewsDetailsBean.getId() + "",
                                    false, mMaiDianType, mNewsDetailsBean.getName(),-1, false,mDiscoveryBuyType,mDiscoveryContentType,  mEtGoodsNumber.getText().toString(),nowClick.getId(),nowClick.getProductId()));
                        } else {
                            // This Intent is never started; it only collects extras, whose Bundle
                            // is handed to ConfirmOrderDialog. It also carries "stock", which the
                            // activity branch does not pass.
                            Intent intent = new Intent();
                            intent.putExtra("shopId", mNewsDetailsBean.getId() + "");
                            intent.putExtra("CheckVip", false);
                            intent.putExtra("MaiDianType", mMaiDianType);
                            intent.putExtra("goodsName", mNewsDetailsBean.getName());
                            intent.putExtra("maiType",  -1);
                            intent.putExtra("isTime", false);
                            intent.putExtra("discoveryBuyType", mDiscoveryBuyType);
                            intent.putExtra("discoveryContentType", mDiscoveryContentType);
                            intent.putExtra("quantity",  mEtGoodsNumber.getText().toString());
                            intent.putExtra("specsDetailId",  nowClick.getId());
                            intent.putExtra("productId",  nowClick.getProductId());
                            intent.putExtra("stock",  nowClick.getStock());
                            // The previous dialog is dismissed before a new one is created, so
                            // only one is tracked in dialog.
                            if (dialog != null) {
                                dialog.dismissAllowingStateLoss();
                            }
                            dialog =new ConfirmOrderDialog(intent.getExtras()) ;
                            dialog.show(getChildFragmentManager(),"");
                        }
                    } else {
                        startActivityForResult(LoginActivity.getIntent(requireContext(), NEWS_DETAILS_REREFRESH), NEWS_DETAILS_REREFRESH);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加号
     */
    private void addGoodsNumber() {
        // Empty text becomes "1". Below inventory it increments: with inventory 3 and "2" the text
        // becomes "3", equals inventory, so the add icon shows its limit, and subtract is enabled.
        // At or above inventory it only toasts, and disables subtract when inventory is 1 or less.
        String number = mEtGoodsNumber.getText().toString();
        if (number.isEmpty()) {
            //避免执行addTextChangedListener 中isEditTextState
            isEditTextState = false;
            mEtGoodsNumber.setText("1");
            mEtGoodsNumber.setSelection(mEtGoodsNumber.getText().length());
        } else if (inventory>Integer.parseInt(number)) {
            //避免执行addTextChangedListener 中isEditTextState
            isEditTextState = false;
            mEtGoodsNumber.setText((Integer.parseInt(number) + 1) + "");
            mEtGoodsNumber.setSelection(mEtGoodsNumber.getText().length());
            if (inventory==Integer.parseInt(mEtGoodsNumber.getText().toString())){
                mIvAddGoods.setImageResource(R.mipmap.ic_addition);
            }
            mIvSubGoods.setImageResource(R.mipmap.ic_subtraction);
        }else {
            ToastUtils.showShort("就这么几件啦");
            if (inventory<=1){
                mIvSubGoods.setImageResource(R.mipmap.apply_minus_noallow);
            }
        }
    }

    /**
     * 减号
     */
    private void subGoodsNumber() {
        // Empty text becomes "1" with subtract disabled. At "1" nothing is decremented; only the
        // icons are refreshed, with add enabled if inventory exceeds 1. Otherwise it decrements:
        // "2" becomes "1" and subtract is disabled, because the check reads the value before the
        // decrement.
        String number = mEtGoodsNumber.getText().toString();
        if (number.isEmpty()) {
            //避免执行addTextChangedListener 中isEditTextState
            isEditTextState = false;
            mEtGoodsNumber.setText("1");
            mEtGoodsNumber.setSelection(mEtGoodsNumber.getText().length());
            mIvSubGoods.setImageResource(R.mipmap.apply_minus_noallow);
        } else if (Integer.parseInt(mEtGoodsNumber.getText().toString()) == 1) {
            if (inventory >Integer.parseInt(number)){
                mIvAddGoods.setImageResource(R.mipmap.apply_add);
            }else {
                mIvAddGoods.setImageResource(R.mipmap.ic_addition);
            }
            mIvSubGoods.setImageResource(R.mipmap.apply_minus_noallow);
        } else {
            if (inventory>1){
                mIvAddGoods.setImageResource(R.mipmap.apply_add);
            }
            if (Integer.parseInt(mEtGoodsNumber.getText().toString()) == 2) {
                mIvSubGoods.setImageResource(R.mipmap.apply_minus_noallow);
            }
            //避免执行addTextChangedListener 中isEditTextState
            isEditTextState = false;
            mEtGoodsNumber.setText((Integer.parseInt(mEtGoodsNumber.getText().toString()) - 1) + "");
            mEtGoodsNumber.setSelection(mEtGoodsNumber.getText().length());
        }
    }

    /**
     * 初始化所有规格，选中第一个有库存的
     */
    private void clickInit() {
        // A condition is a comma-separated list with one value per specification group, in group
        // order. The loop takes the first detail with stock above 0.
        String condition = "";
        for (int j = 0; j < mNewsDetailsBean.getProductSpecsDetailModels().size(); j++) {
            if (mNewsDetailsBean.getProductSpecsDetailModels().get(j).getStock() > 0) {
                condition = mNewsDetailsBean.getProductSpecsDetailModels().get(j).getCondition();
                break;
            }
        }
        // "".split(",") yields one empty element, so split[0] is empty exactly when no detail has
        // stock and nothing is preselected.
        String[] split = condition.split(",");
        if (!split[0].isEmpty()) {
            if (!mNewsDetailsBean.isOldData()) {
                // Only groups without a current value are set. Example: condition "Red,XL" clicks
                // "Red" in group 0 and "XL" in group 1 and unclicks their siblings.
                for (int i = 0; i < mNewsDetailsBean.getProductSpecsModels().size(); i++) {
                    if (mNewsDetailsBean.getProductSpecsModels().get(i).getNowValue().isEmpty()) {
                        for (int j = 0; j < mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().size(); j++) {
                            if (mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).getValue().equals(split[i])) {
                                mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).setClick(true);
                                mNewsDetailsBean.getProductSpecsModels().get(i).setNowValue(mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).getValue());
                                mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).setStock(true);
                            } else {
                                mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).setClick(false);
                            }
                        }
                    }
                }
            }
            // -1 lets noStock pick the reference group itself from the new selections; updateUI
            // then resolves nowClick, price and inventory.
            noStock(-1);
            updateUI();
        }
    }

    /**
     * 加载和更新UI
     */
    private void drawUI(NewsDetailsBean mNewsDetailsBean) {
        // The adapter edits the same ProductSpecsModels list. Its callback passes the index of the
        // group just changed. That index drives noStock, then the UI refresh and redraw. Finally
        // the updated group list is posted on the default EventBus.
        ShopSpecificationAdapter adapter = new ShopSpecificationAdapter(mNewsDetailsBean.getProductSpecsModels(), requireContext());
        mRvShopSpecification.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRvShopSpecification.setAdapter(adapter);
        adapter.setNowClickData(new ShopSpecificationAdapter.updateNowClickData() {

            @Override
            public void update(int nowcondition) {
                noStock(nowcondition);
                updateUI();
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(mNewsDetailsBean.getProductSpecsModels());
            }
        });
        showPrice(mNewsDetailsBean);

    }

    /**
     * 得到现选中的值
     *
     * @return 遍历数据 获取现选中的信息（用,分开）
     */
    private String getValue(int state) {
        // Joins the groups' current values with commas in group order, producing the same format
        // as a detail condition. For example, Red and XL become "Red,XL". It returns "" as soon as
        // any group lacks a value, so partial selections never match a condition. A state of 1
        // also toasts the missing group's name.
        String nowValue = "";
        for (int i = 0; i < mNewsDetailsBean.getProductSpecsModels().size(); i++) {
            if (!mNewsDetailsBean.getProductSpecsModels().get(i).getNowValue().equals("")) {
                if (i == 0) {
                    nowValue = mNewsDetailsBean.getProductSpecsModels().get(i).getNowValue();
                } else {
                    nowValue = nowValue + "," + mNewsDetailsBean.getProductSpecsModels().get(i).getNowValue();
                }
            } else {
                if (state == 1) {
                    ToastUtils.showShort("请先选择" + mNewsDetailsBean.getProductSpecsModels().get(i).getName());
                }
                return "";
            }
        }
        return nowValue;
    }

    /**
     * 根据获取的数据 现选中的值去判断是否有库存
     *
     * @param nowcondition 当前選中的是第几个分类
     */
    private void noStock(int nowcondition) {
        // The HashMap is used only as a set of all condition strings, for the single-group exact
        // lookup.
        HashMap<String, String> stockCondition = new HashMap<>();
        for (int i = 0; i < mNewsDetailsBean.getProductSpecsDetailModels().size(); i++) {
            stockCondition.put(mNewsDetailsBean.getProductSpecsDetailModels().get(i).getCondition(), "");
        }
        String nowValue = "";
        // Without a given index, the first group with a value becomes the reference. If none has
        // one, nowValue stays "" and the no-selection branch handles every group.
        int nowVClick = nowcondition;
        if (nowcondition == -1) {
            for (int i = 0; i < mNewsDetailsBean.getProductSpecsModels().size(); i++) {
                if (!mNewsDetailsBean.getProductSpecsModels().get(i).getNowValue().isEmpty()) {
                    if (nowValue.isEmpty()) {
                        nowValue = mNewsDetailsBean.getProductSpecsModels().get(i).getNowValue();
                        nowVClick = i;
                    }
                }
            }
        } else {
            nowValue = mNewsDetailsBean.getProductSpecsModels().get(nowcondition).getNowValue();
        }
        for (int i = 0; i < mNewsDetailsBean.getProductSpecsModels().size(); i++) {
            for (int j = 0; j < mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().size(); j++) {
                // With one group each condition is a single value, so an exact key lookup decides
                // availability.
                if (mNewsDetailsBean.getProductSpecsModels().size() == 1) {
                    if (stockCondition.containsKey(mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).getValue())) {
                        mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).setStock(true);
                    } else {
                        mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).setStock(false);
                    }
                } else {
                    if (nowValue.equals("")) {
                        // No reference value: an item is available if its text appears anywhere in
                        // some condition string, a substring test rather than a per-group match.
                        for (int g = 0; g < mNewsDetailsBean.getProductSpecsDetailModels().size(); g++) {
                            if (mNewsDetailsBean.getProductSpecsDetailModels().get(g).getCondition().contains(mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).getValue())) {
                                mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).setStock(true);
                                break;
                            } else {
                                mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).setStock(false);
                            }
                        }
                    } else {
                        // Group 0 is the reference: its own items are checked by substring, and
                        // the other groups by a condition holding both the reference and the item.
                        if (nowVClick == 0) {
                            if (nowVClick == i) {
                                for (int g = 0; g < mNewsDetailsBean.getProductSpecsDetailModels().size(); g++) {
                                    if (mNewsDetailsBean.getProductSpecsDetailModels().get(g).getCondition().contains(mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).getValue())) {
                                        mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).setStock(true);
                                        break;
                                    } else {
                                        mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).setStock(false);
                                    }
                                }
                            } else {
                                // Example: conditions "Red,XL" and "Blue,M" with Red chosen in
                                // group 0. In group 1, XL is available and M is not.
                                if (hasCondition(0, nowValue, i, mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).getValue())) {
                                    mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).setStock(true);
                                } else {
                                    mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).setStock(false);
                                }
                            }
                        } else {
                            // Another group is the reference: its items are paired with group 0's
                            // value if one is set, else checked by substring; the other groups need
                            // a condition holding both the item and the reference.
                            if (nowVClick == i) {
                                if (mNewsDetailsBean.getProductSpecsModels().get(0).getNowValue().equals("")) {
                                    for (int k = 0; k < mNewsDetailsBean.getProductSpecsDetailModels().size(); k++) {
                                        if (mNewsDetailsBean.getProductSpecsDetailModels().get(k).getCondition().contains(mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).getValue())) {
                                            mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).setStock(true);
                                            break;
                                        } else {
                                            mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).setStock(false);
                                        }
                                    }
                                } else {
                                    for (int k = 0; k < mNewsDetailsBean.getProductSpecsDetailModels().size(); k++) {
                                        // Availability here comes from hasCondition pairing group
                                        // 0's current value with this item; the surrounding loop
                                        // only repeats that same check.
                                        if (hasCondition(0, mNewsDetailsBean.getProductSpecsModels().get(0).getNowValue(), i, mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).getValue())) {
                                            mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).setStock(true);
                                            break;

                                        } else {
                                            mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).setStock(false);
                                        }
                                    }
                                }
                            } else {
                                if (hasCondition(nowVClick, nowValue, i, mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).getValue())) {
                                    mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).setStock(true);
                                } else {
                                    mNewsDetailsBean.getProductSpecsModels().get(i).getProductSpecsItemModels().get(j).setStock(false);
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * True if some condition has refValue at group refIndex and itemValue at group itemIndex.
     */
    private boolean hasCondition(int refIndex, String refValue, int itemIndex, String itemValue) {
        // Conditions with fewer parts than the larger index are skipped instead of indexing out of
        // range. It returns on the first match and gives false for an empty detail list.
        for (int g = 0; g < mNewsDetailsBean.getProductSpecsDetailModels().size(); g++) {
            String[] parts = mNewsDetailsBean.getProductSpecsDetailModels().get(g).getCondition().split(",");
            if (parts.length > Math.max(refIndex, itemIndex) && parts[refIndex].equals(refValue) && parts[itemIndex].equals(itemValue)) {
                return true;
            }
        }
        return false;
    }

    private void showPrice(NewsDetailsBean mNewsDetailsBean) {
        // The secondary price is drawn struck through. It shows the combination's cost price when
        // the combination has a coupon id. Otherwise it shows the item's original price, where 0
        // hides it but keeps its space. Example: 12.5 shows "¥12.50".
        DataUtil.setCenterLine(mTvPriceVIP);
        mTvPriceVIP.setVisibility(View.VISIBLE);
        if (nowClick != null) {
            if (!StringUtils.isEmpty(nowClick.getCurrentUserCouponId())) {
                mTvPriceVIP.setText("¥" + String.format("%.2f", nowClick.getCostPrice()));
            } else {
                if (mNewsDetailsBean.getOriginalPrice() == 0) {
                    mTvPriceVIP.setVisibility(View.INVISIBLE);
                } else {
                    mTvPriceVIP.setText("¥" + String.format("%.2f", mNewsDetailsBean.getOriginalPrice()));
                }
            }
        } else {
            if (mNewsDetailsBean.getOriginalPrice() == 0) {
                mTvPriceVIP.setVisibility(View.INVISIBLE);
            } else {
                mTvPriceVIP.setText("¥" + String.format("%.2f", mNewsDetailsBean.getOriginalPrice()));
            }
        }
    }

    /**
     * 根据现在选中项更新UI
     */
    private void updateUI() {
        // Incomplete selection: item-level cover, compose price and stock are shown, and inventory
        // becomes the item stock. The add icon is enabled only while inventory exceeds the current
        // quantity.
        if (getValue(0).equals("")) {
            Glide.with(requireActivity()).load(mNewsDetailsBean.getCoverUrl()).into(mIvGoodsImage);
            mTvPrice.setText(mNewsDetailsBean.getSpecsComposePrice());
            mTvSurplusGoods.setText("剩余 " + mNewsDetailsBean.getStock() + "件");
            inventory = mNewsDetailsBean.getStock();
            if (!mEtGoodsNumber.getText().toString().isEmpty()) {
                if (inventory>Integer.parseInt(mEtGoodsNumber.getText().toString())){
                    mIvAddGoods.setImageResource(R.mipmap.apply_add);
                }else {
                    mIvAddGoods.setImageResource(R.mipmap.ic_addition);
                }
            }
        } else {
            // Exact match of the joined selection against each condition; if none matches,
            // nowClick keeps its earlier value.
            for (int j = 0; j < mNewsDetailsBean.getProductSpecsDetailModels().size(); j++) {
                if (getValue(0).equals(mNewsDetailsBean.getProductSpecsDetailModels().get(j).getCondition())) {
                    nowClick = mNewsDetailsBean.getProductSpecsDetailModels().get(j);
                    break;
                }
            }
            // A combination without its own cover falls back to the item cover.
            if (nowClick.getCoverUrl().equals("")){
                Glide.with(requireActivity()).load(mNewsDetailsBean.getCoverUrl()).into(mIvGoodsImage);

            }else {
                Glide.with(requireActivity()).load(nowClick.getCoverUrl()).into(mIvGoodsImage);
            }

            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            // 设置保留多少位小数
            numberFormat.setMaximumFractionDigits(2);
            // 取整的方式
            numberFormat.setRoundingMode(RoundingMode.UP);
            DecimalFormat df = new DecimalFormat("#.00");
            mTvPrice.setText(String.format("%.2f", nowClick.getPrice()));
            showPrice(mNewsDetailsBean);


            mTvSurplusGoods.setText("剩余  " + nowClick.getStock() + "件");
            inventory = nowClick.getStock();
            // The add icon is judged against the quantity before it is reset to "1" below.
            if (!mEtGoodsNumber.getText().toString().isEmpty()) {
                if (inventory>Integer.parseInt(mEtGoodsNumber.getText().toString())){
                    mIvAddGoods.setImageResource(R.mipmap.apply_add);
                }else {
                    mIvAddGoods.setImageResource(R.mipmap.ic_addition);
                }
            }
            // A new combination restarts the quantity at "1" without running the watcher's clamp.
            isEditTextState = false;
            mEtGoodsNumber.setText("1");
            mEtGoodsNumber.setSelection(mEtGoodsNumber.getText().length());
        }
        // Stock of exactly 1 overrides both icons to their limit state, whichever branch ran.
        if (inventory==1){
            mIvAddGoods.setImageResource(R.mipmap.ic_addition);
            mIvSubGoods.setImageResource(R.mipmap.apply_minus_noallow);
        }
    }

    @Override
    protected void onLoadingSucceed(Object ob) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEventAndData so the bus holds no reference after
        // destruction.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void getDetails(boolean isSuccess, GoodsSpecificationBean s, ErrorResponse errorResponse) {

    }
}
