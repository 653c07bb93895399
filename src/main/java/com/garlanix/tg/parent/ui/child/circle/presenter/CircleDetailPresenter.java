/*
 * Drives the circle detail screen. getCircleDetail loads one post, addCommentModel and
 * addLikeModel send a comment or a like, and schoolLiveStatus asks the store API for a live status
 * by trends id. The boolean on the comment and like calls chooses between the New and the plain
 * ChildCircleApi endpoint; both return the same result type, so one subscriber handles either.
 * Every callback checks isAttach and reports a success flag, the result (null on failure) and a
 * message.
 */
package com.garlanix.tg.parent.ui.child.circle.presenter;

import com.garlanix.tg.common.ui.trends.model.CommentModel;
import com.garlanix.tg.common.ui.trends.model.LikeModel;
import com.garlanix.tg.common.ui.trends.model.TrendsModel;
import com.garlanix.tg.parent.api.child.ChildCircleApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.ui.child.circle.contract.CircleDetailContract;
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel;
import com.google.gson.Gson;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * Loads one circle post and adds likes and comments to it. Posts opened from the home feed
 * ("HomeKe") use the V2 like and comment endpoints.
 */
public class CircleDetailPresenter extends BasePresenter3<CircleDetailContract.View> implements CircleDetailContract.Presenter {

    /**
     * Used by every call except schoolLiveStatus, which goes through ApiFactory's store API
     * instead.
     */
    private ChildCircleApi mChildCircleApi;

    @Inject
    public CircleDetailPresenter(ChildCircleApi childCircleApi) {
        mChildCircleApi = childCircleApi;
    }

    @Override
    public void getCircleDetail(Long reportId) {
        addSubscribe(mChildCircleApi.getChildCircleDetail(reportId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<TrendsModel>>() {
                    @Override
                    public void onSucceed(HttpResult<TrendsModel> result) {
                        if (isAttach()) {
                            // Success means a non-null post, not just a completed request. A
                            // response carrying no post reports false together with the server's
                            // message.
                            mView.getCircleDetailSuccess(result.getResult() != null, result.getResult(), result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            mView.getCircleDetailSuccess(false, null, throwable.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void addCommentModel(Long circleId, CommentModel rq, boolean isAddS) {
        // Uses the same encoding as the list screen: Gson into a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(rq));
        // true selects addCommentModelNew and false selects addCommentModel; both receive the same
        // circle id and body.
        Observable<HttpResult<CommentModel>> request = isAddS
                ? mChildCircleApi.addCommentModelNew(circleId, body)
                : mChildCircleApi.addCommentModel(circleId, body);
        addSubscribe(request
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<CommentModel>>() {
                    @Override
                    public void onSucceed(HttpResult<CommentModel> result) {
                        if (isAttach()) {
                            // Passes on the server's message, unlike the list presenter, which
                            // sends a fixed text.
                            mView.addCommentModelFinished(true, result.getResult(), result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            mView.addCommentModelFinished(false, null, throwable.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void addLikeModel(Long circleId, boolean isAdd) {
        // true selects addLikeModelNew and false selects addLikeModel. Both produce
        // HttpResult<LikeModel>, so one subscriber serves either.
        Observable<HttpResult<LikeModel>> request = isAdd
                ? mChildCircleApi.addLikeModelNew(circleId)
                : mChildCircleApi.addLikeModel(circleId);
        addSubscribe(request
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<LikeModel>>() {
                    @Override
                    public void onSucceed(HttpResult<LikeModel> result) {
                        if (isAttach()) {
                            mView.addLikeModelFinished(true, result.getResult(), result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            mView.addLikeModelFinished(false, null, throwable.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void schoolLiveStatus(long trendsId) {
        // Goes through ApiFactory's store API rather than the injected api. Its Result type
        // exposes its text through getMessage instead of getMsg.
        addSubscribe(ApiFactory.getStoreApi().getLiveStatus(trendsId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<SchoolLiveModel>>() {
                    @Override
                    public void onSucceed(Result<SchoolLiveModel> result) {
                        if (isAttach()) {
                            mView.schoolLiveStatusFinish(true, result.getResult(), result.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            // On failure the live model is null and the message comes from the
                            // throwable.
                            mView.schoolLiveStatusFinish(false, null, throwable.getMessage());
                        }
                    }
                }));
    }
}
