/*
 * Declares the calls between the course detail screen and its presenter. Each request method has a
 * matching finished callback carrying a success flag and a message, and the detail itself comes
 * back through the loading-success path of ILoadingViewSuccess.
 */
package com.garlanix.tg.parent.ui.mooc.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseShareInfo;
import com.pelratro.soft.httplibrary.bean.Result;

/**
 * Contract for the online-course detail page; the detail itself arrives via onLoadingSucceed.
 */
public interface OnlineCourseDetailContract {

    interface View extends ILoadingViewSuccess {
        void collectCourseFinished(boolean success, Result result, String message);

        void unCollectCourseFinished(boolean success, Result result, String message);

        void getOnlineCourseShareInfoFinished(boolean success, OnlineCourseShareInfo shareInfo, String message);

        void freeSubscribeFinished(boolean success, Result result, String message);

        /**
         * Called whether or not the record was saved.
         */
        void addRecordFinished(String courseId, String chapterId, int index);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The province, city and area strings are sent along with the course id.
         */
        void getOnlineCourseDetail(String courseId, String province, String city, String area);

        void collectCourse(String courseId);

        void unCollectCourse(String courseId);

        void getShareInfo(String courseId);

        void freeSubscribe(String courseId);

        /**
         * The resId given here is what the view receives as chapterId in addRecordFinished,
         * together with courseId and index.
         */
        void addRecord(String courseId, String resId, int index);
    }
}
