/*
 * Loads the contact list and hands it to the view through the generic onLoadSuccess and
 * onLoadFailure callbacks. It uses a plain HttpSubscribe that is not given the view, unlike the
 * other contact presenters. Failures are turned into a load error by ErrorFactory before they
 * reach the view. Both callbacks check isAttach() first.
 */
package com.garlanix.tg.parent.ui.contact.presenter;

import com.garlanix.tg.parent.api.contact.ContactApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.contact.contract.ContactListContract;
import com.garlanix.tg.parent.ui.contact.model.ContactListBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class ContactListPresenter extends BasePresenter3<ContactListContract.View> implements ContactListContract.Presenter{

    private ContactApi contactApi;

    @Inject
    public ContactListPresenter(ContactApi contactApi) {
        this.contactApi = contactApi;
    }

    @Override
    public void getContactList() {
        addSubscribe(contactApi.getContactList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<ContactListBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if(isAttach()) {
                            // ErrorFactory.loadErrorFrom converts the raw throwable into the error
                            // form that onLoadFailure takes, so the view never sees the exception
                            // itself.
                            mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<ContactListBean> response) {
                        if(isAttach()) {
                            // The ContactListBean payload is passed as returned, so a null result
                            // reaches the view as null.
                            mView.onLoadSuccess(response.getResult());
                        }
                    }
                }));
    }

}
