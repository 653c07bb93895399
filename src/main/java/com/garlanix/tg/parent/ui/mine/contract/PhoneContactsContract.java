/*
 * Declares the MVP contract for looking up phone contacts: the presenter takes an Android Context
 * and a key string, and the view receives a list of PhoneContact with a success flag.
 */
package com.garlanix.tg.parent.ui.mine.contract;

import android.content.Context;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.mine.model.PhoneContact;

import java.util.List;

public interface PhoneContactsContract {
    interface View extends BaseView {
        void setPhoneContact(boolean success, List<PhoneContact> data);
    }

    interface Presenter extends BasePresenter<PhoneContactsContract.View> {
        void getPhoneContact(Context context, String key);
    }
}
