/*
 * Posts comments and likes for list items and hands each outcome back to the view, together with
 * the widgets that should show it. Unlike the other presenters here, it takes its StoreApi from
 * BaseApplication's app component when the object is built, not through the constructor. Requests
 * run on RxSchedulers.io() under a LoadingHttpSubscribe given mView, are registered with
 * addSubscribe, and reach the view only while isAttach() is true.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeListBean;
import com.garlanix.tg.parent.ui.newstore.contract.KeCommentContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class KeCommentPresenter extends BasePresenter3<KeCommentContract.View> implements KeCommentContract.Presenter{

    /**
     * This field is set when the object is built, so the app component must already exist whenever
     * a presenter is created, including through the Dagger factory.
     */
    private StoreApi mStoreApi = BaseApplication.getAppComponent().getStoreApi();

    @Inject
    public KeCommentPresenter(){
    }

    @Override
    public void addCommentModel(Long commentId, TextView commentView, String itemType, HomeKeListBean.CommentModelBean commentModelBean) {
        // The comment model is turned into JSON with GsonUtils2 and sent as the body. The TextView
        // plays no part in the request; it is only passed back so the view knows which widget to
        // update.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(commentModelBean));
        addSubscribe(mStoreApi.addCommentModel(commentId,itemType,body)
                .compose(RxSchedulers.io())
                .subscribe(new LoadingHttpSubscribe<HttpResult<HomeKeListBean.CommentModelBean>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<HomeKeListBean.CommentModelBean> response) {
                        // A success with a null result is dropped: the view gets no callback at
                        // all, neither success nor failure.
                        if (isAttach() && response.getResult() != null) {
                            mView.addCommentModelFinished(true,commentView,response.getResult(),response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // Failures pass e.getMessage() instead of an ErrorFactory error, so
                            // the message can be null.
                            mView.addCommentModelFinished(false,commentView,null,e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void addLikeModel(Long topicId, ImageView likeView, TextView likeCountView, HomeKeListBean homeKeListBean) {
        // The item type becomes a string by appending "". The whole HomeKeListBean travels back
        // with the callback, so the view can update that item along with its like icon and
        // counter.
        addSubscribe(mStoreApi.addLikeModel(topicId,homeKeListBean.getItemType()+"")
                .compose(RxSchedulers.io())
                .subscribe(new LoadingHttpSubscribe<HttpResult<HomeKeListBean.LikeModelListBean>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<HomeKeListBean.LikeModelListBean> response) {
                        if (isAttach() && response.getResult() != null) {
                            mView.addLikeModelFinished(true,likeView,likeCountView,homeKeListBean,response.getResult(),response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.addLikeModelFinished(false, likeView, likeCountView, homeKeListBean, null, e.getMessage());
                        }
                    }
                }));
    }
}
