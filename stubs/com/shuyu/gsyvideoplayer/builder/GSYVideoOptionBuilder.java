// Stand-in for GSYVideoPlayer's option builder (com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder):
// GSYVideoPlayer is not served. Keeps the options set and applies them to a player in build().
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoOptionBuilder {

    protected String mUrl;
    protected String mVideoTitle;
    protected boolean mCacheWithPlay;
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected boolean mNeedShowWifiTip = true;
    protected View mThumbImageView;
    protected VideoAllCallBack mVideoAllCallBack;

    public GSYVideoOptionBuilder setUrl(String url) {
        mUrl = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        mVideoTitle = videoTitle;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        mCacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
        return this;
    }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        return this;
    }

    public GSYVideoOptionBuilder setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
        return this;
    }

    public GSYVideoOptionBuilder setThumbImageView(View view) {
        mThumbImageView = view;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
        return this;
    }

    public void build(GSYBaseVideoPlayer player) {
        if (mThumbImageView != null) {
            player.setThumbImageView(mThumbImageView);
        }
        player.setIsTouchWiget(mIsTouchWiget);
        player.setRotateViewAuto(mRotateViewAuto);
        player.setAutoFullWithSize(mAutoFullWithSize);
        player.setShowFullAnimation(mShowFullAnimation);
        player.setNeedLockFull(mNeedLockFull);
        player.setNeedShowWifiTip(mNeedShowWifiTip);
        player.setVideoAllCallBack(mVideoAllCallBack);
        // Only the URL, cache flag and title reach setUp in this stub; the library's builder also
        // hands over its cache path and request headers and sets further options on the player.
        player.setUp(mUrl, mCacheWithPlay, mVideoTitle);
    }
}
