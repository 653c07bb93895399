/*
 * Lists, adds and deletes family users through FamilyUserApi, and reports each outcome to the view
 * through its own callback. The list load uses HttpResultSubscribe, whose onSuccess receives the
 * unwrapped list. Adding and deleting use LoadingHttpSubscribe built with mView and receive an
 * HttpResult. Every subscription is registered through addSubscribe.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.mine.FamilyUser;
import com.garlanix.tg.parent.api.mine.FamilyUserApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.mine.contract.FamilyUserContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpResultSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class FamilyUserPresenter extends BasePresenter3<FamilyUserContract.View> implements
        FamilyUserContract.Presenter {

    private FamilyUserApi mFamilyUserApi;


    @Inject
    public FamilyUserPresenter(FamilyUserApi api) {
        this.mFamilyUserApi = api;
    }

    @Override
    public void getFamilyUserList() {
        addSubscribe(mFamilyUserApi.getFamilyUserList()
                .compose(RxSchedulers.io())
                .subscribe(new HttpResultSubscribe<List<FamilyUser>>() {
                    @Override
                    public void onSuccess(List<FamilyUser> result) {
                        mView.setFamilyUserList(true, result);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setFamilyUserList(false, null);
                    }
                }));
    }

    @Override
    public void addFamilyUser(String nickName, String juniorMobile) {
        addSubscribe(mFamilyUserApi.addFamilyUser(nickName, juniorMobile)
                .compose(RxSchedulers.io())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult response) {
                        // The success flag comes from response.isSuccess(). The message is the
                        // same fixed text whether that flag is true or false.
                        mView.addFamilyUserFinished(response.isSuccess(), "添加成功");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A failure message that contains the fixed marker text goes to
                        // familyUserNotRegister and not to addFamilyUserFinished. The null check
                        // first keeps contains() from being called on a throwable with no message.
                        if (e.getMessage() != null && e.getMessage().contains("未注册")) {
                            mView.familyUserNotRegister();
                        } else {
                            mView.addFamilyUserFinished(false, e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void deleteFamilyUser(Long id) {
        // The Long id is narrowed with intValue() before the call, so id must not be null.
        addSubscribe(mFamilyUserApi.deleteFamilyUser(id.intValue())
                .compose(RxSchedulers.io())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult response) {
                        // Success is reported whenever the request finishes without error; the
                        // HttpResult body is not inspected.
                        mView.deleteFamilyUserFinished(true, "删除成功");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.deleteFamilyUserFinished(false, e.getMessage());
                    }
                }));
    }
}
