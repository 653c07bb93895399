/*
 * Asks the coupon service which coupons apply to a single-product order and hands one side of the
 * answer to the SelectCouponsListContract view. Each of the three public methods builds the same
 * JSON request body from the bundle and coupon codes and posts it through
 * CouponsApi.getCouponsCount. They differ only in which list they deliver and in the subscriber:
 * getSelectCoupons picks available or unavailable by a type flag and uses LoadingHttpSubscribe,
 * while getAbSelectCoupons delivers the available list and getUnSelectCoupons the unavailable
 * list, both with a plain HttpSubscribe. A null result is reported as an empty success list, and
 * errors go through ErrorFactory to onLoadFailure.
 */
package com.garlanix.tg.parent.ui.coupons.presenter;

import android.os.Bundle;

import com.garlanix.tg.parent.api.coupons.CouponsApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.coupons.contract.SelectCouponsListContract;
import com.garlanix.tg.parent.ui.coupons.model.SelectCouponsBean;
import com.garlanix.tg.parent.ui.course.model.OrderItemsModel;
import com.garlanix.tg.parent.ui.course.model.OrderProductModel;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectCouponsListPresenter extends BasePresenter3<SelectCouponsListContract.View> implements SelectCouponsListContract.Presenter {

    private CouponsApi couponsApi;

    @Inject
    public SelectCouponsListPresenter(CouponsApi couponsApi) {
        this.couponsApi = couponsApi;
    }

    @Override
    public void getSelectCoupons(Bundle bundle, String codes, int type) {
        // The order model wraps exactly one product, taken from the bundle under the key
        // orderProductModel; the value must be an OrderProductModel or the cast throws
        // ClassCastException.
        OrderItemsModel orderItemsModel = new OrderItemsModel();
        List<OrderProductModel> productModels = new ArrayList<>();
        productModels.add((OrderProductModel) bundle.get("orderProductModel"));
        orderItemsModel.setOrderProductModels(productModels);
        // The codes go into the model as one string, neither split nor checked here.
        orderItemsModel.setCouponCodes(codes);

        // The model is serialized with GsonUtils2 and sent as a JSON body whose media type
        // declares UTF-8, which okhttp uses to encode the string.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(orderItemsModel));

        addSubscribe(couponsApi.getCouponsCount(body)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingHttpSubscribe<Result<SelectCouponsBean>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));
                    }

                    @Override
                    public void onSucceed(Result<SelectCouponsBean> response) {
                        if (response.getResult() != null) {
                            // type 2 lists the coupons that cannot be used for this order
                            if (type == 2) {
                                mView.onLoadSuccess(response.getResult().getUnavailable());
                            } else {
                                // Any type other than 2, for example 0 or 1, falls through to the
                                // available list.
                                mView.onLoadSuccess(response.getResult().getAvailable());
                            }
                        } else {
                            mView.onLoadSuccess(new ArrayList<>());
                        }
                    }
                })
        );
    }

    @Override
    public void getAbSelectCoupons(Bundle bundle, String codes) {
        // Builds the same request body as getSelectCoupons; a change to the payload has to be made
        // in all three methods to keep them consistent.
        OrderItemsModel orderItemsModel = new OrderItemsModel();
        List<OrderProductModel> productModels = new ArrayList<>();
        productModels.add((OrderProductModel) bundle.get("orderProductModel"));
        orderItemsModel.setOrderProductModels(productModels);
        orderItemsModel.setCouponCodes(codes);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(orderItemsModel));

        addSubscribe(couponsApi.getCouponsCount(body)
                .compose(RxSchedulers.ioMain())
                .subscribe(new HttpSubscribe<Result<SelectCouponsBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));
                    }

                    @Override
                    public void onSucceed(Result<SelectCouponsBean> response) {
                        if (response.getResult() != null) {
                            // Matches getSelectCoupons with any type other than 2, apart from the
                            // subscriber type.
                            mView.onLoadSuccess(response.getResult().getAvailable());
                        } else {
                            mView.onLoadSuccess(new ArrayList<>());
                        }
                    }
                })
        );
    }

    @Override
    public void getUnSelectCoupons(Bundle bundle, String codes) {
        OrderItemsModel orderItemsModel = new OrderItemsModel();
        List<OrderProductModel> productModels = new ArrayList<>();
        productModels.add((OrderProductModel) bundle.get("orderProductModel"));
        orderItemsModel.setOrderProductModels(productModels);
        orderItemsModel.setCouponCodes(codes);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(orderItemsModel));

        addSubscribe(couponsApi.getCouponsCount(body)
                .compose(RxSchedulers.ioMain())
                .subscribe(new HttpSubscribe<Result<SelectCouponsBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));
                    }

                    @Override
                    public void onSucceed(Result<SelectCouponsBean> response) {
                        // Matches getSelectCoupons with type 2, apart from the subscriber type.
                        if (response.getResult() != null) {
                            mView.onLoadSuccess(response.getResult().getUnavailable());
                        } else {
                            mView.onLoadSuccess(new ArrayList<>());
                        }
                    }
                })
        );
    }
}
