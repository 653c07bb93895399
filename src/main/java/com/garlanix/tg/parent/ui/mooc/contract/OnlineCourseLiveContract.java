package com.garlanix.tg.parent.ui.mooc.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

/**
 * Contract for the live page: fetching the live (PC) address of a room.
 */
public interface OnlineCourseLiveContract {

    interface View extends BaseView {
        void getLiveUrlFinished(boolean success, String liveUrl, String message);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The answer arrives in getLiveUrlFinished.
         */
        void getLiveUrl(String roomId);
    }
}
