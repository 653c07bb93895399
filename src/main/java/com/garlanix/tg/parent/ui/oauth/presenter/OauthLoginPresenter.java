/*
 * Runs the three network calls behind the OAuth login screen and reports each result to the
 * attached view. Each call is wrapped with RxSchedulers.ioToMain and registered with addSubscribe.
 * Every callback checks isAttach before touching mView, so a response that arrives after the view
 * has detached is dropped. Cancelling and logging in go through OauthApi with a loading
 * subscriber, while the child list comes from ChildApi and is turned into selectable
 * FilterChildInfo items.
 */
package com.garlanix.tg.parent.ui.oauth.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.oauth.OauthApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.course.model.FilterChildInfo;
import com.garlanix.tg.parent.ui.oauth.contract.OauthLoginContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpResultSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OauthLoginPresenter extends RxPresenter<OauthLoginContract.View> implements OauthLoginContract.Presenter {
    private OauthApi mOauthApi;
    private ChildApi mChildApi;

    @Inject
    public OauthLoginPresenter(OauthApi oauthApi, ChildApi childApi) {
        this.mOauthApi = oauthApi;
        this.mChildApi = childApi;
    }

    /**
     * On success the server's message is forwarded, and on failure the exception message is; the
     * view decides what to show.
     */
    @Override
    public void deleteOauthNumber(String oauthNumber) {
        addSubscribe(mOauthApi.deleteOauthNumber(oauthNumber)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (OauthLoginPresenter.this.isAttach()) {
                            OauthLoginPresenter.this.mView.deleteOauthNumber(false, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result response) {
                        if (OauthLoginPresenter.this.isAttach()) {
                            OauthLoginPresenter.this.mView.deleteOauthNumber(true, response.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void getChildList() {
        addSubscribe(mChildApi.queryChildrenList(0)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpResultSubscribe<List<ChildInfo>>() {
                    @Override
                    public void onSuccess(List<ChildInfo> data) {
                        if (OauthLoginPresenter.this.isAttach()) {
                            // A null or empty server list still produces an empty list and a
                            // success call, which the view treats as having no children yet.
                            List<FilterChildInfo> datas = new ArrayList<>();
                            if (!ListUtils.isEmpty(data)) {
                                for (ChildInfo info : data) {
                                    datas.add(new FilterChildInfo(info));
                                }
                                // The first child starts selected; for three children the view
                                // gets three items with only index 0 selected.
                                datas.get(0).setSelect(true);
                            }
                            OauthLoginPresenter.this.mView.getChildListFinish(true, datas, "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (OauthLoginPresenter.this.isAttach()) {
                            // Failure sends null data, so the view must check isSuccess before
                            // reading the list.
                            OauthLoginPresenter.this.mView.getChildListFinish(false, null, e.getMessage());
                        }
                    }
                }));
    }

    /**
     * The view receives the raw Result and inspects its code itself.
     */
    @Override
    public void oauthLogin(String oauthNumber) {
        addSubscribe(mOauthApi.oauthLogin(oauthNumber)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (OauthLoginPresenter.this.isAttach()) {
                            OauthLoginPresenter.this.mView.oauthLoginFinish(false, null, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result data) {
                        if (OauthLoginPresenter.this.isAttach()) {
                            OauthLoginPresenter.this.mView.oauthLoginFinish(true, data, data.getMessage());
                        }
                    }

                    // Treats every Result as a success for this request, which lets responses with
                    // a non-success code, such as 400, be passed to the view through onSucceed.
                    @Override
                    protected boolean isSuccess(Result response) {
                        return true;
                    }
                }));
    }
}
