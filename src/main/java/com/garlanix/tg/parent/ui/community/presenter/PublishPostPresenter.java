/*
 * Presenter for the publish-post contract that receives a CommunityApi by constructor injection
 * and stores it in mCommunityApi; it extends BasePresenter3 for its view handling.
 */
package com.garlanix.tg.parent.ui.community.presenter;

import com.garlanix.tg.parent.api.community.CommunityApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.community.contract.PublishPostContract;

import java.util.Map;

import javax.inject.Inject;

public class PublishPostPresenter extends BasePresenter3<PublishPostContract.View>
        implements PublishPostContract.Presenter {

    private CommunityApi mCommunityApi;

    @Inject
    public PublishPostPresenter(CommunityApi communityApi) {
        mCommunityApi = communityApi;
    }

    @Override
    public void publishPost(Map<String, Object> param) {

    }
}
