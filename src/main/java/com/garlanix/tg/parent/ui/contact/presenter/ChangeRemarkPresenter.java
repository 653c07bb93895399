/*
 * Sends a remark change for one user's view of another to the server through ContactApi and
 * reports the outcome to the attached view. The request runs through the shared RxSchedulers
 * transformer and a LoadingHttpSubscribe built with the view. The subscription is registered with
 * addSubscribe, and each callback calls the view only while isAttach() is true.
 */
package com.garlanix.tg.parent.ui.contact.presenter;

import com.garlanix.tg.parent.api.contact.ContactApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.contact.contract.ChangeRemarkContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class ChangeRemarkPresenter extends BasePresenter3<ChangeRemarkContract.View> implements ChangeRemarkContract.Presenter{

    private ContactApi contactApi;

    @Inject
    public ChangeRemarkPresenter(ContactApi contactApi) {
        this.contactApi = contactApi;
    }

    @Override
    public void changeRemark(String fromUserId, String toUserId, String remark) {
        // The three arguments are forwarded unchanged and in this order. On success the view gets
        // the whole Result and the server's message. On failure it gets no Result and the
        // exception's message.
        addSubscribe(contactApi.changeRemark(fromUserId,toUserId,remark)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        // When isAttach() is false the result is dropped, so the view is not
                        // called after it has detached.
                        if(isAttach()) {
                            mView.changeRemarkFinished(false, null,e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result response) {
                        if(isAttach()) {
                            mView.changeRemarkFinished(true, response,response.getMessage());
                        }
                    }
                }));
    }
}
