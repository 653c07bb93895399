/*
 * Pairs a presenter that fetches feedback entries with a refreshable view. The isRefresh flag
 * given to getFeedbackList is passed back with the result list, so the view can replace or append.
 */
package com.garlanix.tg.parent.ui.child.contract;

import com.garlanix.tg.parent.api.child.FeedbackList;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.refresh.RefreshView;

import java.util.List;

public interface FeedbackContract {

    interface Presenter extends BasePresenter<View> {
        void getFeedbackList(boolean isRefresh);
    }

    interface View extends RefreshView {
        void getFeedbackListResult(boolean isRefresh, List<FeedbackList> feedbackList);
    }
}
