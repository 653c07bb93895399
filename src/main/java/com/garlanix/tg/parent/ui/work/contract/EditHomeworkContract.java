/*
 * The presenter takes a parameter map to add or edit homework and reports back through the view's
 * callback with a success flag and a message.
 */
package com.garlanix.tg.parent.ui.work.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

import java.util.Map;

public interface EditHomeworkContract {
    interface View extends BaseView {
        void addOrEditHomeworkFinish(boolean isSuccess, String message);
    }

    interface Presenter extends BasePresenter<EditHomeworkContract.View> {
        void addOrEditHomework(Map<String, Object> params);
    }
}
