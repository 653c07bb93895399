// Stand-in for GSYVideoPlayer's player view (com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer,
// with what its real parents GSYVideoView/GSYVideoControlView provide): GSYVideoPlayer is not served
// and its ijkplayer renderer is native, so no frame is decoded or drawn. The view inflates the
// subclass's layout, finds the usual GSY views by their id names (start, title, back, fullscreen,
// layout_bottom, thumb, surface_container), and walks the play states with their UI hooks and
// callbacks: startPlayLogic -> preparing -> prepared -> playing; pause, resume, release.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.Constructor;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected String mOriginUrl;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedShowWifiTip;
    protected boolean mIsTouchWiget;
    protected boolean mRotateViewAuto;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation;
    protected boolean mNeedLockFull;

    protected View mStartButton;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mTopContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ViewGroup mTextureViewGroup;
    protected SeekBar mProgressBar;

    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYBaseVideoPlayer mFullPlayer;
    protected GSYBaseVideoPlayer mSmallPlayer;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mStartButton = find("start");
        mTitleTextView = find("title");
        mBackButton = find("back");
        mFullscreenButton = find("fullscreen");
        mBottomContainer = find("layout_bottom");
        mTopContainer = find("layout_top");
        mThumbImageViewLayout = find("thumb");
        mTextureViewGroup = find("surface_container");
        mProgressBar = find("progress");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mCurrentState == -1) {
            mCurrentState = CURRENT_STATE_NORMAL;
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        // Ids are looked up by name in the app's own package, so a view is found only where the
        // inflated layout declares that id name; the library uses its own R.id values instead.
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        if (mTitleTextView != null && title != null) {
            mTitleTextView.setText(title);
        }
        mCurrentState = CURRENT_STATE_NORMAL;
        changeUiToNormal();
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public void setThumbImageView(View view) {
        mThumbImageView = view;
        if (mThumbImageViewLayout != null && view != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(-1, -1));
        }
    }

    /** Whether a mobile-data warning is asked before playing. */
    protected boolean isShowNetConfirm() {
        // This stub never checks the network, so the prompt counts as needed on Wi-Fi too; the
        // library asks only when Wi-Fi is not connected.
        return mNeedShowWifiTip && !TextUtils.isEmpty(mOriginUrl) && !mOriginUrl.startsWith("file")
                && !mOriginUrl.startsWith("/");
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            mCurrentState = CURRENT_STATE_ERROR;
            changeUiToError();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
            }
            return;
        }
        GSYVideoManager.instance().setCurrentPlayer(this);
        mCurrentState = CURRENT_STATE_PREPAREING;
        changeUiToPreparingShow();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        // no decoder: the stream counts as prepared at once
        onPrepared();
    }

    protected void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        startAfterPrepared();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    public void startAfterPrepared() {
        mCurrentState = CURRENT_STATE_PLAYING;
        changeUiToPlayingShow();
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            }
            // Unlike the library, no mobile-data dialog comes first here even when
            // isShowNetConfirm is true, and a click in the auto-complete state does nothing
            // instead of starting playback again.
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
            }
            onVideoResume(false);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            mCurrentState = CURRENT_STATE_PAUSE;
            changeUiToPauseShow();
        }
    }

    /**
     * The seek flag is ignored here; the library seeks back to the saved position on resume when
     * it is true.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
            changeUiToPlayingShow();
        }
    }

    /** The player was released (or another one started): back to the normal state. */
    public void onCompletion() {
        // Only the state and the UI are reset here; the library also removes its render view and
        // gives up audio focus when playback completes.
        mCurrentState = CURRENT_STATE_NORMAL;
        changeUiToNormal();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public String getOriginUrl() {
        return mOriginUrl;
    }

    protected void changeUiToNormal() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void changeUiToError() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Letting go of the seek bar seeks nothing here; the library seeks playback to the chosen
     * position.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    /** A copy of this player of the same class, built as GSY does, with the (Context, Boolean) constructor. */
    protected GSYBaseVideoPlayer copyPlayer(Context context, boolean full) {
        try {
            Constructor<? extends GSYBaseVideoPlayer> constructor =
                    getClass().getConstructor(Context.class, Boolean.class);
            GSYBaseVideoPlayer player = constructor.newInstance(context, full);
            player.setUp(mOriginUrl, mCache, mTitle);
            player.mVideoAllCallBack = mVideoAllCallBack;
            player.mNeedShowWifiTip = mNeedShowWifiTip;
            player.mCurrentState = mCurrentState;
            return player;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The actionBar and statusBar flags are ignored here; the library hides those bars according
     * to them while fullscreen.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        GSYBaseVideoPlayer player = copyPlayer(context, true);
        if (activity != null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(player, new FrameLayout.LayoutParams(-1, -1));
        }
        mFullPlayer = player;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, player);
        }
        return player;
    }

    public void clearFullscreenLayout() {
        if (mFullPlayer != null) {
            ViewGroup parent = (ViewGroup) mFullPlayer.getParent();
            if (parent != null) {
                parent.removeView(mFullPlayer);
            }
            mFullPlayer = null;
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
            }
        }
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(getContext());
        GSYBaseVideoPlayer player = copyPlayer(getContext(), false);
        if (activity != null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(player, new FrameLayout.LayoutParams(size.x, size.y));
        }
        mSmallPlayer = player;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterSmallWidget(mOriginUrl, mTitle, player);
        }
        return player;
    }

    public void hideSmallVideo() {
        if (mSmallPlayer != null) {
            ViewGroup parent = (ViewGroup) mSmallPlayer.getParent();
            if (parent != null) {
                parent.removeView(mSmallPlayer);
            }
            mSmallPlayer = null;
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onQuitSmallWidget(mOriginUrl, mTitle, this);
            }
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
