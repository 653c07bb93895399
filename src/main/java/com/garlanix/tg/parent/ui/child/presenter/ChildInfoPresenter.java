/*
 * Loads a user's children from ChildApi and passes them to the view. Both public entry points go
 * through one private request method and differ only in the flag passed to queryChildrenList: the
 * family list sends 1 and the user's own list sends 0. Each request is registered with
 * addSubscribe and scheduled through RxSchedulers.io(). A success sets the list on the view, and a
 * failure shows the error message as a toast.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.child.contract.ChildInfoContract;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.pelratro.soft.httplibrary.http.HttpResultSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Describe: 孩子信息业务类
 */
public class ChildInfoPresenter extends BasePresenter3<ChildInfoContract.View>
        implements ChildInfoContract.Presenter {

    private ChildApi childApi;

    @Inject
    public ChildInfoPresenter(ChildApi childApi) {
        this.childApi = childApi;
    }

    /**
     * fromFamily goes unchanged into queryChildrenList; 1 and 0 are the only values this class
     * sends.
     */
    private void getChildList(int fromFamily) {
        addSubscribe(childApi.queryChildrenList(fromFamily)
                .compose(RxSchedulers.io())
                .subscribe(new HttpResultSubscribe<List<ChildInfo>>() {
                    @Override
                    public void onSuccess(List<ChildInfo> childList) {
                        mView.setChildList(childList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures produce no list update, so the view keeps whatever list it
                        // showed before.
                        mView.showToast(e.getMessage());
                    }
                }));
    }

    @Override
    public void getFamilyChildren() {
        getChildList(1);
    }

    @Override
    public void getMyChildren() {
        getChildList(0);
    }
}
