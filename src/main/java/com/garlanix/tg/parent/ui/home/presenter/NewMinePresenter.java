/*
 * Loads the two data sets of the mine screen, the child list and the user's own info, through two
 * injected APIs. The requests are independent, so either can be called alone and their results may
 * arrive in any order. Each reports a success flag with its data, or false with null, and only
 * while the view is still attached.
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

public class NewMinePresenter extends BasePresenter3<NewMineContract.View> implements NewMineContract.Presenter {

    private MyInfoApi mMyInfoApi;
    private ChildApi childApi;

    @Inject
    public NewMinePresenter(MyInfoApi myInfoApi, ChildApi childApi) {
        mMyInfoApi = myInfoApi;
        this.childApi = childApi;
    }

    @Override
    public void getChildList() {
        // Uses ChildApi.getChildList rather than queryChildrenList, and passes the returned list
        // to the view without the default-child handling done in MainPresenter.
        addSubscribe(childApi.getChildList()
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<List<ChildListBean>>>() {
                    @Override
                    public void onSucceed(Result<List<ChildListBean>> result) {
                        if (isAttach()) {
                            mView.getChildListFinish(true, result.getResult());
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        // The stack trace is printed before the attach check, so it is logged even
                        // after the view has gone. The view gets no error text, only false and
                        // null.
                        t.printStackTrace();
                        if (isAttach()) {
                            mView.getChildListFinish(false, null);
                        }
                    }
                }));
    }


    @Override
    public void updateMineInfo() {
        // This response is an HttpResult rather than a Result, and only its getResult value
        // reaches the view.
        addSubscribe(mMyInfoApi.getMineInfo()
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<HttpResult<MineInfo>>() {
                    @Override
                    public void onSucceed(HttpResult<MineInfo> response) {
                        if (isAttach()) {
                            mView.getMineInfoFinish(true, response.getResult());
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        t.printStackTrace();
                        if (isAttach()) {
                            mView.getMineInfoFinish(false, null);
                        }
                    }
                }));
    }
}
