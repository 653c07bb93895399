package com.garlanix.tg.parent.ui.mooc.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseDetailBean;

/**
 * Contract for my online courses: redeeming a course by its serial number.
 */
public interface MineOnlineCourseListContract {

    interface View extends BaseView {
        /**
         * The serial number is echoed back so the view knows which code the result is for.
         */
        void exchangeFinish(boolean success, String serialNumber, OnlineCourseDetailBean course, String message);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The answer arrives in View.exchangeFinish with the same serial number.
         */
        void exchange(String serialNumber);
    }
}
