/*
 * Routes online-course playback requests (the on-demand and live-class player and its replay)
 * through a presenter, and follows the player activity to total watch time and report it. A
 * process-wide singleton keeps three in-memory maps: visit records by course id, cached live-room
 * states by room id, and watch timers by video or channel id. Entry points such as play, joinRoom
 * and joinReplay send a request to OnlineCourseLiveStatePresenter, whose results return through
 * the contract callbacks. Those callbacks then show a child picker, a notice or the player. init
 * must run once before any player is launched: it loads the SDK credentials, registers the
 * foreground and lifecycle listeners and starts the SDK.
 */
package com.garlanix.tg.parent.ui.mooc.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclassdemo.PolyvCloudClassApp;
import com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.garlanix.tg.common.utils.AppStatusUtils;
import com.garlanix.tg.common.utils.ConfigUtils;
import com.garlanix.tg.common.utils.Utils;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.LiveRoomNavigator;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.UrlUtils2;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.LoadingDialog;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.flutter.TGFlutterActivity;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.course.model.FilterChildInfo;
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.mooc.contract.OnlineCourseLiveStateContract;
import com.garlanix.tg.parent.ui.mooc.dialog.ClipBoardDialog;
import com.garlanix.tg.parent.ui.mooc.dialog.SelectChildDialog;
import com.garlanix.tg.parent.ui.mooc.model.ClipBoardInfoBean;
import com.garlanix.tg.parent.ui.mooc.model.CourseVisitRecord;
import com.garlanix.tg.parent.ui.mooc.model.LiveRoomState;
import com.garlanix.tg.parent.ui.mooc.model.ReplayRoomState;
import com.garlanix.tg.parent.ui.mooc.model.ReplayVisitBean;
import com.garlanix.tg.parent.ui.mooc.model.WatchTime;
import com.garlanix.tg.parent.ui.mooc.presenter.OnlineCourseLiveStatePresenter;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 在线课程(目前只有保利威视)
 */

public class OnlineCourseManager implements OnlineCourseLiveStateContract.View {

    /**
     * Config key whose loaded value init passes to the Polyv clients as the app id.
     */
    private static final String LIVE_APP_ID = "LiveAppId";
    /**
     * Config key for the app secret that goes to the three Polyv clients along with the app id.
     */
    private static final String LIVE_APP_SECRET = "LiveAppSecret";
    /**
     * Manifest meta-data key. getMetaDataInApp reads the participant user id from it, and that id
     * is passed when the live room is opened.
     */
    private static final String LIVE_USER_ID = "LiveUserId";

    /**
     * Application context stored by init; it stays null until init runs.
     */
    private Context mContext;
    /**
     * Guard that makes init idempotent. It is set only after every registration has finished.
     */
    private boolean mInit = false;
    /**
     * Loaded in init and handed to the link-mic, live and vod Polyv clients just before a live
     * room opens.
     */
    String appId ;

    String appSecret ;
    /**
     * User id taken from manifest meta-data, passed as the participant id when the live room
     * opens.
     */
    String appUserId;

    /**
     * Created eagerly, and the constructor attaches this manager as its view, so every presenter
     * result comes back to the callbacks below.
     */
    private OnlineCourseLiveStatePresenter mPresenter = new OnlineCourseLiveStatePresenter();

    // key:courseId
    private Map<String, CourseVisitRecord> mVisitRecord;// 访问记录
    /**
     * Keyed by room id, not course id. It is filled only when a room state comes back with
     * delStatus 1, and the private joinRoom reads it to decide whether to open the player.
     */
    private Map<String, LiveRoomState> mRoomStateMap;// 直播间状态

    /**
     * Watch timers keyed by the video id or channel id that insertWatchRecord was given.
     * updateWatchRecord and the lifecycle callback look an entry up by that same id, and on
     * destroy or release the entry is reported and removed.
     */
    private Map<String, WatchTime> mWatchTimeMap;

    /**
     * Lazily created single instance; see getInstance.
     */
    private static OnlineCourseManager sInstance;

    /**
     * Called when a course chapter should play inside the app's own player instead of the SDK
     * activity. Cleared by release.
     */
    private OnVideoPlayListener mOnVideoPlayListener;

    /**
     * Called for replays that are not played in the SDK when isPlay is true. Cleared only by
     * releaseReplay.
     */
    private OnVideoRePlayListener mOnVideoRePlayListener;

    /**
     * Holds the pending clipboard timer. It is created lazily in addSubscription and discarded in
     * clearSubscription.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Receives the course and chapter ids when no live room is involved (empty roomId), or for a
     * non-SDK replay with isPlay false.
     */
    public interface OnVideoPlayListener {
        void onVideoPlay(String courseId, String chapterId);
    }

