/*
 * Shows a single video full screen, with the video URL and cover path passed in as intent extras.
 * `onCreate` sets the fullscreen window flag, looks up the views and configures the GSY player
 * through an option builder bound to `videoPlayer`. It then shows any network warning and starts
 * playback. A long press on the playing surface hands the path to `SaveVideoLongClickListener` for
 * saving. Pause and resume go to `GSYVideoManager`, and destruction releases all players and the
 * `VideoSaver` singleton.
 */
package com.garlanix.tg.parent.common.video.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.common.utils.NetworkUtils;
import com.garlanix.tg.parent.common.utils.video.VideoSaver;
import com.garlanix.tg.parent.common.video.widget.CustomerVideoPlayer;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

public class VideoPreviewActivity extends BaseActivity {
    private GSYVideoOptionBuilder gsyBuilder;
    private CustomerVideoPlayer videoPlayer;

    private LinearLayout container;

    /**
     * The two extra keys here must match those read back in `onCreate`, or the player receives
     * null paths.
     */
    public static Intent getIntent(Context context, String videoPath, String coverPath) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("coverPath", coverPath);
        return intent;
    }

    /**
     * The network checks only choose a toast, and only when the player reports
     * `isShowNetworkAlert`. Playback starts in every branch, even with no network.
     */
    private void checkNetworkAndPlay() {
        if (videoPlayer.isShowNetworkAlert()) {
            if (!NetworkUtils.isAvailable()) {
                ToastHelper.showToast("网络不可用");
            } else if (!NetworkUtils.isWifiConnected()) {
                ToastHelper.showToast("您正在使用非WiFi网络，播放将消耗您的流量");
            }
        }

        videoPlayer.startPlayLogic();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_preview;
    }

    /**
     * Must run before the builder and listeners in `onCreate`, which dereference `videoPlayer`.
     */
    protected void initViews() {
        videoPlayer = findViewById(R.id.video_player);
        container = findViewById(R.id.ll);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initViews();
        String videoPath = getIntent().getStringExtra("videoPath");
        String coverPath = getIntent().getStringExtra("coverPath");

        // `setUrl` takes the raw `videoPath` extra. `build` applies every option to `videoPlayer`
        // before the cover and buttons are configured.
        gsyBuilder = new GSYVideoOptionBuilder();
        gsyBuilder.setIsTouchWiget(true)
                .setUrl(videoPath)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setNeedShowWifiTip(true)
                .setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // Entering full screen turns sound on through the shared manager.
                        GSYVideoManager.instance().setNeedMute(false);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // When the video is prepared, sound is turned on only if the player is not
                        // already full screen; the full-screen case is covered by
                        // `onEnterFullscreen`.
                        if (!videoPlayer.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(false);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }
                })
                .build(videoPlayer);

        videoPlayer.loadCoverImage(videoPath, coverPath, R.mipmap.jpg_morentupian);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);

        // 返回按钮始终可见
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setOnClickListener(v -> {
            finish();
        });

        // 隐藏全屏按钮
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);

        // 网络状态检测并开始播放
        checkNetworkAndPlay();

        // Attached after the player is built. The listener keeps this activity and the original
        // path for the save dialog.
        videoPlayer.surfaceContainer.setOnLongClickListener(new SaveVideoLongClickListener(this, videoPath));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every GSY player first, then the `VideoSaver` singleton.
        GSYVideoManager.releaseAllVideos();
        VideoSaver.INSTANCE.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding pause to the shared `GSYVideoManager` keeps playback from running while the
        // activity is hidden.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }
}
