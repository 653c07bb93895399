/*
 * Sends the video screen's network requests through the injected API and reports each outcome back
 * to the view. Every request follows the same path: the API builds an observable,
 * RxSchedulers.applySchedulers() sets its threads, an HttpSubscribe splits the response into
 * onSucceed and onFailed, and addSubscribe hands the subscription to the base presenter. Callbacks
 * run later, so each callback that calls the view first checks isAttach(), because the view may
 * have been detached while the request was in flight. Widgets and list positions passed in are not
 * used here; they are carried through the callbacks and returned to the view with the result.
 */
package com.garlanix.tg.parent.ui.video.presenter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.video.bean.LikeBean;
import com.garlanix.tg.parent.ui.video.bean.LikeInfo;
import com.garlanix.tg.parent.ui.video.bean.VideoBean;
import com.garlanix.tg.parent.ui.video.bean.VideoCommentListBean;
import com.garlanix.tg.parent.ui.video.contract.VideoListContract;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VideoListPresenter extends BasePresenter3<VideoListContract.View> implements VideoListContract.Presenter {
    /**
     * Endpoint interface supplied by injection; it is assigned only in the constructor.
     */
    private NewsStoreApi mApi;

    @Inject
    public VideoListPresenter(NewsStoreApi api) {
        mApi = api;
    }

    /**
     * 获取视频详情
     */
    @Override
    public void getVideoDetails(String id) {
        // Loads one video by id; on success the view gets the payload from result.getResult() and
        // a null error, on failure a null payload and the error built by ErrorFactory.
        addSubscribe(mApi.getVideoDetails(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<VideoBean>>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            mView.getVideoDetailsSueess(true, null, ErrorFactory.loadErrorFrom(throwable));
                        }
                    }

                    @Override
                    public void onSucceed(Result<VideoBean> result) {
                        if (isAttach()) {
                            mView.getVideoDetailsSueess(true, result.getResult(), null);
                        }
                    }
                }));
    }

    @Override
    public void getVideoList(String pageNo, String pageSize) {
        // Requests one page of videos; pageNo and pageSize are sent as strings without any check
        // here, and the view receives the whole Pager wrapper.
        addSubscribe(mApi.getVideoList(pageNo, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<Pager<VideoBean>>>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            mView.getVideoListSuccess(false, null, ErrorFactory.loadErrorFrom(throwable));
                        }
                    }

                    @Override
                    public void onSucceed(Result<Pager<VideoBean>> result) {
                        if (isAttach()) {
                            mView.getVideoListSuccess(true, result.getResult(), null);
                        }
                    }
                }));
    }

    @Override
    public void getVideoComment(String content, String pid, String pname, String uid, String uname, String vlogId, String parentId, boolean isChildComment, TextView tvcommentNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("userId", uid);
        map.put("userName", uname);
        map.put("vlogId", vlogId);

        // Reply fields are added only when pid is non-empty; with a null or empty pid the comment
        // goes out without refUserId, refUserName or parentId, and any parentId given is dropped.
        if (!TextUtils.isEmpty(pid)) {
            map.put("refUserId", pid);
            map.put("refUserName", pname);
            map.put("parentId", parentId);
        }
        // The author's avatar URL comes from the current login session; the chained getters are
        // dereferenced without null checks, so this needs a logged-in user with loaded user info.
        map.put("logo", UserLoginManager.getInstance().getLoginInfo().getUserInfo().getImg_url());
        // Serializes the map to JSON and sends it with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(map));
        addSubscribe(mApi.getVideoComment(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<VideoCommentListBean.ChildCommentModelListBean>>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            // isChildComment is returned in both outcomes, but the count TextView
                            // only on success, so the view gets a null counter on failure.
                            mView.getVideoCommentSuccess(false,
                                    null, ErrorFactory.loadErrorFrom(throwable), isChildComment, null);
                        }
                    }

                    @Override
                    public void onSucceed(Result<VideoCommentListBean.ChildCommentModelListBean> result) {
                        if (isAttach()) {
                            mView.getVideoCommentSuccess(true, result.getResult(), null, isChildComment,tvcommentNum);
                        }
                    }
                }));

    }

    @Override
    public void postLikeStatus(int vlogId, int pid, int postion) {
        // postion is not used by the request; it is returned unchanged in both callbacks so the
        // view knows which item the result belongs to.
        addSubscribe(mApi.postLikeStatus(vlogId, pid).compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<LikeBean>>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            mView.postLikeStatusSuccess(false, null, postion, ErrorFactory.loadErrorFrom(throwable));
                        }
                    }

                    @Override
                    public void onSucceed(Result<LikeBean> result) {
                        if (isAttach()) {
                            mView.postLikeStatusSuccess(true, result.getResult(), postion, null);
                        }
                    }
                }));
    }

    @Override
    public void realViewedCount(int vlogId) {
        // Reports a view of the video to the server; both callbacks are empty, so neither the
        // result nor an error reaches the view.
        addSubscribe(mApi.realViewedCount(vlogId).compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable throwable) {

                    }

                    @Override
                    public void onSucceed(Result result) {
                    }
                }));
    }

    @Override
    public void setLikeVideo(int vlogId, int userId, String userName, ImageView ivLike, TextView tvLikeNum, int postion) {
        // The like request carries the user as a LikeInfo object serialized to JSON, while vlogId
        // is passed separately as its own API argument.
        LikeInfo likeInfo = new LikeInfo();
        likeInfo.setUserId(userId);
        likeInfo.setUserName(userName);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(likeInfo));
        addSubscribe(mApi.setLikeVideo(vlogId, body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<LikeBean>>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        isAttach();
                    }

                    @Override
                    public void onSucceed(Result<LikeBean> result) {
                        if (isAttach()) {
                            // On success the view gets the LikeBean together with the same
                            // ImageView, TextView and position that were passed in, so it can
                            // update those widgets.
                            mView.setLikeVideoSuccess(true, result.getResult(), ivLike, tvLikeNum, postion);
                        }
                    }
                }));

    }

    @Override
    public void setNoLikeVideo(int vlogId, int userId, ImageView ivLike, TextView tvLikeNum, int postion) {
        // Unlike setLikeVideo, no JSON body is built; the user id is sent as a plain string made
        // by concatenation, so 42 becomes "42".
        addSubscribe(mApi.setNoLikeVideo(vlogId, userId + "").compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<LikeBean>>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        isAttach();
                    }

                    @Override
                    public void onSucceed(Result<LikeBean> result) {
                        if (isAttach()) {
                            mView.setNoLikeVideoSuccess(true, result.getResult(), ivLike, tvLikeNum, postion);
                        }
                    }
                }));

    }
}
