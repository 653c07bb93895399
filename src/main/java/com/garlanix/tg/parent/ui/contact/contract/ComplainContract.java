/*
 * Declares the view and presenter pair for complain, which takes a client id, a report type and an
 * IM user id and reports back through complainFinished.
 */
package com.garlanix.tg.parent.ui.contact.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.pelratro.soft.httplibrary.bean.Result;

public interface ComplainContract {

    interface View extends BaseView {
        void complainFinished(boolean success, Result result, String message);
    }

    public interface Presenter extends BasePresenter<View> {
        void complain(String clientId, String reportType, String imUserId);
    }

}
