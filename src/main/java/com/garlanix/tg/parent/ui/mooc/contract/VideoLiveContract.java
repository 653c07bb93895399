/*
 * Joins the chapter player with its presenter: requests are keyed by a business id and type, or by
 * a relation id, and answers return through the view callbacks. getRealPlayPath and addRecord both
 * take an int page, and their callbacks report an int position with the course and chapter ids, so
 * the player can tell which item an answer is for.
 */
package com.garlanix.tg.parent.ui.mooc.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseAdInfoBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCoursePCBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseShareInfo;
import com.garlanix.tg.parent.ui.mooc.model.RealPlayBean;

/**
 * Contract for the chapter player: watch record, play address, ad, PC link and share.
 */
public interface VideoLiveContract {

    interface View extends BaseView {
        void getRealPathFinished(boolean success, String courseId, String chapterId, int position, RealPlayBean realPlayBean);

        void addRecordFinished(String courseId, String chapterId, int position);

        void getOnlineCoursePCInfoFinished(boolean success, OnlineCoursePCBean pcBean, String message);

        void getOnlineCourseShareInfoFinished(boolean success, OnlineCourseShareInfo shareInfo, String message);

        /**
         * null when the course has no ad or the request failed.
         */
        void getOnlineCourseAdInfo(OnlineCourseAdInfoBean adInfo);
    }

    interface Presenter extends BasePresenter<View> {
        void getRealPlayPath(String buzzId, String buzzType, int page);

        void getOnlineCoursePCInfo(String buzzId, String buzzType);

        void getShareInfo(String relId);

        void getOnlineCourseAdInfo(String relId);

        void addRecord(String buzzId, String buzzType, int page);

        /**
         * adClick and adExposure report on an ad by its id and have no view callback, so the
         * player gets no answer for them.
         */
        void adClick(String videoAdvertId);

        void adExposure(String videoAdvertId);
    }
}
