/*
 * Plays one chapter of an online course, either a recorded video or a live or replay room, with an
 * optional advert placed before the main video, and shows the course's chapter list underneath.
 * Course data and the starting position arrive as Intent extras from getIntent, and
 * initEventAndData reads them, builds the list and asks the presenter for the real play path.
 * Recorded chapters then flow through addRecord, addRecordFinished, getRealPlayPath,
 * getRealPathFinished and the ad request, and getOnlineCourseAdInfo finally assembles the play
 * list. Live and replay chapters are handed to OnlineCourseManager instead. The fields
 * currPosition, currRealPlayBean and mOnlineCourseAdInfoBean carry state between these
 * asynchronous callbacks.
 */
package com.garlanix.tg.parent.ui.mooc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.NetworkUtils;
import com.garlanix.tg.parent.common.utils.UmengStats;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.im.activity.ChatActivity;
import com.garlanix.tg.parent.ui.mine.activity.ScanActivity;
import com.garlanix.tg.parent.ui.mooc.adapter.VideoLiveAdapter;
import com.garlanix.tg.parent.ui.mooc.component.OnlineCourseManager;
import com.garlanix.tg.parent.ui.mooc.contract.VideoLiveContract;
import com.garlanix.tg.parent.ui.mooc.dialog.LiveUrlDialog;
import com.garlanix.tg.parent.ui.mooc.model.CourseChapterModelList;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseAdInfoBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCoursePCBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseShareInfo;
import com.garlanix.tg.parent.ui.mooc.model.RealPlayBean;
import com.garlanix.tg.parent.ui.mooc.model.VideoPlayEvent;
import com.garlanix.tg.parent.ui.mooc.player.CourseVideoWithAdPlayer;
import com.garlanix.tg.parent.ui.setting.dialog.StopSeeDialog;
import com.garlanix.tg.parent.ui.store.widget.dialog.ShareDialog;
import com.garlanix.tg.parent.utils.EventBusUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the contract view for the presenter's callbacks and as OnlineCourseManager's replay
 * listener. It registers as that listener in onCreate, and onVideoRePlay reloads the path for the
 * chapter at currPosition.
 */
