/*
 * Plays one video inside a dialog that offers a "see now" button, which closes the dialog and
 * hands control to a SeeNowListener, and a cancel button, which only closes it. onCreate inflates
 * the layout, binds the views, configures the shared GSYVideoManager player, starts playback and
 * then registers with the event bus. onStart and onStop resume and pause the shared player, and an
 * OnlineCourseEvent from the bus pauses it the same way. dismiss releases the manager's videos
 * before the window closes and then unregisters from the bus.
 */
package com.garlanix.tg.parent.ui.mooc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.NetworkUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseEvent;
import com.garlanix.tg.parent.utils.EventBusUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CourseSeeDialog extends Dialog {

    @BindView(R.id.see_guide_play)
    StandardGSYVideoPlayer mVideoPlayer;
    /**
     * Kept from the constructor until onCreate, because the player view it is loaded into exists
     * only after the layout is bound.
     */
    String videoPath;
    private Context mContext;
    private SeeNowListener listener;

    public CourseSeeDialog(@NonNull Context context, String videoPath) {
        super(context, R.style.dialog_common);
        this.videoPath = videoPath;
        mContext = context;
    }

    /**
     * The option list goes on the GSYVideoManager singleton rather than on this player, so it
     * applies to every player using the manager; it holds a single option named dns_cache_clear.
     */
    private void initVideoPlayer(String videoPath) {
        VideoOptionModel videoOptionModel = new VideoOptionModel(1, "dns_cache_clear", 1);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);
        // Playback streams without caching, never rotates or goes fullscreen on its own, and skips
        // the player's own Wi-Fi prompt because startPlayer shows its own network toast instead.
        new GSYVideoOptionBuilder()
                .setThumbImageView(new ImageView(mContext))
                .setIsTouchWiget(true)
                .setUrl(videoPath)
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)  //全屏动画
                .setNeedLockFull(false)
                .setNeedShowWifiTip(false)//显示wifi判断
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Unmutes only when preparation finishes outside fullscreen; entering
                        // fullscreen unmutes separately, so sound ends up on in both cases.
                        if (!mVideoPlayer.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(false);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }
                })
                .build(mVideoPlayer);
        // These controls are hidden after build because the views returned by the getters belong
        // to the configured player.
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        startPlayer();
    }

    /**
     * The toasts only warn and never block: with no network the network_error toast appears and
     * startPlayLogic still runs, and on mobile data the data-usage warning appears before playback
     * starts.
     */
    private void startPlayer() {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastHelper.showToast(StringUtils.getString(R.string.network_error));
        } else if (!NetworkUtils.isWifiConnected()) {
            ToastHelper.showToast(StringUtils.getString(R.string.use_not_wifi_user_flow));
        }
        mVideoPlayer.startPlayLogic();
    }

    @Override
    public void dismiss() {
        // Stops playback before the window goes away; this releases every video held by the shared
        // manager, not only this dialog's.
        GSYVideoManager.releaseAllVideos();
        super.dismiss();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void eventMeaage(OnlineCourseEvent event) {
        onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_course_see);
        // Binding must come before initVideoPlayer, since mVideoPlayer is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        initVideoPlayer(videoPath);
        // Registration happens only after the player is set up, so events posted earlier never
        // reach eventMeaage.
        EventBusUtils.register(this);

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the dialog becomes visible, resuming the shared player that onStop
        // paused.
        GSYVideoManager.onResume(false);

    }

    @Override
    protected void onStop() {
        super.onStop();
        GSYVideoManager.onPause();
    }

    @OnClick({R.id.tv_btn_see_now, R.id.tv_btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_see_now:
                // With no listener set, pressing "see now" does nothing and the dialog stays open;
                // otherwise the video is released and the dialog closed before the listener runs.
                if (listener != null) {
                    dismiss();
                    listener.seeNow();
                }
                break;
            case R.id.tv_btn_cancel:
                dismiss();
                break;
        }
    }

    public void setSeeNowListener(SeeNowListener listener) {
        this.listener = listener;
    }


    /**
     * Callback for the "see now" button, set through setSeeNowListener and invoked after the
     * dialog is dismissed.
     */
    public interface SeeNowListener {

        void seeNow();
    }
}
