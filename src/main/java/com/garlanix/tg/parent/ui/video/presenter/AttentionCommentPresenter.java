/*
 * Sends the requests behind the followed-post comment screen. These cover comment pages, reply
 * pages, posting a comment in two forms, and deleting. Every method follows the same path: fill a
 * map, serialize it to a JSON request body, call the shared NewsStoreApi and register the
 * subscription through addSubscribe. Each callback then forwards the outcome to the single View
 * method for that request, but only while isAttach() is true. The only state shared between calls
 * is mApi, set once in the constructor.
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
import com.garlanix.tg.parent.ui.video.adapter.AttentionItemCommentAdapter;
import com.garlanix.tg.parent.ui.video.bean.AttentionCommentBean;
import com.garlanix.tg.parent.ui.video.bean.DeleteBean;
import com.garlanix.tg.parent.ui.video.contract.AttentionCommentContract;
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
 * mView and isAttach() come from BasePresenter3. Every callback reads mView only after isAttach()
 * returns true. A result that arrives after the view has gone is dropped without any call.
 */
public class AttentionCommentPresenter extends BasePresenter3<AttentionCommentContract.View> implements AttentionCommentContract.Presenter {

    /**
     * Set once in the constructor and used by all five requests. Later changes to the app
     * component's API do not reach an existing presenter.
     */
    private NewsStoreApi mApi;

    @Inject
    public AttentionCommentPresenter() {
        // The API comes from the application component rather than a constructor parameter. This
        // keeps the constructor argument-free, which is what the generated factory calls.
        mApi = BaseApplication.getAppComponent().getNewsStoreApi();
    }

    @Override
    public void getAttentionCommentList(int page, int pageSize, String id, int commentLevel, int commentType, int commentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("postId", id);
        params.put("commentLevel", commentLevel);
        params.put("commentType", commentType);
        // -1 is the sentinel for no commentId. For example, commentId -1 sends only page,
        // pageSize, postId, commentLevel and commentType, while commentId 42 adds "commentId": 42.
        if (commentId != -1) {
            params.put("commentId", commentId);
        }
        // Serializes the map as a JSON body with the UTF-8 JSON media type. page and pageSize are
        // int parameters in this method, unlike getReplyList where they arrive as strings.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(params));

        addSubscribe(mApi.getAttentionCommentList(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<Pager<AttentionCommentBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // Failure passes null for the page and the error built by ErrorFactory, so
                        // the view must read the success flag first.
                        if (isAttach()) {
                            mView.getAttentionListSuccess(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<Pager<AttentionCommentBean>> response) {
                        if (isAttach()) {
                            mView.getAttentionListSuccess(true, response.getResult(), null);
                        }
                    }
                }));
    }

