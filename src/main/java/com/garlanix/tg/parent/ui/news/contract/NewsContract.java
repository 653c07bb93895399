/*
 * Defines the presenter and view pair for a paged news list. The presenter fetches one page at a
 * time, and the view receives the results or an error and reports its refresh state and menu id.
 */
package com.garlanix.tg.parent.ui.news.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;

import java.util.List;

public interface NewsContract {

    interface Presenter extends BasePresenter<View> {
        void getNewsList(int page, int pageCount);
    }

    interface View extends BaseView {
        void onLoadSuccess(List data);

        void onLoadFailure(ErrorResponse errorResponse);

        void reset();

        void refresh();

        boolean isRefresh();

        //加载新闻类型id
        String getMenuId();

    }
}
