/*
 * Declares the calls between the online-course home screen and its presenter: loading the home
 * content from a parameter map, and redeeming a serial number. Each call has a finish callback
 * with a success flag.
 */
package com.garlanix.tg.parent.ui.mooc.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseDetailBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseHomeModel;

import java.util.Map;

/**
 * Contract for the online-course home page: its content and redeeming by serial number.
 */
public interface OnlineCourseHomeContract {

    interface View extends BaseView {
        void getOnlineCourseHomeInfoFinish(boolean success, OnlineCourseHomeModel model, ErrorResponse errorResponse);

        /**
         * Same shape as the own-courses redeem callback: it echoes the serial number together with
         * the course found and a message.
         */
        void exchangeFinish(boolean success, String serialNumber, OnlineCourseDetailBean course, String message);
    }

    interface Presenter extends BasePresenter<View> {
        void getOnlineCourseHomeInfo(Map<String, String> params);

        void exchange(String serialNumber);
    }
}
