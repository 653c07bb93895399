/*
 * Loads a user's community profile and resolves the user's own WP user id from the login service
 * when no id is known. getUserProfile stores any non-empty argument in mWpUserId; if the field is
 * still empty, it calls getWPToken, whose success stores the token's id and calls getUserProfile
 * again, and that second call reaches CommunityApi.getUserProfile. Every path, whether profile
 * loaded, token failure or profile failure, ends in exactly one getUserProfileFinish call when a
 * view is attached. The post list behaviour comes from BasePostListPresenter.
 */
package com.garlanix.tg.parent.ui.community.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.garlanix.tg.parent.api.community.CommunityApi;
import com.garlanix.tg.parent.api.login.LoginApi;
import com.garlanix.tg.parent.common.base.http.CommunityResult;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.ui.community.contract.UserProfileListContract;
import com.garlanix.tg.parent.ui.community.model.UserProfile;
import com.garlanix.tg.parent.ui.login.bean.WPTokenBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;

import javax.inject.Inject;

public class UserProfileListPresenter extends BasePostListPresenter<UserProfileListContract.View> implements UserProfileListContract.Presenter {


    @Inject
    public UserProfileListPresenter(CommunityApi communityApi) {
        super(communityApi);
    }

    /**
     * Kept across calls: once it is set by an argument or by the token, later calls with an empty
     * argument reuse it. For example, getUserProfile("a") followed by getUserProfile("") loads "a"
     * again without requesting a token.
     */
    String mWpUserId;

    /**
     * Loads the profile of wp_user_id; without one, of the user's own WP id, which is filled from
     * the WP token when empty.
     */
    @Override
    public void getUserProfile(String wp_user_id) {
        if (!StringUtils.isEmpty(wp_user_id)) {
            mWpUserId = wp_user_id;
        }

        // Without a cached WP user id, fetch the token first; it calls back into this method
        if (StringUtils.isEmpty(mWpUserId)) {
            getWPToken();
            return;
        }
        // mCommunityApi comes from BasePostListPresenter through the super constructor, and a
        // successful load passes an empty message to the view.
        addSubscribe(mCommunityApi.getUserProfile(mWpUserId)
                .compose(rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<CommunityResult<UserProfile>>() {
                    @Override
                    public void onSucceed(CommunityResult<UserProfile> response) {
                        if (mView != null) {
                            mView.getUserProfileFinish(true, response.getResult(), "");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null) {
                            mView.getUserProfileFinish(false, null, e.getMessage());
                        }
                    }
                }));
    }

    public void getWPToken() {
        // LoginApi is created through ApiFactory.createService on every call rather than injected.
        addSubscribe(ApiFactory.createService(LoginApi.class).getWPToken()
                .compose(rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<WPTokenBean>>() {

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null) {
                            mView.getUserProfileFinish(false, null, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<WPTokenBean> response) {
                        // If the token's user id comes back empty, the profile load is reported
                        // to the view as failed instead of being retried.
                        mWpUserId = response.getResult().getWpUserId();
                        if (StringUtils.isEmpty(mWpUserId)) {
                            if (mView != null) {
                                mView.getUserProfileFinish(false, null, "");
                            }
                            return;
                        }
                        // mWpUserId is non-empty at this point, so the nested call skips the token
                        // step and goes straight to the profile request, which limits the
                        // recursion to one level.
                        getUserProfile(mWpUserId);
                    }
                }));
    }
}
