/*
 * Presenter behind the post detail screen: each public method turns one user action or load
 * request into a single CommunityApi call and reports the outcome to the attached view. Every
 * method follows the same chain: build the request (a form body from key/value pairs through
 * generalRequestBody, or plain arguments for the comment list, detail and share calls), apply
 * rxHttpSchedulerHelper, subscribe, and hand the subscription to addSubscribe. The action
 * callbacks report true or false to a matching ...Finish method, while the comment list reports
 * through onLoadingSuccess or onLoadingFailure with the page number. The only state is the
 * injected communityApi and the inherited mView, and every callback checks mView for null first.
 */
package com.garlanix.tg.parent.ui.community.presenter;

import com.garlanix.tg.parent.api.community.CommunityApi;
import com.garlanix.tg.parent.common.base.http.CommunityResult;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.community.contract.PostDetailContract;
import com.garlanix.tg.parent.ui.community.model.CommentBean;
import com.garlanix.tg.parent.ui.community.model.PostDetail;
import com.garlanix.tg.parent.ui.community.model.PostShareInfo;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;

import java.util.List;

import javax.inject.Inject;

public class PostDetailPresenter extends BaseCommunityPresenter<PostDetailContract.View> implements PostDetailContract.Presenter {
    /**
     * Set once by the injected constructor and used by every request method below.
     */
    private CommunityApi communityApi;

    @Inject
    public PostDetailPresenter(CommunityApi communityApi) {
        this.communityApi = communityApi;
    }

