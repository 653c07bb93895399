/*
 * Video player view for course playback that swaps in its own layout, exposes its share and
 * fullscreen buttons, and reports each player state change to the watch-record and eye-rest
 * managers. The base player inflates getLayoutId() during init, after which the two ImageViews can
 * be looked up, and it calls setStateAndUi whenever playback state changes.
 */
package com.garlanix.tg.parent.ui.mooc.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.mooc.component.OnlineCourseManager;
import com.garlanix.tg.parent.ui.mooc.component.SaveEyeManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

public class CourseVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Set in init from the custom layout; findViewById leaves it null if that layout lacks the id.
     */
    public ImageView mIvFullScreen;
    public ImageView mIvShare;

    public CourseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_with_ad;
    }

    @Override
    protected void init(Context context) {

        super.init(context);
        mIvShare = (ImageView) findViewById(R.id.iv_share);
        mIvFullScreen = (ImageView) findViewById(R.id.iv_video_fullscreen);
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // Runs after the base update so both managers see the new state; mOriginUrl ties the watch
        // record to the URL handed to setUp.
        OnlineCourseManager.getInstance().updateWatchRecord(mOriginUrl, state);
        SaveEyeManager.getInstance().updateCount(state);
    }


    @Override
    protected boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        return super.setUp(url, cacheWithPlay, cachePath, title, changeState);
    }
}
