/*
 * Loads the coupon-drawing list and claims single coupons, turning StoreApi responses into calls
 * on the DrawCouponsContract view. getCouponList flattens one response into a mixed list of
 * DrawCouponsItemBean rows: an optional type 0 header that wraps all platform coupons, then one
 * type 1 row per store coupon from the pager. obtainCoupons reports the outcome of a claim as a
 * boolean plus a message. Each request is chained through RxSchedulers.ioMain(), registered with
 * addSubscribe from the base presenter, and delivered to the view through mView.
 */
package com.garlanix.tg.parent.ui.coupons.presenter;

import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.coupons.contract.DrawCouponsContract;
import com.garlanix.tg.parent.ui.coupons.model.DrawCouponsBean;
import com.garlanix.tg.parent.ui.coupons.model.DrawCouponsItemBean;
import com.garlanix.tg.parent.ui.coupons.model.EntCouponsItem;
import com.garlanix.tg.parent.ui.coupons.model.PlatformCouponsItem;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DrawCouponsPresenter extends BasePresenter3<DrawCouponsContract.View> implements DrawCouponsContract.Presenter {

    /**
     * Injected through the constructor and used by both the list request and the claim request.
     */
    private StoreApi mStoreApi;

    @Inject
    public DrawCouponsPresenter(StoreApi storeApi) {
        mStoreApi = storeApi;
    }

    @Override
    public void getCouponList(Map<String, Object> params) {
        addSubscribe(mStoreApi.getDrawCouponsList(params)
                .compose(RxSchedulers.ioMain())
                .subscribe(new HttpSubscribe<HttpResult<DrawCouponsBean>>() {
                    @Override
                    public void onSucceed(HttpResult<DrawCouponsBean> response) {
                        // Rows are collected in display order, so the platform header, when
                        // present, comes before the store coupons. Example: on page 1 with two
                        // platform coupons and three store coupons this ends with four rows, one
                        // type 0 row holding both platform coupons and three type 1 rows; the same
                        // response on page 2 yields only the three type 1 rows.
                        List<DrawCouponsItemBean> couponsItemList = new ArrayList<>();
                        // A null response or null result is not treated as an error; the view
                        // still gets onLoadSuccess, with an empty list.
                        if (response != null && response.getResult() != null) {
                            // Platform coupons are shown as a single header item on the first page only
                            if (response.getResult().getPlatformCouponList() != null && response.getResult().getPlatformCouponList().size() > 0
                                    && mView.getPage() == 1
                            ) {
                                PlatformCouponsItem platformCouponsItem = new PlatformCouponsItem();
                                platformCouponsItem.setName("示例平台券");
                                platformCouponsItem.setIntro("此优惠券全平台通用");
                                platformCouponsItem.setMerchantCouponList(response.getResult().getPlatformCouponList());
                                DrawCouponsItemBean itemBean = new DrawCouponsItemBean();
                                itemBean.setItemType(0);
                                itemBean.setPlatformCoupon(platformCouponsItem);
                                couponsItemList.add(itemBean);
                            }

                            if (response.getResult().getPager() != null && response.getResult().getPager().getList() != null && response.getResult().getPager().getList().size() > 0) {
                                for (EntCouponsItem item : response.getResult().getPager().getList()) {
                                    DrawCouponsItemBean itemBean = new DrawCouponsItemBean();
                                    itemBean.setItemType(1);
                                    itemBean.setEntCouponsItem(item);
                                    couponsItemList.add(itemBean);
                                }
                            }
                            // Both branches hand the view a non-null list, empty when neither
                            // section produced rows.
                            if (couponsItemList.size() > 0) {
                                mView.onLoadSuccess(couponsItemList);
                            } else {
                                mView.onLoadSuccess(new ArrayList<>());
                            }

                        } else {
                            mView.onLoadSuccess(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));
                    }
                }));
    }

    @Override
    public void obtainCoupons(Long id) {
        addSubscribe(mStoreApi.obtainCoupons(id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult response) {
                        // Unlike getCouponList, the claim checks isAttach, so a result arriving
                        // after the view is detached is dropped without a callback.
                        if (isAttach()) {
                            mView.obtainCouponsSuccess(true, response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Failure passes the throwable's own message, while success passes the
                        // server text from HttpResult.getMsg().
                        if (isAttach()) {
                            mView.obtainCouponsSuccess(false, e.getMessage());
                        }
                    }
                }));
    }
}