    @Override
    public void addPraise(String post_id) {
        // The body carries only post_id, and both callbacks echo that same post_id to the view, so
        // the view can match each answer to its post even when several praise requests overlap.
        addSubscribe(communityApi.addPraise(generalRequestBody("post_id", post_id))
                .compose(rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<CommunityResult>(mView) {
                    @Override
                    public void onSucceed(CommunityResult response) {
                        // The view may be gone when the response arrives, so the result is dropped
                        // when mView is null rather than delivered.
                        if (mView != null) {
                            mView.addPraiseFinish(true, post_id, response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // The stack trace is printed before the view is told, and
                        // Throwable.getMessage() may return null, so addPraiseFinish has to accept
                        // a null message on failure.
                        e.printStackTrace();
                        if (mView != null) {
                            mView.addPraiseFinish(false, post_id, e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void cancelCollectionPost(String post_id) {
        // Unlike the praise and follow calls, the collection calls do not echo the id back: the
        // view gets the whole response on success and null with the error message on failure.
        addSubscribe(communityApi.cancelCollection(generalRequestBody("post_id", post_id))
                .compose(rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<CommunityResult>(mView) {
                    @Override
                    public void onSucceed(CommunityResult response) {
                        if (mView != null) {
                            mView.cancelCollectionPostFinish(true, response, response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null) {
                            mView.cancelCollectionPostFinish(false, null, e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void cancelFollow(String user_id) {
        // Keyed by user_id rather than post_id, and the id is echoed to cancelFollowFinish on both
        // outcomes.
        addSubscribe(communityApi.cancelFollow(generalRequestBody("user_id", user_id))
                .compose(rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<CommunityResult>(mView) {
                    @Override
                    public void onSucceed(CommunityResult response) {
                        if (mView != null) {
                            mView.cancelFollowFinish(true, user_id, response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null) {
                            mView.cancelFollowFinish(false, user_id, e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void cancelPraise(String post_id) {
        // Counterpart of addPraise with the same body and echo pattern, so the view can set the
        // praise state of the right post either way.
        addSubscribe(communityApi.cancelPraise(generalRequestBody("post_id", post_id))
                .compose(rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<CommunityResult>(mView) {
                    @Override
                    public void onSucceed(CommunityResult response) {
                        if (mView != null) {
                            mView.cancelPraiseFinish(true, post_id, response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null) {
                            mView.cancelPraiseFinish(false, post_id, e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void collectionPost(String post_id) {
        // Same shape as cancelCollectionPost: the whole response on success, and null with the
        // error message on failure.
        addSubscribe(communityApi.collectionPost(generalRequestBody("post_id", post_id))
                .compose(rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<CommunityResult>(mView) {
                    @Override
                    public void onSucceed(CommunityResult response) {
                        if (mView != null) {
                            mView.collectionPostFinish(true, response, response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null) {
                            mView.collectionPostFinish(false, null, e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void commentPost(String post_id, String content, String comment_id) {
        // The body holds three pairs in the order post_id, content, comment_id, and comment_id is
        // passed through exactly as the caller gives it.
        addSubscribe(communityApi.commentPost(generalRequestBody("post_id", post_id, "content", content, "comment_id", comment_id))
                .compose(rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<CommunityResult>(mView) {
                    @Override
                    public void onSucceed(CommunityResult response) {
                        if (mView != null) {
                            mView.commentPostFinish(true, response, response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null) {
                            mView.commentPostFinish(false, null, e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void deleteComment(String comment_id) {
        // Only comment_id is sent, and deleteCommentPostFinish gets the response on success or
        // null on failure.
        addSubscribe(communityApi.deleteComment(generalRequestBody("comment_id", comment_id))
                .compose(rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<CommunityResult>(mView) {
                    @Override
                    public void onSucceed(CommunityResult response) {
                        if (mView != null) {
                            mView.deleteCommentPostFinish(true, response, response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null) {
                            mView.deleteCommentPostFinish(false, null, e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void follow(String user_id) {
        // Counterpart of cancelFollow: user_id is echoed to followFinish on both outcomes so the
        // view can update that author's follow state.
        addSubscribe(communityApi.follow(generalRequestBody("user_id", user_id))
                .compose(rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<CommunityResult>(mView) {
                    @Override
                    public void onSucceed(CommunityResult response) {
                        if (mView != null) {
                            mView.followFinish(true, user_id, response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null) {
                            mView.followFinish(false, user_id, e.getMessage());
                        }
                    }
                }));

    }


    @Override
    public void getPostCommentList(int pageSize, int page, String post_id) {
        // The paging values go straight into the API call as arguments rather than a form body.
        // The page number is echoed to both callbacks so the view can tell a result for the first
        // page from one for a later page and merge or report it accordingly.
        addSubscribe(communityApi.getPostCommentList(pageSize, page, post_id)
                .compose(rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<CommunityResult<List<CommentBean>>>() {
                    @Override
                    public void onSucceed(CommunityResult<List<CommentBean>> response) {
                        if (mView != null) {
                            mView.onLoadingSuccess(page, response.getResult());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null) {
                            // The throwable is converted by ErrorFactory.loadErrorFrom into the
                            // error form that onLoadingFailure takes, rather than being passed as
                            // a raw message.
                            mView.onLoadingFailure(page, ErrorFactory.loadErrorFrom(e));
                        }
                    }
                }));

    }

    @Override
    public void getPostDetail(String post_id) {
        addSubscribe(communityApi.getPostDetail(post_id)
                .compose(rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<CommunityResult<PostDetail>>() {
                    @Override
                    public void onSucceed(CommunityResult<PostDetail> response) {
                        if (mView != null) {
                            // On success the message is the empty string, and only the PostDetail
                            // result is passed on.
                            mView.getPostDetailFinish(true, response.getResult(), "");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null) {
                            mView.getPostDetailFinish(false, null, e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void share(String post_id) {
        // post_id goes to the API as a plain argument, and the success callback hands the
        // PostShareInfo result to getShareInfoFinish.
        addSubscribe(communityApi.share(post_id)
                .compose(rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<CommunityResult<PostShareInfo>>(mView) {
                    @Override
                    public void onSucceed(CommunityResult<PostShareInfo> response) {
                        if (mView != null) {
                            mView.getShareInfoFinish(true, response.getResult(), response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null) {
                            mView.getShareInfoFinish(false, null, e.getMessage());
                        }
                    }
                }));
    }
}
