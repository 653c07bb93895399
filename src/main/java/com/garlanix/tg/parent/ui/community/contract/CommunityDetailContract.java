/*
 * Pairs the community detail screen with its presenter. Its View takes every post-list callback
 * from PostListContract.View and adds a detail result and a location update, while its Presenter
 * offers only getCommunityDetail.
 */
package com.garlanix.tg.parent.ui.community.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.ui.community.model.CommunityDetail;

public interface CommunityDetailContract {

    interface View extends PostListContract.View {
        /**
         * The page is passed back with the result, so the view can tell a first load from a later
         * page.
         */
        void getCommunityDetailSuccess(int page, CommunityDetail communityDetailBean);

        void updateLocation(String latitude, String longitude);
    }

    interface Presenter extends BasePresenter<View> {
        void getCommunityDetail(String topicId, String title, int page, int pageSize);
    }
}
