/*
 * Pairs a fan or follow list screen with its presenter. getFanFollowList answers through
 * onLoadSuccess or onLoadFailure, follow answers through followFinished, and cancelFollow answers
 * through cancelFollowFinished.
 */
package com.garlanix.tg.parent.ui.community.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;

public interface FanFollowContract {

    interface View extends BaseView {
        /**
         * The list is a raw List, so the element type is fixed only by the presenter that fills
         * it.
         */
        void onLoadSuccess(List list);

        void onLoadFailure(ErrorResponse error);

        void followFinished(boolean success, Result data, String errorMessage);

        void cancelFollowFinished(boolean success, Result data, String errorMessage);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * type selects which list is fetched; its values are defined by the implementing
         * presenter.
         */
        void getFanFollowList(String userId, int page, int pageSize, int type);

        void follow(String accountId);

        void cancelFollow(String accountId);

    }

}
