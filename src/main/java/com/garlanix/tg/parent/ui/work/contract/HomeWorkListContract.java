/*
 * The presenter fetches homework by page number and page size, and the view receives a refresh
 * flag, the items and an ErrorResponse object instead of plain error text.
 */
package com.garlanix.tg.parent.ui.work.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.work.model.StudentHomeworkItemList;

import java.util.List;

public interface HomeWorkListContract {
    interface View extends BaseView {
        void getHomeWorkListFinished(boolean refresh, List<StudentHomeworkItemList> list, ErrorResponse errorResponse);
    }

    interface Presenter extends BasePresenter<HomeWorkListContract.View> {
        void getHomeWorkList(int page, int pageSize);
    }
}
