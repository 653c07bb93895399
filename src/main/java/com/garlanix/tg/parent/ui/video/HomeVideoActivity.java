/*
 * Plays a vertically swiped feed of short videos with one Tencent VOD player per built page, plus
 * like, comment and share actions. The activity starts in one of two ways: with a Parcelable video
 * list and a start position, or with a single video id that it first fetches through the presenter
 * before building the pager. PlayerPagerAdapter creates a paused player for each page it builds
 * and stops that player when the page is destroyed. The page transformer makes the player of the
 * settled page the current one (mTXVodPlayer) and resumes it. Presenter callbacks page in more
 * videos, update the shared mVideoList and refresh the views kept in each PlayerInfo, while
 * comment counts are synced through EventBus.
 */
package com.garlanix.tg.parent.ui.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.newstore.dialog.NewSharePopupWindow;
import com.garlanix.tg.parent.ui.newstore.utils.OpenAppUtils;
import com.garlanix.tg.parent.ui.video.adapter.ItemCommentAdapter;
import com.garlanix.tg.parent.ui.video.bean.CommentEvent;
import com.garlanix.tg.parent.ui.video.bean.LikeBean;
import com.garlanix.tg.parent.ui.video.bean.LikeEvent;
import com.garlanix.tg.parent.ui.video.bean.PlayerInfo;
import com.garlanix.tg.parent.ui.video.bean.VideoBean;
import com.garlanix.tg.parent.ui.video.bean.VideoCommentListBean;
import com.garlanix.tg.parent.ui.video.contract.VideoListContract;
import com.garlanix.tg.parent.ui.video.presenter.VideoListPresenter;
import com.garlanix.tg.parent.ui.video.utils.TelephonyUtil;
import com.garlanix.tg.parent.ui.video.utils.VideoBitmapUtils;
import com.garlanix.tg.parent.ui.video.widght.CommentDialog;
import com.garlanix.tg.parent.ui.video.widght.CommentListPopupWindow;
import com.garlanix.tg.parent.utils.EventBusUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pelratro.soft.httplibrary.bean.Pager;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as its own ActionListener in initViews, so the click handlers on each page
 * route back to writeComment, playLike, showComment and videoStartOrPause. It also receives player
 * events and phone-state callbacks.
 */
