/*
 * Shows one paged list of the user's coupons, choosing its adapter, request and empty or end view
 * from the couponType, status and type arguments read in onCreate. The base list fragment calls
 * getAdapter and loadNext, and loadNext asks the presenter either for ordinary coupons by Active
 * or Invalid status or for elCoupons by page. Tapping use on an online course coupon stores its
 * serial number and requests the course detail, whose callback opens sign-up. Other elCoupons open
 * a popup whose confirm dialog marks the coupon used, after which the popup is hidden, a
 * CouponsEvent is posted and the list reloads.
 */
package com.garlanix.tg.parent.ui.coupons.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.parent.common.utils.UrlUtils2;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.ui.coupons.activity.CouponsListActivity;
import com.garlanix.tg.parent.ui.coupons.adapter.CouponsListAdapter;
import com.garlanix.tg.parent.ui.coupons.adapter.ElCouponsListAdapter;
import com.garlanix.tg.parent.ui.coupons.adapter.ShopCouponsListAdapter;
import com.garlanix.tg.parent.ui.coupons.contract.CouponsListContract;
import com.garlanix.tg.parent.ui.coupons.model.CouponTemplateModel;
import com.garlanix.tg.parent.ui.coupons.model.CouponsEvent;
import com.garlanix.tg.parent.ui.coupons.model.CouponsListBean;
import com.garlanix.tg.parent.ui.coupons.model.ElCouponPopBean;
import com.garlanix.tg.parent.ui.coupons.model.MerchantSettingModel;
import com.garlanix.tg.parent.ui.coupons.presenter.CouponsListPresenter;
import com.garlanix.tg.parent.ui.coupons.widget.ElCouponPopupWindow;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseSignUpActivity;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseDetailBean;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.pelratro.soft.httplibrary.bean.Result;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class CouponsListFragment extends BaseListFragment<CouponsListPresenter> implements CouponsListContract.View {

    /**
     * Compared against "coupons" and "elCoupons" below; any other value gives a null adapter and
     * no load.
     */
    private String couponType;
    /**
     * 1 means active coupons with a custom empty and end view; any other value requests "Invalid"
     * and uses the base views.
     */
    private int status;
    /**
     * For "coupons", 1 selects CouponsListAdapter and any other value selects
     * ShopCouponsListAdapter; it is also sent to the presenter as the source.
     */
    private int type;
    /**
     * Adapters are created lazily in getAdapter and cached, so their click listeners are attached
     * only once.
     */
    private CouponsListAdapter couponsListAdapter;
    private ElCouponsListAdapter elCouponsListAdapter;
    /**
     * Kept so setUsedCouponFinished can hide the popup opened by the latest tap; each tap replaces
     * it.
     */
    private ElCouponPopupWindow elCouponPopupWindow;
    /**
     * Carries the tapped online course coupon's serial number from the click to
     * getOnlineCourseDetailFinished, which needs it for the sign-up intent.
     */
    private String serialNumber;
    private ShopCouponsListAdapter shopCouponsListAdapter;

    public CouponsListFragment() {
        // Overwritten in onCreate from the arguments, where a missing "status" key reads as 0.
        this.status = 1;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectCouponsListFragment(this);
    }

    /**
     * Stores couponType and status only, so onCreate reads type as 0 and ordinary coupons take the
     * shop adapter branch.
     */
    public static CouponsListFragment newInstance(String couponType, int status) {
        CouponsListFragment fragment = new CouponsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("couponType", couponType);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also stores type, which picks the ordinary coupon adapter and is sent as the request source.
     */
    public static CouponsListFragment newInstance(String couponType, int status, int type) {
        CouponsListFragment fragment = new CouponsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("couponType", couponType);
        bundle.putInt("status", status);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupons_list;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        couponType = getArguments().getString("couponType");
        status = getArguments().getInt("status");
        // Bundle.getInt yields 0 for an absent key, so the two-argument factory leaves type at 0.
        type = getArguments().getInt("type");
    }

    /**
     * Returns the cached adapter for couponType, creating it and wiring its use-button handler on
     * the first call. Example: couponType "coupons" with type 2 gives ShopCouponsListAdapter,
     * "elCoupons" ignores type, and an unknown couponType returns null.
     */
    @Override
    public MyBaseQuickAdapter getAdapter() {
        if (couponType.equals("coupons")) {

            if (type == 1) {
                if (couponsListAdapter == null) {
                    couponsListAdapter = new CouponsListAdapter(getContext(), status);
                    // The use button on an ordinary coupon goes to jump2StoreList.
                    couponsListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        if (view.getId() == R.id.tv_btn_used) {
                            jump2StoreList(couponsListAdapter.getItem(position));
                        }
                    });
                }
                return couponsListAdapter;
            } else {
                if (shopCouponsListAdapter == null) {
                    shopCouponsListAdapter = new ShopCouponsListAdapter(getContext());
                    // The use button on a shop coupon hands the item to jump2XJP.
                    shopCouponsListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        if (view.getId() == R.id.tv_btn_used) {
                            jump2XJP(shopCouponsListAdapter.getItem(position));
                        }
                    });
                }

                return shopCouponsListAdapter;
            }
        } else if (couponType.equals("elCoupons")) {
            if (elCouponsListAdapter == null) {
                elCouponsListAdapter = new ElCouponsListAdapter(getContext(), status);
                // Whole-row taps do nothing; only the use button reacts.
                elCouponsListAdapter.setOnItemClickListener((adapter, view, position) -> {
                });
                elCouponsListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (view.getId() == R.id.tv_btn_used) {
                        // Online course coupons fetch the course detail first, and the serial
                        // number is stored so the callback can open sign-up with it.
                        if (elCouponsListAdapter.getItem(position).getCardType().equals("ONLINE_COURSE_COUPON_CARD_TYPE")) {
                            serialNumber = elCouponsListAdapter.getItem(position).getSerialNumber();
                            mPresenter.getOnlineCourseDetail(elCouponsListAdapter.getItem(position).getSerialNumber());
                        } else {
                            // Any other card type copies the coupon's display fields into a popup
                            // bean and shows the popup, passing the haQrCode result as its third
                            // argument.
                            ElCouponPopBean data = new ElCouponPopBean();
                            data.setTitle(elCouponsListAdapter.getItem(position).getCardName());
                            data.setCardType(elCouponsListAdapter.getItem(position).getCardType());
                            data.setShowCardNumber(elCouponsListAdapter.getItem(position).getShowCardNumber());
                            data.setStartTime(elCouponsListAdapter.getItem(position).getStartValidDate());
                            data.setEndTime(elCouponsListAdapter.getItem(position).getEndValidDate());
                            data.setQrCodeUrl(elCouponsListAdapter.getItem(position).getQrCodeUrl());
                            data.setCodeUrl(elCouponsListAdapter.getItem(position).getCodeUrl());
                            elCouponPopupWindow = new ElCouponPopupWindow(getActivity(), data, elCouponsListAdapter.getItem(position).haQrCode());
                            // Marking the coupon used from the popup asks for confirmation first;
                            // only the positive button sends setUsedCoupon with the coupon id.
                            elCouponPopupWindow.setOnUsedClickListener(() -> {
                                AlertCommonDialog.Builder builder = DialogFactory.createAlertBuilder(getContext());
                                builder.setMessage("确定标为已使用？");
                                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                                builder.setPositiveButton("确定", (dialog1, which) -> {
                                    mPresenter.setUsedCoupon(elCouponsListAdapter.getItem(position).getId());
                                    dialog1.dismiss();
                                });
                                builder.create().show();
                            });
                            elCouponPopupWindow.showPopupWindow();
                        }
                    }
                });
            }
            return elCouponsListAdapter;
        } else {
            return null;
        }

    }

    /**
     * Walks the item, then its template, then its merchant settings, stopping without effect at
     * any null. Only merchant type 0 opens MainActivity with "home"; other types do nothing.
     */
    private void jump2StoreList(CouponsListBean item) {
        if (item != null) {
            CouponTemplateModel couponTemplateModel = item.getCouponTemplateModel();
            if (couponTemplateModel != null) {
                MerchantSettingModel merchantSettingModel = couponTemplateModel.getMerchantSettingModel();
                if (merchantSettingModel != null) {

                    if (merchantSettingModel.getMerchantType() == 0) {
                        startActivity(MainActivity.getIntent(getActivity(), "home"));
                    }
                }
            }
        }

    }


    // 跳转小程序商城详情
    private void jump2XJP(CouponsListBean item) {
        // Both the item and its template are needed because the link carries the coupon id and the
        // template id.
        if (item != null && item.getCouponTemplateModel() != null) {

            // Builds the mall page address from both ids, then encodes it so it can travel as the
            // link query value of the mini program path.
            String url = "https://shop.coupon-mall.example/h5/#/couponShopList?couponId=" + item.getId()
                    + "&conuponMid=" + item.getCouponTemplateModel().getId();

            RouteParseUtils.dispatchMinProgram("/pages/mall/detail/mallDetail?link=" + UrlUtils2.encodeUrl(url));
        }

    }

    /**
     * Called by the base list with the page to load. Example: couponType "coupons", status 2, type
     * 1 and page 3 request ("Invalid", 3, 1); elCoupons ignore status and type and send only the
     * page.
     */
    @Override
    public void loadNext(int page) {
        if (couponType.equals("coupons")) {
            mPresenter.getCouponsList(status == 1 ? "Active" : "Invalid", page, type);
        } else if (couponType.equals("elCoupons")) {
            mPresenter.getElCouponsList(page);
        }
    }

    @Override
    public int getStatus() {
        return status;
    }

    /**
     * Only the active list (status 1) gets the custom empty page. Its link opens
     * CouponsListActivity with 0 and a kind code: 0 for elCoupons, 1 for coupons with type 1, and
     * 2 otherwise. Other statuses fall back to the base view.
     */
    @Override
    public View getEmptyView(ViewGroup parent) {
        if (status == 1) {
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.coupon_layout_page_empty, parent, false);

            emptyView.findViewById(R.id.ll_end_view).setOnClickListener(v -> {

                startActivity(CouponsListActivity.getIntent(getContext(), 0, couponType.equals("elCoupons") ? 0 : (type == 1 ? 1 : 2)));


            });
            return emptyView;
        } else {

            return super.getEmptyView(parent);
        }
    }


    /**
     * Applies the same status test and link target as the empty view, but to the end view.
     */
    @Override
    public View getEndView(ViewGroup parent) {
        if (status == 1) {
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.coupon_layout_end_view, parent, false);

            emptyView.findViewById(R.id.ll_end_view).setOnClickListener(v -> {

                startActivity(CouponsListActivity.getIntent(getContext(), 0, couponType.equals("elCoupons") ? 0 : (type == 1 ? 1 : 2)));

            });
            return emptyView;
        } else {

            return super.getEndView(parent);
        }
    }

    @Override
    public boolean enableRefresh() {
        return true;
    }

    @Override
    public boolean enableLoadMore() {
        return true;
    }

    /**
     * On success opens course sign-up with the course id from the detail and the serial number
     * saved at tap time; on failure shows the message.
     */
    @Override
    public void getOnlineCourseDetailFinished(boolean isSuccess, OnlineCourseDetailBean data, String message) {
        if (isSuccess) {
            startActivity(OnlineCourseSignUpActivity.getIntent(getContext(), data.getOnlineCourseModel().getId(), serialNumber));

        } else {
            ToastHelper.showToast(message);
        }
    }

    /**
     * After a successful mark, hides the popup if one was opened, notifies listeners with a
     * CouponsEvent, confirms with a toast, and then reloads the list; on failure shows the
     * message.
     */
    @Override
    public void setUsedCouponFinished(boolean isSucceed, Result result, String message) {
        if (isSucceed) {
            if (elCouponPopupWindow != null) {
                elCouponPopupWindow.highPopuWindow();
            }
            //刷新首页请求的卡券张数

            EventBus.getDefault().post(new CouponsEvent());

            ToastHelper.showToast("标记成功");
            onRefresh();
        } else {
            ToastHelper.showToast(message);
        }
    }
}
