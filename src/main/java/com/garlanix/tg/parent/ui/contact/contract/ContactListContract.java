/*
 * Declares the view and presenter pair for the contact list. getContactList takes no page
 * argument, and the view gets either a whole ContactListBean or an ErrorResponse.
 */
package com.garlanix.tg.parent.ui.contact.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.contact.model.ContactListBean;

public interface ContactListContract {
    interface View extends BaseView {
        void onLoadFailure(ErrorResponse errorResponse);
        void onLoadSuccess(ContactListBean bean);
    }

    public interface Presenter extends BasePresenter<View> {
        void getContactList();
    }
}
