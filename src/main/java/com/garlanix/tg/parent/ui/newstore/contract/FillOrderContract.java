/*
 * Ties the order-filling screen's four presenter requests to four view callbacks: getBuyInfo
 * answers through getBuyInfo, getPayInfo through getPayInfoSuccess, commit through commitSuccess
 * and getCouponAmountByProductInfo through showCouponAmountByProductInfo. Each callback receives
 * an isRefresh flag, a result and an ErrorResponse.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.coupons.model.CouponsAmountByProductInfo;
import com.garlanix.tg.parent.ui.newstore.bean.NewsBuyInfoBean;
import com.garlanix.tg.parent.ui.newstore.bean.NewsCreateOrderBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface FillOrderContract {
    interface View extends BaseView {


        void getBuyInfo(boolean isRefresh, NewsBuyInfoBean newsBuyInfoBean,
                                  ErrorResponse error);
        /**
         * The payment result arrives as a raw Map, so its key and value types are not checked at
         * compile time and the receiver must cast them.
         */
        void getPayInfoSuccess(boolean isRefresh, Map map,
                        ErrorResponse error);
        void commitSuccess(boolean isRefresh, NewsCreateOrderBean newsBuyInfoBean,
                               ErrorResponse error);
        void showCouponAmountByProductInfo(boolean isRefresh, CouponsAmountByProductInfo couponsAmountByProductInfo, ErrorResponse error);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * couponId is a primitive int, so a request always carries some coupon value.
         */
        void getBuyInfo(String productId, boolean isFree,int couponId);
        void getPayInfo(RequestBody formBody);
        /**
         * Takes a url string and an isWxMiniApp flag rather than an order object.
         */
        void commit(String url,boolean isWxMiniApp);
        /**
         *  按商品信息获取优惠券金额
         * @param userId
         * @param productId
         * @param payable
         */
        void getCouponAmountByProductInfo(String userId, String productId, String payable);
    }
}