    @Override
    public void getReplyList(int commentId, String vlogId, String page, String pageSize, AttentionItemCommentAdapter adapter, TextView reply, AttentionCommentBean commentBean, int position, int commentType) {
        Map<String, Object> params = new HashMap<>();
        // page and pageSize are strings in this method, so they are sent as text.
        // getAttentionCommentList sends them as numbers.
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("postId", vlogId);
        // Always level 2, so this returns replies whatever level the caller has in mind.
        params.put("commentLevel", 2);
        params.put("commentType", commentType);
        if (commentId != -1) {
            params.put("commentId", commentId);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(params));
        addSubscribe(mApi.getAttentionCommentItemList(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<Pager<AttentionCommentBean.ChildrenBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // The adapter, reply view, comment bean and position are the caller's
                            // own objects passed straight back, on failure as on success.
                            mView.getReplyListSuccess(false, null, ErrorFactory.loadErrorFrom(e), adapter, reply, commentBean, position);
                        }
                    }

                    @Override
                    public void onSucceed(Result<Pager<AttentionCommentBean.ChildrenBean>> response) {
                        if (isAttach()) {
                            mView.getReplyListSuccess(true, response.getResult(), null, adapter, reply, commentBean, position);
                        }
                    }
                }));
    }

    //添加评论
    @Override
    public void AttentionComment(String postId, String contents, String nickName, int commentType, String parenId, int position, AttentionCommentBean commentBean, AttentionCommentBean.ChildrenBean commentBean1, AttentionItemCommentAdapter itemCommentAdapter) {
        Map<String, Object> params = new HashMap<>();
        // Adding "" turns postId and commentType into strings, so commentType goes into the body
        // as text rather than a number.
        params.put("postId", postId + "");
        params.put("contents", contents);
        params.put("nickName", nickName);
        params.put("commentType", commentType + "");
        // parenId must not be null, because equals is called on it. An empty string leaves
        // parentId out, which posts a top-level comment.
        if (!parenId.equals("")) {
            params.put("parentId", parenId + "");
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(params));

        addSubscribe(mApi.getAttentionComment(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<String>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // Both outcomes return position and both beans, so the view can find
                            // the comment it was replying to.
                            mView.attentionCommentSuccess(false, null, ErrorFactory.loadErrorFrom(e), position, commentBean, commentBean1, itemCommentAdapter);
                        }

                    }

                    @Override
                    public void onSucceed(Result<String> response) {
                        if (isAttach()) {
                            // The string result of the post is handed to the view as its url
                            // parameter.
                            mView.attentionCommentSuccess(true, response.getResult(), null, position, commentBean, commentBean1, itemCommentAdapter);
                        }
                    }
                }));

    }

    @Override
    public void getAttentionComment(String content, String refUserId, String refUserName, String userId, String userName, String vlogId, String parentId, AttentionItemCommentAdapter itemCommentAdapter, AttentionCommentBean videoCommentListBean, RecyclerView recyclerView, boolean msgNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("contents", content);
        params.put("userId", userId);
        params.put("userName", userName);
        params.put("postId", vlogId);
        // refUserName is sent only together with a non-empty refUserId; with an empty refUserId
        // neither key is sent.
        if (!TextUtils.isEmpty(refUserId)) {
            params.put("refUserId", refUserId);
            params.put("refUserName", refUserName);
        }
        // parentId is sent only when non-empty, so null and "" both post at the top level.
        // AttentionComment differs here, since it needs a non-null value.
        if (!TextUtils.isEmpty(parentId)) {
            params.put("parentId", parentId);
        }
        // Reads the logged-in user's image URL at call time through UserLoginManager's chain of
        // getters and sends it as logo.
        params.put("logo", UserLoginManager.getInstance().getLoginInfo().getUserInfo().getImg_url());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(params));
        // The answer carries no comment page, so success hands back a null result.
        addSubscribe(mApi.getAttentionComment(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<String>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // On failure the error from ErrorFactory goes to the view together
                            // with the adapter, bean, RecyclerView and msgNum flag.
                            mView.getAttentionCommentSuccess(false, null, ErrorFactory.loadErrorFrom(e), itemCommentAdapter, videoCommentListBean, recyclerView, msgNum);
                        }
                    }

                    @Override
                    public void onSucceed(Result<String> response) {
                        if (isAttach()) {
                            mView.getAttentionCommentSuccess(true, null, null, itemCommentAdapter, videoCommentListBean, recyclerView, msgNum);
                        }
                    }
                }));
    }

    //删除评论
    @Override
    public void deleteComment(int commentId, AttentionCommentBean.ChildrenBean commentBean1, AttentionItemCommentAdapter itemCommentAdapter, RecyclerView recyclerView, TextView reply, boolean messageNum, AttentionCommentBean commentBean, int position, int position2, int type) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent as a string, for example 42 becomes "42".
        params.put("commentId", commentId + "");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(params));

        addSubscribe(mApi.getAttentionCommentDelete(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<DeleteBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // Neither outcome passes an ErrorResponse, so the view tells them
                            // apart only by the flag.
                            mView.deleteCommentSuccess(false, null, commentBean1, itemCommentAdapter, recyclerView, reply, messageNum, commentBean, position, position2, type);
                        }
                    }

                    @Override
                    public void onSucceed(Result<DeleteBean> response) {
                        if (isAttach()) {
                            // The DeleteBean in the response is not forwarded. The view gets only
                            // the flag and the context it supplied, and must remove the item
                            // itself.
                            mView.deleteCommentSuccess(true, null, commentBean1, itemCommentAdapter, recyclerView, reply, messageNum, commentBean, position, position2, type);
                        }
                    }
                }));
    }

}
