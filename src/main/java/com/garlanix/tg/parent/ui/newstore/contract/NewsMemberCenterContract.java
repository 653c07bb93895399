/*
 * Pairs four presenter requests with four view callbacks: getMemberCenterInfo with onCenterInfo,
 * startLocation with updateAddressFinish, getAge with getAgeSueess, and getExclusiveList with
 * getExclusiveListFinish.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.bean.AgeBean;
import com.pelratro.soft.httplibrary.bean.Pager;

import java.util.List;
import java.util.Map;

public interface NewsMemberCenterContract {
    interface View extends ILoadingViewSuccess {
        /**
         * The result is typed Object, so the receiver must cast it to the bean it expects.
         */
        void onCenterInfo(boolean isRefresh, Object vip4Bean, ErrorResponse errorResponse);

        void updateAddressFinish(boolean isRefresh, String msg);

        void getAgeSueess(boolean isRefresh, List<AgeBean> ageBeanList);

        /**
         * Echoes startPage back with the Pager so the view can tell a first page from a later one.
         */
        void getExclusiveListFinish(boolean isRefresh, int startPage, Pager pager, ErrorResponse errorResponse);
    }

    interface Presenter extends BasePresenter<View> {
        void getMemberCenterInfo();


        //更新位置
        void startLocation();

        /**
         * 获取 年龄段
         */
        void getAge();

        /**
         * type is passed separately from the map of request parameters.
         */
        void getExclusiveList(Map<String, Object> hashMap, int type);
    }
}
