/*
 * Loads education-brand data for its view: a brand list filtered by a brand string, and a search
 * list driven by a parameter map the caller builds. Both requests go through the injected
 * NewsStoreApi on RxSchedulers.io() and are registered with addSubscribe. Results come back as a
 * success flag, the BrandBean payload or null, and an error or null.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.newstore.bean.BrandBean;
import com.garlanix.tg.parent.ui.newstore.contract.EducationBrandContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.Map;

import javax.inject.Inject;

public class EducationBrandPresenter extends BasePresenter3<EducationBrandContract.View> implements EducationBrandContract.Presenter {

    private NewsStoreApi mApi;

    @Inject
    public EducationBrandPresenter(NewsStoreApi api){
        mApi = api;
    }

    @Override
    public void getEducationBrandList(String brand) {
        addSubscribe(mApi.getEducationBrandList(brand)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<BrandBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getEducationBrandList(false,null,ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<BrandBean> response) {
                        // isAttach() checks mView alone, so a detached view gets nothing.
                        if (isAttach()) {
                            mView.getEducationBrandList(true,response.getResult(),null);
                        } else if (mView != null) {
                            // When isAttach() is false but mView is still set, the view is told
                            // the call failed, with a null payload and a null error, so its
                            // failure handling must cope with a null error.
                            mView.getEducationBrandList(false,null,null);
                        }
                    }
                }));
    }

    @Override
    public void getEducationBrandSearchList(Map<String, Object> params) {
        // The map goes to the API unchanged; the caller chooses its keys.
        addSubscribe(mApi.getEducationBrandSearchList(params)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<BrandBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // This request tests mView directly instead of isAttach(), so results
                        // reach whatever view the field still holds.
                        if (mView != null) {
                            mView.getEducationBrandSearchList(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<BrandBean> response) {
                        if (mView != null) {
                            mView.getEducationBrandSearchList(true,response.getResult(),null);
                        }
                    }
                }));
    }
}
