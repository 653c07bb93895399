/*
 * Plays a list of videos in which some entries are ads, and holds each ad behind a countdown in
 * seconds before it can be closed and the next entry played. setUp reads each entry's type and
 * skip flag to set the ad flags. changeAdUIState turns those flags into the visibility of the ad
 * bar, countdown text, mute button and normal playback controls. Picture ads count down with a
 * CountDownTimer, while video ads count down inside setProgressAndTime from the playback position.
 * Both paths end in countDownFinish, which can move on with playNext. cloneParams and
 * startWindowFullscreen copy the ad state to the fullscreen player so the countdown and mute icon
 * carry over.
 */
package com.garlanix.tg.parent.ui.mooc.player;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseVideoWithAdPlayer extends ListGSYVideoPlayer {

    /**
     * Countdown for picture ads. Before a new one is started, the old one is cancelled and its
     * onFinish is run.
     */
    private AdCountDownTimer mTimer;
    private LinearLayout mLlAdCountTime;
    /**
     * Its visibility also routes taps in onClick. While it is VISIBLE, surface taps go to
     * onAdDetailClick. Base click handling runs only while it is GONE.
     */
    public LinearLayout mLlAdDetail;
    public TextView mTvTitle;
    public ImageView mIvBack;
    private ImageView mIvShare;
    /**
     * Shows the remaining seconds. A tap calls playNext directly, and countDownFinish enables it
     * and sets the close label.
     */
    public TextView mTvCountDownAdDesc;
    public ImageView mIvMute;
    private ImageView mIvFullScreen;
    public ImageView mIvVideoFullScreen;
    public RelativeLayout mRlBottom;
    public ImageView mCoverImage;
    protected ViewGroup mWidgetContainer;
    @Override
    public int getLayoutId() {
        return R.layout.layout_video_with_ad;
    }


    /**
     * Set by setUp from the entry type. It is combined with isFirstPrepared, so the video-ad UI
     * appears only after the ad has been prepared.
     */
    protected boolean isAdModel=false;//是否广告视频
    protected boolean isFirstPrepared=false;//是否第一次开始
    /**
     * Seconds left or configured. -1 means unset, so startCountDownTimer parses its argument only
     * in that state. countDownFinish leaves it at 0.
     */
    protected int mCountDownTime=-1;//广告倒计时
    /**
     * Once true, setProgressAndTime stops updating the countdown text and does not call
     * countDownFinish again.
     */
    protected boolean isComplete = false;
    protected boolean isPicAd=false;//是否是图片广告
    protected boolean isAdMute = false;
    String  mCoverOriginUrl;
    protected boolean autoCloseSwitch=false;//是否自动关闭广告
    /**
     * Seconds of ad already counted. It is used when the configured countdown is longer than the
     * video, so the count can continue past the video's own length.
     */
    protected long hadPlayTime=0;//已播放时间
    /**
     * The last position second at which hadPlayTime was increased. Several progress callbacks
     * within one second therefore add only one.
     */
    protected long resetRepeatTime=0;//多次设置相同已播放时间
    /**
     * While true, setProgressAndTime stores the position in hadPlayTime. It is cleared once
     * playback is within one second of the end.
     */
    protected boolean isChangeVideo=false;//过在线广告视频
    protected int mRefreshTime=1000;

    private OnCallBackListener onCallBackListener;

    public void setChangeVideo(boolean changeVideo) {
        isChangeVideo = changeVideo;
    }

    /**
     * List entry that carries an ad/normal type and a skip flag. setUp reads both to pick the
     * entry and set isAdModel.
     */
    public static class GSYADVideoModel extends GSYVideoModel {
        public static int TYPE_NORMAL = 0;

        public static int TYPE_AD = 1;

        private int mType = TYPE_NORMAL;
        private boolean isSkip;
        public int getType() {
            return mType;
        }

        public boolean isSkip() {
            return isSkip;
        }

        public void setSkip(boolean skip) {
            isSkip = skip;
        }

        public void setType(int type) {
            mType = type;
        }

        /**
         * Defaults the skip flag to false.
         */
        public GSYADVideoModel(String url, String title, int type) {
            this(url, title, type, false);
        }

        public GSYADVideoModel(String url, String title, int type, boolean isSkip) {
            super(url, title);
            this.mType = type;
            this.isSkip = isSkip;

        }


    }

    public CourseVideoWithAdPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CourseVideoWithAdPlayer(Context context) {
        super(context);
    }

    public CourseVideoWithAdPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binds the ad views of layout_video_with_ad after the base init, then wires their clicks to
     * the callback listener or to playback.
     */
    @Override
    protected void init(Context context) {
        super.init(context);

        this.mRlBottom= findViewById(R.id.rl_layout_bottom);
        this.mWidgetContainer= findViewById(R.id.widget_container);

        this.mLlAdDetail= findViewById(R.id.ll_ad_detail);
        this.mTvTitle= findViewById(R.id.tv_title);
        this.mIvBack= findViewById(R.id.iv_back);
        this.mIvShare= findViewById(R.id.iv_share);
        this.mLlAdCountTime= findViewById(R.id.ll_ad_count_time);
        this.mTvCountDownAdDesc= findViewById(R.id.tv_count_down_desc);
        this.mIvMute= findViewById(R.id.iv_mute);
        this.mIvFullScreen= findViewById(R.id.iv_fullscreen);
        this.mIvVideoFullScreen= findViewById(R.id.iv_video_fullscreen);

        mCoverImage= findViewById(R.id.thumbImage);
        // Makes the thumbnail layout visible only for these three base state values. In any other
        // state, its visibility is left as the base init set it.
        if(mThumbImageViewLayout!=null){
            if(mCurrentState==-1||mCurrentState==0||mCurrentState==7){
                mThumbImageViewLayout.setVisibility(VISIBLE);
            }
        }
        mIvFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onCallBackListener!=null){
                    onCallBackListener.onShowFull(isIfCurrentIsFullscreen());
                }
            }
        });
        // Toggles isAdMute, swaps the icon to match, and applies the mute through the shared
        // GSYVideoManager, so it affects whichever player is playing.
        mIvMute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isAdMute=!isAdMute;
                if(isAdMute){
                    mIvMute.setBackgroundResource(R.mipmap.iv_volume_mute);
                }else{
                    mIvMute.setBackgroundResource(R.mipmap.iv_volume);
                }
                LogUtils.dTag("cloneParams--onMuteClick",isAdMute);

                GSYVideoManager.instance().setNeedMute(isAdMute);
            }
        });
        mIvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCallBackListener!=null){
                    onCallBackListener.onBackClick(isIfCurrentIsFullscreen());
                }
            }
        });

        mIvShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCallBackListener!=null){
                    onCallBackListener.onShareClick();
                }
            }
        });

        mLlAdDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCallBackListener!=null){
                    onCallBackListener.onAdDetailClick();
                }
            }
        });
        // Skips ahead by calling playNext. That also clears isPicAd and unmutes the manager.
        mTvCountDownAdDesc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playNext();
            }
        });

    }
    /**
     * Builds a new ImageView, stores the url in mCoverOriginUrl and loads it with Glide, using a
     * placeholder and error image and center-crop. The view is then set as the thumbnail of the
     * given player. mCoverOriginUrl is later read by cloneParams and startWindowFullscreen. Glide
     * is given the application context, so the request is not bound to this view's activity
     * lifecycle.
     */
    public void loadCoverImage(String url, CourseVideoWithAdPlayer player){
        ImageView imageView = new ImageView(mContext);
        mCoverOriginUrl=url;
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions()
                        .centerCrop()
                        .error(R.mipmap.dialog_loading)
                        .placeholder(R.mipmap.dialog_loading))
                .load(url)
                .into(imageView);
        player.setThumbImageView(imageView);


    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
    }

    /**
     * Ad mode here means (isFirstPrepared && isAdModel) || isPicAd. In ad mode, the countdown bar,
     * detail bar and bottom bar are shown. The start button and widget container are hidden, and
     * the bottom container is made transparent. Time texts, progress and fullscreen buttons become
     * INVISIBLE, so they keep their layout space. Outside ad mode, these are reversed.
     */
    protected void changeAdUIState() {
        this.mTopContainer.setVisibility(VISIBLE);
        if(mLlAdCountTime!=null){
            mLlAdCountTime.setVisibility(isFirstPrepared&&isAdModel || isPicAd?VISIBLE:GONE);
        }
        if(mLlAdDetail!=null){
            mLlAdDetail.setVisibility(isFirstPrepared&&isAdModel||isPicAd?VISIBLE:GONE);
        }
        if(mRlBottom!=null){
            mRlBottom.setVisibility(isFirstPrepared&&isAdModel || isPicAd?VISIBLE:GONE);
            // Hidden only for a picture ad when no video ad has been prepared. Every other case
            // shows it.
            mIvMute.setVisibility((isFirstPrepared&&isAdModel) || !isPicAd?VISIBLE:GONE);
        }
        // Share is hidden in fullscreen, whether or not an ad is showing.
        if(mIvShare!=null){
            if(isIfCurrentIsFullscreen()){
                mIvShare.setVisibility(GONE);
            }else{
                mIvShare.setVisibility(View.VISIBLE);
            }
        }

        if(mStartButton!=null){
            mStartButton.setVisibility(isFirstPrepared&&isAdModel || isPicAd?GONE:VISIBLE);
        }
        if(mWidgetContainer!=null){
            mWidgetContainer.setVisibility(isFirstPrepared&&isAdModel || isPicAd?GONE:VISIBLE);
        }
        if(mBottomContainer!=null){
            mBottomContainer.setBackgroundColor(isFirstPrepared&&isAdModel||isPicAd?0: getContext().getResources().getColor(R.color.bottom_container_bg));
        }
        if(mIvVideoFullScreen!=null){
            if(isIfCurrentIsFullscreen()){
                mIvVideoFullScreen.setVisibility(isFirstPrepared&&isAdModel||isPicAd?INVISIBLE:View.GONE);
            }else{
                mIvVideoFullScreen.setVisibility(isFirstPrepared&&isAdModel||isPicAd?INVISIBLE:View.VISIBLE);
            }

        }
        // Outside fullscreen this button stays visible in every mode. In fullscreen it is
        // INVISIBLE during an ad and GONE otherwise.
        if(mIvFullScreen!=null){
            if(isIfCurrentIsFullscreen()){
                mIvFullScreen.setVisibility(isFirstPrepared&&isAdModel||isPicAd?INVISIBLE:View.GONE);
            }else{
                mIvFullScreen.setVisibility(View.VISIBLE);
            }

        }
        if(mCurrentTimeTextView!=null){
            mCurrentTimeTextView.setVisibility(isFirstPrepared&&isAdModel||isPicAd?INVISIBLE:View.VISIBLE);
        }
        if(mTotalTimeTextView!=null){
            mTotalTimeTextView.setVisibility(isFirstPrepared&&isAdModel||isPicAd?INVISIBLE:View.VISIBLE);
        }

        if(mProgressBar!=null){
            mProgressBar.setVisibility(isFirstPrepared&&isAdModel||isPicAd?INVISIBLE:View.VISIBLE);
            // Seeking by the bar is disabled only for a prepared video ad that is not a picture
            // ad. For example, isFirstPrepared=true, isAdModel=true and isPicAd=false gives false.
            mProgressBar.setEnabled(!isFirstPrepared||!isAdModel||isPicAd);
        }


    }

    /**
     * Ticks once a second for picture ads. In every call shown, the timer is built by the same
     * player it is given. So the outer mCountDownTime it reads and player.mCountDownTime are one
     * field.
     */
    private class AdCountDownTimer extends CountDownTimer {
        private CourseVideoWithAdPlayer player;

        public AdCountDownTimer(long millisInFuture, long countDownInterval, CourseVideoWithAdPlayer player) {
            super(millisInFuture, countDownInterval);
            this.player = player;
        }

        @Override
        public void onFinish() {
            // Also reached from cancelTimer before time runs out. With seconds still left, only
            // the text is refreshed and nothing finishes.
            if(mCountDownTime>0){
                player.mTvCountDownAdDesc.setText(mCountDownTime+"s后可关闭广告");
            }else{
                // -1 is set first, and countDownFinish then sets the value to 0.
                mCountDownTime=-1;
                player.mTvCountDownAdDesc.setEnabled(true);
                player.mTvCountDownAdDesc.setText("关闭广告");
                player.countDownFinish(player);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Hides the start button again on each tick of a picture ad in case the base player
            // showed it.
            if(isPicAd){
                if(player.mStartButton!=null){
                    if(player.mStartButton.getVisibility()==View.VISIBLE){
                        player.mStartButton.setVisibility(View.GONE) ;
                    }
                }
            }
            player.mCountDownTime--;
            player.mTvCountDownAdDesc.setText(mCountDownTime+"s后可关闭广告");

        }
    }

    /**
     * The text must hold a whole number of seconds. Integer.parseInt throws NumberFormatException
     * otherwise, but it is only parsed while mCountDownTime is -1.
     */
    public void startCountDownTimer(String times){
        startCountDownTimer(times,this);
    }

    /**
     * Calls onFinish itself after cancel. With seconds left, this only rewrites the label. At zero
     * or below, it runs countDownFinish, which can auto-advance.
     */
    public void cancelTimer(){
        if(mTimer!=null){
            mTimer.cancel();
            mTimer.onFinish();
        }
    }

    /**
     * Because of the -1 check, a count already set (by setCountDownTime or copied by cloneParams)
     * resumes instead of restarting. For example, a copied 5 starts a 5000 ms timer whatever text
     * is passed.
     */
    private void startCountDownTimer(String times,CourseVideoWithAdPlayer player){
        if(player.mCountDownTime==-1){
            player.mCountDownTime= Integer.parseInt(times);
        }
        // For a picture ad whose start button is still showing, the ad UI is applied and the
        // button is hidden before counting starts.
        if(isPicAd&&player.mStartButton!=null){
            if(player.mStartButton.getVisibility()== View.VISIBLE){
                player.changeAdUIState();
                player.mStartButton.setVisibility(View.GONE) ;
            }

        }
        // Zero or negative counts start no timer. The old timer is cancelled first, and its
        // onFinish only rewrites the text because the count is still above zero.
        if(player.mCountDownTime>0){
            cancelTimer();
            mTimer=new AdCountDownTimer(player.mCountDownTime*1000, 1000,player);
            mTimer.start();
        }

    }

    /**
     * 倒计时结束
     */
    private void countDownFinish(CourseVideoWithAdPlayer player){
        player.mTvCountDownAdDesc.setText("关闭广告");
        player.mTvCountDownAdDesc.setEnabled(true);
        // Stored as 0 rather than -1. A later startCountDownTimer therefore keeps 0 and starts
        // nothing until reset or setCountDownTime changes it.
        mCountDownTime=0;
        player.changeAdUIState();
        // With auto close on, the ad flags are cleared and isComplete is set before playNext.
        // Looping is turned off so the player does not replay the ad. The next entry is then
        // handled as normal by setProgressAndTime and onAutoCompletion.
        if(autoCloseSwitch){
            if(isPicAd){
                // Hides the picture-ad cover on the player returned by getCurrentPlayer.
                getCurrentPlayer().getThumbImageViewLayout().setVisibility(GONE);

            }
            isComplete=true;
            isAdModel=false;
            isPicAd=false;
            player.setLooping(false);
            player.playNext();
        }
    }
    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    public void setPicAd(boolean picAd) {
        isPicAd = picAd;
    }

    @Override
    protected void hideAllWidget() {
        if(isFirstPrepared&&isAdModel){
            return;
        }
        super.hideAllWidget();
    }

    @Override
    public void onAutoCompletion() {
        if(!isAdModel || mCountDownTime<=0){
            getCurrentPlayer().setLooping(false);
            isComplete=true;
            isAdModel=false;
            isPicAd=false;
            mCountDownTime=0;
            super.onAutoCompletion();
        }
    }

    @Override
    public void onClick(View v) {
        if((v.getId()==R.id.surface_container&&mLlAdDetail.getVisibility()==VISIBLE)
                ||(isPicAd&&mLlAdDetail.getVisibility()==VISIBLE)){
            if(onCallBackListener!=null){
                onCallBackListener.onAdDetailClick();
            }
        }else if(mLlAdDetail.getVisibility()==GONE){
            super.onClick(v);
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        isFirstPrepared=true;
        changeAdUIState();
    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {
        // Blocks the base double-tap handling for the whole of an ad entry.
        if(isAdModel){
            return;
        }
        super.touchDoubleUp(e);
    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        // Swallows an active seek gesture during an ad so the position is not changed.
        // touchSurfaceMoveFullLogic sets mChangePosition for these cases.
        if (mChangePosition&&isAdModel) {
            return;
        }
        super.touchSurfaceMove(deltaX, deltaY, y);
    }

    @Override
    protected void touchSurfaceUp() {
        if (mChangePosition&&isAdModel) {
            return;
        }
        super.touchSurfaceUp();
    }

    /**
     * Clears the picture-ad flag and unmutes the manager, so mute does not carry to the next
     * entry. In fullscreen after completion, the video fullscreen button is hidden.
     */
    @Override
    public boolean playNext() {
        isPicAd=false;
        if(isIfCurrentIsFullscreen()&&isComplete){//全屏并且播放完毕
            mIvVideoFullScreen.setVisibility(GONE);
        }
        GSYVideoManager.instance().setNeedMute(false);
        return super.playNext();
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            int screenWidth = CommonUtil.getScreenWidth(getContext());
            if (isAdModel&&absDeltaX >= mThreshold && Math.abs(screenWidth - mDownX) > mSeekEndOffset) {
                mChangePosition = true;

                mDownPosition = getCurrentPositionWhenPlaying();
            } else {
                super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
            }
        }
    }

    /**
     * Receiver for the player's button taps. cloneParams copies the one listener to the fullscreen
     * player.
     */
    public interface OnCallBackListener{
        /**
         * 跳转第三方
         */
        void onAdDetailClick();
        /**
         * 静音
         */
        void onMuteClick();

        /**
         * 返回，全屏
         * @param isFullScreen
         */
        void onBackClick(boolean isFullScreen);

        /**
         * 全屏事件
         * @param isFullScreen
         */
        void onShowFull(boolean isFullScreen);

        /**
         * 广告关闭完成
         */
        void onCountDownComplete();

        void onShareClick();
    }
    public void setAutoCloseSwitch(boolean autoCloseSwitch) {
        this.autoCloseSwitch = autoCloseSwitch;
    }
    /**
     * Value in seconds. Set before startCountDownTimer, it takes the place of the text passed
     * there unless it is -1.
     */
    public void setCountDownTime(int countDownTime) {
        mCountDownTime = countDownTime;
    }
    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
        // Zero positions are skipped, so the start of playback does not end or reset the
        // countdown.
        if(mTvCountDownAdDesc!=null && currentTime>0){
            currentTime=currentTime/1000;
            totalTime=totalTime/1000;
            // Countdown is longer than this video. For example, with countdown 15 and total 10,
            // hadPlayTime carries the seconds across the end of the video.
            if(mCountDownTime>totalTime){//设置视频时长大于广告实际时间
                com.tencent.qcloud.uikit.common.component.video.util.LogUtil.d("isChangeVideo===="+isChangeVideo+",设置视频时长大于广告实际时间,currentSeconds="+currentTime);
                if(isChangeVideo){
                        // Within one second of the end, isChangeVideo is dropped, so further
                        // callbacks use the hadPlayTime path. For example, with total 10 at
                        // position 9, hadPlayTime becomes 9 and the text shows 6.
                        if((totalTime-currentTime)<=1){//忽略尾数
                            isChangeVideo=false;
                        }
                        hadPlayTime=currentTime;
                        com.tencent.qcloud.uikit.common.component.video.util.LogUtil.d("isChangeVideo===="+isChangeVideo+",hadPlayTime="+hadPlayTime+",currentSeconds="+currentTime);
                        isComplete=false;
                        mTvCountDownAdDesc.setText((mCountDownTime-currentTime)+"s后可关闭广告");

                }else{
                    com.tencent.qcloud.uikit.common.component.video.util.LogUtil.d("isChangeVideo===="+isChangeVideo+",=========");
                    // Keeps counting from hadPlayTime until it reaches the countdown. After that,
                    // countDownFinish runs once for an ad.
                    if(mCountDownTime>hadPlayTime&&!isComplete){
                        isComplete=false;
                        // The position is behind the counted time, as when playback starts over
                        // from the start. hadPlayTime then grows by one per new second. For
                        // example, 9 plus position 1 gives 10, a second callback at position 1
                        // adds nothing, and position 2 gives 11.
                        if(hadPlayTime>currentTime){
                            com.tencent.qcloud.uikit.common.component.video.util.LogUtil.d("currentSeconds=-111111==="+currentTime+",hadPlayTime="+hadPlayTime+",resetRepeatTime="+resetRepeatTime);
                            if(resetRepeatTime!=currentTime){
                                hadPlayTime++;
                                resetRepeatTime=currentTime;
                            }
                            com.tencent.qcloud.uikit.common.component.video.util.LogUtil.d("currentSeconds=-22222==="+currentTime+",hadPlayTime="+hadPlayTime+",resetRepeatTime="+resetRepeatTime);
                        }else{
                            // Position is at or past the counted time, so the position itself
                            // becomes the count.
                            hadPlayTime=currentTime;
                            com.tencent.qcloud.uikit.common.component.video.util.LogUtil.d("currentSeconds=-3333===="+currentTime+",hadPlayTime="+hadPlayTime+",resetRepeatTime="+resetRepeatTime);
                        }
                        com.tencent.qcloud.uikit.common.component.video.util.LogUtil.d("currentSeconds=-4444====="+currentTime+",hadPlayTime="+hadPlayTime);
                        mTvCountDownAdDesc.setText((mCountDownTime-hadPlayTime)+"s后可关闭广告");
                    }else if(!isComplete && isAdModel){//获取实际执行的播放器
                        countDownFinish((CourseVideoWithAdPlayer) getCurrentPlayer());
                    }
                }

            }else {
                // Countdown fits within the video. For example, countdown 5 at position 3 shows 2,
                // and at position 5 the countdown finishes.
                if(mCountDownTime>currentTime&&!isComplete){
                    isComplete=false;
                    mTvCountDownAdDesc.setText((mCountDownTime-currentTime)+"s后可关闭广告");
                }else if(!isComplete && isAdModel){
                    countDownFinish((CourseVideoWithAdPlayer) getCurrentPlayer());
                }
            }

        }

    }

    /**
     * ArrayList.clone gives a shallow copy of the list, and the cast only changes the element type
     * the compiler sees. The entries themselves are shared.
     */
    public boolean setAdUp(ArrayList<GSYADVideoModel> url, boolean cacheWithPlay, int position) {
        return setUp((ArrayList<GSYVideoModel>) url.clone(), cacheWithPlay, position);
    }
    public boolean setAdUp(ArrayList<GSYADVideoModel> url, boolean cacheWithPlay, int position, File cachePath) {
        return setUp((ArrayList<GSYVideoModel>) url.clone(), cacheWithPlay, position, cachePath);
    }
    public boolean setAdUp(ArrayList<GSYADVideoModel> url, boolean cacheWithPlay, int position, File cachePath, Map<String, String> mapHeadData) {
        return setUp((ArrayList<GSYVideoModel>) url.clone(), cacheWithPlay, position, cachePath,mapHeadData);
    }

    @Override
    public boolean setUp(List<GSYVideoModel> url, boolean cacheWithPlay, int position) {
        return setUp(url, cacheWithPlay, position, null);
    }
    @Override
    public boolean setUp(List<GSYVideoModel> url, boolean cacheWithPlay, int position, File cachePath) {
        return setUp(url, cacheWithPlay, position, cachePath, new HashMap<String, String>());
    }

    @Override
    public boolean setUp(List<GSYVideoModel> url, boolean cacheWithPlay, int position, File cachePath, Map<String, String> mapHeadData) {
        return setUp(url, cacheWithPlay, position, cachePath,  mapHeadData,true);
    }

    @Override
    protected boolean setUp(List<GSYVideoModel> url, boolean cacheWithPlay, int position, File cachePath, Map<String, String> mapHeadData, boolean changeState) {
        // position must be a valid index, or List.get throws IndexOutOfBoundsException.
        GSYVideoModel gsyModel= url.get(position);
        if(gsyModel instanceof GSYADVideoModel){
            GSYADVideoModel gsyADVideoModel= (GSYADVideoModel) gsyModel;
            // Skipped entries are passed over by recursion, but the last entry is used even if
            // flagged. For example, [skip, skip, normal] at position 0 plays index 2. Entries of
            // the plain model class leave isAdModel unchanged.
            if(gsyADVideoModel.isSkip()&&position<url.size()-1){
                return setUp(url, cacheWithPlay,++position, cachePath,mapHeadData,changeState);
            }
            isAdModel = gsyADVideoModel.getType()==GSYADVideoModel.TYPE_AD;
        }
        changeAdUIState();
        return super.setUp(url, cacheWithPlay, position, cachePath,mapHeadData,changeState);
    }

    /**
     * 将广告状态同步到目标播放器
     */
    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // The casts throw ClassCastException unless both players are this class. Each ad field is
        // then copied so the target continues the same countdown, mute and listener.
        super.cloneParams(from, to);

        CourseVideoWithAdPlayer source= (CourseVideoWithAdPlayer) from;
        CourseVideoWithAdPlayer target= (CourseVideoWithAdPlayer) to;
        target.isAdModel=source.isAdModel;
        target.isFirstPrepared=source.isFirstPrepared;
        target.mCountDownTime=source.mCountDownTime;
        target.isComplete = source.isComplete;
        target.isPicAd = source.isPicAd;
        target.isAdMute = source.isAdMute;
        target.mCoverOriginUrl = source.mCoverOriginUrl;
        target.autoCloseSwitch = source.autoCloseSwitch;
        target.hadPlayTime = source.hadPlayTime;
        target.resetRepeatTime = source.resetRepeatTime;
        target.onCallBackListener = source.onCallBackListener;
        target.changeAdUIState();

        // Reads this instance's isAdModel, not the target's, to decide whether to copy the mute
        // icon.
        if(isAdModel){
            if(target.isAdMute){
                target.mIvMute.setBackgroundResource(R.mipmap.iv_volume_mute);
            }else{
                target.mIvMute.setBackgroundResource(R.mipmap.iv_volume);
            }
        }

        // A picture ad with a cover stops the source timer and restarts it on the target from the
        // copied seconds left. Since that value is not -1, it resumes instead of reparsing.
        if(target.isPicAd&&!StringUtils.isEmpty(target.mCoverOriginUrl)){
            source.cancelTimer();
            target.startCountDownTimer(String.valueOf(target.mCountDownTime),target);
        }


        LogUtils.dTag("cloneParams",isAdModel+","+isFirstPrepared+","+isComplete+","+mCountDownTime+","+isComplete+","+isPicAd);

    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // Bottom controls are shown only for normal playback. Picture ads and prepared video ads
        // keep them GONE.
        if(!isPicAd&&(!isFirstPrepared||!isAdModel)){
            setViewShowState(mBottomContainer, VISIBLE);
        }else{
            setViewShowState(mBottomContainer, GONE);
        }

    }
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The fullscreen player gets this player's mute icon, the ad UI from its copied flags, and
        // the cover reloaded into a new ImageView from mCoverOriginUrl.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if(gsyBaseVideoPlayer!=null){
            CourseVideoWithAdPlayer player= (CourseVideoWithAdPlayer) gsyBaseVideoPlayer;
            if(isAdMute){
                player.mIvMute.setBackgroundResource(R.mipmap.iv_volume_mute);
            }else{
                player.mIvMute.setBackgroundResource(R.mipmap.iv_volume);
            }
            LogUtils.dTag("cloneParams--startWindowFullscreen",isAdModel+","+isFirstPrepared+","+isComplete+","+mCountDownTime+","+isComplete+","+isPicAd);

            player.changeAdUIState();
            if(mCoverOriginUrl!=null){
                player.loadCoverImage(mCoverOriginUrl,player);
            }
        }


        return gsyBaseVideoPlayer;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // Restores this player's mute icon from its own isAdMute before handing over to the base
        // class.
        if(gsyVideoPlayer!=null){
            if(isAdMute){
                mIvMute.setBackgroundResource(R.mipmap.iv_volume_mute);
            }else{
                mIvMute.setBackgroundResource(R.mipmap.iv_volume);
            }

        }

        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);

    }

    /**
     * Returns the ad fields to their defaults for a new list. hadPlayTime and resetRepeatTime
     * become -1 rather than their declared 0. It does not cancel mTimer, refresh the views, or
     * clear the listener, isChangeVideo or mCoverOriginUrl.
     */
    public void reset(){
        isAdModel=false;//是否广告视频
        isFirstPrepared=false;//是否第一次开始
        mCountDownTime=-1;//广告倒计时
        isComplete = false;
        isPicAd=false;//是否是图片广告
        isAdMute = false;
        autoCloseSwitch=false;//是否自动关闭广告
        hadPlayTime=-1;//已播放时间
        resetRepeatTime=-1;//多次设置相同已播放时间
    }

}
