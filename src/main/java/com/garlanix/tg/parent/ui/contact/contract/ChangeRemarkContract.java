/*
 * Declares the view and presenter pair for changeRemark, whose outcome the view receives through
 * changeRemarkFinished as a success flag, a Result and a message.
 */
package com.garlanix.tg.parent.ui.contact.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.pelratro.soft.httplibrary.bean.Result;

public interface ChangeRemarkContract {
    interface View extends BaseView {
        void changeRemarkFinished(boolean success, Result result, String message);
    }

    public interface Presenter extends BasePresenter<View> {
        void changeRemark(String clientId, String rmkNm, String imUserId);
    }
}
