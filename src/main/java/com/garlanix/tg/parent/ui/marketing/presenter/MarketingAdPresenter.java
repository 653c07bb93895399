/*
 * Requests the popup ad for a page type and reports the outcome to the attached view. The request
 * comes from the API factory, is given schedulers by RxSchedulers.applySchedulers, and its
 * subscription is registered through addSubscribe. Both callbacks check isAttach before touching
 * mView, so a result that arrives after the view detaches is dropped.
 */
package com.garlanix.tg.parent.ui.marketing.presenter;

import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.ui.marketing.bean.XJPMallPopupAdBean;
import com.garlanix.tg.parent.ui.marketing.contract.MarketingAdContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

public class MarketingAdPresenter extends BasePresenter3<MarketingAdContract.View> implements MarketingAdContract.Presenter {


    @Override
    public void getXJPMallMarketingAd(int type) {
        addSubscribe(ApiFactory
                .getNewsStoreApi()
                .getXjpMallPopupAd(type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<XJPMallPopupAdBean>>(mView, "") {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // Failure passes null data, so the view has to check isSuccess before
                            // it reads data.
                            mView.onGetXJPMallMarketingAdFinished(false, null);
                        }
                    }

                    @Override
                    public void onSucceed(Result<XJPMallPopupAdBean> tipsBeanResult) {
                        if (isAttach()) {
                            mView.onGetXJPMallMarketingAdFinished(true, tipsBeanResult.getResult());
                        }
                    }
                }));
    }
}
