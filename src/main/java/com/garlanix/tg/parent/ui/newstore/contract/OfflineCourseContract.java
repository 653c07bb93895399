/*
 * Pairs getOfflineList with getOfflineListSuccess, which delivers VipProductResultVoListBean items
 * taken from OfflineCourseBean.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.bean.OfflineCourseBean;

import java.util.List;

public interface OfflineCourseContract {
    interface View extends BaseView {



        void getOfflineListSuccess(boolean isRefresh, List<OfflineCourseBean.VipProductResultVoListBean> list,
                                   ErrorResponse error);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Latitude and longitude travel as strings; page, type and testId are ints, and sort and
         * keyword are free strings.
         */
        void getOfflineList(int page, String city, String lat,String lon,int type,int testId,String sort, String keyword);
    }
}
