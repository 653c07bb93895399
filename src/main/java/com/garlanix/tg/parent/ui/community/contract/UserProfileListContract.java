/*
 * Pairs the user profile screen with its presenter. The View takes all post-list callbacks and
 * adds a profile result, and the Presenter offers only getUserProfile.
 */
package com.garlanix.tg.parent.ui.community.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.ui.community.model.UserProfile;

public interface UserProfileListContract {

    interface View extends PostListContract.View {
        void getUserProfileFinish(boolean success, UserProfile data, String errorMessage);
    }

    interface Presenter extends BasePresenter<View> {
        void getUserProfile(String accountId);
    }
}
