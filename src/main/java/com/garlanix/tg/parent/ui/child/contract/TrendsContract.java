/*
 * Contract for the trends list: the presenter fetches with a refresh flag, and the view's
 * setTrendsList receives the Trends items followed by that flag.
 */
package com.garlanix.tg.parent.ui.child.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.refresh.RefreshView;
import com.garlanix.tg.parent.ui.child.model.Trends;

import java.util.List;

public interface TrendsContract {

    interface Presenter extends BasePresenter<View> {
        void getTrendsList(boolean isRefresh);
    }

    interface View extends RefreshView {
        void setTrendsList(List<Trends> trends, boolean isRefresh);

    }
}
