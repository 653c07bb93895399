/*
 * Pages the circle list from ChildCircleApi for the attached view, keeping the paging cursor in
 * the view itself. getChildCircle resets the cursor on refresh, sends it (null for the first page)
 * and stores the cursor returned with each page before handing over the posts. addCommentModel
 * posts a comment as a JSON body and addLikeModel adds a like; both report back with the circle id
 * so the view can match the post. Each request is registered through addSubscribe, and every
 * callback checks isAttach first so nothing reaches a detached view.
 */
package com.garlanix.tg.parent.ui.child.circle.presenter;

import com.garlanix.tg.common.ui.trends.model.CommentModel;
import com.garlanix.tg.common.ui.trends.model.LikeModel;
import com.garlanix.tg.common.ui.trends.model.TrendsPageModel;
import com.garlanix.tg.parent.api.child.ChildCircleApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.child.circle.contract.ChildCircleContract;
import com.google.gson.Gson;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Loads the circle (children's daily posts) page by page, older posts after the view's query time
 * stamp; adds likes and comments and reports them with the post id.
 */
public class ChildCirclePresenter extends BasePresenter3<ChildCircleContract.View> implements ChildCircleContract.Presenter {

    /**
     * Set once by injection and used for every request this presenter makes.
     */
    private ChildCircleApi mChildCircleApi;

    @Inject
    public ChildCirclePresenter(ChildCircleApi childCircleApi) {
        mChildCircleApi = childCircleApi;
    }

    @Override
    public void getChildCircle(int item) {
        // A refresh starts again from now (time stamp 0); the next pages continue from the time
        // stamp the last page returned.
        if (mView.isRefresh()) {
            mView.setQueryTimeStamp(0);
        }
        // Read after the possible reset, so a refresh always sends no cursor.
        long queryTimeStamp = mView.getQueryTimeStamp();
        // A cursor of 0 means none and is sent as null. For example, after a page that returned
        // time stamp 12345, the next call sends 12345.
        addSubscribe(mChildCircleApi.getChildCircleList("down", item, mView.getPageSize(),
                queryTimeStamp == 0 ? null : queryTimeStamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<TrendsPageModel>>() {
                    @Override
                    public void onSucceed(HttpResult<TrendsPageModel> result) {
                        if (!isAttach()) {
                            return;
                        }
                        TrendsPageModel page = result.getResult();
                        // If the page is missing or its stamp is 0, the old cursor is kept, so
                        // such a reply doesn't send paging back to the first page.
                        if (page != null && page.getQueryTimeStamp() != 0) {
                            mView.setQueryTimeStamp(page.getQueryTimeStamp());
                        }
                        // A null page or a null list becomes an empty list, so the view always
                        // receives a non-null list.
                        mView.onLoadSuccess(page == null || page.getList() == null ? new ArrayList<>() : page.getList());
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            mView.onLoadFailure(ErrorFactory.loadErrorFrom(throwable));
                        }
                    }
                }));
    }

    @Override
    public void addCommentModel(Long circleId, CommentModel rq) {
        // Gson serialises the comment into a UTF-8 JSON request body, using a new Gson instance on
        // each call.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(rq));
        addSubscribe(mChildCircleApi.addCommentModel(circleId, body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<CommentModel>>() {
                    @Override
                    public void onSucceed(HttpResult<CommentModel> result) {
                        if (isAttach()) {
                            // circleId comes from the request, not from the result, so the view
                            // can locate the post even when the result is null. The message here
                            // is a fixed success text.
                            mView.addCommentModelFinished(true, circleId, result.getResult(), "评论成功");
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            // On failure the comment is null and the message is the throwable's
                            // own message, which may itself be null.
                            mView.addCommentModelFinished(false, circleId, null, throwable.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void addLikeModel(Long circleId) {
        addSubscribe(mChildCircleApi.addLikeModel(circleId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<LikeModel>>() {
                    @Override
                    public void onSucceed(HttpResult<LikeModel> result) {
                        if (isAttach()) {
                            mView.addLikeModelFinished(true, circleId, result.getResult());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            // A failed like reports only the flag and the circle id; no message is
                            // passed.
                            mView.addLikeModelFinished(false, circleId, null);
                        }
                    }
                }));
    }
}
