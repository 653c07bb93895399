/*
 * Sends the requests behind a video's comment list: a top-level comment page, a reply page,
 * posting and deleting. Listing, replies and deleting pass their arguments straight to
 * NewsStoreApi methods. Posting alone builds a JSON body from a map. Each subscription is
 * registered through addSubscribe. Its callback forwards the outcome, with the caller's adapter,
 * beans and views, to one View method, and only while isAttach() is true. mApi is the only state,
 * set once in the constructor.
 */
package com.garlanix.tg.parent.ui.video.presenter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.video.adapter.ItemCommentAdapter;
import com.garlanix.tg.parent.ui.video.bean.VideoCommentListBean;
import com.garlanix.tg.parent.ui.video.contract.VideoListCommentContract;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements VideoListCommentContract.Presenter on top of BasePresenter3, which supplies mView,
 * isAttach() and addSubscribe.
 */
public class VideoListCommentPresenter extends BasePresenter3<VideoListCommentContract.View> implements VideoListCommentContract.Presenter {
    /**
     * Taken from the application component in the constructor and shared by all four requests.
     */
    private NewsStoreApi mApi;

    @Inject
    public VideoListCommentPresenter() {
        // Getting the API here keeps the constructor argument-free for the generated factory.
        mApi = BaseApplication.getAppComponent().getNewsStoreApi();
    }

    @Override
    public void getVideoCommentList(int page, int pageSize, String id) {

        // page, pageSize and id go to the API as method arguments, not in a JSON body.
        addSubscribe(mApi.getCommentList(page, pageSize, id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<Pager<VideoCommentListBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // Failure hands the view a null page with the error built by
                            // ErrorFactory.
                            mView.getVideoCommentListSuccess(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<Pager<VideoCommentListBean>> response) {
                        if (isAttach()) {
                            mView.getVideoCommentListSuccess(true, response.getResult(), null);
                        }
                    }
                }));
    }

    @Override
    public void getReplyList(String parentId, String vlogId, String page, String pageSize, ItemCommentAdapter adapter, TextView mTvMessageCount, VideoCommentListBean commentBean) {
        // The string page and pageSize values go to the API unchanged, with no parsing or checks
        // here.
        addSubscribe(mApi.getReplyList(parentId,vlogId,page,pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<Pager<VideoCommentListBean.ChildCommentModelListBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // adapter, mTvMessageCount and commentBean return to the view on both
                            // paths.
                            mView.getReplyListSuccess(false, null, ErrorFactory.loadErrorFrom(e),adapter,mTvMessageCount,commentBean);
                        }
                    }

                    @Override
                    public void onSucceed(Result<Pager<VideoCommentListBean.ChildCommentModelListBean>> response) {
                        if (isAttach()) {
                            mView.getReplyListSuccess(true, response.getResult(), null,adapter,mTvMessageCount,commentBean);
                        }
                    }
                }));
    }

    @Override
    public void getVideoComment(String content, String refUserId, String refUserName, String userId, String userName, String vlogId, String parentId, ItemCommentAdapter itemCommentAdapter, VideoCommentListBean videoCommentListBean, RecyclerView recyclerView, boolean msgNum) {
        Map<String, Object> params = new HashMap<>();
        // The key names here are content and vlogId, while AttentionCommentPresenter sends
        // contents and postId. The two posting methods are not interchangeable.
        params.put("content", content);
        params.put("userId", userId);
        params.put("userName", userName);
        params.put("vlogId", vlogId);
        // refUserName rides along only when refUserId is non-empty. An empty refUserId posts
        // without a reply target.
        if (!TextUtils.isEmpty(refUserId)) {
            params.put("refUserId", refUserId);
            params.put("refUserName", refUserName);
        }
        // A null or empty parentId leaves the key out and posts a top-level comment.
        if (!TextUtils.isEmpty(parentId)){
            params.put("parentId",parentId);
        }
        // The current login's image URL is sent as logo. It is read at call time through
        // UserLoginManager.
        params.put("logo", UserLoginManager.getInstance().getLoginInfo().getUserInfo().getImg_url());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(params));
        // This post returns the created comment, unlike the attention version whose success
        // carries no comment.
        addSubscribe(mApi.getVideoComment(body)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new HttpSubscribe<Result<VideoCommentListBean.ChildCommentModelListBean>>() {
                @Override
                public void onSucceed(Result<VideoCommentListBean.ChildCommentModelListBean> response) {
                    if (isAttach()) {
                        // The new comment comes back as the result, so the view can add it to the
                        // adapter without reloading the list.
                        mView.getVideoCommentSuccess(true, response.getResult(), null,itemCommentAdapter,videoCommentListBean,recyclerView,msgNum);
                    }

                }

                @Override
                public void onFailed(Throwable e) {
                    if (isAttach()) {
                        // On failure the RecyclerView argument is replaced with null, and the
                        // adapter, bean and msgNum are still returned.
                        mView.getVideoCommentSuccess(false, null, ErrorFactory.loadErrorFrom(e),itemCommentAdapter,videoCommentListBean,null,msgNum);
                    }
                }
            }));
    }

    @Override
    public void deleteComment(int commentId, VideoCommentListBean.ChildCommentModelListBean commentBean1, ItemCommentAdapter itemCommentAdapter, RecyclerView recyclerView, TextView mTvMessageCount, boolean messageNum, VideoCommentListBean commentBean) {
        // The delete passes only commentId to the API. The other arguments are kept for the
        // callback.
        addSubscribe(mApi.deleteComment(commentId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // On failure the last argument is null instead of commentBean. The
                            // error comes from ErrorFactory.
                            mView.deleteCommentSuccess(false, ErrorFactory.loadErrorFrom(e),commentBean1,itemCommentAdapter,recyclerView,mTvMessageCount,messageNum,null);
                        }

                    }

                    @Override
                    public void onSucceed(Result response) {
                        if (isAttach()) {
                            // On success commentBean is returned and the error is null. The
                            // response body itself is not forwarded.
                            mView.deleteCommentSuccess(true,null,commentBean1,itemCommentAdapter,recyclerView,mTvMessageCount,messageNum,commentBean);
                        }
                    }
                }));
    }
}
