/*
 * Contract for a store detail screen. The presenter fetches store, course and share info, books
 * free subscriptions and claims coupons. The view, a LoadingView rather than a BaseView, takes the
 * results.
 */
package com.garlanix.tg.parent.ui.store.contract;

import com.garlanix.tg.parent.api.store.StoreInfo;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.LoadingView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.store.model.ShareInfo;
import com.garlanix.tg.parent.ui.store.model.StoreCourseModel;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

public interface StoreInfoContract {

    public interface Presenter extends BasePresenter<View> {

        void getStoreInfo(String storeId);

        void getStoreCourseInfo(String productId);

        void freeSubscribe(String productId);

        /**
         * Takes a boxed Long, so a null template id can be passed through.
         */
        void obtainCoupons(Long couponTemplateId);

        /**
         * 获得分享信息
         */
        void getShareInfo(Long couponId);
    }

    public interface View extends LoadingView {

        void onGetStoreInfoSuccess(boolean isSuccess, StoreInfo storeInfo, ErrorResponse error);

        void getStoreCourseInfoFinished(boolean isSuccess, StoreCourseModel courseModel, ErrorResponse error);

        /**
         * Passes the user's mobile and the product id beside the raw Result, so the view has both
         * values alongside the outcome.
         */
        void freeSubscribeFinished(boolean isSuccess, Result result, String userMobile, String productId);

        void obtainCouponsSuccess(boolean isSuccess, HttpResult data);

        void onGetShareInfoFinished(boolean isSuccess, ShareInfo info);
    }
}
