/*
 * The presenter fetches a homework detail list with no arguments, and the view receives a refresh
 * flag, the items and an error string in one callback.
 */
package com.garlanix.tg.parent.ui.work.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.work.model.StudentHomeworkItemList;

import java.util.List;

public interface HomeWorkDetailListContract {
    interface View extends BaseView {
        void getHomeWorkDetailListFinished(boolean refresh, List<StudentHomeworkItemList> list, String errorInfo);
    }

    interface Presenter extends BasePresenter<HomeWorkDetailListContract.View> {
        void getHomeWorkDetailList();
    }
}
