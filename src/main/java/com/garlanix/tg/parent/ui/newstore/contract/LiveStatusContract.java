/*
 * Pairs schoolLiveStatus(kindergartenId) with the view callback schoolLiveStatusFinish, which
 * carries a SchoolLiveModel and an error string.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel;

public interface LiveStatusContract {
    interface View extends BaseView {
        /**
         * Errors arrive here as a plain String, not an ErrorResponse as in most sibling contracts.
         */
        void schoolLiveStatusFinish(boolean isRefresh, SchoolLiveModel schoolLiveModel, String error);
    }

    interface Presenter extends BasePresenter<View> {
        void schoolLiveStatus(long kindergartenId);
    }
}
