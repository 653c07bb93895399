/*
 * Ties a video player supplied by a subclass to this activity's lifecycle and screen orientation.
 * initVideoBuilderMode, or initVideo, must run first: it creates the orientation helper with
 * rotation off, wires the fullscreen button and builds the player with this activity as its
 * callback. onPrepared sets isPlay and applies the subclass's rotation setting, while isPause
 * follows onPause and onResume. Together these flags decide whether configuration changes reach
 * the player and whether onDestroy releases it. Back first leaves fullscreen before closing the
 * screen.
 */
package com.garlanix.tg.parent.ui.mooc.activity;

import android.content.res.Configuration;

import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.ui.mooc.presenter.VideoLivePresenter;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Base of the course player screen: owns the player's orientation helper, enters and leaves
 * fullscreen, pauses, resumes and releases the player with the screen, and listens to the
 * player's callbacks (onPrepared enables rotation, quitting fullscreen turns back to portrait).
 */
public abstract class BasePlayerActivity<T extends GSYVideoPlayer> extends MVPActivity<VideoLivePresenter> implements VideoAllCallBack {

    /**
     * isPlay is set in onPrepared and never reset in this class; isPause is true between onPause
     * and onResume.
     */
    protected boolean isPlay;
    protected boolean isPause;
    protected OrientationUtils orientationUtils;

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    /**
     * Whether the screen may turn with the device once the video is prepared.
     */
    public abstract boolean getDetailOrientationRotateAuto();

    /**
     * Sets up the orientation helper and the player's fullscreen button.
     */
    public void initVideo() {
        if (orientationUtils == null) {
            orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
        }
        // Rotation stays off until onPrepared, so the screen does not turn before a video is
        // ready.
        orientationUtils.setEnable(false);
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            // The button switches to fullscreen first and then lets the subclass react.
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(v -> {
                showFull();
                clickForFullScreen();
            });
        }
    }

    /**
     * Builds the player from getGSYVideoOptionBuilder, with this screen as its callback.
     */
    public void initVideoBuilderMode() {
        initVideo();
        // initVideo runs before build so orientationUtils exists for the callbacks the built
        // player delivers.
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
    }

    public void showFull() {
        // resolveByClick turns the screen only when getIsLand is not 1. In either case the player
        // then opens its fullscreen window, so orientationUtils must already exist.
        if (orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        getGSYVideoPlayer().startWindowFullscreen(this, true, true);
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // backFromFull returning true means fullscreen was left; the back press is consumed and
        // the activity stays.
        if (getGSYVideoPlayer() != null && getGSYVideoPlayer().backFromFull()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getGSYVideoPlayer() != null) {
            // Pausing goes through getCurrentPlayer, the same player that resume and release use.
            getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        }
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getGSYVideoPlayer() != null) {
            getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
        }
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A player that never reached onPrepared is not released here.
        if (isPlay && getGSYVideoPlayer() != null) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes reach the player only while a prepared video is not paused.
        if (isPlay && !isPause && getGSYVideoPlayer() != null) {
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        if (orientationUtils != null) {
            // From here on the screen may follow the device, as getDetailOrientationRotateAuto
            // decides.
            orientationUtils.setEnable(getDetailOrientationRotateAuto());
        }
        isPlay = true;
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // Leaving fullscreen by any path returns the screen to portrait, as onBackPressed does.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
