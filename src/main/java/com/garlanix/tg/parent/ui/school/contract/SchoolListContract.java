/*
 * Pairs a view and presenter for a paged school list. getSchoolList takes a page number, a page
 * size and string filters. The view receives the outcome through onGetSchoolListFinish as a
 * success flag, a page of SchoolInfo and an error response.
 */
package com.garlanix.tg.parent.ui.school.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.school.model.SchoolInfo;
import com.pelratro.soft.httplibrary.bean.Pager;

import java.util.Map;

public interface SchoolListContract {

    interface View extends BaseView {

        void onGetSchoolListFinish(boolean isSuccess, Pager<SchoolInfo> data, ErrorResponse errorResponse);
    }

    interface Presenter extends BasePresenter<View> {

        void getSchoolList(int currentPage, int pageSize, Map<String, String> params);
    }
}
