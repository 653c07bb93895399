/*
 * Pairs the notify settings view and presenter. The presenter loads the list and toggles one row's
 * alert, then reports back through the view callbacks with the same NotifyList it was given.
 */
package com.garlanix.tg.parent.ui.notify.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.notify.model.NotifyList;

import java.util.List;

public interface NotifySettingContract {
    interface View extends BaseView {
        void onLoadSuccess(List resultdata);

        void onLoadFailure(ErrorResponse errorResponse);

        /**
         * The boolean tells whether the request succeeded. The string is the server message or an
         * error text.
         */
        void enableAlertSuccess(boolean b, NotifyList notifySetting, String resultdata);

        void disableAlertSuccess(boolean b, NotifyList notifySetting, String resultdata);

    }

    interface Presenter extends BasePresenter<View> {
        void getNotifyList();

        void enableAlert(NotifyList notifySetting);

        void disableAlert(NotifyList notifySetting);

    }
}
