/*
 * Pairs three school requests on the presenter with three view callbacks: getSchoolList,
 * getSchoolDetail and searchSchool answer through getSchoolListSuccess, getSchoolDetailSuccess and
 * searchSchoolSuccess, each given an isRefresh flag, a result and an ErrorResponse.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.bean.NewSchoolDetailBean;
import com.garlanix.tg.parent.ui.newstore.bean.SchoolBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;

public interface ChooseSchoolContract {
    interface View extends BaseView {


        void getSchoolListSuccess(boolean isRefresh, SchoolBean schoolBean,
                                  ErrorResponse error);
        void getSchoolDetailSuccess(boolean isRefresh, NewSchoolDetailBean bean,
                                    ErrorResponse error);
        /**
         * Unlike the list callback, search results arrive as an HttpPager of NearBySchoolListBean
         * items rather than a whole SchoolBean.
         */
        void searchSchoolSuccess(boolean isRefresh, HttpPager<SchoolBean.NearBySchoolListBean> schoolBean,
                                    ErrorResponse error);
    }

    interface Presenter extends BasePresenter<View> {
        void getSchoolList(String city,String keyword);
        void getSchoolDetail(int schoolId,int type);
        /**
         * The only paged request here, taking pageNo and pageSize alongside the name, city and
         * keyword filters.
         */
        void searchSchool(int pageNo,int pageSize, String schoolName,String city,String keyword);
    }
}
