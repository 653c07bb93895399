/*
 * Sends a comment-list fetch and three cancellation requests (trial, visit and payment) on behalf
 * of a booking-cancellation view, and reports each outcome back through a matching view callback.
 * Every method builds an Rx chain from an injected API and applies the shared HTTP scheduler
 * transform. It then subscribes with success and failure handlers and hands the resulting
 * Subscription to addSubscribe in the base presenter. All callbacks share the view field inherited
 * from RxPresenter, so a view must be attached before a request starts and while its result
 * arrives.
 */
package com.garlanix.tg.parent.ui.comment.presenter;

import com.garlanix.tg.parent.api.comment.CommentApi;
import com.garlanix.tg.parent.api.comment.CommentList;
import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.ui.comment.contract.CancelBookingContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxUtil;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class CancelBookingPresenter extends RxPresenter<CancelBookingContract.View>
        implements CancelBookingContract.Presenter{

    /**
     * Source of the comment list; only getCommentList uses it.
     */
    private CommentApi mCommentApi;
    /**
     * Source of the three cancellation calls.
     */
    private CourseApi mCourseApi;

    /**
     * Dagger supplies both APIs through CancelBookingPresenter_Factory, which calls this
     * constructor.
     */
    @Inject
    public CancelBookingPresenter(CommentApi commentApi,CourseApi courseApi) {
        mCommentApi = commentApi;
        mCourseApi = courseApi;
    }





    @Override
    public void getCommentList(int commentType) {
        // Uses the plain HttpSubscribe, so unlike the cancellation calls no view is passed to the
        // subscriber; the view learns the outcome only from the boolean flag.
        Subscription subscription = mCommentApi
                .getCommentList(commentType)
                .compose(RxUtil.<HttpResult<List<CommentList>>>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<List<CommentList>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<CommentList>> response) {
                        mView.getCommentListSucceed(true,response);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // On failure the response slot is null, so the view must check the flag
                        // before reading it.
                        mView.getCommentListSucceed(false,null);
                    }
                });
        // Hands the subscription to the base class; every request method ends this way.
        addSubscribe(subscription);
    }

    @Override
    public void cancelTrial(Map<String,Object> params) {
        // The Integer body of the response is ignored: any call that reaches onSucceed is reported
        // with a fixed success string. LoadingHttpSubscribe receives mView at the moment of
        // subscribing.
        Subscription subscription = mCourseApi.cancelTrial(params).compose(RxUtil.<HttpResult<Integer>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<Integer>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<Integer> response) {
                        mView.cancelTrialSucceed(true,"取消成功");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A null throwable falls back to a fixed failure string, so the view is
                        // never handed a message taken from a null throwable.
                        if(e != null){
                            mView.cancelTrialSucceed(false,e.getMessage());
                        }else{
                            mView.cancelTrialSucceed(false,"取消失败");
                        }

                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void cancelVisit(Map<String,Object> params) {
        // Same shape as cancelTrial: params go to the API unchanged, the result body is ignored
        // and the outcome goes to cancelVisitSucceed.
        Subscription subscription = mCourseApi.cancelVisit(params)
                .compose(RxUtil.<HttpResult<Integer>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<Integer>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<Integer> response) {
                        mView.cancelVisitSucceed(true,"取消成功");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if(e != null){
                            mView.cancelVisitSucceed(false,e.getMessage());
                        }else{
                            mView.cancelVisitSucceed(false,"取消失败");
                        }

                    }
                });
        addSubscribe(subscription);

    }

    @Override
    public void cancelPay(Map<String, Object> params) {
        // Same shape again, reporting through cancelPaySucceed with its own fixed success and
        // fallback failure strings.
        Subscription subscription = mCourseApi.cancelPay(params)
                .compose(RxUtil.<HttpResult<Integer>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<Integer>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<Integer> response) {
                        mView.cancelPaySucceed(true,"取消成功");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if(e != null){
                            mView.cancelPaySucceed(false,e.getMessage());
                        }else{
                            mView.cancelPaySucceed(false,"取消失败");
                        }

                    }
                });
        addSubscribe(subscription);
    }
}
