/*
 * Pairs three requests with three callbacks: getDetails with getDetails, getMemberCardPoster with
 * getVipCardPosterFinish, and collection with showCollectionResult.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.bean.NewsDetailsBean;
import com.pelratro.soft.httplibrary.bean.Result;

public interface NewsDetailsContract {
    interface View extends BaseView {


        void getDetails(boolean isRefresh, NewsDetailsBean bean,
                        ErrorResponse error);
        /**
         * Carries only an isRefresh flag and a String, with no error argument.
         */
        void getVipCardPosterFinish(boolean isRefresh, String bean);

        void showCollectionResult(boolean isRefresh, Result bean, ErrorResponse error);
    }

    interface Presenter extends BasePresenter<View> {
        void getDetails(String id, boolean isFree);
        void getMemberCardPoster(String productId);
        /**
         * All four arguments are plain ints whose meanings are fixed by the caller and the
         * receiving presenter.
         */
        void collection(int requestType, int collectFlag, int subType, int subId);

    }
}
