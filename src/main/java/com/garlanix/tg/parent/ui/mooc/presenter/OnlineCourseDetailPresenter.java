/*
 * Backs the online course detail screen: loading the course, collecting and uncollecting it,
 * fetching share info, subscribing for free and recording a viewed resource. Each method sends one
 * MoocApi request through addSubscribe and the shared schedulers. It then calls a matching finish
 * method on the view, passing a success flag where the callback takes one. Detail loading and
 * record adding use plain HttpSubscribe, while the other calls use LoadingHttpSubscribe bound to
 * the view.
 */
package com.garlanix.tg.parent.ui.mooc.presenter;

import com.garlanix.tg.parent.api.mooc.MoocApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.mooc.contract.OnlineCourseDetailContract;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseDetailBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseShareInfo;
import com.garlanix.tg.parent.ui.mooc.model.ReplayVisitBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class OnlineCourseDetailPresenter extends BasePresenter3<OnlineCourseDetailContract.View> implements OnlineCourseDetailContract.Presenter {

    private MoocApi mMoocApi;

    @Inject
    public OnlineCourseDetailPresenter(MoocApi moocApi){
        this.mMoocApi = moocApi;
    }

    /**
     * 获取课程详情
     */
    @Override
    public void getOnlineCourseDetail(String courseId, String province, String city,String area) {

        // Province, city and area are sent along with the course id. The failure path passes
        // ErrorFactory.loadErrorFrom(e) as the third argument rather than the raw exception
        // message.
        addSubscribe(mMoocApi.getOnlineCourseDetail(courseId,province,city,area)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<OnlineCourseDetailBean>>(){

                    // Delegates unchanged to the base success test.
                    @Override
                    protected boolean isSuccess(Result<OnlineCourseDetailBean> result) {
                        return super.isSuccess(result);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onLoadingSucceed(false, null, ErrorFactory.loadErrorFrom(e));
                    }

                    @Override
                    public void onSucceed(Result<OnlineCourseDetailBean> result) {
                        // Success passes null in the error slot.
                        mView.onLoadingSucceed(true, result.getResult(), null);
                    }

                }));


    }

    /**
     * 收藏课程
     */
    @Override
    public void collectCourse(String courseId) {

        // The response is taken as a raw Result and handed to the view whole, along with its
        // message, rather than unwrapped with getResult().
        addSubscribe(mMoocApi.collectCourse(courseId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {

                    @Override
                    public void onFailed(Throwable e) {
                        mView.collectCourseFinished(false, null, e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result result) {
                        mView.collectCourseFinished(true, result, result.getMessage());
                    }

                }));

    }

    /**
     * 取消收藏课程
     */
    @Override
    public void unCollectCourse(String courseId) {

        // Mirrors collectCourse, using the uncollect endpoint and the unCollectCourseFinished
        // callback.
        addSubscribe(mMoocApi.unCollectCourse(courseId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {

                    @Override
                    public void onFailed(Throwable e) {
                        mView.unCollectCourseFinished(false, null, e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result result) {
                        mView.unCollectCourseFinished(true, result, result.getMessage());
                    }

                }));

    }

    /**
     * Loads the data used to share this course. On success the view gets the unwrapped
     * OnlineCourseShareInfo and the server message; on failure it gets null and the exception
     * message.
     */
    @Override
    public void getShareInfo(String courseId) {

        addSubscribe(mMoocApi.getOnlineCourseShareInfo(courseId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<OnlineCourseShareInfo>>(mView) {

                    @Override
                    public void onFailed(Throwable e) {
                        mView.getOnlineCourseShareInfoFinished(false, null, e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<OnlineCourseShareInfo> result) {
                        mView.getOnlineCourseShareInfoFinished(true, result.getResult(), result.getMessage());
                    }

                }));

    }

    /**
     * 免费订阅
     */
    @Override
    public void freeSubscribe(String courseId) {

        // Same shape as collectCourse: the raw Result and its message go to freeSubscribeFinished.
        addSubscribe(mMoocApi.freeSubscribe(courseId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {

                    @Override
                    public void onFailed(Throwable e) {
                        mView.freeSubscribeFinished(false, null, e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result result) {
                        mView.freeSubscribeFinished(true, result, result.getMessage());
                    }

                }));

    }

    /**
     * Reports a resource as viewed. Only courseId and resId are sent to the server; index is
     * carried through to the callback unchanged.
     */
    @Override
    public void addRecord(final String courseId, final String resId, final int index) {

        addSubscribe(mMoocApi.addRecord(courseId, resId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<ReplayVisitBean>>() {

                    // Failure and success make the same call, so the view carries on the same way
                    // whether or not the record was stored. The ReplayVisitBean body is never
                    // read.
                    @Override
                    public void onFailed(Throwable e) {
                        mView.addRecordFinished(courseId, resId, index);
                    }

                    @Override
                    public void onSucceed(Result<ReplayVisitBean> result) {
                        mView.addRecordFinished(courseId, resId, index);
                    }

                }));

    }


}
