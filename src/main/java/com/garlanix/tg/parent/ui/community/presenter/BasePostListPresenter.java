/*
 * Handles post-list actions for any view meeting PostListContract.View: praising and unpraising
 * posts, following and unfollowing users, deleting posts, and loading regular or featured post
 * pages. Each method calls the injected CommunityApi, applies the inherited rxHttpSchedulerHelper
 * transformer, and registers the subscription through addSubscribe. Action results return through
 * the matching view callbacks with a success flag, the id acted on and a message. Page loads
 * report through onLoadingSuccess or onLoadingFailure with the requested page. Every callback is
 * skipped when mView is null at delivery time.
 */
package com.garlanix.tg.parent.ui.community.presenter;

import com.garlanix.tg.parent.api.community.CommunityApi;
import com.garlanix.tg.parent.common.base.http.CommunityResult;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.community.contract.PostListContract;
import com.garlanix.tg.parent.ui.community.model.PostDetail;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BasePostListPresenter<T extends PostListContract.View> extends BaseCommunityPresenter<T> implements PostListContract.Presenter<T> {

    /**
     * Protected so subclasses such as CommunityDetailPresenter can issue their own requests
     * through the same API instance.
     */
    protected CommunityApi mCommunityApi;

    @Inject
    public BasePostListPresenter(CommunityApi communityApi) {
        this.mCommunityApi = communityApi;
    }

    @Override
    public void addPraise(String postId) {
        // The body holds the single key post_id and is built by the inherited generalRequestBody
        // helper. LoadingHttpSubscribe receives the view at construction, unlike the plain
        // HttpSubscribe used for page loads.
        addSubscribe(mCommunityApi.addPraise(generalRequestBody("post_id", postId))
                .compose(rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<CommunityResult>(mView) {

                    @Override
                    public void onSucceed(CommunityResult response) {
                        // The post id captured from the method argument is echoed back with the
                        // server message, so the callback identifies which post the result applies
                        // to.
                        if (mView != null)
                            mView.addPraiseFinish(true, postId, response.getMessage());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        // On failure the exception message is forwarded as is, and it may be null
                        // for exceptions built without one.
                        if (mView != null)
                            mView.addPraiseFinish(false, postId, e.getMessage());
                    }
                }));
    }

    @Override
    public void cancelFollow(String userId) {
        // Follow changes are keyed by user_id rather than post_id, and the same user id is echoed
        // to cancelFollowFinish on both outcomes.
        addSubscribe(mCommunityApi.cancelFollow(generalRequestBody("user_id", userId))
                .compose(rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<CommunityResult>(mView) {

                    @Override
                    public void onSucceed(CommunityResult response) {
                        if (mView != null)
                            mView.cancelFollowFinish(true, userId, response.getMessage());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null)
                            mView.cancelFollowFinish(false, userId, e.getMessage());
                    }
                }));
    }

    @Override
    public void cancelPraise(String postId) {
        addSubscribe(mCommunityApi.cancelPraise(generalRequestBody("post_id", postId))
                .compose(rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<CommunityResult>(mView) {

                    @Override
                    public void onSucceed(CommunityResult response) {
                        if (mView != null)
                            mView.cancelPraiseFinish(true, postId, response.getMessage());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null)
                            mView.cancelPraiseFinish(false, postId, e.getMessage());
                    }
                }));
    }

    @Override
    public void deletePost(String postId) {
        // Unlike the other actions, the post id goes to the API as a plain argument rather than
        // wrapped in a request body.
        addSubscribe(mCommunityApi.deletePost(postId)
                .compose(rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<CommunityResult>(mView) {

                    @Override
                    public void onSucceed(CommunityResult response) {
                        if (mView != null)
                            mView.deletePostFinish(true, postId, response.getMessage());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null)
                            mView.deletePostFinish(false, postId, e.getMessage());
                    }
                }));
    }

    @Override
    public void follow(String userId) {
        // Mirrors cancelFollow against the follow endpoint, and followFinish gets the user id back
        // on both outcomes.
        addSubscribe(mCommunityApi.follow(generalRequestBody("user_id", userId))
                .compose(rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<CommunityResult>(mView) {

                    @Override
                    public void onSucceed(CommunityResult response) {
                        if (mView != null)
                            mView.followFinish(true, userId, response.getMessage());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null)
                            mView.followFinish(false, userId, e.getMessage());
                    }
                }));
    }


    @Override
    public void getFeaturePostList(String category, int page, int pageSize, Map<String, String> params) {
        // CommunityApi takes pageSize before page, so the two are swapped here; keep that order
        // when changing either signature. For example page 2 with pageSize 20 reaches the API as
        // (category, 20, 2, params).
        addSubscribe(mCommunityApi.getFeaturePostList(category, pageSize, page, params)
                .compose(rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<CommunityResult<List<PostDetail>>>() {

                    @Override
                    public void onSucceed(CommunityResult<List<PostDetail>> response) {
                        // The requested page is passed back to the view alongside the result list
                        // taken from the response.
                        if (mView != null)
                            mView.onLoadingSuccess(page, response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        // Errors are mapped through ErrorFactory.loadErrorFrom before reaching the
                        // view, together with the page that failed.
                        if (mView != null)
                            mView.onLoadingFailure(page, ErrorFactory.loadErrorFrom(e));
                    }
                }));
    }

    @Override
    public void getPostList(String category, int page, int pageSize, Map<String, String> params) {
        // Same flow as getFeaturePostList against the regular list endpoint, including the swapped
        // pageSize and page order.
        addSubscribe(mCommunityApi.getPostList(category, pageSize, page, params)
                .compose(rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<CommunityResult<List<PostDetail>>>() {

                    @Override
                    public void onSucceed(CommunityResult<List<PostDetail>> response) {
                        if (mView != null)
                            mView.onLoadingSuccess(page, response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null)
                            mView.onLoadingFailure(page, ErrorFactory.loadErrorFrom(e));
                    }
                }));
    }
}
