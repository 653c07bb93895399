// Stand-in for GSYVideoPlayer's GSYVideoPlayer layer (com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer,
// with the members its real parents GSYVideoView/GSYVideoControlView give to subclasses):
// GSYVideoPlayer is not served and its ijkplayer renderer is native, so nothing is decoded. This
// layer adds the control hooks subclasses override (touch, widgets, progress, clicks), looping,
// the fullscreen copy (cloneParams is applied to it) and the player that is showing.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer implements View.OnClickListener {

    protected Context mContext;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected boolean mChangePosition;
    protected boolean mLooping;
    protected boolean mLockLand;
    protected int mThreshold = 80;
    protected int mSeekEndOffset = 50;
    protected float mDownX;
    protected long mDownPosition;
    protected LockClickListener mLockClickListener;

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        mContext = context;
        super.init(context);
        int current = getResources().getIdentifier("current", "id", context.getPackageName());
        int total = getResources().getIdentifier("total", "id", context.getPackageName());
        mCurrentTimeTextView = current == 0 ? null : findViewById(current);
        mTotalTimeTextView = total == 0 ? null : findViewById(total);
        if (mTextureViewGroup != null) {
            mTextureViewGroup.setOnClickListener(this);
        }
    }

    /** The state change and its UI, as GSYVideoView does. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_NORMAL) {
            changeUiToNormal();
        } else if (state == CURRENT_STATE_PREPAREING) {
            changeUiToPreparingShow();
        } else if (state == CURRENT_STATE_PLAYING) {
            changeUiToPlayingShow();
        } else if (state == CURRENT_STATE_PLAYING_BUFFERING_START) {
            changeUiToPlayingBufferingShow();
        } else if (state == CURRENT_STATE_PAUSE) {
            changeUiToPauseShow();
        } else if (state == CURRENT_STATE_ERROR) {
            changeUiToError();
        }
    }

    /**
     * Unlike GSYVideoView, cachePath and changeState are ignored in this stub: only the url, the
     * cache flag and the title reach the three-argument setUp.
     */
    protected boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        return setUp(url, cacheWithPlay, title);
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        }
    }

    protected void hideAllWidget() {
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    /** The stream played to its end: looping starts it again, else the player goes back to normal. */
    public void onAutoCompletion() {
        if (mLooping && mCurrentState == CURRENT_STATE_PLAYING) {
            return;
        }
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    protected void touchDoubleUp(MotionEvent e) {
        clickStartIcon();
    }

    /**
     * Empty in this stub, so a drag changes nothing; in the library a horizontal move seeks and a
     * vertical one sets volume or brightness.
     */
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    protected void touchSurfaceUp() {
        mChangePosition = false;
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX > mThreshold) {
            mChangePosition = true;
            mDownPosition = getCurrentPositionWhenPlaying();
        }
    }

    /** No stream plays, so the position is always 0. */
    public int getCurrentPositionWhenPlaying() {
        return 0;
    }

    /**
     * Times show as whole seconds here, so 125000 ms gives "125", where the library formats them
     * as clock time such as 02:05.
     */
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
            mProgressBar.setSecondaryProgress(secProgress);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(String.valueOf(currentTime / 1000));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(String.valueOf(totalTime / 1000));
        }
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    public RelativeLayout getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    public void clearThumbImageView() {
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
        }
        mThumbImageView = null;
    }

    /** The fullscreen copy while it shows, else null. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return mFullPlayer instanceof GSYVideoPlayer ? (GSYVideoPlayer) mFullPlayer : null;
    }

    /** The player that is showing: the fullscreen copy, or this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : this;
    }

    /** Copies this player's state to the other one (fullscreen copy or back). */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mCurrentState = from.mCurrentState;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        if (from instanceof GSYVideoPlayer && to instanceof GSYVideoPlayer) {
            ((GSYVideoPlayer) to).mLooping = ((GSYVideoPlayer) from).mLooping;
            ((GSYVideoPlayer) to).mLockClickListener = ((GSYVideoPlayer) from).mLockClickListener;
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer full = super.startWindowFullscreen(context, actionBar, statusBar);
        if (full != null) {
            cloneParams(this, full);
        }
        return full;
    }

    /** Back from fullscreen: the fullscreen view is dropped and this player shows again. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
        }
        if (vp != null && oldF != null) {
            vp.removeView(oldF);
        }
        mFullPlayer = null;
    }

    /** Leaves fullscreen if it is showing; true when it did. */
    public boolean backFromFull() {
        GSYVideoPlayer full = getFullWindowPlayer();
        if (full == null) {
            return false;
        }
        resolveNormalVideoShow(full, (ViewGroup) full.getParent(), full);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
        return true;
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void release() {
        onCompletion();
    }

    /**
     * Does nothing in this stub; in the library, turning to landscape opens fullscreen and turning
     * back to portrait leaves it.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
    }
}
