/*
 * Pairs a presenter that requests a store's course filter options by store id with a view that
 * receives those options, plus a collect flag, through onGetStoreCourseFilter.
 */
package com.garlanix.tg.parent.ui.store.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.store.model.StoreFilterMap;

public interface SignUpContract {

    interface Presenter extends BasePresenter<View>{

        /**
         * 获取门店课程筛选项数据
          * @param storeId
         */
        void getStoreCourseFilter(String storeId);
    }

    interface View extends BaseView {

        /**
         * 获取到数据
          * @param collect
         * @param storeFilterMap
         */
        void onGetStoreCourseFilter(boolean collect, StoreFilterMap storeFilterMap);
    }
}
