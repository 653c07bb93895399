/*
 * Customizes the GSY standard player with its own cover layout and control visibility. While
 * preparing, buffering and playing, it hides the bottom control bar and start button, but the
 * playing and buffering overrides skip this once the user has started dragging the seek bar; that
 * flag is cleared when the UI returns to normal. A cover image is loaded through Glide from a
 * remote URL, or from a local path when no URL is given. The thumbnail layout cannot be hidden
 * through setViewShowState; it is hidden directly when a video surface update arrives. Fullscreen
 * copies load the same cover again.
 */
package com.garlanix.tg.parent.common.video.widget;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class CustomerVideoPlayer extends StandardGSYVideoPlayer {

    public RelativeLayout surfaceContainer;//video surface container

    public ImageView mCoverImage;//封面图

    private String coverPath;//视频本地路径

    String mCoverOriginUrl;//封面远程路径

    int mDefaultRes;

    /**
     * Set in onStartTrackingTouch and cleared in changeUiToNormal; while true, the playing and
     * buffering overrides leave the controls as the base class set them.
     */
    protected boolean byStartedClick;//是否开始拖动了进度条


    public CustomerVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomerVideoPlayer(Context context) {
        super(context);
    }

    public CustomerVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_video_layout_cover;
    }

    //将UI设为正常
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Clearing the flag here means the next playback hides the controls automatically again.
        byStartedClick = false;
    }

    //缓冲状态下展示播放UI，隐藏开始UI
    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // During a drag, the controls the base class showed stay visible.
        if (!byStartedClick) {
            //隐藏底部控制栏
            setViewShowState(mBottomContainer, INVISIBLE);
            //隐藏开始播放按钮
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    //播放状态下展示播放UI，隐藏开始UI
    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    //准备阶段展示UI,隐藏开始UI
    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        //隐藏底部控制栏
        setViewShowState(mBottomContainer, INVISIBLE);
        //隐藏开始播放按钮
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        surfaceContainer = (RelativeLayout) findViewById(R.id.surface_container);
        // The thumbnail layout is made visible only for the three listed state codes; other states
        // keep whatever visibility the base init gave it.
        if (mThumbImageViewLayout != null) {
            if (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7) {
                mThumbImageViewLayout.setVisibility(VISIBLE);
            }
        }
    }

    public boolean isShowNetworkAlert() {
        return isShowNetConfirm();
    }

    //加载封面图片
    public void loadCoverImage(String videoPath, String url, int res) {
        // The values are kept in fields so refreshCoverImage and startWindowFullscreen can reuse
        // them.
        coverPath = videoPath;
        mCoverOriginUrl = url;
        this.mDefaultRes = res;
        refreshCoverImage();
    }

    private void refreshCoverImage() {
        // A null or empty remote URL falls back to the local path. The application context keeps
        // the Glide request from being tied to this view's activity.
        if (TextUtils.isEmpty(mCoverOriginUrl)) {
            Glide.with(getContext().getApplicationContext()).load(coverPath).centerCrop().into(mCoverImage);
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load(mCoverOriginUrl).centerCrop().into(mCoverImage);
        }
    }

    //进度条开始滑动
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The flag is set before delegating, so any UI callback made during the base handler
        // already sees the drag.
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);

    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // The layout is hidden directly because setViewShowState refuses to hide it; the first
        // surface update removes the cover.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Only attempts to hide the thumbnail layout are dropped. Showing it, or changing any
        // other view, goes to the base class.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    //显示小窗口
    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small-window copy has its start button hidden and the field set to null on that
        // copy.
        CustomerVideoPlayer player = (CustomerVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        player.mStartButton.setVisibility(GONE);
        player.mStartButton = null;
        return player;
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        // Unlike changeUiToPlayingShow, the controls are hidden here even while byStartedClick is
        // set.
        Debuger.printfLog("Sample startAfterPrepared");
        //隐藏底部控制栏
        setViewShowState(mBottomContainer, INVISIBLE);
        //隐藏开始播放按钮
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The fullscreen player is a separate instance, so the cover is loaded into it again from
        // the saved local path, mOriginUrl and the default resource.
        final GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        ((CustomerVideoPlayer) gsyBaseVideoPlayer).loadCoverImage(coverPath, mOriginUrl, mDefaultRes);
        return gsyBaseVideoPlayer;
    }

}
