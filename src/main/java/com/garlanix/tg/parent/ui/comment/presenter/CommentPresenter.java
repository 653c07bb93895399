/*
 * Runs the comment screen's network work and reports each result back through the view contract:
 * loading a comment list by type, posting an evaluation, submitting a trial order and computing a
 * trial fee. Every method builds an API observable, applies the shared HTTP scheduler transform
 * and subscribes with success and failure handlers that call into the inherited view. Each then
 * registers its subscription through addSubscribe. Only getCommentList uses a subscriber without
 * the view; the other three pass the view to LoadingHttpSubscribe.
 */
package com.garlanix.tg.parent.ui.comment.presenter;

import com.garlanix.tg.parent.api.comment.AddComment;
import com.garlanix.tg.parent.api.comment.CommentApi;
import com.garlanix.tg.parent.api.comment.CommentList;
import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.ui.comment.contract.CommentContract;
import com.garlanix.tg.parent.ui.course.bean.FeeBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxUtil;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class CommentPresenter extends RxPresenter<CommentContract.View> implements CommentContract.Presenter{

    private CommentApi mCommentApi;
    private CourseApi mCourseApi;

    @Inject
    public CommentPresenter(CommentApi commentApi,CourseApi courseApi) {
        this.mCommentApi = commentApi;
        this.mCourseApi = courseApi;
    }

    /**
     * commentType is final so the anonymous subscriber can capture it and echo it back, which lets
     * the view tell responses apart when it loads several comment types.
     */
    @Override
    public void getCommentList(final int commentType) {
        Subscription subscription = mCommentApi
                .getCommentList(commentType)
                .compose(RxUtil.<HttpResult<List<CommentList>>>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<List<CommentList>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<CommentList>> response) {
                        mView.getCommentListSucceed(commentType,true,response);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // On failure, null takes the place of the response, keyed by the same
                        // type.
                        mView.getCommentListSucceed(commentType,false,null);
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void addEvaluate(Map<String, Object> params) {
        // The API returns an AddComment directly rather than an HttpResult, so the scheduler
        // helper's type argument differs from the other calls; on success the response contents
        // are ignored and a fixed string is sent.
        Subscription subscription = mCommentApi.addEvaluate(params)
                .compose(RxUtil.<AddComment>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<AddComment>(mView) {
                    @Override
                    public void onSucceed(AddComment response) {
                        mView.addEvaluateSucceed(true,"评价成功");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A null throwable falls back to a fixed failure string.
                        if(e != null){
                            mView.addEvaluateSucceed(false,e.getMessage());
                        }else{
                            mView.addEvaluateSucceed(false,"评价失败");
                        }
                    }
                });

        addSubscribe(subscription);
    }

    @Override
    public void submitTrialOrder(Float trialPrice, long trainingCourseId, long eid) {
        // Uses a raw HttpResult. Unlike the other calls, it reports success from the response's
        // own isSuccess flag and message, so a response that reaches onSucceed can still be shown
        // to the view as a failure.
        Subscription subscription = mCourseApi.submitTrialOrder(trialPrice, trainingCourseId, eid)
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult response) {
                        mView.onSubmitTrialOrderSuccess(response.isSuccess(),response.getMsg());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onSubmitTrialOrderSuccess(false,e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void getComputeFee(Map<String, Object> map) {
        // Only the trial price from the FeeBean result is passed to the view; other fee fields are
        // dropped.
        Subscription subscription = mCourseApi.computeFee(map).compose(RxUtil.<HttpResult<FeeBean>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<FeeBean>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<FeeBean> response) {
                        mView.getComputeFee(response.getResult().getTrialPrice());
                    }

                    // Failure is reported through showToast rather than a contract callback, so on
                    // error the view receives a message but no fee value.
                    @Override
                    public void onFailed(Throwable e) {
                        if (e != null){
                            mView.showToast(e.getMessage());
                        }else{
                            mView.showToast("订单费用计算失败");
                        }
                    }
                });
        addSubscribe(subscription);
    }

}