public class HomeVideoActivity extends MVPActivity<VideoListPresenter> implements ITXVodPlayListener, TelephonyUtil.OnTelephoneListener, VideoListContract.View, ActionListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Used as the request code for LoginActivity by every login-gated action, so onActivityResult
     * handles all of them the same way.
     */
    public static int WRITE_COMMENT = 1;
    /**
     * The likeType value that marks a video as liked. Elsewhere 1 marks not liked, and 0 marks an
     * unknown state, which makes instantiateItem query the like status.
     */
    public static int LIKE_VIDEO = 2;

    /**
     * The player of the page that last settled on screen. The adapter owns and releases every
     * player; this field only points at one of them.
     */
    private TXVodPlayer mTXVodPlayer;

    private CommentListPopupWindow commentListPopupWindow;
    private PlayerPagerAdapter mPagerAdapter;
    private List<VideoBean> mVideoList;
    private RelativeLayout rlContainer;
    private int mInitTCLiveInfoPosition;
    private VerticalViewPager mVerticalViewPager;
    private TXCloudVideoView mTXCloudVideoView;


    private ActionListener actionListener;
    private int mUserId;
    private String mUserName;
    /**
     * Last page number requested or implied by the initial list. isEnd stops further loading, and
     * isMore is set while a page request is in flight so that only one request runs at a time.
     */
    private int mPage;
    private boolean isEnd;
    private boolean isMore;
    private int mCurrentPosition;
    private boolean isH5;
    private ImageView mPlayBtn;
    /**
     * Maps video id to whether a real view has already been reported. realViewedCount is sent only
     * for ids present here with false, so each listed video is reported at most once.
     */
    private HashMap<Integer, Boolean> mRealViewMap;

    /**
     * Any non-null videoId extra switches the activity into single-video mode in initEventAndData.
     */
    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, HomeVideoActivity.class);
        intent.putExtra("videoId", id);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_home_video;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectHomeVideoActivity(this);
    }

    @Override
    protected void initEventAndData() {
        // Lays content out under a transparent status bar so the video fills the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        mVideoList = new ArrayList<>();
        mRealViewMap = new HashMap<>();

        // Single-video mode is entered either through the isWechat flag or whenever a videoId
        // extra is present.
        isH5 = getIntent().getBooleanExtra("isWechat", false);
        if (getIntent().getStringExtra("videoId") != null) {
            isH5 = true;
        }
        if (isH5) {
            String videoId = getIntent().getStringExtra("videoId");
            // With an empty id nothing is requested, so the pager is never built. Otherwise
            // initData runs later, from getVideoDetailsSueess.
            if (mPresenter != null && !TextUtils.isEmpty(videoId))
                mPresenter.getVideoDetails(videoId);
        } else {
            ArrayList<VideoBean> videoList = getIntent().getParcelableArrayListExtra("VideoList");
            // Without a list the method returns before initData, so no views or players are set
            // up.
            if (videoList == null) {
                return;
            }
            mVideoList.addAll(getIntent().getParcelableArrayListExtra("VideoList"));
            mInitTCLiveInfoPosition = getIntent().getIntExtra("position", 0);
            for (int i = 0; i < mVideoList.size(); i++) {
                // Every video in the initial list starts as not yet reported for a real view.
                mRealViewMap.put(mVideoList.get(i).getId(), false);
            }
            // Derives the paging state from the list size. For 23 videos, size is 2 and aDouble is
            // 2.3, so isEnd becomes true because a short page means the server has nothing more.
            // For 20 videos, the two values match, isEnd stays false and mPage is 2, so the next
            // request asks for page 3.
            int size = (int) (mVideoList.size() / 10.0);
            double aDouble = mVideoList.size() / 10.0;
            if (aDouble != size)
                isEnd = true;
            mPage = size;
            initData();
        }
    }

    /**
     * Picks up the logged-in user's id and name, builds the pager, jumps to the start page and
     * hooks phone-state changes. It then blocks the calling thread for 500 ms.
     */
    private void initData() {
        if (UserLoginManager.getInstance().getLoginInfo() != null) {
            mUserId = UserLoginManager.getInstance().getUserId();
            mUserName = UserLoginManager.getInstance().getLoginInfo().getName();
        }
        initViews();
        initPlayerSDK();
        // The listener is set before initPhoneListener so that callbacks reach onIdle, onOffhook
        // and onRinging.
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        TelephonyUtil.getInstance().initPhoneListener();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    private void initPlayerSDK() {
        // Runs after initViews has set the adapter. Moving to the start page makes the adapter
        // instantiate that page and its neighbours, which creates their players.
        mVerticalViewPager.setCurrentItem(mInitTCLiveInfoPosition);
    }

    private void initViews() {
        // Paired with the unregister call in onDestroy, this lets onEvent receive CommentEvent.
        EventBusUtils.register(this);
        mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.player_cloud_view);
        mVerticalViewPager = (VerticalViewPager) findViewById(R.id.vertical_view_pager);
        setActionListener(this);
        rlContainer = findViewById(R.id.rl_container);
        // Keeps the current page plus one neighbour on each side alive, which bounds how many
        // TXVodPlayer instances exist at once.
        mVerticalViewPager.setOffscreenPageLimit(1);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The outgoing player is rewound and paused here. The page transformer then
                // resumes the newly settled page's player.
                mCurrentPosition = position;
                if (mTXVodPlayer != null) {
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }
                // A list that came in with a single video never triggers paging or the end toast.
                if (!isH5 && mVideoList.size() == 1) {
                    return;
                }
                if (!isEnd && mPresenter != null) {
                    // Prefetches when the user comes within three pages of the end. For example,
                    // with 20 videos and mPage at 2, selecting position 17 gives 17 + 3 >= 20, so
                    // page 3 is requested with a size of 10. An mPage of 0 blocks loading.
                    if (!isMore && mPage != 0 && position + 3 >= mVideoList.size()) {
                        isMore = true;
                        mPage = mPage + 1;
                        mPresenter.getVideoList(String.valueOf(mPage), "10");
                    }
                } else {
                    if (isEnd) {
                        // Shows the end-of-list toast only on the last page, and only once no more
                        // pages exist.
                        if (position + 1 == mVideoList.size()) {
                            showToast("已经到底了~");
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 页面停稳后，切换到当前页的播放器并继续播放
        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
                // Acts only on the page that sits exactly in place, which means a scroll has
                // settled. Pages that are mid-swipe are ignored.
                if (position != 0) {
                    return;
                }
                ViewGroup vp = (ViewGroup) view;
                mPlayBtn = vp.findViewById(R.id.iv_start);
                if (position == 1 && mPlayBtn != null)
                    mPlayBtn.setVisibility(View.INVISIBLE);
                // The player is looked up by mCurrentPosition, not by this view's tag. If that
                // page has no PlayerInfo yet, the current player is left unchanged.
                PlayerInfo playerInfo = mPagerAdapter.getPlayerInfoByPosition(mCurrentPosition);
                if (playerInfo != null) {
                    if (mPlayBtn != null) {
                        mPlayBtn.setVisibility(View.INVISIBLE);
                    }
                    // Resuming here, together with PLAY_EVT_VOD_PLAY_PREPARED in onPlayEvent, is
                    // what starts playback, because every player is created with autoplay off.
                    playerInfo.vodPlayer.resume();
                    mTXVodPlayer = playerInfo.vodPlayer;
                    mTXCloudVideoView = playerInfo.txCloudVideoView;
                }
            }
        });
        mPagerAdapter = new PlayerPagerAdapter();
        mVerticalViewPager.setAdapter(mPagerAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login from any gated action, this refreshes the user and re-queries
        // the like status of the video on screen. It does not repeat the action that asked for the
        // login.
        if (requestCode == WRITE_COMMENT) {
            if (resultCode == RESULT_OK) {
                if (UserLoginManager.getInstance().getLoginInfo() != null) {
                    mUserId = UserLoginManager.getInstance().getUserId();
                    mUserName = UserLoginManager.getInstance().getLoginInfo().getUserInfo().getName();
                    if (mPresenter != null)
                        mPresenter.postLikeStatus(mVideoList.get(mCurrentPosition).getId(), mUserId, mCurrentPosition);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In single-video mode, going back opens MainActivity when this is the only activity on
        // the stack, and otherwise launches the app by its package name. The activity then
        // finishes normally in every case.
        if (isH5) {
            if (ActivityStackUtils.getStackSize() == 1) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                Intent openAppIntentByPackageName = OpenAppUtils.getAppOpenIntentByPackageName(mContext, "com.garlanix.tg.parent");
                if (openAppIntentByPackageName != null) {
                    startActivity(openAppIntentByPackageName);
                }
            }
        }
        super.onBackPressed();
    }

    /**
     * Owns every PlayerInfo, matched by page position. Entries are added when a page is
     * instantiated and removed when it is destroyed.
     */
    class PlayerPagerAdapter extends PagerAdapter {

        ArrayList<PlayerInfo> playerInfos = new ArrayList<PlayerInfo>();

        /**
         * Loops until no entry for the position remains, so every duplicate entry for one position
         * is stopped and removed.
         */
        protected void releasePlayer(int pagePosition) {
            PlayerInfo playerInfo = null;
            while ((playerInfo = getPlayerInfoByPosition(pagePosition)) != null) {
                playerInfo.vodPlayer.stopPlay(true);
                playerInfos.remove(playerInfo);
            }
        }

        /**
         * Returns the first entry whose page position matches, or null if that page is not
         * currently built.
         */
        public PlayerInfo getPlayerInfoByPosition(int pos) {
            for (int i = 0; i < playerInfos.size(); i++) {
                PlayerInfo playerInfo = playerInfos.get(i);
                if (playerInfo.pos == pos) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Matches by reference. Player callbacks use this to find the page that a TXVodPlayer
         * belongs to.
         */
        public PlayerInfo getPlayerInfoByPlayer(TXVodPlayer player) {
            for (int i = 0; i < playerInfos.size(); i++) {
                PlayerInfo playerInfo = playerInfos.get(i);
                if (playerInfo.vodPlayer == player) {
                    return playerInfo;
                }
            }
            return null;
        }

        public void releaseAllPlayers() {
            for (PlayerInfo playerInfo : playerInfos) {
                playerInfo.vodPlayer.stopPlay(true);
            }
            playerInfos.clear();
        }

        /**
         * Builds a full-screen player that reports to this activity and caches under a "jtg"
         * folder in the app's external files directory when that directory exists, keeping up to
         * 10 cached videos. Autoplay is off, so startPlay only loads the video. The entry is
         * registered here, and the caller fills in its views.
         */
        protected PlayerInfo createPlayerInfo(int pagePosition) {
            PlayerInfo playerInfo = new PlayerInfo();
            TXVodPlayer vodPlayer = new TXVodPlayer(HomeVideoActivity.this);
            vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            vodPlayer.setVodListener(HomeVideoActivity.this);

            // 开启缓存功能，播放过程中会把缓存数据存储到指定位置
            TXVodPlayConfig config = new TXVodPlayConfig();
            File sdcardDir = getExternalFilesDir(null);
            if (sdcardDir != null) {
                config.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/jtg");
            }
            config.setMaxCacheItems(10);   // 最多缓存10个视频
            vodPlayer.setConfig(config);

            vodPlayer.setAutoPlay(false);
            playerInfo.playURL = mVideoList.get(pagePosition).getVideoUrl();
            playerInfo.vodPlayer = vodPlayer;
            playerInfo.pos = pagePosition;
            playerInfos.add(playerInfo);
            return playerInfo;
        }

        @Override
        public int getCount() {
            return mVideoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // The tag set in instantiateItem holds the page position, so every page view must
            // carry an Integer tag. Rebuilding a page also destroys and recreates its player.
            View view = (View) object;
            int pagePosition = (int) view.getTag();
            // 当前页保持不变，其余页在数据刷新时重建
            if (mCurrentPosition == pagePosition) {
                return POSITION_UNCHANGED;
            } else {
                return POSITION_NONE;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Binds one video's page. The comment count is the server count plus a local delta, so
            // "12" plus 3 shows 15. The like count is the mock count plus the real count.
            final VideoBean videoBean = mVideoList.get(position);
            View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_player_content, null);
            rootView.setTag(position);
            ImageView coverPicture = (ImageView) rootView.findViewById(R.id.player_iv_cover);
            VideoBitmapUtils.blurBgPic(HomeVideoActivity.this, coverPicture, videoBean.getVideoLogo(), R.drawable.bg);
            CircleImageView head = (CircleImageView) rootView.findViewById(R.id.player_civ_avatar);
            Glide.with(HomeVideoActivity.this).load(videoBean.getAuthorLogo()).error(R.mipmap.ic_default_avatar).placeholder(R.mipmap.ic_default_avatar).into(head);
            TextView name = (TextView) rootView.findViewById(R.id.tv_author);
            name.setText(videoBean.getAuthor());
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            tvTitle.setText(videoBean.getTitle());
            TextView tvDes = (TextView) rootView.findViewById(R.id.tv_des);
            tvDes.setText(videoBean.getSubtitle());
            final TextView tvWriteComment = (TextView) rootView.findViewById(R.id.tv_write_comment);
            final TextView tvComment = (TextView) rootView.findViewById(R.id.tv_comment_num);
            tvComment.setText(String.valueOf(Integer.parseInt(videoBean.getRealCommentCount()) + videoBean.getCommentValue()));
            final ImageView ivComment = rootView.findViewById(R.id.iv_comment);
            final TextView tvLike = (TextView) rootView.findViewById(R.id.tv_like_num);
            tvLike.setText(String.valueOf(videoBean.getMockLikeCount() + videoBean.getRealLikeCount()));

            final ImageView ivLike = rootView.findViewById(R.id.iv_like);
            // Picks the like icon from the cached likeType. The same flag later tells playLike
            // whether to like or unlike.
            if (videoBean.getLikeType() == LIKE_VIDEO) {
                ivLike.setImageResource(R.mipmap.ic_video_like_yes);
            } else {
                ivLike.setImageResource(R.mipmap.ic_video_like_no);
            }
            final ImageView playButton = rootView.findViewById(R.id.iv_start);
            LinearLayout llLikeComment = rootView.findViewById(R.id.ll_like_comment);
            // A no-op listener makes the like/comment row clickable, so taps on it are consumed
            // there and not passed up.
            llLikeComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            RelativeLayout rlContainer = rootView.findViewById(R.id.rl_container);
            rlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles mTXVodPlayer, the settled page's player, and uses this page's play
                    // icon.
                    actionListener.videoStartOrPause(playButton);
                }
            });
            tvWriteComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (actionListener != null)
                        actionListener.writeComment(videoBean.getId(), tvComment, position);
                }
            });

            ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null)
                        actionListener.playLike(videoBean.getId(), ivLike, tvLike, position, videoBean.getLikeType() == LIKE_VIDEO ? true : false);
                }
            });

            ivComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null)
                        actionListener.showComment(videoBean.getId());
                }
            });


            // A likeType of 0 means the status is unknown. The reply arrives in
            // postLikeStatusSuccess, matched by position.
            if (mPresenter != null && mVideoList.get(position).getLikeType() == 0) {
                mPresenter.postLikeStatus(mVideoList.get(position).getId(), mUserId, position);
            }

            TXCloudVideoView playerView = (TXCloudVideoView) rootView.findViewById(R.id.player_cloud_view);

            // The player must be registered before the views are attached, because
            // getPlayerInfoByPosition and getPlayerInfoByPlayer rely on this entry. startPlay
            // prepares the video without playing it.
            PlayerInfo playerInfo = createPlayerInfo(position);
            playerInfo.ivLike = ivLike;
            playerInfo.tvComment = tvComment;
            playerInfo.txCloudVideoView = playerView;
            playerInfo.vId = videoBean.getId();
            playerInfo.ivCover = coverPicture;
            playerInfo.vodPlayer.setPlayerView(playerView);
            playerInfo.vodPlayer.startPlay(playerInfo.playURL);
            container.addView(rootView);
            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Stops and forgets this page's player before removing its view.
            releasePlayer(position);
            container.removeView((View) object);
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters events, tears down the current video view, stops all players and then drops
        // the map and the phone listener. Any EventBus or player callback after this point would
        // find null state.
        EventBusUtils.unregister(this);
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }

        if (mPagerAdapter != null)
            mPagerAdapter.releaseAllPlayers();

        stopPlay(true);
        mTXVodPlayer = null;
        mRealViewMap.clear();
        mRealViewMap = null;
        TelephonyUtil.getInstance().uninitPhoneListener();
        super.onDestroy();
    }

    protected void stopPlay(boolean clearLastState) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastState);
        }
    }

    /**
     * Updates every listed video that has the event's id. An update event replaces the server
     * count and zeroes the local delta; any other event adds to the delta. For example, a server
     * count of "12" with a delta of 0 and an event of 1 shows 13. Only pages that are currently
     * built get their text refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentEvent commentEvent) {
        for (int i = 0; i < mVideoList.size(); i++) {
            if (mVideoList.get(i).getId() == commentEvent.getId()) {
                VideoBean videoBean = mVideoList.get(i);
                if (commentEvent.isUpdate()) {
                    videoBean.setCommentValue(0);
                    videoBean.setRealCommentCount(String.valueOf(commentEvent.getNum()));
                    PlayerInfo playerInfoByPosition = mPagerAdapter.getPlayerInfoByPosition(i);
                    if (playerInfoByPosition != null) {
                        if (playerInfoByPosition.tvComment != null) {
                            playerInfoByPosition.tvComment.setText(videoBean.getRealCommentCount());
                        }
                    }
                } else {
                    videoBean.setCommentValue(videoBean.getCommentValue() + commentEvent.getNum());
                    PlayerInfo playerInfoByPosition = mPagerAdapter.getPlayerInfoByPosition(i);
                    if (playerInfoByPosition != null) {
                        if (playerInfoByPosition.tvComment != null) {
                            playerInfoByPosition.tvComment.setText(String.valueOf(Integer.parseInt(videoBean.getRealCommentCount()) + videoBean.getCommentValue()));
                        }
                    }
                }

            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing shows the play icon of the last settled page, so the page and icon stay in step
        // with onResume.
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
            if (mPlayBtn != null)
                mPlayBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading dialog left open, for example after returning from a share screen.
        dismissLoadingDialog();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
            if (mPlayBtn != null)
                mPlayBtn.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // The first video frame marks the player as begun, reports a real view once per id, and
        // hides the cover only when the player is the current one.
        if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            PlayerInfo playerInfo = mPagerAdapter.getPlayerInfoByPlayer(player);
            if (playerInfo != null) {
                playerInfo.isBegin = true;
                if (mRealViewMap.get(playerInfo.vId) != null && !mRealViewMap.get(playerInfo.vId)) {
                    mRealViewMap.put(playerInfo.vId, true);
                    if (mPresenter != null)
                        mPresenter.realViewedCount(playerInfo.vId);
                }
                if (mTXVodPlayer == player) {
                    if (playerInfo.ivCover != null) {
                        playerInfo.ivCover.setVisibility(View.GONE);
                    }
                }
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            PlayerInfo playerInfo = mPagerAdapter.getPlayerInfoByPlayer(player);
            if (playerInfo != null) {
                // Hides the cover only after a frame has arrived, so a begin event with no frame
                // keeps the cover visible.
                if (playerInfo.isBegin) {
                    if (playerInfo.ivCover != null)
                        playerInfo.ivCover.setVisibility(View.GONE);
                }
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // Loops the video by rewinding mTXVodPlayer, the current player, rather than the
            // player that raised the event.
            restartPlay();
        } else if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            onVideoSizeChanged(player, param.getInt(TXLiveConstants.EVT_PARAM1), param.getInt(TXLiveConstants.EVT_PARAM2));
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // Off-screen players stay paused after preparing, and only the current one starts
            // playing.
            if (mTXVodPlayer == player) {
                mTXVodPlayer.resume();
            }
        }
    }

    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.seek(0);
            mTXVodPlayer.resume();
        }
    }

    /**
     * For a landscape video, the view height is set to the view width times height over width. For
     * example, a 1080 px wide view showing 1920x1080 gives 607. Portrait and square videos get -1,
     * which is MATCH_PARENT, and a new layout pass is requested only when the height actually
     * changes.
     */
    public void onVideoSizeChanged(TXVodPlayer player, final float width, final float height) {
        PlayerInfo playerInfo = mPagerAdapter.getPlayerInfoByPlayer(player);
        if (playerInfo != null && (playerInfo.txCloudVideoView != null)) {
            if (width > 0 && height > 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerInfo.txCloudVideoView.getLayoutParams();
                int pixelHeight = -1;
                if (width > height) {
                    pixelHeight = (int) (playerInfo.txCloudVideoView.getWidth() * height / width);
                }
                if (pixelHeight != params.height) {
                    params.height = pixelHeight;
                    playerInfo.txCloudVideoView.requestLayout();
                }
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
    }

    /**
     * 分享当前视频
     */
    private void showShare() {
        NewSharePopupWindow sharePopupWindow = new NewSharePopupWindow(this, "", 1);
        sharePopupWindow.setListener(new NewSharePopupWindow.IShareListener() {
            @Override
            public void weiXin() {
                UMWeb web = new UMWeb(mVideoList.get(mCurrentPosition).getVideoH5ShareUrl());
                web.setTitle(mVideoList.get(mCurrentPosition).getTitle());
                UMImage image = new UMImage(HomeVideoActivity.this, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_logo, null));
                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                web.setThumb(image);
                web.setDescription(mVideoList.get(mCurrentPosition).getSubtitle());
                new ShareAction(HomeVideoActivity.this)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }

            @Override
            public void circleFriend() {
                UMWeb web = new UMWeb(mVideoList.get(mCurrentPosition).getVideoH5ShareUrl());
                web.setTitle(mVideoList.get(mCurrentPosition).getTitle());
                UMImage image = new UMImage(HomeVideoActivity.this, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_logo, null));
                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                web.setThumb(image);
                new ShareAction(HomeVideoActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener).withMedia(web)
                        .share();
                sharePopupWindow.dismiss();

            }

            @Override
            public void downLoad(String data) {

            }
        });
        sharePopupWindow.showAtLocation(rlContainer, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Every outcome dismisses the loading dialog. On error, a toast appears only when the message
     * contains the code checked below, naming the missing app for QQ or WeChat and otherwise
     * showing the raw message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissLoadingDialog();

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissLoadingDialog();
            if (t.getMessage().contains("2008")) {
                if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
                    showToast("未安装QQ应用");
                } else if (platform.equals(SHARE_MEDIA.WEIXIN) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    showToast("未安装微信应用");
                } else {
                    showToast(t.getMessage());
                }
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissLoadingDialog();
        }
    };

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon follows the same path as the hardware back button, including the
                // relaunch logic for single-video mode.
                onBackPressed();
                break;
            case R.id.iv_share:
                showShare();
                break;
        }
    }


    /**
     * 评论
     *
     * @param videoId
     * @param tvComment
     * @param position
     */
    @Override
    public void writeComment(final int videoId, TextView tvComment, final int position) {
        // Opens the comment dialog for a logged-in user. A submitted comment goes to
        // getVideoComment, and its success posts a CommentEvent that bumps the shown count. A
        // logged-out user is sent to login instead.
        if (UserLoginManager.getInstance().isLoggedIn()) {
            String editContent = "";
            CommentDialog commentDialog = new CommentDialog(HomeVideoActivity.this, position, tvComment, null, null, null, null, true, editContent);
            commentDialog.setListener(new CommentDialog.ICommentListener() {
                @Override
                public void comment(String content, int position, TextView tvComment, ItemCommentAdapter itemCommentAdapter, VideoCommentListBean videoCommentListBean, RecyclerView recyclerView, boolean isComment) {
                    if (mPresenter != null)
                        mPresenter.getVideoComment(content, "", "", TextUtils.isEmpty(String.valueOf(mUserId)) ? UserLoginManager.getInstance().getLoginInfo().getUserInfo().getId() + "" : mUserId + "", TextUtils.isEmpty(mUserName) ? UserLoginManager.getInstance().getLoginInfo().getName() : mUserName, String.valueOf(videoId), "", true, tvComment);
                }

                @Override
                public void edText(String data) {

                }
            });
            commentDialog.show();
        } else {
            startActivityForResult(LoginActivity.getIntent(mContext, WRITE_COMMENT), WRITE_COMMENT);
        }

    }

    /**
     * 点赞
     *
     * @param videoId
     * @param ivLike
     * @param tvLike
     * @param position
     */
    @Override
    public void playLike(int videoId, ImageView ivLike, TextView tvLike, int position, boolean isLineThrough) {
        // isLineThrough carries the current liked state: liked videos go to setNoLikeVideo and the
        // rest to setLikeVideo. The results arrive in setNoLikeVideoSuccess and
        // setLikeVideoSuccess.
        if (UserLoginManager.getInstance().isLoggedIn()) {
            if (isLineThrough)
                mPresenter.setNoLikeVideo(videoId, mUserId, ivLike, tvLike, position);
            else
                mPresenter.setLikeVideo(videoId, mUserId, mUserName, ivLike, tvLike, position);
        } else {
            startActivityForResult(LoginActivity.getIntent(mContext, WRITE_COMMENT), WRITE_COMMENT);
        }
    }

    @Override
    public void getVideoListSuccess(boolean success, Pager<VideoBean> videoBeanPager, ErrorResponse errorResponse) {
        if (success) {
            // Releases the single-request guard so onPageSelected can ask for the next page. isEnd
            // is set once the pager reports its last page.
            isMore = false;
            if (videoBeanPager.getPageSize() == videoBeanPager.getCurrentPage()) {
                isEnd = true;
            }

            if (videoBeanPager.getList() != null) {
                for (int i = 0; i < videoBeanPager.getList().size(); i++) {
                    // New ids start as unreported before being appended. notifyDataSetChanged then
                    // rebuilds every page except the current one, through getItemPosition.
                    mRealViewMap.put(videoBeanPager.getList().get(i).getId(), false);
                }
                mVideoList.addAll(videoBeanPager.getList());
                mPagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getVideoDetailsSueess(boolean result, VideoBean videoBean, ErrorResponse errorResponse) {
        if (result && videoBean != null) {
            // The fetched video becomes page 0 and the pager is built around it. Page 1 of the
            // general list is then appended after it, and mPage is set to 1 so later prefetches
            // continue from page 2.
            mVideoList.add(videoBean);
            mInitTCLiveInfoPosition = 0;
            mRealViewMap.put(videoBean.getId(), false);
            initData();
            mPresenter.getVideoList(String.valueOf(1), "10");
            mPage = 1;
        }
    }

    @Override
    public void postLikeStatusSuccess(boolean success, LikeBean likeBean, int position, ErrorResponse response) {
        if (success) {
            // A non-null bean means the user already likes the video. This updates the icon and
            // the cached likeType only while that page is built. A null bean caches 1 (not liked),
            // so the status is not queried again.
            if (likeBean != null) {
                PlayerInfo playerInfoByPosition = mPagerAdapter.getPlayerInfoByPosition(position);
                if (playerInfoByPosition != null) {
                    if (playerInfoByPosition.ivLike != null) {
                        playerInfoByPosition.ivLike.setImageResource(R.mipmap.ic_video_like_yes);
                        mVideoList.get(position).setLikeType(HomeVideoActivity.LIKE_VIDEO);
                    }
                }
            } else {
                mVideoList.get(position).setLikeType(1);
            }

        } else {
            showToast(response.getMessage());
        }
    }

    @Override
    public void getVideoCommentSuccess(boolean success, VideoCommentListBean.ChildCommentModelListBean childCommentModelListBean, ErrorResponse response, boolean isComment, TextView tvComment) {
        if (success) {
            // Posts a change of 1 for the commented video. onEvent then refreshes the count on the
            // main thread, along with any other subscriber.
            EventBus.getDefault().post(new CommentEvent(childCommentModelListBean.getVlogId(), 1));
            showToast("评论成功");
        } else {
            showToast(response.getMessage());
        }
    }

    @Override
    public void setLikeVideoSuccess(boolean success, LikeBean likeBean, ImageView ivLike, TextView tvLike, int position) {
        if (success) {
            if (likeBean != null) {
                if (ivLike != null) {
                    ivLike.setImageResource(R.mipmap.ic_video_like_yes);
                    // Increments the number shown in the view and the cached real count, then
                    // posts a LikeEvent of +1 so other screens can update.
                    tvLike.setText(String.valueOf(Integer.parseInt(tvLike.getText().toString()) + 1));
                }
                VideoBean videoBean = mVideoList.get(position);
                videoBean.setLikeType(LIKE_VIDEO);
                videoBean.setRealLikeCount(videoBean.getRealLikeCount() + 1);
                EventBus.getDefault().post(new LikeEvent(videoBean.getId(), 1));
            }
        }

    }

    @Override
    public void setNoLikeVideoSuccess(boolean b, LikeBean likeBean, ImageView ivLike, TextView tvLike, int position) {
        if (b) {
            if (likeBean != null) {
                ivLike.setImageResource(R.mipmap.ic_video_like_no);
                // Mirrors the like path: it decrements the shown and cached counts, resets
                // likeType to 1 and posts a LikeEvent of -1.
                tvLike.setText(String.valueOf(Integer.parseInt(tvLike.getText().toString()) - 1));
                VideoBean videoBean = mVideoList.get(position);
                videoBean.setLikeType(1);
                videoBean.setRealLikeCount(videoBean.getRealLikeCount() - 1);
                EventBus.getDefault().post(new LikeEvent(videoBean.getId(), -1));

            }
        }
    }

    @Override
    public void showComment(int videoId) {
        // The comment list is also login-gated and shares the WRITE_COMMENT login round trip.
        if (UserLoginManager.getInstance().isLoggedIn()) {
            commentListPopupWindow = new CommentListPopupWindow(this, videoId);
            commentListPopupWindow.show();
        } else {
            startActivityForResult(LoginActivity.getIntent(mContext, WRITE_COMMENT), WRITE_COMMENT);
        }
    }


    /**
     * 播放/暂停
     *
     */
    @Override
    public void videoStartOrPause(ImageView ivStart) {
        clickTogglePlay(ivStart);
    }


    /**
     * Toggles only the current player. The icon is visible while paused and hidden while playing,
     * matching onPause and onResume.
     */
    private void clickTogglePlay(ImageView ivStart) {
        if (mTXVodPlayer != null) {
            if (mTXVodPlayer.isPlaying()) {
                mTXVodPlayer.pause();
                if (ivStart != null)
                    ivStart.setVisibility(View.VISIBLE);
            } else {
                mTXVodPlayer.resume();
                if (ivStart != null)
                    ivStart.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onIdle() {
        // Sound comes back once the phone is idle again. Ringing or an active call mutes the
        // current player.
        if (mTXVodPlayer != null)
            mTXVodPlayer.setMute(false);
    }

    @Override
    public void onOffhook() {
        if (mTXVodPlayer != null)
            mTXVodPlayer.setMute(true);
    }

    @Override
    public void onRinging() {
        if (mTXVodPlayer != null)
            mTXVodPlayer.setMute(true);
    }

    /**
     * Set to this activity in initViews. The page click handlers read it when they fire, not when
     * the page is built.
     */
    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
