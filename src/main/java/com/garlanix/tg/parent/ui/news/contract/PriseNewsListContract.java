/*
 * Defines the presenter and view pair for the prise news list. The presenter fetches the list in
 * one call with no paging, and the view receives either the list or an error.
 */
package com.garlanix.tg.parent.ui.news.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;

import java.util.List;

public interface PriseNewsListContract {

    interface Presenter extends BasePresenter<View> {
        void getPriseNewsList();
    }

    interface View extends BaseView {
        void onLoadSuccess(List data);

        void onLoadFailure(ErrorResponse errorResponse);

    }
}
