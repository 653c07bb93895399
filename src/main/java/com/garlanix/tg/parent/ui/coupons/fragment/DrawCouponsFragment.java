/*
 * Shows a paged list of claimable coupons near the user's cached location. loadNext sends
 * longitude, latitude and the current page to the presenter, or starts a permission and location
 * check when no location is cached. Claiming needs a login: without one the login screen opens for
 * a result, and a successful login or claim refreshes the list. A header view is attached to the
 * adapter after each successful load.
 */
package com.garlanix.tg.parent.ui.coupons.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.coupons.adapter.DrawCouponsListAdapter;
import com.garlanix.tg.parent.ui.coupons.contract.DrawCouponsContract;
import com.garlanix.tg.parent.ui.coupons.model.CouponTemplateModel;
import com.garlanix.tg.parent.ui.coupons.model.MerchantSettingModel;
import com.garlanix.tg.parent.ui.coupons.presenter.DrawCouponsPresenter;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.map.util.LocationBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 领券中心
 */
public class DrawCouponsFragment extends BaseToolbarListFragment<DrawCouponsPresenter> implements DrawCouponsContract.View {


    private DrawCouponsListAdapter drawCouponsListAdapter;

    /**
     * Request code for the login started from a claim tap; onActivityResult matches it to refresh.
     */
    private final int ENT_COUPONS_LOGIN = 6;

    /**
     * Held so addHeader can check whether the view is already attached.
     */
    private View mHeaderView;

    /**
     * The bundle is set as the fragment's arguments unchanged.
     */
    public static DrawCouponsFragment newInstance(Bundle bundle) {
        DrawCouponsFragment fragment = new DrawCouponsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectDrawCouponsFragment(this);
    }

    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        // Created once, so the claim and use listeners are attached only on the first call.
        if (drawCouponsListAdapter == null) {
            drawCouponsListAdapter = new DrawCouponsListAdapter(getContext());

            drawCouponsListAdapter.setOnDrawClickListener(item -> {
                // A claim sends the coupon template id; without a login it starts login instead,
                // and the tap is not repeated afterwards.
                if (isLogin()) {
                    mPresenter.obtainCoupons(item.getCouponTemplateModel().getId());
                } else {
                    doLogin(ENT_COUPONS_LOGIN);
                }
            });
            drawCouponsListAdapter.setOnUsedClickListener(item -> {
                // Same walk as the ordinary coupon list: only merchant type 0 opens MainActivity
                // with "home", and a missing template or settings does nothing.
                CouponTemplateModel couponTemplateModel = item.getCouponTemplateModel();
                if (couponTemplateModel != null) {
                    MerchantSettingModel merchantSettingModel = couponTemplateModel.getMerchantSettingModel();
                    if (merchantSettingModel != null) {

                        if (merchantSettingModel.getMerchantType() == 0) {
                            startActivity(MainActivity.getIntent(getActivity(), "home"));
                        }
                    }
                }
            });
        }

        return drawCouponsListAdapter;
    }

    /**
     * The page comes from the base class's current page, which loadNext also uses.
     */
    @Override
    public int getPage() {
        return getCurrentPage();
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    /**
     * The page argument is not read; currentPage is sent as a string from getPage. With no cached
     * location, no request is sent this time, only a permission and location check.
     */
    @Override
    public void loadNext(int page) {
        if (LocationManager.getInstance().getCachedLocation() != null) {
            Map<String, Object> param = new HashMap<>();
            LocationBean location = LocationManager.getInstance().getCachedLocation();
            param.put("lon", location.getLng());
            param.put("lat", location.getLat());
            param.put("currentPage", String.valueOf(getPage()));
            mPresenter.getCouponList(param);
        } else {
            LocationManager.getInstance().checkPermissionsAndLocate();

        }

    }

    @Override
    protected String getTitle() {
        return "领券中心";
    }

    @Override
    public void onLoadSuccess(List data) {
        super.onLoadSuccess(data);
        // The header is added once, on a successful load; the inflated view is reused rather
        // than rebuilt.
        addHeader();
    }

    /**
     * Adds the header only when the view has no parent, since Android refuses a view that already
     * has one and repeated loads would otherwise try to add it again.
     */
    private void addHeader() {
        if (mHeaderView == null) {
            mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.draw_head_layout, null);
        }
        if (mHeaderView.getParent() == null) {
            drawCouponsListAdapter.addHeaderView(mHeaderView);
        }
    }

    /**
     * Logged in means the login manager holds non-null login info.
     */
    private boolean isLogin() {
        return UserLoginManager.getInstance().getLoginInfo() != null;
    }

    private void doLogin(int requestCode) {
        startActivityForResult(LoginActivity.getIntent(getContext(), requestCode), requestCode);
    }


    /**
     * Both outcomes show the returned text as a toast; only success reloads the list.
     */
    @Override
    public void obtainCouponsSuccess(boolean isSuccess, String result) {
        if (isSuccess) {
            ToastHelper.showToast(result);
            onRefresh();
        } else {
            ToastHelper.showToast(result);
        }
    }

    /**
     * Only an OK result for the login request refreshes; other request codes and canceled logins
     * are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ENT_COUPONS_LOGIN:
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
