/*
 * Drives the course sign-up screen: it fetches the child list for selection, asks the server to
 * price an order, and submits the final order. computeFee and submitSignUpInfo each wrap a single
 * OrderProductModel in a one-element list, serialize the wrapper with GsonUtils2 into a JSON
 * request body, and post it through CourseApi. Each request uses a LoadingHttpSubscribe tied to
 * mView and is registered with addSubscribe. Results go back to the view through
 * getChildListFinish, computeFeeFinish and submitSignUpInfoFinish, each guarded by isAttach.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.coupons.CouponsApi;
import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.course.bean.CourseFeeDetail;
import com.garlanix.tg.parent.ui.course.contract.CourseSignUpContract;
import com.garlanix.tg.parent.ui.course.model.FilterChildInfo;
import com.garlanix.tg.parent.ui.course.model.OrderItemsModel;
import com.garlanix.tg.parent.ui.course.model.OrderModel;
import com.garlanix.tg.parent.ui.course.model.OrderProductModel;
import com.garlanix.tg.parent.ui.course.model.SignUpResponseModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardInsuredModel;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseSignUpPresenter extends BasePresenter3<CourseSignUpContract.View>
        implements CourseSignUpContract.Presenter {

    CourseApi mCourseApi;

    ChildApi mChildApi;
    CouponsApi mCouponApi;

    @Inject
    public CourseSignUpPresenter(CourseApi courseApi, ChildApi childApi, CouponsApi couponsApi) {
        mCourseApi = courseApi;
        mChildApi = childApi;
        mCouponApi = couponsApi;
    }

    @Override
    public void getChildList() {
        addSubscribe(mChildApi.queryChildrenList(0)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult<List<ChildInfo>>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<List<ChildInfo>> result) {
                        // Nothing reaches the view in several cases: the view has detached, the
                        // result is null, or its list is null or empty per ListUtils.isEmpty.
                        // Failures send nothing either, because onFailed has an empty body.
                        if (isAttach() && result != null) {
                            if (!ListUtils.isEmpty(result.getResult())) {
                                // Each ChildInfo is wrapped in a FilterChildInfo in response
                                // order, so the view receives the same count and order as the
                                // server sent.
                                List<FilterChildInfo> list = new ArrayList<>();
                                for (ChildInfo dto : result.getResult()) {
                                    list.add(new FilterChildInfo(dto));
                                }

                                mView.getChildListFinish(true, list);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {}
                }));
    }


    @Override
    public void computeFee(OrderProductModel orderProductModel, String couponCodes, String tag,
                           boolean returnDefaultFlag, boolean switchChildFlag, boolean buySafeguardFlag) {
        // Builds the pricing request. The single product becomes a one-element list, and the
        // coupon codes and the three flags are copied in as given.
        OrderItemsModel orderItems = new OrderItemsModel();
        List<OrderProductModel> orderProductList = new ArrayList<>();
        orderProductList.add(orderProductModel);
        orderItems.setOrderProductModels(orderProductList);
        orderItems.setCouponCodes(couponCodes);
        orderItems.setReturnDefaultFlag(returnDefaultFlag);
        orderItems.setBuySafeguardFlag(buySafeguardFlag);
        orderItems.setSwitchChildFlag(switchChildFlag);
        // okhttp's RequestBody.create with a JSON media type and utf-8 charset encodes the Gson
        // string as UTF-8 bytes.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(orderItems));
        // tag is never sent to the server. It is passed back unchanged in computeFeeFinish on both
        // success and failure, so a call made with tag "switch" reports "switch" whatever the
        // outcome.
        addSubscribe(mCourseApi.computeCourseFee(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<CourseFeeDetail>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // Failure passes e.getMessage() as the message, which is null for a
                            // throwable created without one; success passes an empty string
                            // instead.
                            mView.computeFeeFinish(false, tag, null, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<CourseFeeDetail> result) {
                        if (isAttach()) {
                            mView.computeFeeFinish(true, tag, result.getResult(), "");
                        }
                    }
                }));
    }

    @Override
    public void submitSignUpInfo(OrderProductModel orderProductModel, String totalFee, String selectCodes, boolean buySafeguardFlag, SafeguardInsuredModel model) {
        // Uses the same packing as computeFee, but into OrderModel. totalFee and selectCodes are
        // sent as strings, and the SafeguardInsuredModel and buySafeguardFlag are attached as
        // given.
        OrderModel orderModel = new OrderModel();
        List<OrderProductModel> list = new ArrayList<>();
        list.add(orderProductModel);
        orderModel.setOrderProductModels(list);
        orderModel.setTotalPrice(totalFee);
        orderModel.setCouponCodes(selectCodes);
        orderModel.setSafeguardInsuredModel(model);
        orderModel.setBuySafeguardFlag(buySafeguardFlag);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(orderModel));
        addSubscribe(mCourseApi.submitSignUpInfo(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<SignUpResponseModel>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // On failure the response slot is null and the throwable's message is
                            // the error text. On success, the SignUpResponseModel from the Result
                            // is passed with an empty message.
                            mView.submitSignUpInfoFinish(false, null, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<SignUpResponseModel> result) {
                        if (isAttach()) {
                            mView.submitSignUpInfoFinish(true, result.getResult(), "");
                        }
                    }
                }));
    }
}
