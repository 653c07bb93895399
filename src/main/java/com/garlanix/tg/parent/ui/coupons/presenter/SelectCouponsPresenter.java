/*
 * Posts a single-product order and its coupon codes to CouponsApi.getCouponsCount and returns the
 * whole SelectCouponsBean to the SelectCouponsContract view. The request body matches the one
 * built in SelectCouponsListPresenter, but here the view receives both the available and
 * unavailable sides at once through getSelectCouponsFinished.
 */
package com.garlanix.tg.parent.ui.coupons.presenter;

import android.os.Bundle;

import com.garlanix.tg.parent.api.coupons.CouponsApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.ui.coupons.contract.SelectCouponsContract;
import com.garlanix.tg.parent.ui.coupons.model.SelectCouponsBean;
import com.garlanix.tg.parent.ui.course.model.OrderItemsModel;
import com.garlanix.tg.parent.ui.course.model.OrderProductModel;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectCouponsPresenter extends BasePresenter3<SelectCouponsContract.View> implements SelectCouponsContract.Presenter {

    private CouponsApi couponsApi;

    @Inject
    public SelectCouponsPresenter(CouponsApi couponsApi) {
        this.couponsApi = couponsApi;
    }

    @Override
    public void getCouponsCount(Bundle bundle, String codes) {
        OrderItemsModel orderItemsModel = new OrderItemsModel();
        List<OrderProductModel> productModels = new ArrayList<>();
        // Requires an OrderProductModel in the bundle under orderProductModel; the order wraps
        // only that one product.
        productModels.add((OrderProductModel) bundle.get("orderProductModel"));
        orderItemsModel.setOrderProductModels(productModels);
        orderItemsModel.setCouponCodes(codes);

        // Serialized with GsonUtils2 into a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(orderItemsModel));

        addSubscribe(couponsApi.getCouponsCount(body)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingHttpSubscribe<Result<SelectCouponsBean>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.getSelectCouponsFinished(false, null);
                    }

                    @Override
                    public void onSucceed(Result<SelectCouponsBean> response) {
                        // Unlike the list presenter, a missing result is reported as failure,
                        // false with null, rather than as an empty success, so the view gets the
                        // same call as for a network error.
                        if (response.getResult() != null) {
                            mView.getSelectCouponsFinished(true, response.getResult());
                        } else {
                            mView.getSelectCouponsFinished(false, null);
                        }
                    }
                })
        );
    }
}
