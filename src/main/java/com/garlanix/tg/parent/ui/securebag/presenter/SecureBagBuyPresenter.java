/*
 * Drives the safe bag purchase screen: each public method calls one SecureBagApi endpoint, applies
 * RxSchedulers.applySchedulers(), and registers the subscription through addSubscribe. Results
 * come back through one view callback per call, and every callback first checks isAttach(), so
 * nothing reaches mView when it returns false. Three calls use LoadingHttpSubscribe built with the
 * view and a message, while the detail load uses a plain HttpSubscribe and reports through
 * onLoadingSucceed.
 */
package com.garlanix.tg.parent.ui.securebag.presenter;

import com.garlanix.tg.parent.api.securebag.SecureBagApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.securebag.contract.SecureBagBuyContract;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardDetailModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardInsuredFormModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardOrderFormModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardOrderModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardPriceModel;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 安全包购买Presenter
 */
public class SecureBagBuyPresenter extends BasePresenter3<SecureBagBuyContract.View>
        implements SecureBagBuyContract.Presenter {

    /**
     * The only dependency, set once by the injected constructor.
     */
    private SecureBagApi mSecureBagApi;

    /**
     * Dagger builds the presenter through this constructor, as SecureBagBuyPresenter_Factory
     * shows.
     */
    @Inject
    public SecureBagBuyPresenter(SecureBagApi secureBagApi){
        this.mSecureBagApi = secureBagApi;
    }

    @Override
    public void computeSafeguardPrice(final String childId, String shopId, String quantity) {
        // childId is final so the anonymous callbacks can capture it and hand it back with the
        // result, which tells the view which child a price belongs to.
        addSubscribe(mSecureBagApi.computeSafeguardPrice(childId,shopId,quantity)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<SafeguardPriceModel>>(mView, "") {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // On failure the result is null and the message is the throwable's
                            // getMessage(), which may itself be null.
                            mView.computeSafeguardPriceFinish(false, childId,null,e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<SafeguardPriceModel> response) {
                        if (isAttach()) {
                            // response.getResult() is passed on as is, with no null check here.
                            mView.computeSafeguardPriceFinish(true, childId,response.getResult(),null);
                        }
                    }
                })
        );
    }

    /**
     * 获取孩子安全包信息
     */
    @Override
    public void getSafeguardInsuredInfo(final String childId, String shopId) {
        // Same pattern as computeSafeguardPrice, but it calls getChildSafeguardInfo, shows a
        // loading message, and types its result as SafeguardInsuredFormModel.
        addSubscribe(mSecureBagApi.getChildSafeguardInfo(childId,shopId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<SafeguardInsuredFormModel>>(mView, "正在获取安全包信息") {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getSafeguardInsuredInfoFinish(false, childId,null,e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<SafeguardInsuredFormModel> response) {
                        if (isAttach()) {
                            mView.getSafeguardInsuredInfoFinish(true, childId,response.getResult(),null);
                        }
                    }
                })
        );
    }

    /**
     * 获取安全包详情
     */
    @Override
    public void getSecureBagDetail(String shopId) {
        // Uses HttpSubscribe, so no loading message is passed; onLoadingSucceed gets the result
        // and null on success, or the throwable and ErrorFactory.loadErrorFrom(e) on failure.
        addSubscribe(mSecureBagApi.getSafeguardDetail(shopId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<SafeguardDetailModel>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.onLoadingSucceed(false, e, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<SafeguardDetailModel> response) {
                        if (isAttach()) {
                            mView.onLoadingSucceed(true, response.getResult(), null);
                        }
                    }
                })
        );
    }


    /**
     * 提交安全包订单
     */
    @Override
    public void submitSafeguardOrder(SafeguardOrderFormModel safeguardOrderFormModel) {
        // The form is serialized by GsonUtils2 and wrapped as a JSON body with a UTF-8 charset,
        // because the endpoint takes a RequestBody rather than the model.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils2.toJson(safeguardOrderFormModel));
        addSubscribe(mSecureBagApi.submitSafeguardOrder(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<SafeguardOrderModel>>(mView, "正在提交订单") {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.submitSafeguardOrderFinish(false,null,e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<SafeguardOrderModel> response) {
                        if (isAttach()) {
                            // Success passes an empty message and failure passes getMessage(), so
                            // the view has to branch on the boolean, not on the message.
                            mView.submitSafeguardOrderFinish(true,response.getResult(),"");
                        }
                    }
                })
        );
    }
}
