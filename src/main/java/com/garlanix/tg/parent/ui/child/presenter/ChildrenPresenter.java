/*
 * Loads a single child's details by id through ChildApi. The request is registered with
 * addSubscribe and scheduled via RxSchedulers.io(). A success goes to getChildSucceed, and a
 * failure is shown as a toast.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.child.contract.ChildrenContract;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.pelratro.soft.httplibrary.http.HttpResultSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class ChildrenPresenter extends BasePresenter3<ChildrenContract.View> implements ChildrenContract.Presenter {

    private ChildApi mChildApi;

    @Inject
    public ChildrenPresenter(ChildApi childApi) {
        mChildApi = childApi;//模式注入
    }

    @Override
    public void getChild(long childId) {
        addSubscribe(mChildApi.getChildren(childId)
                .compose(RxSchedulers.io())
                .subscribe(new HttpResultSubscribe<ChildInfo>() {
                    @Override
                    public void onSuccess(ChildInfo childInfo) {
                        // Always passes true here, because failures go to showToast and never to
                        // this callback.
                        mView.getChildSucceed(true, childInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null throwable falls back to a fixed Chinese failure text instead of
                        // calling getMessage on null.
                        if (e != null) {
                            mView.showToast(e.getMessage());
                        } else {
                            mView.showToast("获取小孩信息失败");
                        }
                    }
                }));
    }
}
