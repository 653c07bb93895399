/*
 * Handles two requests through ContactApi, one fetching a contact's details between two users and
 * one sending a blackUser request. Both use the shared schedulers transformer and a
 * LoadingHttpSubscribe tied to the view. getContactInfo unwraps the Result and hands only the
 * ContactBean to the view. blackUser passes the whole untyped Result to blackUserFinished. Every
 * callback checks isAttach() before calling the view, so late responses after detaching are
 * dropped.
 */
package com.garlanix.tg.parent.ui.contact.presenter;

import com.garlanix.tg.parent.api.contact.ContactApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.contact.contract.ContactInfoContract;
import com.garlanix.tg.parent.ui.contact.model.ContactBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class ContactInfoPresenter extends BasePresenter3<ContactInfoContract.View> implements ContactInfoContract.Presenter{

    private ContactApi contactApi;

    @Inject
    public ContactInfoPresenter(ContactApi contactApi) {
        this.contactApi = contactApi;
    }

    @Override
    public void getContactInfo(String fromUserId, String toUserId) {
        // The two ids are passed in the order given. Swapping them asks for the other side's view
        // of the relationship.
        addSubscribe(contactApi.getContactInfo(fromUserId,toUserId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<ContactBean>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if(isAttach()) {
                            mView.getContactInfoFinished(false, null,e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<ContactBean> response) {
                        if(isAttach()) {
                            // Only the payload reaches the view, so a successful response whose
                            // result is null gives the view a null ContactBean along with the
                            // message.
                            mView.getContactInfoFinished(true, response.getResult(),response.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void blackUser(int choose, String fromUserAccountId, String toUserAccountId, String fromUserEasemobUserName, String toUserEasemobUserName) {
        // All five arguments are forwarded unchanged in this order. No value of choose is checked
        // here, so any int is sent as is.
        addSubscribe(contactApi.blackUser(choose,fromUserAccountId,toUserAccountId,fromUserEasemobUserName,toUserEasemobUserName)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if(isAttach()) {
                            mView.getContactInfoFinished(false, null,e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result response) {
                        if(isAttach()) {
                            // The whole Result is passed because this response carries no typed
                            // payload to unwrap.
                            mView.blackUserFinished(true, response,response.getMessage());
                        }
                    }
                }));
    }


}
