/*
 * Loads the family user list and changes a user's status through FamilyUserApi, and reports each
 * result to the view. Both subscriber callbacks check isAttach() before they touch mView, so a
 * response that arrives after the view is gone is dropped. The list load uses a plain
 * HttpSubscribe and turns errors into a load error through ErrorFactory. The status change uses
 * LoadingHttpSubscribe with mView and reports through changeStatusFinished.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.mine.FamilyUserApi;
import com.garlanix.tg.parent.api.mine.FamilyUserListBean;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.mine.contract.FamilyUserListContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class FamilyUserListPresenter extends BasePresenter3<FamilyUserListContract.View>
        implements FamilyUserListContract.Presenter {

    private FamilyUserApi mFamilyUserApi;


    @Inject
    public FamilyUserListPresenter(FamilyUserApi api) {
        this.mFamilyUserApi = api;
    }

    @Override
    public void getFamilyUserList() {
        // This calls getFamilyUserListV2. Unlike changeStatus, its subscriber is a plain
        // HttpSubscribe that is not given mView.
        addSubscribe(mFamilyUserApi.getFamilyUserListV2()
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<ArrayList<FamilyUserListBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // The raw throwable is converted by ErrorFactory.loadErrorFrom, so the
                            // view receives a load-error value, not the exception itself.
                            mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<ArrayList<FamilyUserListBean>> response) {
                        if (isAttach()) {
                            // A null result becomes an empty ArrayList, so onLoadSuccess never
                            // receives null.
                            if (response.getResult() != null) {
                                mView.onLoadSuccess(response.getResult());
                            } else {
                                mView.onLoadSuccess(new ArrayList<>());
                            }
                        }
                    }

                }));
    }

    @Override
    public void changeStatus(int id, int status) {
        addSubscribe(mFamilyUserApi.changeStatus(id, status)
                .compose(RxSchedulers.io())
                .subscribe(new LoadingHttpSubscribe<Result<String>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.changeStatusFinished(false, null, e.getMessage());
                        }

                    }

                    @Override
                    public void onSucceed(Result<String> response) {
                        if (isAttach()) {
                            // Success here means a non-null result string, not just a request
                            // without errors. A null result is reported as false together with the
                            // server's message.
                            if (response.getResult() != null) {
                                mView.changeStatusFinished(true, response.getResult(), response.getMsg());
                            } else {
                                mView.changeStatusFinished(false, null, response.getMsg());
                            }
                        }
                    }
                }));
    }
}
