/*
 * Loads the data a course live or replay view works with: the children list, live and replay room
 * states, clipboard info and school live status. It also sends play, visit and watch records. The
 * MoocApi and ChildApi come from BaseApplication's app component in the constructor, and
 * schoolLiveStatus goes through ApiFactory.getStoreApi() instead. Methods that use a loading
 * dialog first ask the view for one and send nothing when it returns null; they close it before
 * any other callback step. The record calls run without a dialog, and the visit and watch calls
 * ignore their outcomes.
 */
package com.garlanix.tg.parent.ui.mooc.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.mooc.MoocApi;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.mvp.BasePresenter2;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.widget.dialog.LoadingDialog;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.course.model.FilterChildInfo;
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel;
import com.garlanix.tg.parent.ui.mooc.contract.OnlineCourseLiveStateContract;
import com.garlanix.tg.parent.ui.mooc.model.ClipBoardInfoBean;
import com.garlanix.tg.parent.ui.mooc.model.LiveRoomState;
import com.garlanix.tg.parent.ui.mooc.model.ReplayRoomState;
import com.garlanix.tg.parent.ui.mooc.model.ReplayVisitBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpResultSubscribe;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

public class OnlineCourseLiveStatePresenter extends BasePresenter2<OnlineCourseLiveStateContract.View>
        implements OnlineCourseLiveStateContract.Presenter {

    /**
     * Both API fields are read once in the constructor from BaseApplication.getAppComponent(), and
     * no other code here sets them.
     */
    private MoocApi mMoocApi;
    private ChildApi mChildApi;

    public OnlineCourseLiveStatePresenter() {
        this.mMoocApi = BaseApplication.getAppComponent().getMoocApi();
        mChildApi = BaseApplication.getAppComponent().getChildApi();
    }

    /**
     * Routes the message through the view, unlike the room-state failures below, which call
     * ToastHelper directly.
     */
    private void showToast(String message) {
        mView.showToast(message);
    }

    /**
     * Asks the view to close the dialog that its own showLoadingDialog returned.
     */
    private void dismissDialog(LoadingDialog dialog) {
        mView.dismissDialog(dialog);
    }

    @Override
    public void getChildList(final String courseId, final String roomId) {
        // When the view returns null, the request is never sent and no callback of any kind
        // follows.
        final LoadingDialog dialog = mView.showLoadingDialog();
        if (dialog == null) {
            return;
        }
        addSubscribe(
                mChildApi.queryChildrenList(0)
                        .compose(RxSchedulers.<HttpResult<List<ChildInfo>>>ioMain())
                        .subscribe(new HttpResultSubscribe<List<ChildInfo>>() {
                            @Override
                            public void onSuccess(List<ChildInfo> list) {
                                dismissDialog(dialog);
                                List<FilterChildInfo> models = new ArrayList<>();
                                // A list that ListUtils.isEmpty treats as empty still reaches the
                                // view as an empty models list, so getChildListSuccess is called
                                // in that case too.
                                if (!ListUtils.isEmpty(list)) {

                                    for (ChildInfo model : list) {
                                        models.add(new FilterChildInfo(model));
                                    }

                                    // The first child is selected by default. With three children,
                                    // index 0 is marked and indexes 1 and 2 keep whatever
                                    // FilterChildInfo set.
                                    models.get(0).setSelect(true);
                                }
                                mView.getChildListSuccess(courseId, roomId, models);
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissDialog(dialog);

                                // Failure shows only the throwable message, and
                                // getChildListSuccess is not called.
                                showToast(e.getMessage());
                            }
                        })
        );
    }

    @Override
    public void getOnlineCourseLiveRoomState(final String courseId, final String roomId) {
        final LoadingDialog dialog = mView.showLoadingDialog();
        if (dialog == null) {
            return;
        }
        // Logs at error level before the request and in each outcome, which makes the room-state
        // call easy to trace in logs.
        Timber.e("OnlineCourseLiveStatePresenter:获取直播间状态");
        addSubscribe(
                mMoocApi.getLiveRoomState(roomId)
                        .compose(RxSchedulers.<Result<LiveRoomState>>ioMain())
                        .subscribe(new HttpSubscribe<Result<LiveRoomState>>() {
                            @Override
                            public void onFailed(Throwable e) {
                                Timber.e("OnlineCourseLiveStatePresenter:获取直播间状态失败");
                                dismissDialog(dialog);
                                // Failure shows a toast through ToastHelper and makes no view
                                // callback, so the view hears only of success.
                                ToastHelper.showToast(e.getMessage());
                            }

                            @Override
                            public void onSucceed(Result<LiveRoomState> response) {
                                Timber.e("OnlineCourseLiveStatePresenter:获取直播间状态成功");
                                dismissDialog(dialog);
                                // courseId and roomId are echoed back unchanged alongside the
                                // fetched LiveRoomState.
                                mView.getOnlineCourseLiveRoomStateSuccess(courseId, roomId, response.getResult());
                            }
                        })
        );
    }

    /**
     * Only roomId goes to the server. chapterId, visitBean and the isLive and isFinished flags
     * pass unchanged into getOnlineCourseReplayRoomStateSuccess together with the fetched
     * ReplayRoomState.
     */
    @Override
    public void getOnlineCourseReplayRoomState(final String courseId, final String roomId, final String chapterId,
                                               final ReplayVisitBean visitBean, final boolean isLive, final boolean isFinished) {
        final LoadingDialog dialog = mView.showLoadingDialog();
        if (dialog == null) {
            return;
        }

        addSubscribe(
                mMoocApi.getReplayRoomState(roomId)
                        .compose(RxSchedulers.<Result<ReplayRoomState>>ioMain())
                        .subscribe(new HttpSubscribe<Result<ReplayRoomState>>() {
                            @Override
                            public void onFailed(Throwable e) {
                                dismissDialog(dialog);
                                ToastHelper.showToast(e.getMessage());
                            }

                            @Override
                            public void onSucceed(Result<ReplayRoomState> response) {
                                dismissDialog(dialog);
                                mView.getOnlineCourseReplayRoomStateSuccess(courseId, roomId, chapterId, visitBean,
                                        response.getResult(), isLive, isFinished);
                            }
                        })
        );
    }

    /**
     * Posts the record for courseId and chapterId without a loading dialog. roomId, isReplay and
     * autoPlay are not sent; they only return to the view.
     */
    @Override
    public void addRecord(final String courseId, final String chapterId,
                          final String roomId, final boolean isReplay, final boolean autoPlay) {
        addSubscribe(mMoocApi.addRecord(courseId, chapterId)
                .compose(RxSchedulers.<Result<ReplayVisitBean>>ioMain())
                .subscribe(new HttpSubscribe<Result<ReplayVisitBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // The view gets addRecordFinished on failure as well, with a null
                        // ReplayVisitBean, so null is what marks the failed case.
                        mView.addRecordFinished(courseId, chapterId, roomId, null, isReplay, autoPlay);
                    }

                    @Override
                    public void onSucceed(Result<ReplayVisitBean> response) {
                        mView.addRecordFinished(courseId, chapterId, roomId, response.getResult(), isReplay, autoPlay);
                    }
                }));
    }

    /**
     * Sends the map exactly as given and ignores both outcomes; the view is never told.
     */
    @Override
    public void addVisitRecord( Map<String, String> map) {

        addSubscribe(
                mMoocApi.addVisitRecord( map)
                        .compose(RxSchedulers.<Result>ioMain())
                        .subscribe(new HttpSubscribe<Result>() {
                            @Override
                            public void onFailed(Throwable e) {
                            }

                            @Override
                            public void onSucceed(Result response) {
                            }
                        })
        );
    }

    /**
     * 添加观看记录
     */
    @Override
    public void addWatchRecord(String id, String roomId, long viewDuration) {
        // 观看时长(秒)，不足1秒按1秒计
        int viewDurationInt = (viewDuration < 1000) ? 1 : (int) Math.ceil(viewDuration / 1000.0);

        // viewDurationInt is viewDuration divided by 1000 and rounded up, with anything under 1000
        // counted as 1: 999 gives 1, 1000 gives 1, 1500 gives 2, and 0 or a negative value gives
        // 1.
        Map<String, Object> map = new HashMap<>();
        map.put("onlineCourseId", id);
        // The roomId parameter is sent under the chapterId key.
        map.put("chapterId", roomId);
        map.put("viewDuration", viewDurationInt);
        // viewChannel is always the fixed value MOBILE.
        map.put("viewChannel", "MOBILE");

        // The map is turned into JSON by GsonUtils2.toJsonString and posted as an application/json
        // UTF-8 body rather than as form fields; both outcomes are ignored.
        addSubscribe(mMoocApi.addWatchRecord(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        GsonUtils2.toJsonString(map)))
                .compose(RxSchedulers.<Result>ioMain())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable e) {
                    }

                    @Override
                    public void onSucceed(Result response) {
                    }
                })
        );
    }

    /**
     * Passes type and then roomId to getClipBoardInfo, the reverse of this method's parameter
     * order. courseId, chapterId and token are not sent and only return to the view.
     */
    @Override
    public void getClipBoardInfo(final String roomId, String type, final String courseId, final String chapterId, final String token) {

        addSubscribe(
                mMoocApi.getClipBoardInfo(type, roomId)
                        .compose(RxSchedulers.<Result<ClipBoardInfoBean>>ioMain())
                        .subscribe(new HttpSubscribe<Result<ClipBoardInfoBean>>() {
                            @Override
                            public void onFailed(Throwable e) {
                                // Failure gives false and a null bean, but the carried courseId,
                                // chapterId and token still reach the view.
                                mView.getClipBoardInfoFinished(false, null, courseId, chapterId, token);
                            }

                            @Override
                            public void onSucceed(Result<ClipBoardInfoBean> response) {
                                mView.getClipBoardInfoFinished(true, response.getResult(), courseId, chapterId, token);
                            }
                        })
        );
    }

    /***
     * 查询直播间状态
     * @param liveRoomId
     */
    @Override
    public void schoolLiveStatus(long liveRoomId) {

        final LoadingDialog dialog = mView.showLoadingDialog();
        if (dialog == null) {
            return;
        }

        // Follows the same null-dialog rule but queries ApiFactory.getStoreApi() with a numeric
        // room id instead of MoocApi. Unlike the room-state methods above, it reports failure to
        // the view with the throwable message.
        addSubscribe(
                ApiFactory.getStoreApi()
                        .getLiveStatus(liveRoomId)
                        .compose(RxSchedulers.<Result<SchoolLiveModel>>ioMain())
                        .subscribe(new HttpSubscribe<Result<SchoolLiveModel>>() {
                            @Override
                            public void onFailed(Throwable e) {
                                dismissDialog(dialog);
                                mView.schoolLiveStatusFinish(false, null, e.getMessage());

                            }

                            @Override
                            public void onSucceed(Result<SchoolLiveModel> response) {
                                dismissDialog(dialog);
                                mView.schoolLiveStatusFinish(true, response.getResult(), response.getMessage());
                            }
                        })
        );
    }
}
