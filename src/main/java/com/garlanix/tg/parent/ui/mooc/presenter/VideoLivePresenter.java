/*
 * Presenter for the online-course video screen that turns view requests into MoocApi calls and
 * reports each outcome through a matching View callback. Every request follows one pattern: the
 * API observable gets the HTTP schedulers from RxSchedulers.forHttp(), it is subscribed with
 * either a LoadingHttpSubscribe built from mView or a plain HttpSubscribe, and the subscription is
 * handed to addSubscribe from BasePresenter3. Callbacks read mView, the view held by the base
 * presenter. The ad click and exposure calls only log their replies and never call back into the
 * view.
 */
package com.garlanix.tg.parent.ui.mooc.presenter;

import android.util.Log;

import com.garlanix.tg.parent.api.mooc.MoocApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.mooc.contract.VideoLiveContract;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseAdInfoBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCoursePCBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseShareInfo;
import com.garlanix.tg.parent.ui.mooc.model.RealPlayBean;
import com.garlanix.tg.parent.ui.mooc.model.ReplayVisitBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class VideoLivePresenter extends BasePresenter3<VideoLiveContract.View> implements VideoLiveContract.Presenter {

    /**
     * Injected API client, set once by the constructor; it is the only state this presenter keeps,
     * shared by every request method.
     */
    private MoocApi mMoocApi;

    @Inject
    public VideoLivePresenter(MoocApi moocApi) {
        this.mMoocApi = moocApi;
    }

    /**
     * 获取直播或回放地址
     *
     * @param buzzId
     * @param buzzType
     * @param page
     */
    @Override
    public void getRealPlayPath(final String buzzId, final String buzzType, final int page) {
        // Only buzzType is sent to the server. buzzId and page are not part of the request, but
        // they are echoed unchanged into getRealPathFinished on both success and failure, together
        // with a success flag and the RealPlayBean, which is null on failure.
        addSubscribe(mMoocApi.getRealPath(buzzType)
                .compose(RxSchedulers.forHttp())
                .subscribe(new LoadingHttpSubscribe<Result<RealPlayBean>>(mView) {


                    @Override
                    public void onFailed(Throwable e) {
                        mView.getRealPathFinished(false, buzzId, buzzType, page, null);
                    }

                    @Override
                    public void onSucceed(Result<RealPlayBean> response) {
                        mView.getRealPathFinished(true, buzzId, buzzType, page, response.getResult());
                    }
                }));
    }


    @Override
    public void getOnlineCoursePCInfo(String buzzId, String buzzType) {
        addSubscribe(mMoocApi.getOnlineCoursePCInfo(buzzId,buzzType)
                .compose(RxSchedulers.forHttp())
                .subscribe(new LoadingHttpSubscribe<Result<OnlineCoursePCBean> >(mView) {

                    @Override
                    public void onFailed(Throwable e) {
                        // The third argument comes from a different source in each branch: the
                        // exception's message on failure, the server Result's message on success.
                        mView.getOnlineCoursePCInfoFinished(false, null, e.getMessage());
                    }


                    @Override
                    public void onSucceed(Result<OnlineCoursePCBean> response) {
                        mView.getOnlineCoursePCInfoFinished(true, response.getResult(), response.getMessage());
                    }
                })
        );
    }

    @Override
    public void getShareInfo(String relId) {
        addSubscribe(mMoocApi.getOnlineCourseShareInfo(relId)
                .compose(RxSchedulers.forHttp())
                .subscribe(new LoadingHttpSubscribe<Result<OnlineCourseShareInfo>>(mView) {

                    @Override
                    public void onFailed(Throwable e) {
                        // Same split as the PC info request: the exception message on failure, the
                        // server message on success.
                        mView.getOnlineCourseShareInfoFinished(false, null, e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<OnlineCourseShareInfo> response) {
                        mView.getOnlineCourseShareInfoFinished(true, response.getResult(), response.getMessage());
                    }
                })
        );
    }

    /**
     * 在线课程-获取指定课程广告位
     *
     * @param relId
     */
    @Override
    public void getOnlineCourseAdInfo(String relId) {
        // Unlike most requests here, the subscriber is a plain HttpSubscribe that is not
        // constructed with mView. Success and failure both reach getOnlineCourseAdInfo, where null
        // stands for a failed request.
        addSubscribe(mMoocApi.getOnlineCourseAdInfo(relId)
                .compose(RxSchedulers.forHttp())
                .subscribe(new HttpSubscribe<Result<OnlineCourseAdInfoBean>>() {

                    @Override
                    public void onFailed(Throwable e) {
                        mView.getOnlineCourseAdInfo(null);
                    }


                    @Override
                    public void onSucceed(Result<OnlineCourseAdInfoBean> response) {
                        mView.getOnlineCourseAdInfo(response.getResult());
                    }
                })
        );
    }

    /**
     * 添加课程观看记录
     *
     * @param buzzId
     * @param buzzType
     */
    @Override
    public void addRecord(final String buzzId, String buzzType, int page) {
        // The ReplayVisitBean reply is ignored. addRecordFinished receives the same buzzId,
        // buzzType and page whether the call succeeds or fails, so the view's next step does not
        // depend on the outcome.
        addSubscribe(mMoocApi.addRecord(
                buzzId,
                buzzType)
                .compose(RxSchedulers.forHttp())
                .subscribe(new HttpSubscribe<Result<ReplayVisitBean>>() {
                    @Override
                    public void onSucceed(Result<ReplayVisitBean> response) {
                        mView.addRecordFinished(buzzId, buzzType, page);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.addRecordFinished(buzzId, buzzType, page);
                    }
                })

        );
    }

    /**
     * 视频点击数
     *
     * @param videoAdvertId
     */
    @Override
    public void adClick(String videoAdvertId) {
        // The request parameters are a map holding the single key videoAdvertId; for example, an
        // id of "42" gives {videoAdvertId=42}.
        Map<String, String> params = new HashMap<>();
        params.put("videoAdvertId", videoAdvertId);
        addSubscribe(mMoocApi.adClick(params)
                .compose(RxSchedulers.forHttp())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {

                    @Override
                    public void onFailed(Throwable e) {
                        String message = e.getMessage();
                    }

                    @Override
                    public void onSucceed(Result response) {
                        // Success is only written to the debug log under the tag "tag", joining
                        // the Result's getMessage() and getMsg().
                        Log.d("tag", response.getMessage() + ",adClick,msg=" + response.getMsg());
                    }
                })
        );
    }


    /**
     * 视频曝光数
     *
     * @param videoAdvertId
     */
    @Override
    public void adExposure(String videoAdvertId) {
        // Same shape as adClick: a one-entry map keyed videoAdvertId, with the reply only logged.
        Map<String, String> params = new HashMap<>();
        params.put("videoAdvertId", videoAdvertId);
        addSubscribe(mMoocApi.adExposure(params)
                .compose(RxSchedulers.forHttp())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {

                    @Override
                    public void onFailed(Throwable e) {
                        String message = e.getMessage();
                    }

                    @Override
                    public void onSucceed(Result response) {
                        Log.d("tag", response.getMessage() + ",adExposure,msg=" + response.getMsg());
                    }
                })
        );
    }

}
