/*
 * Submits a filled-in comment to the server and reports the result to the attached view.
 * postComment serializes the body to JSON and sends it through CommentApi.submitComment. The
 * stream passes through RxSchedulers.applySchedulers, and addSubscribe registers the subscription.
 * On success the view gets true and a fixed message, and on failure false and the error's message.
 * Both callbacks check isAttach first, so a detached view is never called.
 */
package com.garlanix.tg.parent.ui.comment.presenter;

import com.garlanix.tg.parent.api.comment.CommentApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.ui.comment.contract.EditCommentContract;
import com.garlanix.tg.parent.ui.comment.model.UploadCommentBody;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditCommentPresenter extends BasePresenter3<EditCommentContract.View> implements EditCommentContract.Presenter {
    private CommentApi mCommentApi;

    @Inject
    public EditCommentPresenter(CommentApi commentApi) {
        mCommentApi = commentApi;
    }

    @Override
    public void postComment(UploadCommentBody commentBody) {
        // The body is sent as UTF-8 JSON, which matches the text GsonUtils2.toJson produces here.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, GsonUtils2.toJson(commentBody));

        addSubscribe(mCommentApi.submitComment(requestBody).compose(RxSchedulers.applySchedulers()).subscribe(new HttpSubscribe<HttpResult>() {

            @Override
            public void onSucceed(HttpResult response) {
                if (isAttach()) {
                    mView.postCommentSucceed(true, "评价成功");
                }
            }

            @Override
            public void onFailed(Throwable t) {
                t.printStackTrace();
                // t.getMessage() may be null, and it is passed on to the view unchanged.
                if (isAttach()) {
                    mView.postCommentSucceed(false, t.getMessage());
                }
            }
        }));
    }
}
