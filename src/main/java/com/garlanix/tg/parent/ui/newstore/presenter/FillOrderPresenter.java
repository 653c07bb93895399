/*
 * Drives the order-filling screen: submitting an order, loading purchase info, looking up a coupon
 * amount for a product, and fetching payment info. Each call goes through the injected
 * NewsStoreApi on RxSchedulers.io() and is registered with addSubscribe. It reports back through
 * one view callback with a success flag, the payload or null, and an ErrorFactory error or null,
 * only while isAttach() is true. A time-limited flag picks different endpoints both for submitting
 * and for loading purchase info.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import android.util.Log;

import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.coupons.model.CouponsAmountByProductInfo;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.newstore.bean.NewsBuyInfoBean;
import com.garlanix.tg.parent.ui.newstore.bean.NewsCreateOrderBean;
import com.garlanix.tg.parent.ui.newstore.contract.FillOrderContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FillOrderPresenter extends BasePresenter3<FillOrderContract.View> implements FillOrderContract.Presenter {

    //1.注入NewsStoreApi,得到mApi实例
    private NewsStoreApi mApi;

    @Inject
    public FillOrderPresenter(NewsStoreApi api) {
        mApi = api;
    }

    @Override
    public void commit(String data, boolean isBuyTime) {
        Log.d("order", "提交订单参数：" + data);
        // The caller's string is sent as the JSON body without being parsed, so it must already be
        // JSON the server accepts. The same body goes to whichever endpoint is chosen below.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        // A true isBuyTime sends the order to getBuyTime; otherwise getBuy is used. Both branches
        // give the same NewsCreateOrderBean to commitSuccess, so the view cannot tell which
        // endpoint answered.
        if (isBuyTime) {//限时
            addSubscribe(mApi.getBuyTime(body)
                    .compose(RxSchedulers.io())
                    .subscribe(new HttpSubscribe<Result<NewsCreateOrderBean>>() {
                        @Override
                        public void onFailed(Throwable e) {
                            if (isAttach()) {
                                mView.commitSuccess(false, null, ErrorFactory.loadErrorFrom(e));
                            }
                        }

                        @Override
                        public void onSucceed(Result<NewsCreateOrderBean> response) {
                            if (isAttach()) {
                                mView.commitSuccess(true, response.getResult(), null);
                            }
                        }
                    }));
        } else {//非限时
            addSubscribe(mApi.getBuy(body)
                    .compose(RxSchedulers.io())
                    .subscribe(new HttpSubscribe<Result<NewsCreateOrderBean>>() {
                        @Override
                        public void onFailed(Throwable e) {
                            if (isAttach()) {
                                mView.commitSuccess(false, null, ErrorFactory.loadErrorFrom(e));
                            }
                        }

                        @Override
                        public void onSucceed(Result<NewsCreateOrderBean> response) {
                            if (isAttach()) {
                                mView.commitSuccess(true, response.getResult(), null);
                            }
                        }
                    }));
        }
    }

    @Override
    public void getBuyInfo(String id, boolean isBuyTime, int specsDetailId) {
        // isBuyTime takes priority and calls getBuyInfoLimit(id), ignoring specsDetailId.
        // Otherwise a specsDetailId of -1 calls getBuyInfo2(id), and any other value calls
        // getBuyInfo(id, specsDetailId). For example, ("15", false, -1) reaches getBuyInfo2, and
        // ("15", false, 4) reaches getBuyInfo with 4. Appending "" gives back the same string,
        // except that a null id becomes "null".
        addSubscribe((isBuyTime ? mApi.getBuyInfoLimit(id + "")
                : specsDetailId == -1 ? mApi.getBuyInfo2(id + "")
                : mApi.getBuyInfo(id + "",specsDetailId))
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<NewsBuyInfoBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getBuyInfo(false, null,ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<NewsBuyInfoBean> response) {
                        if (isAttach()) {
                            mView.getBuyInfo(true,response.getResult(),null);
                        }
                    }
                }));
    }

    @Override
    public void getCouponAmountByProductInfo(String productId, String productCount, String specsDetailId) {
        // All three arguments are strings passed straight through, so the caller formats the count
        // and the IDs.
        addSubscribe(mApi.getCouponAmountByProductInfo(productId, productCount, specsDetailId)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<CouponsAmountByProductInfo>>() {
                    @Override
                    public void onFailed(Throwable e) {
                       if (isAttach()) {
                           mView.showCouponAmountByProductInfo(false,null,ErrorFactory.loadErrorFrom(e));
                       }
                    }

                    @Override
                    public void onSucceed(Result<CouponsAmountByProductInfo> response) {
                        if (isAttach()) {
                            mView.showCouponAmountByProductInfo(true,response.getResult(),null);
                        }
                    }
                }));
    }

    @Override
    public void getPayInfo(RequestBody body) {
        // The caller builds the request body. The reply is an untyped Map handed to the view as it
        // is, so the server sets its keys.
        addSubscribe(mApi.getPayInfo(body)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<Map>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getPayInfoSuccess(false,null,ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<Map> response) {
                        if (isAttach()) {
                            mView.getPayInfoSuccess(true,response.getResult(),null);
                        }
                    }
                }));
    }
}
