/*
 * Declares the view and presenter pair for a contact's detail screen. getContactInfo asks for a
 * ContactBean by IM user id and group id, and blackUser sends a status with ids and text. Each has
 * its own view callback with a success flag and message.
 */
package com.garlanix.tg.parent.ui.contact.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.contact.model.ContactBean;
import com.pelratro.soft.httplibrary.bean.Result;

public interface ContactInfoContract {
    interface View extends BaseView {
        void getContactInfoFinished(boolean success, ContactBean result, String message);
        void blackUserFinished(boolean success, Result result, String message);
    }

    public interface Presenter extends BasePresenter<View> {
        void getContactInfo(String imUserId, String groupId);
        void blackUser(int status, String blackTxt, String clientId, String imUserId, String blackTxt2);
    }
}
