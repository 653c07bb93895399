/*
 * Presenter that runs two independent requests for its view: the child list from ChildApi and the
 * user's own profile from MyInfoApi. Each request passes through the shared API scheduler
 * transformer and is registered with addSubscribe. Each reports back with a success flag and a
 * payload, and a failure prints the stack trace and sends false with null. Results reach mView
 * only while isAttach() is true, so a response that arrives after detaching is dropped.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.mine.MyInfoApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.home.contract.NewMineContract;
import com.garlanix.tg.parent.ui.home.model.ChildListBean;
import com.garlanix.tg.parent.ui.mine.model.MineInfo;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class FindNewPresenter extends BasePresenter3<NewMineContract.View> implements NewMineContract.Presenter {

    private MyInfoApi mMyInfoApi;
    private ChildApi childApi;
    /**
     * Both APIs are supplied by the injector, and the presenter keeps them for its whole lifetime
     * without replacing them.
     */
    @Inject
    public FindNewPresenter(MyInfoApi mMyInfoApi,ChildApi childApi) {
        this.mMyInfoApi=mMyInfoApi;
        this.childApi = childApi;
    }

    @Override
    public void getChildList() {
        // The view receives response.getResult(), the list itself, not the Result wrapper around
        // it.
        addSubscribe(childApi.getChildList()
                .compose(RxSchedulers.applyApiSchedulers())
                .subscribe(new HttpSubscribe<Result<List<ChildListBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (isAttach()) {
                            mView.getChildListFinish(false, null);
                        }
                    }

                    @Override
                    public void onSucceed(Result<List<ChildListBean>> response) {
                        if (isAttach()) {
                            mView.getChildListFinish(true, response.getResult());
                        }
                    }
                }));
    }

    @Override
    public void updateMineInfo() {
        // Uses the HttpResult wrapper rather than Result, unlike getChildList; in both cases only
        // getResult() reaches the view.
        addSubscribe(mMyInfoApi.getMineInfo()
                      .compose(RxSchedulers.applyApiSchedulers())
                      .subscribe(new HttpSubscribe<HttpResult<MineInfo>>() {
                          @Override
                          public void onSucceed(HttpResult<MineInfo> response) {
                              if (isAttach()) {
                                  mView.getMineInfoFinish(true, response.getResult());
                              }
                          }

                          @Override
                          public void onFailed(Throwable e) {
                              e.printStackTrace();
                              if (isAttach()) {
                                  mView.getMineInfoFinish(false, null);
                              }
                          }
                      }));
    }
}
