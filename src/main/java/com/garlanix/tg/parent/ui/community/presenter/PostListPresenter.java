/*
 * Post list presenter with no behaviour of its own: its injectable constructor passes the
 * CommunityApi to BasePostListPresenter.
 */
package com.garlanix.tg.parent.ui.community.presenter;

import com.garlanix.tg.parent.api.community.CommunityApi;

import javax.inject.Inject;

public class PostListPresenter extends BasePostListPresenter {
    @Inject
    public PostListPresenter(CommunityApi communityApi) {
        super(communityApi);
    }
}
