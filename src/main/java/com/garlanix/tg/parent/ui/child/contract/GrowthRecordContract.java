/*
 * Contract for the growth record list: getGrowthRecordList takes a refresh flag, and the view
 * receives that same flag with the fetched records in getGrowthRecordListResult.
 */
package com.garlanix.tg.parent.ui.child.contract;

import com.garlanix.tg.parent.api.child.GrowthRecordList;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.refresh.RefreshView;

import java.util.List;

public interface GrowthRecordContract {
    interface Presenter extends BasePresenter<View> {
        void getGrowthRecordList(boolean isRefresh);

    }

    interface View extends RefreshView {
        void getGrowthRecordListResult(boolean isRefresh, List<GrowthRecordList> growthList);

    }
}