public class OnlineCoursePlayerActivity extends BasePlayerActivity<CourseVideoWithAdPlayer> implements VideoLiveContract.View, OnlineCourseManager.OnVideoRePlayListener {
    private String courseId;
    private String title;
    /**
     * Index into courseChapterList of the chapter currently loaded. It is read when the play list
     * is built and by the PC-playback menu, so it must stay a valid index into that list.
     */
    private int currPosition;
    private String imAccount;
    private int isFree;  //免费或者付费课
    private int isSubscribed; //是否报名
    private ArrayList<CourseChapterModelList> courseChapterList;
    private VideoLiveAdapter mAdapter;
    private int isPlatform; //1 商家   2 平台
    private String mEId;
    private StopSeeDialog dialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rv_online_course)
    RecyclerView rvOnlineCourse;
    @BindView(R.id.tv_online_course_subject_name)
    TextView tvOnlineCourseSubjectName;
    @BindView(R.id.tv_online_course_title)
    TextView tvOnlineCourseTitle;
    @BindView(R.id.online_course_video_ad_player)
    CourseVideoWithAdPlayer mVideoPlayer;
    /**
     * Advert returned by the most recent ad request, or null. An advert with an image URL but no
     * content URL is a picture ad, and lifecycle and full-screen code test for that case before
     * touching the countdown timer.
     */
    OnlineCourseAdInfoBean mOnlineCourseAdInfoBean;
    //是否是免费试用
    private boolean isFreeRegion;
    /**
     * Whether the advert audio is muted. It is toggled by the mute button and reset to unmuted
     * whenever a new video advert replaces the current playback.
     */
    private boolean isAdMute = false;
    /**
     * The path result from getRealPathFinished is kept here until the ad request returns, because
     * the play list is only built in getOnlineCourseAdInfo.
     */
    private RealPlayBean currRealPlayBean;
    private boolean currRealPlayIsSuccess;
    private String shopName;
    /**
     * Set to true by initView and cleared by the first getOnlineCourseAdInfo. This means only
     * later loads pause and release the previous playback before rebuilding it.
     */
    private boolean isFirstInit = false;

    /**
     * Only informs the user and never blocks playback. When there is no connection it shows a
     * network warning; when the connection is not Wi-Fi it warns about mobile data use.
     */
    private void commonPlayTips() {
        if (!NetworkUtils.isConnected()) {
            showToast("网络不可用");
        } else if (!NetworkUtils.isWifiConnected()) {
            showToast("您正在使用非WiFi网络，播放将消耗您的流量");
        }
    }

    /**
     * Packs every extra that initEventAndData reads under the same keys, so a key renamed here
     * must also be renamed there. pcPlayUrl is stored, but initEventAndData does not read it back.
     */
    public static Intent getIntent(
            Context context,
            String eId,
            String courseId,
            String title,
            int currPosition,
            String imAccount,
            ArrayList<CourseChapterModelList> courseChapterList,
            String pcPlayUrl,
            int isFree,
            int isSubscribed,
            boolean isFreeRegion,
            int isPlatform,
            String shopName) {
        Intent intent = new Intent();
        intent.setClass(context, OnlineCoursePlayerActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("title", title);
        intent.putExtra("currPosition", currPosition);
        intent.putExtra("imAccount", imAccount);
        intent.putExtra("pcPlayUrl", pcPlayUrl);
        intent.putParcelableArrayListExtra("courseChapterList", courseChapterList);
        intent.putExtra("isFree", isFree);
        intent.putExtra("isSubscribed", isSubscribed);
        intent.putExtra("isFreeRegion", isFreeRegion);
        intent.putExtra("isPlatform", isPlatform);
        intent.putExtra("shopName", shopName);
        return intent;
    }

    /**
     * Shared callback for both share buttons. Each ending, whether result, error or cancel,
     * dismisses the loading dialog; start does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            dismissLoadingDialog();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            dismissLoadingDialog();
            // A toast appears only when the error message contains "2008". QQ targets and WeChat
            // targets get a "not installed" message for their app, and other platforms show the
            // raw message. Errors without that text close the dialog silently.
            if ((throwable.getMessage()).contains("2008")) {
                if (share_media.equals(SHARE_MEDIA.QQ) || share_media.equals(SHARE_MEDIA.QZONE)) {
                    showToast("未安装QQ应用");
                } else if (share_media.equals(SHARE_MEDIA.WEIXIN) || share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    showToast("未安装微信应用");
                } else {
                    showToast(throwable.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dismissLoadingDialog();
        }
    };

    /**
     * Must run after the extras are read, because it indexes courseChapterList with currPosition.
     * It sets isFirstInit so the first ad callback skips releasing a player that never started.
     */
    private void initView() {
        isFirstInit = true;
        tvOnlineCourseSubjectName.setText(title);
        tvOnlineCourseTitle.setText(courseChapterList.get(currPosition).getName());
        // The adapter receives the start index, a flag that is true when isFree is 0, and the
        // trial flag. It uses these to mark the current item and the chapters that may be played.
        mAdapter = new VideoLiveAdapter(courseChapterList, currPosition, isFree == 0, isFreeRegion);
        rvOnlineCourse.setLayoutManager(new LinearLayoutManager(this));
        View view = LayoutInflater.from(this).inflate(R.layout.layout_page_empty, rvOnlineCourse, false);
        mAdapter.setEmptyView(view);
        // Decides what a tapped chapter does from four inputs: its type, its status, the course
        // access (trial region, free, subscribed) and the chapter's free-try flag. For example, a
        // LIVE chapter in a paid course (isFree 1) with isSubscribed 2 and freeTryFlag 0 opens the
        // sign-up prompt instead of joining the room.
        mAdapter.setOnItemClickListener((adapter, viewPosition, position) -> {
            // A null status becomes the empty string, so the string comparisons below never throw.
            // An empty status falls through to the "unknown status" toast.
            String status = mAdapter.getItem(position).getBuzzStatus() == null ? "" : mAdapter.getItem(position).getBuzzStatus();

            // When the advert countdown label is visible, an advert is still on screen. Playback
            // is paused and the label hidden before switching chapters.
            if (mVideoPlayer.mTvCountDownAdDesc.getVisibility() == View.VISIBLE) {
                GSYVideoManager.onPause();
                mVideoPlayer.mTvCountDownAdDesc.setVisibility(View.GONE);
            }
            // Type 2 chapters are live rooms handled by OnlineCourseManager; any other type is a
            // recorded video played by this screen.
            if (mAdapter.getItem(position).getOnlineType() == 2) {
                boolean isPlaybackSideMode = false;
                // A live or ready room is joined when access is granted. Access is granted in the
                // trial region, in a free course, for a subscribed user, or for an unsubscribed
                // user whose chapter has freeTryFlag 1.
                if (status.equals("LIVE") || status.equals("READY")) {
                    if (isFreeRegion) {
                        OnlineCourseManager.getInstance().joinRoom(
                                courseId,
                                mAdapter.getItem(position).getId(),
                                mAdapter.getItem(position).getLiveRoomId());
                    } else {
                        if (isFree == 0) {
                            OnlineCourseManager.getInstance().joinRoom(
                                    courseId,
                                    mAdapter.getItem(position).getId(),
                                    mAdapter.getItem(position).getLiveRoomId());
                            //免费课
                        } else if (isFree == 1) {
                            // Only isSubscribed values 1 (signed up) and 2 (not signed up) are
                            // acted on. Any other value, such as the default 0 when the extra is
                            // missing, makes the tap do nothing.
                            switch (isSubscribed) {
                                case 1:
                                    OnlineCourseManager.getInstance().joinRoom(
                                            courseId,
                                            mAdapter.getItem(position).getId(),
                                            mAdapter.getItem(position).getLiveRoomId());
                                    break;
                                case 2://未报名
                                    if (mAdapter.getItem(position).getFreeTryFlag() == 1) {
                                        OnlineCourseManager.getInstance().joinRoom(
                                                courseId,
                                                mAdapter.getItem(position).getId(),
                                                mAdapter.getItem(position).getLiveRoomId());
                                    } else if (mAdapter.getItem(position).getFreeTryFlag() == 0) {
                                        showAlertDialog();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                } else if (status.equals("LIVE_REPLAY") || status.equals("REPLAY") || status.equals("HLS_REPLAY")) {
                    if (isFreeRegion) {
                        String liveRoomId = mAdapter.getItem(position).getLiveRoomId();
                        String courseId = mAdapter.getItem(position).getCourseId();
                        String chapterId = mAdapter.getItem(position).getId();
                        if (status.equals("LIVE_REPLAY")) {
                            OnlineCourseManager.getInstance().joinReplay(liveRoomId, courseId, chapterId, true, true);
                        } else {
                            this.currPosition = position;
                            OnlineCourseManager.getInstance().joinReplay(liveRoomId, courseId, chapterId, isPlaybackSideMode, true);
                        }
                    } else {
                        if (isFree == 0) {
                            String liveRoomId = mAdapter.getItem(position).getLiveRoomId();
                            String courseId = mAdapter.getItem(position).getCourseId();
                            String chapterId = mAdapter.getItem(position).getId();
                            if (status.equals("LIVE_REPLAY")) {
                                OnlineCourseManager.getInstance().joinReplay(liveRoomId, courseId, chapterId, true, true);
                            } else {
                                this.currPosition = position;
                                OnlineCourseManager.getInstance().joinReplay(liveRoomId, courseId, chapterId, isPlaybackSideMode, true);
                            }
                        } else if (isFree == 1) {
                            switch (isSubscribed) {
                                case 1: {
                                    String liveRoomId = mAdapter.getItem(position).getLiveRoomId();
                                    String courseId = mAdapter.getItem(position).getCourseId();
                                    String chapterId = mAdapter.getItem(position).getId();
                                    if (status.equals("LIVE_REPLAY")) {
                                        OnlineCourseManager.getInstance().joinReplay(liveRoomId, courseId, chapterId, true, true);
                                    } else {
                                        this.currPosition = position;
                                        OnlineCourseManager.getInstance().joinReplay(liveRoomId, courseId, chapterId, isPlaybackSideMode, true);
                                    }
                                    break;
                                }
                                case 2://未报名情况
                                    if (mAdapter.getItem(position).getFreeTryFlag() == 1) {
                                        String liveRoomId = mAdapter.getItem(position).getLiveRoomId();
                                        String courseId = mAdapter.getItem(position).getCourseId();
                                        String chapterId = mAdapter.getItem(position).getId();
                                        if (status.equals("LIVE_REPLAY")) {
                                            OnlineCourseManager.getInstance().joinReplay(liveRoomId, courseId, chapterId, true, true);
                                        } else {
                                            this.currPosition = position;
                                            OnlineCourseManager.getInstance().joinReplay(liveRoomId, courseId, chapterId, isPlaybackSideMode, true);
                                        }
                                    } else if (mAdapter.getItem(position).getFreeTryFlag() == 0) {
                                        showAlertDialog();
                                    }
                                    break;
                            }
                        }
                    }
                } else if (status.equals("INIT")) {
                    if (isFreeRegion) {
                        showToast("这节课未开课");
                    } else {
                        if (isFree == 0) {
                            showToast("这节课未开课");
                        } else if (isFree == 1) {
                            switch (isSubscribed) {
                                case 1:
                                    showToast("这节课未开课");
                                    break;
                                case 2://未报名情况
                                    if (mAdapter.getItem(position).getFreeTryFlag() == 1) {
                                        showToast("这节课未开课");
                                    } else if (mAdapter.getItem(position).getFreeTryFlag() == 0) {
                                        showAlertDialog();
                                    }
                                    break;
                            }
                        }
                    }
                } else if ((status.equals("CLOSE")) || (status.equals("AUDIT_FAULT"))) {
                    if (isFreeRegion) {
                        showToast("超时未开始，直播间已过期");
                    } else {
                        if (isFree == 0) {
                            showToast("超时未开始，直播间已过期");
                        } else if (isFree == 1) {
                            switch (isSubscribed) {
                                case 1:
                                    showToast("超时未开始，直播间已过期");
                                    break;
                                case 2://未报名情况
                                    if (mAdapter.getItem(position).getFreeTryFlag() == 1) {
                                        showToast("超时未开始，直播间已过期");
                                    } else if (mAdapter.getItem(position).getFreeTryFlag() == 0) {
                                        showAlertDialog();
                                    }
                                    break;
                            }
                        }
                    }
                } else {
                    // Any status not matched above, including an empty one, only shows a generic
                    // "unknown status" toast.
                    ToastHelper.showToast("未知状态");
                }

            } else {
                // Recorded chapters need a non-empty video URL before anything starts.
                // currPosition is updated first, then addRecord begins the chain that ends in
                // getOnlineCourseAdInfo. A chapter without a URL only shows a "not started yet"
                // toast.
                if (isFreeRegion) {
                    //获取播放url后再作播放处理
                    String url = mAdapter.getItem(position).getVideoUrl();
                    if (url != null && !url.equals("")) {
                        currPosition = position;
                        mPresenter.addRecord(
                                mAdapter.getItem(position).getCourseId(),
                                mAdapter.getItem(position).getId(),
                                position);
                    } else {
                        showToast("这节课还没有开始");
                    }
                } else {
                    if (isFree == 0) {
                        String videoUrl = mAdapter.getItem(position).getVideoUrl();
                        if (videoUrl != null && !videoUrl.equals("")) {
                            currPosition = position;
                            mPresenter.addRecord(
                                    mAdapter.getItem(position).getCourseId(),
                                    mAdapter.getItem(position).getId(),
                                    position);
                        } else {
                            showToast("这节课还没有开始");
                        }
                    } else if (isFree == 1) {
                        switch (isSubscribed) {
                            case 1:
                                String videoUrl = mAdapter.getItem(position).getVideoUrl();
                                if (videoUrl != null && !videoUrl.equals("")) {
                                    currPosition = position;
                                    mPresenter.addRecord(
                                            mAdapter.getItem(position).getCourseId(),
                                            mAdapter.getItem(position).getId(),
                                            position);
                                } else {
                                    showToast("这节课还没有开始");
                                }
                                break;
                            case 2:
                                if (mAdapter.getItem(position).getFreeTryFlag() == 1) {
                                    String url = mAdapter.getItem(position).getVideoUrl();
                                    if (url != null && !url.equals("")) {
                                        currPosition = position;
                                        mPresenter.addRecord(
                                                mAdapter.getItem(position).getCourseId(),
                                                mAdapter.getItem(position).getId(),
                                                position);
                                    } else {
                                        showToast("这节课还没有开始");
                                    }
                                } else if (mAdapter.getItem(position).getFreeTryFlag() == 0) {
                                    //未报名
                                    showAlertDialog();
                                }
                                break;
                        }
                    }
                }
            }
        });
        rvOnlineCourse.setAdapter(mAdapter);
    }

    /**
     * Offers sign-up for the course. Confirming opens the sign-up screen with courseId and the eId
     * extra, and cancelling does nothing.
     */
    private void showAlertDialog() {
        new AlertCommonDialog.Builder(OnlineCoursePlayerActivity.this)
                .setTitle("提示")
                .setMessage("您未报名该课程，是否立即报名？")
                .setPositiveButton(
                        "确认",
                        (dialog, which) -> startActivity(OnlineCourseSignUpActivity.getIntentWithSignUp(
                                mContext,
                                courseId,
                                mEId)))
                .setNegativeButton(
                        "取消",
                        (dialog, which) -> {
                        })
                .create()
                .show();
    }

    /**
     * A picture advert's countdown is cancelled on the inline player before showFull is called.
     */
    private void showFullScreen() {
        if (mOnlineCourseAdInfoBean != null && !StringUtils.isEmpty(mOnlineCourseAdInfoBean.getImageUrl())) {
            mVideoPlayer.cancelTimer();
        }
        showFull();
    }

    /**
     * Stores the path result and the position, then requests the course's advert. Playback is only
     * assembled once that advert request answers, even when the path request failed.
     */
    @Override
    public void getRealPathFinished(boolean isSuccess, String courseId, String chapterId, int position, RealPlayBean realPlayBean) {
        currPosition = position;
        currRealPlayBean = realPlayBean;
        currRealPlayIsSuccess = isSuccess;
        mPresenter.getOnlineCourseAdInfo(courseId);
    }

    /**
     * Once the watch record is added, the real play path for the same chapter and position is
     * fetched.
     */
    @Override
    public void addRecordFinished(String courseId, String chapterId, int position) {
        mPresenter.getRealPlayPath(courseId, chapterId, position);
    }

    /**
     * Reads every extra written by getIntent, sends a page-view statistic, builds the list and
     * starts loading the current chapter. currPosition must be a valid index into the chapter
     * list, or the get calls throw.
     */
    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "课程播放");
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText("电脑端播放");
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        currPosition = intent.getIntExtra("currPosition", 0);  //当前播放的position
        imAccount = intent.getStringExtra("imAccount");
        courseChapterList = intent.getParcelableArrayListExtra("courseChapterList");
        courseId = intent.getStringExtra("courseId");
        // isPlatform defaults to -1 when absent. The chat button only reacts to 1 and 2, so with
        // the default it does nothing.
        isPlatform = intent.getIntExtra("isPlatform", -1);
        isFree = intent.getIntExtra("isFree", 0);  //课程是否免费
        isSubscribed = intent.getIntExtra("isSubscribed", 0); //是否报名
        isFreeRegion = intent.getBooleanExtra("isFreeRegion", false);  //是否是试听阶段
        mEId = intent.getStringExtra("eId");
        shopName = intent.getStringExtra("shopName");
        // Statistic parameters are keyed by Chinese labels. With a HashMap, a repeated key keeps
        // only the last value put.
        Map<String, String> map = new HashMap<>();
        map.put("课程id", courseId);
        map.put("门店id", mEId);
        map.put("课程名称", title);
        map.put("课程名称", shopName);
        UmengStats.onEvent("courseView", "课程观看页访问", map);

        // The adapter must exist before the path request, because getOnlineCourseAdInfo later
        // calls mAdapter.changeIndex.
        initView();
        mPresenter.getRealPlayPath(
                courseChapterList.get(currPosition).getCourseId(),
                courseChapterList.get(currPosition).getId(),
                currPosition);
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectOnlineCoursePlayerActivity(this);
    }

    /**
     * The player is configured directly in getOnlineCourseAdInfo, so no option builder is supplied
     * here.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        return null;
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
    }


    @Override
    protected int getStatusBarBackground() {
        return R.color.colorPrimary;
    }

    @Override
    protected boolean getStatusBarDark() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_online_course_player;
    }

    /**
     * When a picture advert is shown, its countdown is restarted on whichever player is visible:
     * the full-window copy in full screen, otherwise the inline one. onPause cancels it in the
     * same way.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mOnlineCourseAdInfoBean != null && !StringUtils.isEmpty(mOnlineCourseAdInfoBean.getImageUrl())) {
            LogUtils.dTag("cloneParams--startWindowFullscreen", "--onResume-");
            // In full screen, the full window runs its own player instance, so timers must be
            // driven on that instance and not on mVideoPlayer.
            if (mVideoPlayer.isIfCurrentIsFullscreen()) {
                final CourseVideoWithAdPlayer detailPlayer = (CourseVideoWithAdPlayer) mVideoPlayer.getFullWindowPlayer();
                LogUtils.dTag("cloneParams--startWindowFullscreen", "--isIfCurrentIsFullscreen--onResume-");
                detailPlayer.startCountDownTimer(mOnlineCourseAdInfoBean.getAutoCloseTime());
            } else {
                mVideoPlayer.startCountDownTimer(mOnlineCourseAdInfoBean.getAutoCloseTime());
            }
        }
    }

    /**
     * Mirrors onResume by cancelling the picture-advert countdown on the visible player.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mOnlineCourseAdInfoBean != null && !StringUtils.isEmpty(mOnlineCourseAdInfoBean.getImageUrl())) {
            LogUtils.dTag("cloneParams--startWindowFullscreen", "--onPause-");
            if (mVideoPlayer.isIfCurrentIsFullscreen()) {
                final CourseVideoWithAdPlayer detailPlayer = (CourseVideoWithAdPlayer) mVideoPlayer.getFullWindowPlayer();
                LogUtils.dTag("cloneParams--startWindowFullscreen", "--isIfCurrentIsFullscreen--onPause-");
                detailPlayer.cancelTimer();
            } else {
                mVideoPlayer.cancelTimer();
            }
        }
    }

    /**
     * The dialog is shown before its listeners are attached, and each button builds its share
     * request only when tapped.
     */
    private void showShareDialog(final OnlineCourseShareInfo bean) {
        ShareDialog dialog = new ShareDialog(this);
        dialog.show();
        dialog.setViewVisibility(false);
        // A WeChat friend share uses the bean's title as the title and its content as the
        // description, with the cover image scaled down as the thumbnail.
        dialog.setWeiXinClickListener(() -> {
            UMWeb web = new UMWeb(bean.getUrl());
            web.setTitle(bean.getTitle());//标题
            UMImage image = new UMImage(this, bean.getCoverUrl());//网络图片
            image.compressStyle = UMImage.CompressStyle.SCALE;   //大小压缩
            web.setThumb(image);
            web.setDescription(bean.getContent());//描述
            new ShareAction(this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .share();
        });
        // A WeChat Moments share uses the bean's content as the title and sets no description.
        dialog.setCircleClickListener(() -> {
            UMWeb web = new UMWeb(bean.getUrl());
            web.setTitle(bean.getContent());//标题
            UMImage image = new UMImage(this, bean.getCoverUrl());//网络图片
            image.compressStyle = UMImage.CompressStyle.SCALE;   //大小压缩
            web.setThumb(image);
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .withMedia(web)
                    .share();
        });
    }

    /**
     * Registers as the OnlineCourseManager replay listener and on the event bus. onDestroy
     * unregisters from the event bus, and eventMessage receives the events.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnlineCourseManager.getInstance().setOnVideoRePlayListener(this);
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * The manager supplies the course and chapter, but the position is taken from currPosition, so
     * the list highlight follows that field and not the chapter id.
     */
    @Override
    public void onVideoRePlay(String courseId, String chapterId) {
        mPresenter.getRealPlayPath(courseId, chapterId, currPosition);
    }

    /**
     * Share fetches share info, which getOnlineCourseShareInfoFinished turns into a dialog. Chat
     * depends on isPlatform. The menu asks for PC playback info for the current chapter.
     */
    @OnClick({R.id.tv_btn_share, R.id.iv_go_chat, R.id.tv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_share:
                mPresenter.getShareInfo(courseId);
                break;
            case R.id.iv_go_chat:
                // When isPlatform is 2, a dialog offers customer-service contact. When it is 1, a
                // chat with the course's IM account opens, or a toast says no teacher is set when
                // the account is empty.
                if (isPlatform == 2) {
                    new AlertCommonDialog.Builder(OnlineCoursePlayerActivity.this)
                            .setTitle("提示")
                            .setMessage("该课程为示例平台官方课程\n" +
                                    "如您有疑问，可与客服联系")
                            .setPositiveButton(
                                    "立即联系",
                                    (dialog, which) -> {
                                        CustomerHelper.login(this);
                                    })
                            .setNegativeButton(
                                    "暂不联系",
                                    (dialog, which) -> {
                                        dialog.dismiss();
                                    })
                            .create()
                            .show();
                } else if (isPlatform == 1) {
                    if (!StringUtils.isEmpty(imAccount)) {
                        ChatActivity.startActivity(OnlineCoursePlayerActivity.this, imAccount);
                    } else {
                        showToast("该课程暂未设置老师");
                    }
                }
                break;
            case R.id.tv_menu:
                // The content kind is "CHAPTER_LIVE" for type 2 chapters and "CHAPTER_REPLAY" for
                // all others.
                mPresenter.getOnlineCoursePCInfo(
                        courseChapterList.get(currPosition).getId(),
                        courseChapterList.get(currPosition).getOnlineType() == 2 ? "CHAPTER_LIVE" : "CHAPTER_REPLAY");
                break;
            default:
                break;
        }
    }

    /**
     * Each VideoPlayEvent posted on the event bus pauses playback and opens the eye-rest dialog.
     */
    @Subscribe
    public void eventMessage(VideoPlayEvent event) {
        showSaveEyeDialog();
    }

    /**
     * Playback is paused globally first. The dialog cannot be cancelled by back or by an outside
     * touch, so playback resumes only when the dialog itself is dismissed.
     */
    public void showSaveEyeDialog() {
        GSYVideoManager.onPause();
        dialog = new StopSeeDialog(this);
        dialog.setOnDismissListener(dialog -> GSYVideoManager.onResume(false));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * On success, shows the PC URL and UUID code. The dialog's scan action opens the scanner with
     * FLAG_ACTIVITY_CLEAR_TOP and the isSDKScan extra set. On failure, shows the error message.
     */
    @Override
    public void getOnlineCoursePCInfoFinished(boolean isSuccess, OnlineCoursePCBean pcBean, String errorMsg) {
        if (isSuccess) {
            LiveUrlDialog dialog = new LiveUrlDialog(this, pcBean.getPcUrl(), pcBean.getUuidCode());
            dialog.show();
            dialog.setOnScanListener(() -> {
                Intent intent = new Intent(this, ScanActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("isSDKScan", true);
                startActivity(intent);
            });
        } else {
            showToast(errorMsg);
        }
    }

    /**
     * A successful reply with a null bean shows nothing, and a failure shows the message.
     */
    @Override
    public void getOnlineCourseShareInfoFinished(boolean isSuccess, final OnlineCourseShareInfo bean, String message) {
        if (isSuccess) {
            if (bean != null) {
                showShareDialog(bean);
            }
        } else {
            showToast(message);
        }
    }

    /**
     * Builds and starts playback once both the path result and the advert (possibly null) are
     * known. The play list holds an optional advert entry followed by the chapter video, and it is
     * handed to the player starting at index 0.
     */
    @Override
    public void getOnlineCourseAdInfo(OnlineCourseAdInfoBean onlineCourseAdInfoBean) {
        mOnlineCourseAdInfoBean = onlineCourseAdInfoBean;
        if (isFirstInit) {
            isFirstInit = false;
        } else {
            // On a reload, the old playback is paused, and any video advert's mute state is reset
            // to unmuted. Only then are all videos released, before the new list is set up.
            GSYVideoManager.onPause();
            if (mOnlineCourseAdInfoBean != null) {
                if (!StringUtils.isEmpty(mOnlineCourseAdInfoBean.getContentUrl())) {
                    mVideoPlayer.setChangeVideo(true);
                    isAdMute = false;
                    mVideoPlayer.mIvMute.setBackgroundResource(R.mipmap.iv_volume);
                    GSYVideoManager.instance().setNeedMute(isAdMute);
                } else if (!StringUtils.isEmpty(mOnlineCourseAdInfoBean.getImageUrl())) {
                    mVideoPlayer.onAutoCompletion();
                    mVideoPlayer.clearThumbImageView();
                }
            }
            GSYVideoManager.releaseAllVideos();
        }
        initVideo();
        mVideoPlayer.reset();
        // The list gets at most one advert entry and always exactly one chapter entry, so the
        // chapter is at index 0 or 1.
        ArrayList<CourseVideoWithAdPlayer.GSYADVideoModel> urlList = new ArrayList<>();
        // Stays true unless a picture advert is used. In that case automatic start is skipped, and
        // the countdown moves on via onCountDownComplete.
        boolean isNormalType = true;
        if (onlineCourseAdInfoBean != null) {
            mPresenter.adExposure(onlineCourseAdInfoBean.getId());
            // autoCloseTime goes through Integer.parseInt, so a non-empty value must be decimal
            // digits. For example, "5" sets a 5-second countdown and the label "5s后可关闭广告".
            if (!StringUtils.isEmpty(mOnlineCourseAdInfoBean.getAutoCloseTime())) {
                mVideoPlayer.setCountDownTime(Integer.parseInt(mOnlineCourseAdInfoBean.getAutoCloseTime()));
                mVideoPlayer.mTvCountDownAdDesc.setVisibility(View.VISIBLE);
                mVideoPlayer.mTvCountDownAdDesc.setText(mOnlineCourseAdInfoBean.getAutoCloseTime() + "s后可关闭广告");
            }
            // The switch is on only for the string "1". Any other value, or null, turns it off.
            mVideoPlayer.setAutoCloseSwitch(("1".equals(onlineCourseAdInfoBean.getAutoCloseSwitch()) ? true : false));
            // A content URL makes the advert a looping video entry and shows the bottom bar. The
            // advert detail button is shown only when a link URL exists. The content URL takes
            // priority over an image URL.
            if (!StringUtils.isEmpty(onlineCourseAdInfoBean.getContentUrl())) {
                CourseVideoWithAdPlayer.GSYADVideoModel model = new CourseVideoWithAdPlayer.GSYADVideoModel(onlineCourseAdInfoBean.getContentUrl(), "", CourseVideoWithAdPlayer.GSYADVideoModel.TYPE_AD);
                urlList.add(model);
                mVideoPlayer.mRlBottom.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(mOnlineCourseAdInfoBean.getLinkUrl())) {
                    mVideoPlayer.mLlAdDetail.setVisibility(View.VISIBLE);
                }
                mVideoPlayer.setLooping(true);
            } else if (!StringUtils.isEmpty(onlineCourseAdInfoBean.getImageUrl())) {
                isNormalType = false;
                mVideoPlayer.getThumbImageViewLayout().setVisibility(View.VISIBLE);
                mVideoPlayer.loadCoverImage(onlineCourseAdInfoBean.getImageUrl(), mVideoPlayer);
                CourseVideoWithAdPlayer.GSYADVideoModel model = new CourseVideoWithAdPlayer.GSYADVideoModel("", "", CourseVideoWithAdPlayer.GSYADVideoModel.TYPE_NORMAL);
                urlList.add(model);
                mVideoPlayer.setPicAd(true);
                mVideoPlayer.startCountDownTimer(mOnlineCourseAdInfoBean.getAutoCloseTime());
            }
        }

        // The fetched real URL is used only when the request succeeded and returned a non-null
        // URL. Otherwise the chapter's stream URL is used, or its video URL when the stream URL is
        // empty. The chosen URL is also recorded as watched.
        if (currRealPlayIsSuccess && currRealPlayBean != null && currRealPlayBean.getRealPlayUrl() != null) {
            CourseVideoWithAdPlayer.GSYADVideoModel model = new CourseVideoWithAdPlayer.GSYADVideoModel(currRealPlayBean.getRealPlayUrl(), "", CourseVideoWithAdPlayer.GSYADVideoModel.TYPE_NORMAL);
            urlList.add(model);
            //插入播放记录
            OnlineCourseManager.getInstance().insertWatchRecord(
                    currRealPlayBean.getRealPlayUrl(),
                    courseChapterList.get(currPosition).getCourseId(),
                    courseChapterList.get(currPosition).getId());
        } else {
            String playUrl = "";
            if (!TextUtils.isEmpty(courseChapterList.get(currPosition).getVideoStreamUrl())) {
                playUrl = courseChapterList.get(currPosition).getVideoStreamUrl();
            } else {
                playUrl = courseChapterList.get(currPosition).getVideoUrl();
            }
            CourseVideoWithAdPlayer.GSYADVideoModel model = new CourseVideoWithAdPlayer.GSYADVideoModel(playUrl, "", CourseVideoWithAdPlayer.GSYADVideoModel.TYPE_NORMAL);
            urlList.add(model);
            //插入播放记录
            OnlineCourseManager.getInstance().insertWatchRecord(
                    playUrl,
                    courseChapterList.get(currPosition).getCourseId(),
                    courseChapterList.get(currPosition).getId());
        }

        // Starts from index 0, so any advert entry plays before the chapter.
        mVideoPlayer.setAdUp(urlList, true, 0);
        mVideoPlayer.setIsTouchWiget(true);
        mVideoPlayer.setRotateViewAuto(false);
        mVideoPlayer.setLockLand(false);
        mVideoPlayer.setShowFullAnimation(false);
        mVideoPlayer.setNeedLockFull(false);
        mVideoPlayer.setVideoAllCallBack(this);
        // Locking the screen disables orientation tracking, and unlocking enables it again, when
        // orientation utilities exist.
        mVideoPlayer.setLockClickListener((view, lock) -> {
            if (orientationUtils != null) orientationUtils.setEnable(!lock);
        });
        mVideoPlayer.setOnCallBackListener(new CourseVideoWithAdPlayer.OnCallBackListener() {

            @Override
            public void onShowFull(boolean isIfCurrentIsFullscreen) {
                // The full-screen button toggles: from full screen it acts like back, otherwise it
                // enters full screen.
                if (isIfCurrentIsFullscreen) {
                    onBackPressed();
                } else {
                    showFullScreen();
                }
            }

            /**
             * 后退按键进入
             *
             * @param isIfCurrentIsFullscreen 是否是横屏
             */
            @Override
            public void onBackClick(boolean isIfCurrentIsFullscreen) {
                //通过判断是否横屏来区别全屏返回事件
                if (isIfCurrentIsFullscreen) {
                    onBackPressed();
                } else {
                    finish();
                }
            }

            @Override
            public void onAdDetailClick() {
                // Dereferences mOnlineCourseAdInfoBean without a null check, so it relies on an
                // advert having been loaded. A click is reported and the link opened only when a
                // link URL exists.
                if (!StringUtils.isEmpty(mOnlineCourseAdInfoBean.getLinkUrl())) {
                    mPresenter.adClick(mOnlineCourseAdInfoBean.getId());
                    startActivity(CommonH5ParentActivity.getBrowserIntent(OnlineCoursePlayerActivity.this, mOnlineCourseAdInfoBean.getLinkUrl()));
                }
            }

            // Flips isAdMute, swaps the icon to match, and applies the setting to the global
            // player.
            @Override
            public void onMuteClick() {
                isAdMute = !isAdMute;
                if (isAdMute) {
                    mVideoPlayer.mIvMute.setBackgroundResource(R.mipmap.iv_volume_mute);
                } else {
                    mVideoPlayer.mIvMute.setBackgroundResource(R.mipmap.iv_volume);
                }
                GSYVideoManager.instance().setNeedMute(isAdMute);
            }

            @Override
            public void onShareClick() {
                mPresenter.getShareInfo(courseId);
            }

            // When the countdown ends, the player moves on to the next entry only when the
            // auto-close switch is "1"; otherwise the advert stays.
            @Override
            public void onCountDownComplete() {
                if ("1".equals(mOnlineCourseAdInfoBean.getAutoCloseSwitch())) {
                    mVideoPlayer.playNext();
                }
            }
        });
        // Routes the player's own full-screen icon through showFullScreen, so the picture-advert
        // timer is cancelled first.
        mVideoPlayer.mIvVideoFullScreen.setOnClickListener(view -> {
            showFullScreen();
        });

        commonPlayTips();
        // With a picture advert, playback is not started here; only the countdown already started
        // drives it forward.
        if (isNormalType) {
            mVideoPlayer.startPlayLogic();
        }
        // The list highlight and the title follow currPosition, which getRealPathFinished set for
        // the chapter just loaded.
        mAdapter.changeIndex(currPosition);
        tvOnlineCourseTitle.setText(courseChapterList.get(currPosition).getName());
    }

    /**
     * Returns the bound inline player. The full-screen copy is obtained from it through
     * getFullWindowPlayer when needed.
     */
    @Override
    public CourseVideoWithAdPlayer getGSYVideoPlayer() {
        return mVideoPlayer;
    }

    @Override
    public void clickForFullScreen() {

    }

    /**
     * 是否启动旋转横屏，true表示启动
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        // Returning true enables automatic rotation to landscape on the detail page.
        return true;
    }
}