    /**
     * Receives the course and chapter ids for a non-SDK replay when isPlay is true.
     */
    public interface OnVideoRePlayListener {
        void onVideoRePlay(String courseId, String chapterId);
    }

    /**
     * Attaches the presenter before any request can be made, so results always have a view to
     * return to.
     */
    private OnlineCourseManager() {
        mPresenter.attachView(this);
        mVisitRecord = new HashMap<>();
        mRoomStateMap = new HashMap<>();

        mWatchTimeMap = new HashMap<>();
    }

    /**
     * Double-checked creation. The outer null test skips locking once the instance exists, and the
     * inner test stops two threads that both passed the outer test from building two managers.
     */
    public static OnlineCourseManager getInstance() {
        if (sInstance == null) {
            synchronized (OnlineCourseManager.class) {
                if (sInstance == null) {
                    sInstance = new OnlineCourseManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * Synchronized and guarded by mInit, so a second call returns at once without registering
     * duplicate listeners.
     */
    public synchronized void init(Application context) {
        if (mInit) {
            return;
        }

        mContext = context;

        appSecret = ConfigUtils.load(LIVE_APP_SECRET);
        appId = ConfigUtils.load(LIVE_APP_ID);
        appUserId = getMetaDataInApp(LIVE_USER_ID);

        PolyvCloudClassApp.initPolyv(context);

        // Each time the app comes to the foreground, the clipboard check is rescheduled.
        AppUtils.registerAppStatusChangedListener(new com.blankj.utilcode.util.Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                checkClipBoard();
            }

            @Override
            public void onBackground(Activity activity) {

            }
        });

        // Tracks the SDK player activity so that its pause, resume and destroy events drive the
        // watch timer of whatever it is playing.
        AppStatusUtils.addActivityLifecycleCallback(this, new Utils.OnActivityLifecycleCallback() {

            // Id of the item the player activity was opened with. It is the key into
            // mWatchTimeMap, and onActivityDestroyed resets it to empty.
            private String lastPlayId;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof PolyvCloudClassHomeActivity) {
                    Intent intent = activity.getIntent();
                    if (intent == null) {
                        return;
                    }

                    // A missing extra counts as 1001. Type 1001 takes the id from the "videoid"
                    // extra and 1002 from "channelid"; any other type leaves lastPlayId unchanged.
                    int type = intent.getIntExtra("playtype", 1001);
                    if (type == 1001) {
                        lastPlayId = intent.getStringExtra("videoid");
                    } else if (type == 1002) {
                        lastPlayId = intent.getStringExtra("channelid");
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.d("VideoPlayer", "onActivityDestroyed activity:" + activity);
                if (activity instanceof PolyvCloudClassHomeActivity) {
                    if (StringUtils.isEmpty(lastPlayId)) {
                        return;
                    }

                    // Reports the accumulated time for the item, then removes its timer so that a
                    // later release does not report it again.
                    WatchTime watchTime = mWatchTimeMap.get(lastPlayId);
                    if (watchTime != null) {
                        Log.d("VideoPlayer", "观看时长:" + watchTime.getWatchTime());

                        addWatchRecord(watchTime);
                        mWatchTimeMap.remove(lastPlayId);
                    }

                    lastPlayId = "";
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity instanceof PolyvCloudClassHomeActivity) {
                    if (StringUtils.isEmpty(lastPlayId)) {
                        return;
                    }

                    // Adds the time since the last resume to the running total. For example,
                    // resumed at 10,000 ms and paused at 25,000 ms adds 15,000 ms.
                    WatchTime watchTime = mWatchTimeMap.get(lastPlayId);
                    if (watchTime != null) {
                        watchTime.setWatchTime(watchTime.getWatchTime() + (SystemClock
                                .elapsedRealtime() - watchTime.getStartTime()));
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof PolyvCloudClassHomeActivity) {
                    if (StringUtils.isEmpty(lastPlayId)) {
                        return;
                    }

                    // Restarts the interval on resume, so the time spent in the background is
                    // never counted.
                    WatchTime watchTime = mWatchTimeMap.get(lastPlayId);
                    if (watchTime != null) {
                        watchTime.setStartTime(SystemClock.elapsedRealtime());
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }
        });

        // Also schedules a check straight away, since the app is already in the foreground when
        // init runs.
        checkClipBoard();
        // Set last, so that if an earlier step throws, a later init call runs the whole setup
        // again.
        mInit = true;
    }

    private void checkClipBoard() {
        // Drops any pending timer first, so repeated foreground events leave at most one check
        // pending.
        clearSubscription();

        // Waits one second on an io thread and delivers the tick on the main thread; the
        // disposable is kept so the next check can cancel it.
        addSubscription(Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                    }
                }));
    }

    private void getClipBoardText() {
        // The clipboard text must contain a fixed app marker; otherwise the method returns and the
        // clipboard is left as it is.
        String text = ClipboardUtils.getText().toString();

        if (StringUtils.isEmpty(text)) {
            return;
        }

        if (!text.contains("乐学宝APP")) {
            return;
        }

        //获取token
        String token = parseToken(text);

        // Index errors from a short token, or from parseContent when there is no closing bracket,
        // are caught here. The clipboard is still cleared afterwards.
        try {
            if (!StringUtils.isEmpty(token)) {
                //类型&目标id&分享者昵称(编码)&eId
                String[] data = token.split("&");

                if (mPresenter != null) {
                    // The token is "type&targetId&encoded sharer name&eId", for example
                    // "1&42&<name>&e9". Fields 1 and 2 are required for types 1 and 3, and eId
                    // falls back to "" when there are only three fields.
                    int type = NumberUtils.parseInt(data[0]);


                    // Types 1 and 2 ask the presenter for the share details, and the answer
                    // arrives in getClipBoardInfoFinished. Type 3 shows a dialog straight away.
                    if (type == 1) {
                        String username = new String(UrlUtils2.decode(data[2]));

                        // Names longer than five characters keep their first four plus "...":
                        // "abcdef" becomes "abcd...", while "abcde" stays as it is.
                        if (username.length() > 5) {
                            username = username.substring(0, 4) + "...";
                        }

                        String message = String.format("%s给您分享了：", username);

                        mPresenter.getClipBoardInfo(data[1], data[0], message, parseContent(text), data.length > 3 ? data[3] : "");
                    } else if (type == 2) {
                        mPresenter.getClipBoardInfo(data[1], data[0], "是否立即查看在线课程：", parseContent(text), data.length > 3 ? data[3] : "");
                    } else if (type == 3) {
                        String username = new String(UrlUtils2.decode(data[2]));
                        if (username.length() > 5) {
                            username = username.substring(0, 4) + "...";
                        }
                        String message = String.format("%s给您分享了：", username);
                        // Type 3 builds a scheme URL for the school live room from the target id.
                        // The dialog opens it, or sends the user to log in first.
                        String url = RouteParseUtils.makeSchemeUrl("schoolCourseLiveRoom", "roomId", data[1]);
                        showClipBoardDialog(message, parseContent(text), url);
                    }
                }
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }

        //清空剪切板
        ClipboardUtils.clear();
    }

    /**
     * 获取token
     *
     * @param content
     */
    private String parseToken(String content) {
        //取第一对#之间的内容并解码


        int size = 0;


        // Scans for the first pair of '#'. Once the closing '#' is found, size becomes 1, so no
        // later '#' can start a new capture. For example, "a#XY#b#Z#" yields "XY". With one '#'
        // only, everything after it is taken; with no '#' the result is "" and nothing is decoded.
        boolean isStart = false;
        StringBuilder buffer = new StringBuilder();
        char[] charArray = content.toCharArray();

        for (int i = 0; i < charArray.length; i++) {
            if (isStart) {
                if (charArray[i] == '#') {
                    isStart = false;
                    size = 1;
                } else {
                    buffer.append(charArray[i]);
                }
            } else if (size == 0 && charArray[i] == '#') {
                isStart = true;
            }
        }

        // A non-empty capture is decoded with UrlUtils2.decode and its bytes turned back into a
        // String using the platform charset.
        String result = buffer.toString();

        if (!StringUtils.isEmpty(result)) {
            byte[] bytes = UrlUtils2.decode(result);
            result = new String(bytes);
        }

        return result;
    }

    //解析内容
    private String parseContent(String text) {
        // Takes the text between the first '[' and the last ']'. "x[hi]y" gives "hi". With no '['
        // the start is index 0, and with no ']' substring throws.
        return text.substring(text.indexOf("[") + 1, text.lastIndexOf("]"));
    }


    /**
     * 跳转至添加小孩界面
     *
     * @param courseId 课程id
     * @param roomId   直播间id
     */
    private void jumpToAddChildInfo(String courseId, String roomId) {

        // Every UI path first checks that a live, non-finishing top activity exists; otherwise it
        // silently does nothing.
        if (isActivityDestroy()) {
            return;
        }

        Activity activity = Utils.getTopActivity();

        Map<String, Object> params = new HashMap<>();

        // With no room id this targets the course player, so it needs a visit record for courseId
        // (play creates one) or it throws a NullPointerException. With a room id it targets the
        // live room. Either target is handed to the Flutter child-information page in "simple"
        // mode, so that page can return there.
        if (StringUtils.isEmpty(roomId)) {
            params.put("target", "tgparent://openPage?action=onlineCoursePlayer&chapterId=" + mVisitRecord.get(courseId).getChapterId() + "&courseId=" + courseId);
        } else {
            params.put("target", "tgparent://openPage?action=onlineCourseLiveRoom&roomId=" + roomId + "&courseId=" + courseId);
        }

        params.put("mode", "simple");
        // Starts a new Flutter engine on the "/childInformation" route, with the params encoded by
        // TGFlutterActivity.buildRoute.
        Intent launchIntent = new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                .initialRoute(TGFlutterActivity.buildRoute("/childInformation", params))
                .build(activity);
        activity.startActivity(launchIntent);
    }

    /**
     * 显示剪切板的dialog
     */
    private void showClipBoardDialog(String shareName, String text, String url) {

        if (isActivityDestroy()) {
            return;
        }

        Activity activity = Utils.getTopActivity();

        AlertCommonDialog.Builder builder = new AlertCommonDialog.Builder(activity);

        // The positive button routes to the URL when the user is logged in; otherwise it opens
        // login with the URL as the place to go afterwards.
        AlertCommonDialog dialog = builder.setMessage(text)
                .setTitle(shareName)
                .setNegativeButton("取消", (dialog1, which) -> {
                    dialog1.dismiss();
                })
                .setPositiveButton("立即查看", (dialog12, which) -> {
                    //跳转到在线课程
                    if (UserLoginManager.getInstance().isLoggedIn()) {
                        RouteParseUtils.parseRequest(activity, url);
                    } else {
                        activity.startActivity(LoginActivity.getIntent(activity, url));
                    }

                }).create();
        dialog.show();
    }

    public void play(String courseId, String chapterId) {

        // Creates the record when missing but always overwrites its chapter, so the latest chapter
        // wins. Any child chosen earlier stays on the record.
        CourseVisitRecord record = mVisitRecord.get(courseId);

        if (record == null) {
            record = new CourseVisitRecord();
            mVisitRecord.put(courseId, record);
        }

        record.setCourseId(courseId);
        record.setChapterId(chapterId);

        // An empty room id here makes the child-list result end in onVideoPlay instead of a live
        // room: play, then getChildListSuccess, then the picker, then the private joinRoom, which
        // calls the listener because roomId is empty.
        mPresenter.getChildList(courseId, "");
    }

    /**
     * 直播间加入/直接播放
     * 没有直播间id，直接播放课程
     */
    public void joinRoom(String courseId, String roomId) {
        // Reuses the chapter id of an existing visit record, and otherwise passes an empty chapter
        // id. The three-argument overload returns at once when roomId is empty.
        CourseVisitRecord record = mVisitRecord.get(courseId);
        //存在访问记录时沿用其章节id
        if (record != null) {
            joinRoom(courseId, record.getChapterId(), roomId);
        } else {
            joinRoom(courseId, "", roomId);
        }
    }

    /**
     * 直播间/点播加入
     * 加入记录
     */
    public void joinRoom(String courseId, String chapterId, String roomId) {
        if (StringUtils.isEmpty(roomId)) {
            return;
        }

        // A record is only created when missing, so the chapter of an existing record, and its
        // chosen child, are kept.
        CourseVisitRecord record = mVisitRecord.get(courseId);
        if (record == null) {
            record = new CourseVisitRecord();
            record.setCourseId(courseId);
            record.setChapterId(chapterId);
            mVisitRecord.put(courseId, record);
        }

        // The result arrives in getOnlineCourseLiveRoomStateSuccess, keyed by this course id and
        // room id.
        mPresenter.getOnlineCourseLiveRoomState(courseId, roomId);
    }

    /**
     * 自动加入
     */
    public void joinRoom(String roomId) {
        if (StringUtils.isEmpty(roomId)) {
            return;
        }

        // An empty course id means no visit record applies, so the state callback always shows the
        // child picker for this path.
        mPresenter.getOnlineCourseLiveRoomState("", roomId);
    }

    /**
     * 检查加入
     *
     * @param courseId
     * @param roomId
     */
    public void retryJoinRoom(String courseId, String chapterId, String roomId) {
        if (StringUtils.isEmpty(roomId)) {
            return;
        }

        // Unlike joinRoom, this always replaces the record. Because the new record has no child,
        // the state callback asks for the child list again.
        if (StringUtils.isEmpty(courseId)) {
            joinRoom(roomId);
        } else {
            CourseVisitRecord record = new CourseVisitRecord();
            record.setCourseId(courseId);
            record.setChapterId(chapterId);
            mVisitRecord.put(courseId, record);
            mPresenter.getOnlineCourseLiveRoomState(courseId, roomId);
        }
    }

    /**
     * 回放
     */
    public void joinReplay(String roomId, String courseId, String chapterId, boolean isSDKPlay, boolean isPlay) {
        // An empty room id ends the call, so no replay record is added.
        if (StringUtils.isEmpty(roomId)) {
            return;
        }

        // Starts the replay chain: addRecord, then addRecordFinished, then the replay-state
        // request, then getOnlineCourseReplayRoomStateSuccess, and finally the private joinReplay.
        // isSDKPlay and isPlay are carried unchanged through every step.
        mPresenter.addRecord(courseId, chapterId, roomId, isSDKPlay, isPlay);
    }

    /**
     * 释放
     */
    public void releaseReplay() {
        // Only the replay listener is cleared; visit records, timers and the play listener are
        // left as they are.
        mOnVideoRePlayListener = null;
    }

    /**
     * 释放
     */
    public void release() {
        // Reports every timer still pending before the map is cleared, so time for players that
        // were never destroyed is still recorded. Cached room states are kept.
        mVisitRecord.clear();

        Collection<WatchTime> values = mWatchTimeMap.values();
        for (WatchTime watchTime : values) {
            addWatchRecord(watchTime);
        }

        mWatchTimeMap.clear();
        mOnVideoPlayListener = null;
    }

    /**
     * 设置播放监听
     *
     * @param onVideoPlayListener
     */
    public void setOnVideoPlayListener(OnVideoPlayListener onVideoPlayListener) {
        mOnVideoPlayListener = onVideoPlayListener;
    }

    /**
     * 设置播放监听
     *
     * @param onVideoPlayListener
     */
    public void setOnVideoRePlayListener(OnVideoRePlayListener onVideoPlayListener) {
        mOnVideoRePlayListener = onVideoPlayListener;
    }

    /**
     * 添加访问记录
     *
     * @param courseId
     */
    private void addVisitRecord(String courseId) {
        // Uses the chapter stored on the record. It does nothing when the course has no record.
        CourseVisitRecord record = mVisitRecord.get(courseId);

        if (record == null) {
            return;
        }

        addVisitRecord(courseId, record.getChapterId());
    }

    /**
     * 添加访问记录
     *
     * @param courseId
     */
    public void addVisitRecord(String courseId, String chapterId) {
        // Expects the record to already carry a child, because getChildInfo().getChildId() is
        // called without a null check. The private joinRoom sets the child just before it calls
        // here.
        CourseVisitRecord record = mVisitRecord.get(courseId);

        if (record == null) {
            return;
        }

        // An empty chapter id sends nothing, so course-level visits without a chapter are not
        // recorded.
        if (StringUtils.isEmpty(chapterId)) {
            return;
        }

        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("courseId", courseId);
        queryMap.put("chapterId", chapterId);
        queryMap.put("childrenId", record.getChildInfo().getChildId());
        mPresenter.addVisitRecord(queryMap);
    }

    /**
     * 显示loading
     */
    @Override
    public LoadingDialog showLoadingDialog() {

        // Returns null when there is no usable activity; dismissDialog accepts that null.
        if (isActivityDestroy()) {
            return null;
        }

        Activity activity = Utils.getTopActivity();

        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();

        return loadingDialog;
    }

    @Override
    public void dismissDialog(LoadingDialog dialog) {
        // Safe to call with null or with a dialog already dismissed; only a showing dialog is
        // dismissed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 更新播放状态
     */
    public void updateWatchRecord(String url, int playStatus) {
        // Only items registered through insertWatchRecord are timed, and unknown ids are ignored.
        WatchTime watchTime = mWatchTimeMap.get(url);
        if (watchTime == null) {
            return;
        }

        // elapsedRealtime is monotonic, so changes to the wall clock do not distort the intervals.
        long currentTimeMillis = SystemClock.elapsedRealtime();

        // Status 2 starts a new interval. Statuses 3, 5, 6 and 7 close it by adding now minus the
        // start time to the total. Any other status changes nothing and is only logged.
        if (playStatus == 2) {
            // 播放中
            watchTime.setStartTime(currentTimeMillis);
        } else if (playStatus == 5) {
            // 暂停
            watchTime.setWatchTime(watchTime.getWatchTime() + (currentTimeMillis - watchTime.getStartTime()));
        } else if (playStatus == 6) {
            // 自动播放结束
            watchTime.setWatchTime(watchTime.getWatchTime() + (currentTimeMillis - watchTime.getStartTime()));
        } else if (playStatus == 7) {
            // 播放错误
            watchTime.setWatchTime(watchTime.getWatchTime() + (currentTimeMillis - watchTime.getStartTime()));
        } else if (playStatus == 3) {
            // 开始缓冲
            watchTime.setWatchTime(watchTime.getWatchTime() + (currentTimeMillis - watchTime.getStartTime()));
        }

        Log.d("VideoPlayer", "state change:" + stateToString(playStatus) + ",url:" + url + ",观看时长:" + watchTime.getWatchTime());
    }

    @Override
    public void addRecordFinished(String courseId, String chapterId, String roomId, ReplayVisitBean bean, boolean isSDKPlay, boolean isPlay) {
        // Passes the replay bean and both flags on, so the replay-state result can pick between
        // the SDK and in-app playback.
        mPresenter.getOnlineCourseReplayRoomState(courseId, roomId, chapterId, bean, isSDKPlay, isPlay);
    }

    /**
     * 获取小孩列表成功
     */
    @Override
    public void getChildListSuccess(String courseId, String roomId, List<FilterChildInfo> list) {
        // An empty list shows a prompt and opens the add-child page; otherwise the user picks a
        // child in a dialog.
        if (ListUtils.isEmpty(list)) {
            showToast("请添加小孩");
            jumpToAddChildInfo(courseId, roomId);
        } else {
            selectChildJoin(courseId, roomId, list);
        }
    }

    @Override
    public void getOnlineCourseLiveRoomStateSuccess(String courseId, String roomId, LiveRoomState liveRoomState) {
        // A null state is ignored, so no notice is shown.
        if (liveRoomState == null) {
            return;
        }

        //不删除表示能观看
        if (liveRoomState.getDelStatus() == 1) {
            // A delStatus of 1 is the watchable case. Caching the state lets the private joinRoom
            // find the channel id after the child is chosen.
            mRoomStateMap.put(roomId, liveRoomState);

            //是否已选过小孩
            boolean hasVisitRecord = hasVisitRecord(courseId);

            // A record that already has a child skips the picker and joins straight away;
            // otherwise the child list is requested for this course and room.
            if (hasVisitRecord) {
                //跳过小孩选择界面
                joinRoom(courseId, roomId, mVisitRecord.get(courseId).getChildInfo());
            } else {
                //请求小孩列表
                mPresenter.getChildList(courseId, roomId);
            }
        } else {
            showLiveUnOpenDialog();
        }
    }

    @Override
    public void getOnlineCourseReplayRoomStateSuccess(String courseId, String roomId, String courseChapterId,
                                                      ReplayVisitBean replayVisitBean, ReplayRoomState replayRoomState, boolean isSDKPlay, boolean isPlay) {
        // A null state shows "replay does not exist"; joinReplay also checks for a missing video
        // id.
        if (replayRoomState == null) {
            ToastHelper.showToast("回放不存在");
        } else {
            joinReplay(courseId, courseChapterId, replayVisitBean, replayRoomState, isSDKPlay, isPlay);
        }
    }

    @Override
    public void getClipBoardInfoFinished(boolean success, ClipBoardInfoBean clipBoardInfoBean, String userName, String className, String eCode) {
        // Failures and null beans are dropped without any notice.
        if (success && clipBoardInfoBean != null) {

            if (isActivityDestroy()) {
                return;
            }

            // Nothing is shown when both the e-code and the target id are empty.
            if (StringUtils.isEmpty(clipBoardInfoBean.getEcode()) && StringUtils.isEmpty(clipBoardInfoBean.getTargetId())) {

                return;
            }

            // With status 1, a ClipBoardDialog is shown for type 2. Status 2 shows the server's
            // error message in an alert.
            if (clipBoardInfoBean.getStatus() == 1) {
                if (clipBoardInfoBean.getType() == 1) {

                } else if (clipBoardInfoBean.getType() == 2) {
                    Activity activity = Utils.getTopActivity();

                    ClipBoardDialog dialog = new ClipBoardDialog(activity, userName, className, clipBoardInfoBean.getCoverUrl());
                    // The see action builds the course-detail scheme URL from the target id and
                    // the passed e-code. Users who are not logged in go to login with that URL as
                    // the place to go afterwards.
                    dialog.setSeeListener(() -> {
                        //跳转到在线课程
                        String url = RouteParseUtils.makeSchemeUrl("onlineCourseDetail", "courseId", clipBoardInfoBean.getTargetId(), "eId", eCode);
                        if (UserLoginManager.getInstance().isLoggedIn()) {
                            RouteParseUtils.parseRequest(activity, url);
                        } else {
                            activity.startActivity(LoginActivity.getIntent(activity, url));
                        }
                    });
                    dialog.show();
                }
            } else if (clipBoardInfoBean.getStatus() == 2) {
                // Checked again because the top activity may have changed since the first check.
                if (isActivityDestroy()) {
                    return;
                }

                Activity activity = Utils.getTopActivity();

                //弹出dialog告诉失败原因
                AlertCommonDialog.Builder builder = new AlertCommonDialog.Builder(activity);

                AlertCommonDialog dialog = builder.setPositiveButton("确定", (dialog1, which) -> {
                    dialog1.dismiss();
                }).setMessage(clipBoardInfoBean.getErrorMsg()).create();

                dialog.show();
            }
        }
    }

    @Override
    public void schoolLiveStatusFinish(boolean success, SchoolLiveModel schoolLiveBean, String msg) {
        // On success, the live room opens from the top activity; on failure, the message is shown
        // as a short toast.
        if (success) {
            if (isActivityDestroy()) {
                return;
            }

            LiveRoomNavigator.openLiveRoom(schoolLiveBean, Utils.getTopActivity());
        } else {
            ToastHelper.showShortToast(msg);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.showToast(msg);
    }

    /**
     * 记录观看时长
     */
    private void addWatchRecord(WatchTime watchTime) {
        // A null timer is skipped; otherwise its total in milliseconds is sent with the course and
        // chapter ids.
        if (watchTime != null) {
            mPresenter.addWatchRecord(watchTime.getCourseId(), watchTime.getChapterId(), watchTime.getWatchTime());
        }
    }

    /**
     * 保存观看时间
     *
     * @param videoId
     * @param courseId
     * @param chapterId
     */
    public void insertWatchRecord(String videoId, String courseId, String chapterId) {
        // An empty id is not timed, so updateWatchRecord and the lifecycle callback will find no
        // entry for it.
        if (StringUtils.isEmpty(videoId)) {
            return;
        }

        // An existing timer is kept as it is, so an item registered twice goes on adding to the
        // same total.
        WatchTime watchTime = mWatchTimeMap.get(videoId);
        if (watchTime == null) {
            watchTime = new WatchTime();
            watchTime.setCourseId(courseId);
            watchTime.setChapterId(chapterId);
            mWatchTimeMap.put(videoId, watchTime);
        }
    }

    /**
     * 直播间加入
     *
     * @param courseId
     * @param childInfo
     */
    private void joinRoom(String courseId, String roomId, ChildInfo childInfo) {

        // Ends at the first step if the top activity is missing or finishing; the child choice is
        // then not saved.
        if (isActivityDestroy()) {
            return;
        }

        CourseVisitRecord record = null;
        // For a known course, the chosen child is stored and a course visit is recorded. With no
        // room id the flow ends at onVideoPlay, which is how play() reaches the in-app player.
        if (!StringUtils.isEmpty(courseId)) {
            record = mVisitRecord.get(courseId);
            if (record != null) {
                record.setChildInfo(childInfo);
                addVisitRecord(courseId);

                if (StringUtils.isEmpty(roomId)) {
                    if (mOnVideoPlayListener != null) {
                        mOnVideoPlayListener.onVideoPlay(courseId, record.getChapterId());
                    }
                    return;
                }
            }
        }

        // The room visit is recorded even when there is no cached room state and the player is not
        // opened. childInfo must not be null here.
        Map<String, String> map = new HashMap<>();
        //添加访问记录
        map.put("liveRoomId", roomId);
        map.put("childrenId", childInfo.getChildId());

        LiveRoomState liveRoomState = mRoomStateMap.get(roomId);

        mPresenter.addVisitRecord(map);

        if (liveRoomState != null) {
            //设置appId和密钥(连麦/直播/点播)
            PolyvLinkMicClient.getInstance().setAppIdSecret(appId, appSecret);
            // Credentials go to the link-mic, live and vod clients before the activity starts,
            // since the live room can use all three.
            PolyvLiveSDKClient.getInstance().setAppIdSecret(appId, appSecret);
            PolyvVodSDKClient.getInstance().initConfig(appId, appSecret);
            // Watch time is only tracked when a course record exists; auto-joins made by room id
            // alone are not timed.
            if (record != null) {
                insertWatchRecord(liveRoomState.getChannelId(), record.getCourseId(), record.getChapterId());
            }
            // Opens the live room for the cached channel with the manifest user id, the same
            // channel id under which the timer was registered.
            PolyvCloudClassHomeActivity.startActivityForLiveWithParticipant(Utils.getTopActivity(), liveRoomState.getChannelId(), appUserId,
                    true, false, null);
        }
    }

    /**
     * 回放加入
     *
     * @param bean
     */
    private void joinReplay(String courseId, String courseChapterId, ReplayVisitBean bean,
                            ReplayRoomState state, boolean isSDKPlay, boolean isPlay) {
        // Ends at the first step without notice when no usable activity exists.
        if (isActivityDestroy()) {
            return;
        }

        // Non-SDK replays only notify the listeners: isPlay true goes to the replay listener and
        // false to the play listener. No timer is registered for them.
        if (!isSDKPlay) {
            if (isPlay) {
                if (mOnVideoRePlayListener != null) {
                    mOnVideoRePlayListener.onVideoRePlay(courseId, courseChapterId);
                }
            } else {
                if (mOnVideoPlayListener != null) {
                    mOnVideoPlayListener.onVideoPlay(courseId, courseChapterId);
                }
            }
            return;
        }

        // SDK playback needs the last-played video id. The timer is keyed by that id before the
        // playback activity starts.
        if (state == null || TextUtils.isEmpty(state.getLastPlayVideoId())) {
            ToastHelper.showToast("回放不存在");
        } else {
            insertWatchRecord(state.getLastPlayVideoId(), courseId, courseChapterId);
            PolyvCloudClassHomeActivity.startActivityForPlayBack(Utils.getTopActivity(), state.getLastPlayVideoId(),
                    state.getChannelId(), bean.getUserName(), false, 0);
        }
    }

    /**
     * 选择小孩进入
     *
     * @param courseId
     * @param roomId
     */
    private void selectChildJoin(String courseId, String roomId, List<FilterChildInfo> childInfoList) {

        if (isActivityDestroy()) {
            return;
        }

        Activity activity = Utils.getTopActivity();

        // The chosen child goes into the private joinRoom with the course and room ids captured
        // here.
        SelectChildDialog childDialog = new SelectChildDialog(activity, childInfoList);
        childDialog.setOnChildSelectListener(childInfo -> {
            joinRoom(courseId, roomId, childInfo);
        });
        childDialog.show();
    }

    /**
     * 直播已结束提示
     */

    private void showLiveUnOpenDialog() {
        // The dialog has a single confirm button that only dismisses it.
        if (isActivityDestroy()) {
            return;
        }

        Activity activity = Utils.getTopActivity();

        AlertCommonDialog.Builder builder = new AlertCommonDialog.Builder(activity);

        AlertCommonDialog dialog = builder.setPositiveButton("确定", (dialog1, which) -> {
            dialog1.dismiss();
        }).setMessage("直播已结束").create();

        dialog.show();

    }

    /**
     * 是否存在访问记录
     *
     * @param courseId
     * @return
     */
    private boolean hasVisitRecord(String courseId) {
        // True only when the course id is non-empty and its record already holds a child; this is
        // what lets the picker be skipped.
        if (StringUtils.isEmpty(courseId)) {
            return false;
        }

        CourseVisitRecord visitRecord = mVisitRecord.get(courseId);

        if (visitRecord == null) {
            return false;
        }

        ChildInfo childInfo = visitRecord.getChildInfo();

        if (childInfo == null) {
            return false;
        }

        return true;
    }

    /**
     * Creates the container on first use, including after clearSubscription has discarded it.
     */
    public void addSubscription(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    /**
     * Clears and then discards the container, so the next addSubscription starts with a fresh one.
     */
    private void clearSubscription() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    /**
     * Labels used only in the watch-time log; 4 and any other unlisted status are logged as
     * unknown.
     */
    private String stateToString(int state) {
        switch (state) {
            case 0:
                return "正常";
            case 1:
                return "准备中";
            case 2:
                return "播放中";
            case 3:
                return "开始缓冲";
            case 5:
                return "暂停";
            case 6:
                return "自动播放结束";
            case 7:
                return "播放错误";
            default:
                return "状态未知";
        }
    }

    /**
     * Treats a missing top activity, or one that is finishing, as unusable, so callers skip their
     * UI work.
     */
    private boolean isActivityDestroy() {

        Activity activity = Utils.getTopActivity();

        if (activity == null) {
            return true;
        }

        if (activity.isFinishing()) {
            return true;
        }

        return false;
    }

    /**
     * Reads application meta-data from the manifest. If the package lookup fails, it returns "".
     */
    private String getMetaDataInApp(String key) {
        String msg = "";
        PackageManager pm = Utils.getApp().getPackageManager();
        String pkgName = Utils.getApp().getPackageName();
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            // Appends the string form of the stored value and then drops its last character. For
            // example, a stored "abc1" gives "abc".
            msg += info.metaData.get(key);
            msg = msg.substring(0, msg.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return msg;
    }
}
