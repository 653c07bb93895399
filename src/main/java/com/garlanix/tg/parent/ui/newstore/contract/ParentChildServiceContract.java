/*
 * Pairs getParentServiceList(map) with getParentServiceListSuccess, which delivers whole
 * OfflineCourseBean objects rather than their nested items.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.bean.OfflineCourseBean;

import java.util.List;
import java.util.Map;

public interface ParentChildServiceContract {
    interface View extends BaseView {


        void getParentServiceListSuccess(boolean isRefresh, List<OfflineCourseBean> list,
                                   ErrorResponse error);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Request parameters arrive as a String-to-Object map built by the caller.
         */
        void getParentServiceList(Map<String, Object> hashMap);
    }
}
