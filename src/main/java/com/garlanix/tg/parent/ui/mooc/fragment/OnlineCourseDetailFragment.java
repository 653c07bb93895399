/*
 * Shows one online course's detail page: banner, title and labels, chapter list, description
 * images, price, favorite state, shop card and a bottom bar whose buttons depend on subscription
 * and VIP status. The course id comes from the arguments and the presenter fetches the detail.
 * onLoadingSucceed then hands the bean to initOnlineCourseDetail, which stores it in
 * onlineCourseDetailBean as the shared state every later click handler reads. Clicks either call
 * the presenter (subscribe, favorite, record a view, fetch share info) or start another screen,
 * and each successful presenter action reloads the whole detail. Playback goes through the
 * OnlineCourseManager singleton, which also calls back into onVideoPlay to open the player at a
 * chapter.
 */
package com.garlanix.tg.parent.ui.mooc.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.BaseLoadingFragment;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.HighlightUtils;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.UmengStats;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.storage.ExpiringCache;
import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.im.activity.ChatActivity;
import com.garlanix.tg.parent.ui.image.activity.PreviewActivity;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCoursePlayerActivity;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseSignUpActivity;
import com.garlanix.tg.parent.ui.mooc.adapter.DynamicImageSizeAdapterV3;
import com.garlanix.tg.parent.ui.mooc.adapter.OnlineCourseDetailAdapter;
import com.garlanix.tg.parent.ui.mooc.component.OnlineCourseManager;
import com.garlanix.tg.parent.ui.mooc.contract.OnlineCourseDetailContract;
import com.garlanix.tg.parent.ui.mooc.dialog.CourseGuideDialog;
import com.garlanix.tg.parent.ui.mooc.dialog.CourseSeeDialog;
import com.garlanix.tg.parent.ui.mooc.model.CourseChapterModelList;
import com.garlanix.tg.parent.ui.mooc.model.CoursePictureModelList;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseDetailBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseModel;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseShareInfo;
import com.garlanix.tg.parent.ui.mooc.presenter.OnlineCourseDetailPresenter;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;
import com.garlanix.tg.parent.ui.store.loader.RoundCornerImageLoader;
import com.garlanix.tg.parent.ui.store.widget.dialog.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pelratro.soft.httplibrary.bean.Result;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A presenter-driven view that also reloads on swipe and receives video-play callbacks from
 * OnlineCourseManager after registering in onCreate.
 */
public class OnlineCourseDetailFragment extends BaseLoadingFragment<OnlineCourseDetailPresenter> implements OnlineCourseDetailContract.View, SwipeRefreshLayout.OnRefreshListener, OnlineCourseManager.OnVideoPlayListener {

    /**
     * Request code passed with the login screen wherever login is started for a result.
     */
    private static final int REQUEST_LOGIN = 1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_collection_img)
    ImageView ivCollectionImg;
    @BindView(R.id.tv_collection_text)
    TextView tvCollectionText;
    @BindView(R.id.store_logo)
    ImageView ivStoreLogo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.ll_course_shop)
    LinearLayout llCourseShop;
    @BindView(R.id.online_course_banner)
    Banner onlineCourseBanner;
    @BindView(R.id.tv_online_course_title)
    TextView tvOnlineCourseTitle;
    @BindView(R.id.tv_online_course_sub_title)
    TextView tvOnlineCourseSubTitle;
    @BindView(R.id.tv_online_course_intro)
    TextView tvOnlineCourseIntro;
    @BindView(R.id.tv_subject_title)
    TextView tvSubjectTitle;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_first_teacher)
    TextView tvFirstTeacher;
    @BindView(R.id.tv_second_teacher)
    TextView tvSecondTeacher;
    @BindView(R.id.tv_preferential_tips)
    TextView tvPreferentialTips;
    @BindView(R.id.tv_online_course_price)
    TextView tvOnlineCoursePrice;
    @BindView(R.id.tv_online_course_free)
    TextView tvOnlineCourseFree;
    @BindView(R.id.ll_online_course_info)
    LinearLayout llOnlineCourseInfo;
    @BindView(R.id.ll_online_course_list)
    LinearLayout llOnlineCourseList;
    @BindView(R.id.ll_online_course_subject)
    LinearLayout llOnlineCourseSubject;
    @BindView(R.id.sc_view)
    NestedScrollView scView;
    @BindView(R.id.ll_bottom_tab)
    LinearLayout llButtomTab;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.image_list)
    RecyclerView mImageList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.rv_online_course)
    RecyclerView rvOnlineCourse;
    @BindView(R.id.ll_online_course_detail_empty)
    LinearLayout llOnlineCourseDetailEmpty;
    @BindView(R.id.tv_btn_edit)
    TextView tvBtnMenu;
    @BindView(R.id.fl_btn_up)
    FrameLayout flBtnUp;
    @BindView(R.id.fl_btn_down)
    FrameLayout flBtnDown;
    /**
     * Course id from the arguments; sent with every detail, subscribe, favorite, record and share
     * request, and compared against in onVideoPlay.
     */
    private String courseId;
    /**
     * Optional region; when non-null its province, city and area go with each detail request,
     * otherwise three nulls are sent.
     */
    private LocationBean locationBean;
    /**
     * Latest detail from the server, null until the first successful load and replaced on each
     * reload. Several click paths dereference it directly, so they expect a load to have completed
     * first.
     */
    private OnlineCourseDetailBean onlineCourseDetailBean;
    /**
     * Chapter list adapter, created once by the first initChapterAdapter call and reused on every
     * reload.
     */
    private OnlineCourseDetailAdapter mAdapter;

    /**
     * Drives the two-tab indicator without a ViewPager; the selected tab is set both by title
     * clicks and by the scroll listener.
     */
    private FragmentContainerHelper mHelper;
    /**
     * Cleared by the first successful load, so onResume starts auto-refreshing only once data has
     * been shown.
     */
    private boolean mFirstEnter = true;

    /**
     * Extra id from the arguments, forwarded unchanged to the sign-up and player screens.
     */
    private String mEId;
    /**
     * Status of the last clicked live chapter, with null turned into an empty string so the equals
     * checks in performClickChapter cannot throw.
     */
    private String buzzStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_course_detail;
    }

    /**
     * The detail loads once when the page is first shown; later visits refresh in onResume.
     */
    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        // FragmentArgs supplies the bundle; a missing key leaves the matching field null.
        Bundle bundle = FragmentArgs.getArguments(this);
        courseId = bundle.getString("courseId");
        mEId = bundle.getString("eId");
    }

    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();
        // The toolbar gets an empty title; the course name is shown in tvOnlineCourseTitle
        // instead.
        setToolBar(toolbar, "");
        initTab();
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.swipeColors));
        // This fragment is the refresh listener, so a swipe lands in onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mImageList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The image list sits inside the NestedScrollView, so its own nested scrolling is turned
        // off and the outer view does all the scrolling.
        mImageList.setNestedScrollingEnabled(false);
        //监听滚动事件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){


            // View.setOnScrollChangeListener exists only from API 23, so on older devices the tab
            // does not follow the scroll position.
            scView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {


                    // The scroll view's hit rectangle is the visibility bound: while any part of
                    // the intro block is visible tab 1 is marked, otherwise tab 0, and the true
                    // flag animates the indicator.
                    Rect mRect = new Rect();
                    scView.getHitRect(mRect);

                    // 容器内的控件，通过getLocalVisibleRect(mRect)运行后，如果还可见，则返回值为true
                    if (llOnlineCourseInfo.getLocalVisibleRect(mRect)) {
                        //返回true表示课程简介布局有在屏幕上显示
                        if(mHelper!=null){
                            mHelper.handlePageSelected(1,true);
                        }

                    }else {
                        mHelper.handlePageSelected(0,true);
                    }
                }
            });
        }

    }

    @Override
    protected void initInject() {
        // Injects this fragment's dependencies through the fragment component.
        getFragmentComponent().injectPostOnlineCourseDetailFragment(this);
    }

    @Override
    protected void load() {

        // Same request as onRefresh and the post-action reloads: region fields are sent only when
        // locationBean is set.
        if (mPresenter != null) {
            if(locationBean!=null){
                mPresenter.getOnlineCourseDetail(courseId,locationBean.getProvince(),locationBean.getCity(),locationBean.getArea());
            }else{
                mPresenter.getOnlineCourseDetail(courseId,null,null,null);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment with the singleton so onVideoPlay is called back; onDestroy
        // releases the manager.
        OnlineCourseManager.getInstance().setOnVideoPlayListener(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        OnlineCourseManager.getInstance().release();
    }

    @Override
    public void onLoadingComplete() {
        super.onLoadingComplete();
        // A swipe or autoRefresh leaves the spinner running; it is stopped here on success and in
        // onLoadingFailure on error.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadingFailure(ErrorResponse ex) {
        super.onLoadingFailure(ex);
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The error message is toasted after the spinner stops.
        showToast(ex.getMessage());
    }

    @Override
    protected void onLoadingSucceed(@Nullable Object data) {

        // Any other payload, null included, counts as no data: the empty layout shows and both the
        // scroll content and the bottom bar are hidden.
        if(data instanceof OnlineCourseDetailBean){
            initOnlineCourseDetail((OnlineCourseDetailBean) data);
            llOnlineCourseDetailEmpty.setVisibility(View.GONE);
            scView.setVisibility(View.VISIBLE);
            llButtomTab.setVisibility(View.VISIBLE);
        }else {
            llOnlineCourseDetailEmpty.setVisibility(View.VISIBLE);
            scView.setVisibility(View.GONE);
            llButtomTab.setVisibility(View.GONE);
        }


    }

    @Override
    public void onRefresh() {
        // Swipe reload with the same arguments as load; the result arrives through
        // onLoadingSucceed or onLoadingFailure.
        if (mPresenter != null) {
            if(locationBean!=null){
                mPresenter.getOnlineCourseDetail(courseId,locationBean.getProvince(),locationBean.getCity(),locationBean.getArea());
            }else{
                mPresenter.getOnlineCourseDetail(courseId,null,null,null);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mFirstEnter stays true until initOnlineCourseDetail runs, so a resume before any data
        // has been shown does not refresh.
        if (!mFirstEnter) {
            autoRefresh();
        }
    }

    private void autoRefresh() {
        // A refresh already in progress is left alone; otherwise the spinner and reload are posted
        // 50 ms later, and the field is re-checked inside the callback since it can be null by
        // then.
        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.postDelayed(() -> {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }

            }, 50);

        }

    }

    /**
     * One handler for the bottom bar, the list toggles and the guide button; login is checked per
     * button, and guests are sent to the login screen.
     */
    @OnClick({R.id.ll_course_shop, R.id.fl_btn_up, R.id.fl_btn_down, R.id.tv_follow, R.id.tv_buy, R.id.tv_btn_edit,
            R.id.rl_online_consult, R.id.rl_collection, R.id.ll_btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_course_shop:
                if (onlineCourseDetailBean == null) {
                    return;
                }
                break;
            case R.id.ll_btn_share:
                // Share info is fetched on every tap; getOnlineCourseShareInfoFinished decides
                // whether the dialog opens.
                mPresenter.getShareInfo(courseId);
                break;
            case R.id.rl_collection:
                if (UserLoginManager.getInstance().isLoggedIn()) {
                    // Favorite status 1 triggers uncollect and 2 triggers collect; any other value
                    // does nothing. The presenter answers through unCollectCourseFinished or
                    // collectCourseFinished, which reload the detail.
                    if (onlineCourseDetailBean.getFavoriteStatus() == 1) {
                        mPresenter.unCollectCourse(courseId);
                    } else if (onlineCourseDetailBean.getFavoriteStatus() == 2) {
                        mPresenter.collectCourse(courseId);
                    }
                } else {
                    startActivityForResult(LoginActivity.getIntent(mActivity, REQUEST_LOGIN), REQUEST_LOGIN);
                }
                break;
            case R.id.rl_online_consult:
                if (UserLoginManager.getInstance().isLoggedIn()) {
                    // Created type 2 offers a dialog that logs in to customer service, type 1
                    // opens an IM chat with the course's account if one is set, and other values
                    // do nothing. Login here is started without a request code.
                    if (onlineCourseDetailBean.getOnlineCourseModel().getCreatedType() == 2) {
                        //官方课程，联系客服
                        new AlertCommonDialog.Builder(mActivity).setTitle("提示")
                                .setMessage("该课程为乐学堂官方课程\n如您有疑问，可与客服联系")
                                .setPositiveButton("立即联系", (dialog, which) -> CustomerHelper.login(requireActivity()))
                                .setNegativeButton("暂不联系", (dialog, which) -> dialog.dismiss())
                                .create()
                                .show();
                    } else if (onlineCourseDetailBean.getOnlineCourseModel().getCreatedType() == 1) {
                        if (!TextUtils.isEmpty(onlineCourseDetailBean.getImaccount())) {
                            ChatActivity.startActivity(mActivity, onlineCourseDetailBean.getImaccount());
                        } else {
                            showToast("该课程暂未设置老师");
                        }
                    }
                } else {
                    startActivity(LoginActivity.getIntent(getActivity()));
                }
                break;
            case R.id.fl_btn_down:
                // Expand: swaps the arrows and gives the adapter the full chapter list.
                flBtnUp.setVisibility(View.VISIBLE);
                flBtnDown.setVisibility(View.GONE);
                if (mAdapter != null) {
                    mAdapter.initChapterList(onlineCourseDetailBean.getOnlineCourseModel().getSubscribeType() == 0, onlineCourseDetailBean.getCourseChapterModelList(),onlineCourseDetailBean.getIsFreeRegion()==1);
                }
                break;
            case R.id.fl_btn_up:
                // Collapse: back to the first two chapters, then scroll to the top of the chapter
                // block. The down arrow only appears when there are more than two chapters, so
                // subList(0,2) has enough items. fling(0) stops any running fling so it does not
                // fight the smooth scroll.
                flBtnUp.setVisibility(View.GONE);
                flBtnDown.setVisibility(View.VISIBLE);
                if (mAdapter != null) {
                    mAdapter.initChapterList(onlineCourseDetailBean.getOnlineCourseModel().getSubscribeType() == 0, onlineCourseDetailBean.getCourseChapterModelList().subList(0,2),onlineCourseDetailBean.getIsFreeRegion()==1);
                }
                scView.fling(0);
                scView.smoothScrollTo(0,llOnlineCourseList.getTop());
                break;
            case R.id.tv_btn_edit:
                //展示引导弹窗
                showGuideDialog();
                break;
            case R.id.tv_buy:
                if(onlineCourseDetailBean !=null){
                    if (UserLoginManager.getInstance().isLoggedIn()) {
                        // Subscribe type 0 subscribes directly through the presenter; type 1 opens
                        // the sign-up screen with courseId and mEId. Taps before a detail has
                        // loaded are ignored.
                        if(onlineCourseDetailBean.getOnlineCourseModel().getSubscribeType() == 0){
                            //直接调用报名接口
                            mPresenter.freeSubscribe(courseId);
                        }else if(onlineCourseDetailBean.getOnlineCourseModel().getSubscribeType() == 1){
                            //跳转购买页面
                            startActivity(OnlineCourseSignUpActivity.getIntentWithSignUp(mActivity,courseId,mEId));
                        }
                    }else{
                        startActivityForResult(LoginActivity.getIntent(mActivity, REQUEST_LOGIN), REQUEST_LOGIN);
                    }

                }

                break;
            case R.id.tv_follow:
                if(onlineCourseDetailBean !=null){
                    if (UserLoginManager.getInstance().isLoggedIn()) {
                        // Subscribed users start watching through eventOnlineCourse. For
                        // unsubscribed users, a VIP with vipSellTypeFlag 0 subscribes for free,
                        // any other VIP goes to sign-up, and non-VIPs open the VIP page in the
                        // in-app browser; this matches the labels updateSubscribedUI puts on the
                        // button.
                        if(onlineCourseDetailBean.getSubscribedStatus() == 1){
                            //已报名 展示课次
                            eventOnlineCourse();
                        }else if(onlineCourseDetailBean.getSubscribedStatus() == 2){
                            if (onlineCourseDetailBean.getVipStatus() == 1) {
                                //VIP用户
                                if(onlineCourseDetailBean.getOnlineCourseModel().getVipSellTypeFlag() == 0){
                                    //免费用户VIP免费直接调用报名接口
                                    mPresenter.freeSubscribe(courseId);
                                }else {
                                    //VIP收费跳转购买页面
                                    startActivity(OnlineCourseSignUpActivity.getIntentWithSignUp(mActivity,courseId,mEId));
                                }
                            }else {
                                //跳转开通vip页面
                                startActivity(CommonH5ParentActivity.getBrowserIntent(mActivity, getString(R.string.link_member_vip_open), true));
                            }
                        }
                    }else{
                        startActivityForResult(LoginActivity.getIntent(mActivity, REQUEST_LOGIN), REQUEST_LOGIN);
                    }

                }

                break;
        }



    }

    /**
     * Picks the first watchable chapter for a subscribed user. For onlineType 2 it scans in order
     * and stops at the first chapter that is LIVE or READY or has a replay status, so with
     * statuses [REPLAY, LIVE] index 0 wins and a replay opens rather than the live room. For
     * onlineType 1 it takes the first chapter with a non-empty video URL. Nothing happens when no
     * detail is loaded or the chapter list is empty.
     */
    private void eventOnlineCourse() {

        if (onlineCourseDetailBean != null && !onlineCourseDetailBean.getCourseChapterModelList().isEmpty()) {
            int type = onlineCourseDetailBean.getOnlineCourseModel().getOnlineType();
            if (type == 2) { //直播课
                boolean haveLiveOrReady = false, haveReplay = false;
                int index = 0;
                for (int i = 0; i < onlineCourseDetailBean.getCourseChapterModelList().size(); i++) {
                    CourseChapterModelList chapter = onlineCourseDetailBean.getCourseChapterModelList().get(i);

                        if ("LIVE".equals(chapter.getBuzzStatus()) || "READY".equals(chapter.getBuzzStatus())) {
                            haveLiveOrReady = true;
                            index = i;
                            break;
                        }
                        if ("LIVE_REPLAY".equals(chapter.getBuzzStatus()) || "REPLAY".equals(chapter.getBuzzStatus())|| "HLS_REPLAY".equals(chapter.getBuzzStatus())) {
                            haveReplay = true;
                            index = i;
                            break;
                        }


                }

                if (haveLiveOrReady || haveReplay) {
                    if (haveLiveOrReady) {
                        // Live or ready chapters join the live room; replays pass true as the
                        // fourth joinReplay argument only for LIVE_REPLAY, false for REPLAY and
                        // HLS_REPLAY.
                        OnlineCourseManager.getInstance().joinRoom(onlineCourseDetailBean.getCourseChapterModelList().get(index).getLiveRoomId());
                    } else {
                        CourseChapterModelList chapter = onlineCourseDetailBean.getCourseChapterModelList().get(index);
                        if(chapter.getBuzzStatus().equals("LIVE_REPLAY")){
                            OnlineCourseManager.getInstance().joinReplay(chapter.getLiveRoomId(),
                                    chapter.getCourseId(),
                                    chapter.getId(),true,false);
                        }else {
                            OnlineCourseManager.getInstance().joinReplay(chapter.getLiveRoomId(),
                                    chapter.getCourseId(),
                                    chapter.getId(),false,false);
                        }

                    }

                } else {
                    ToastHelper.showToast("暂无可观看的课次");
                }
            } else if (onlineCourseDetailBean.getOnlineCourseModel().getOnlineType() == 1) { //录播课
                // Recorded course: index stays 0 and canPlay false when no chapter has a video
                // URL, which leads to the no-chapter toast.
                int index = 0;
                boolean canPlay = false;

                for (int i = 0; i < onlineCourseDetailBean.getCourseChapterModelList().size(); i++) {
                    if (!TextUtils.isEmpty(onlineCourseDetailBean.getCourseChapterModelList().get(i).getVideoUrl())) {
                        index = i;
                        canPlay = true;
                        break;
                    }
                }

                if (canPlay) {
                    // Playback waits for the presenter: addRecordFinished receives the same index
                    // and calls goToSeeVideo.
                    mPresenter.addRecord(onlineCourseDetailBean.getCourseChapterModelList().get(index).getCourseId(), onlineCourseDetailBean.getCourseChapterModelList().get(index).getId(), index);
                } else {
                    ToastHelper.showToast("暂无可观看的课次");
                }
            }
        }
    }

    /**
     * Opens the player at position when that chapter has a video URL, otherwise toasts message.
     * position indexes the full chapter list held in the bean.
     */
    private void goToSeeVideo(int position, String message) {

        if (!StringUtils.isEmpty(onlineCourseDetailBean.getCourseChapterModelList().get(position).getVideoUrl())) {
            playVideo(position);
        } else {
            showToast(message);
        }
    }

    /**
     * Sets up the adapter on first use, then fills it. Lists longer than two show only the first
     * two with the expand arrow; shorter or null lists are passed whole with both arrows hidden.
     * With 5 chapters the adapter gets items 0 and 1 and fl_btn_down appears; with 2 both show and
     * no arrow does. The boolean arguments are subscribeType == 0 and isFreeRegion == 1.
     */
    private void initChapterAdapter(int subscribeType, List<CourseChapterModelList> chapterModelListList) {
        if (mAdapter == null) {
            mAdapter = new OnlineCourseDetailAdapter();
            // Chapter clicks need login; logged-in clicks go to performClickChapter with the
            // clicked item.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {

                if (UserLoginManager.getInstance().isLoggedIn()) {
                    performClickChapter(position,mAdapter.getItem(position));
                } else {
                    startActivityForResult(LoginActivity.getIntent(mActivity,  REQUEST_LOGIN), REQUEST_LOGIN);
                }


            });

            rvOnlineCourse.setLayoutManager(new LinearLayoutManager(mActivity));
            rvOnlineCourse.setNestedScrollingEnabled(false);
            // The empty view is inflated against rvOnlineCourse without attaching, so the adapter
            // can show it when the list is empty.
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, rvOnlineCourse, false);
            mAdapter.setEmptyView(emptyView);
            rvOnlineCourse.setAdapter(mAdapter);

        }

        if (chapterModelListList!=null&&chapterModelListList.size() > 2) {
            flBtnUp.setVisibility(View.GONE);
            flBtnDown.setVisibility(View.VISIBLE);

            mAdapter.initChapterList(subscribeType == 0, chapterModelListList.subList(0,2),onlineCourseDetailBean.getIsFreeRegion() == 1);
        } else {
            flBtnUp.setVisibility(View.GONE);
            flBtnDown.setVisibility(View.GONE);
            mAdapter.initChapterList(subscribeType == 0, chapterModelListList,onlineCourseDetailBean.getIsFreeRegion() == 1);
        }
    }

    /**
     * Fills every section from a freshly loaded bean and stores it as the shared state. It also
     * sends analytics events, may show the guide dialog once per user, and clears mFirstEnter. It
     * runs on every successful load, so each reload rebinds the views.
     */
    private void initOnlineCourseDetail(OnlineCourseDetailBean onlineCourseDetailBean) {
        // 百度浏览打点统计
        BaiduStatService.onEventNew("107",
                "浏览在线课程详情页", courseId,
                onlineCourseDetailBean.getOnlineCourseModel().getName(), "在线课程");

        mFirstEnter =false;
        this.onlineCourseDetailBean = onlineCourseDetailBean;

        Map<String, String> map = new HashMap<>();
        map.put("课程id", onlineCourseDetailBean.getOnlineCourseModel().getId());
        map.put("课程名称", onlineCourseDetailBean.getOnlineCourseModel().getName());
        UmengStats.onEvent("courseDetail", "课程详情访问", map);

        // The guide dialog opens automatically only for logged-in users on a live course
        // (onlineType 2) that is subscribed or favorited, and only once per user id: the first
        // time the cache value for that id is empty, so a marker is stored and the dialog opens;
        // later loads find the marker and skip it.
        if((onlineCourseDetailBean.getSubscribedStatus() == 1|| onlineCourseDetailBean.getFavoriteStatus() == 1 )&&onlineCourseDetailBean.getOnlineCourseModel().getOnlineType() == 2){
            if(UserLoginManager.getInstance().isLoggedIn()){
                ExpiringCache expiringCache = ExpiringCache.of(mActivity, "isFirstShow");
                String isFirstShow = expiringCache.get(UserLoginManager.getInstance().getUserId() + "");
                if(TextUtils.isEmpty(isFirstShow)){
                    expiringCache.put(UserLoginManager.getInstance().getUserId() + "", "notFirstShow");
                    showGuideDialog();
                }
            }

        }




        // The banner is built when there is a picture list or a non-empty cover URL.
        if(onlineCourseDetailBean.getOnlineCourseModel().getCoursePictureModelList() != null || !onlineCourseDetailBean.getOnlineCourseModel().getCoverUrl().equals("")){
            initBanner(onlineCourseDetailBean.getOnlineCourseModel().getCoverUrl(), onlineCourseDetailBean.getOnlineCourseModel().getCoursePictureModelList());
        }

        tvOnlineCourseTitle.setText(onlineCourseDetailBean.getOnlineCourseModel().getName());
        tvSubjectTitle.setText(onlineCourseDetailBean.getOnlineCourseModel().getCourseContentLabel());
        tvGrade.setText(onlineCourseDetailBean.getOnlineCourseModel().getGradeLabel());

        // The subtitle line is hidden when the summary is empty or null.
        if(!TextUtils.isEmpty(onlineCourseDetailBean.getOnlineCourseModel().getSummary())){
            tvOnlineCourseSubTitle.setVisibility(View.VISIBLE);
            tvOnlineCourseSubTitle.setText(onlineCourseDetailBean.getOnlineCourseModel().getSummary());
        }else {
            tvOnlineCourseSubTitle.setVisibility(View.GONE);
        }



        tvOnlineCourseIntro.setText(onlineCourseDetailBean.getOnlineCourseModel().getCourseDes());

        // The chapter list is rebuilt on every load, which also returns it to the collapsed state
        // when it has more than two chapters.
        initChapterAdapter(onlineCourseDetailBean.getOnlineCourseModel().getSubscribeType(), onlineCourseDetailBean.getCourseChapterModelList());
        // Description images show only when present; tapping one opens the preview at that
        // position over the URLs of all description images.
        if(onlineCourseDetailBean.getOnlineCourseModel().getCourseDesPictureModelList()!=null&&onlineCourseDetailBean.getOnlineCourseModel().getCourseDesPictureModelList().size()>0){
            BaseQuickAdapter imageAdapter = new DynamicImageSizeAdapterV3(onlineCourseDetailBean.getOnlineCourseModel().getCourseDesPictureModelList());
            mImageList.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener((adapter, view, position) -> {
                List<String> imageUrls = new ArrayList<>();
                for(CoursePictureModelList model : onlineCourseDetailBean.getOnlineCourseModel().getCourseDesPictureModelList()){
                    imageUrls.add(model.getUrl());
                }
                if(imageUrls.size()>0){
                    toPreviewActivity(imageUrls,position);
                }

            });
        }




        // The tips line is hidden when the tips text is empty or null.
        if(!TextUtils.isEmpty(onlineCourseDetailBean.getPreferentialTips())){
            tvPreferentialTips.setVisibility(View.VISIBLE);
            tvPreferentialTips.setText(onlineCourseDetailBean.getPreferentialTips());
        }else {
            tvPreferentialTips.setVisibility(View.GONE);
        }

        // Subscribe type 0 shows the free label, type 1 the price; other values leave both views
        // as they were.
        if(onlineCourseDetailBean.getOnlineCourseModel().getSubscribeType() == 0){
            tvOnlineCoursePrice.setVisibility(View.GONE);
            tvOnlineCourseFree.setVisibility(View.VISIBLE);
        }else if(onlineCourseDetailBean.getOnlineCourseModel().getSubscribeType() == 1){
            tvOnlineCoursePrice.setVisibility(View.VISIBLE);
            tvOnlineCourseFree.setVisibility(View.GONE);
            tvOnlineCoursePrice.setText("¥"+onlineCourseDetailBean.getOnlineCourseModel().getPrice());
        }

        if (onlineCourseDetailBean.getFavoriteStatus() == 1) { //user has collected the course
            tvCollectionText.setText("已收藏");
            ivCollectionImg.setImageResource(R.mipmap.ic_community_details_collection_selected);
        } else if (onlineCourseDetailBean.getFavoriteStatus() == 2) { //user has not collected the course
            tvCollectionText.setText("收藏");
            ivCollectionImg.setImageResource(R.mipmap.ic_community_details_collection);
        }

        // The bottom buttons depend on subscription and VIP status; see updateSubscribedUI.
        updateSubscribedUI(onlineCourseDetailBean);

        // The guide button is visible only for live courses (onlineType 2).
        if(onlineCourseDetailBean.getOnlineCourseModel().getOnlineType() == 1){
            tvBtnMenu.setVisibility(View.GONE);
        }else if(onlineCourseDetailBean.getOnlineCourseModel().getOnlineType() == 2){
            tvBtnMenu.setVisibility(View.VISIBLE);
        }


        // The shop card appears only when a shop model is present; Glide shows the default logo
        // while loading and on error.
        if(onlineCourseDetailBean.getSimpleShopModel()!=null){
            llCourseShop.setVisibility(View.VISIBLE);
            Glide.with(mActivity)
                    .load(onlineCourseDetailBean.getSimpleShopModel().getLogo())
                    .placeholder(R.mipmap.ic_default_logo)
                    .error(R.mipmap.ic_default_logo)
                    .into(ivStoreLogo);

            tvStoreName.setText(onlineCourseDetailBean.getSimpleShopModel().getName());
            tvStoreAddress.setText(onlineCourseDetailBean.getSimpleShopModel().getAddress());
        }else{
            llCourseShop.setVisibility(View.GONE);
        }



    }

    /**
     * Builds the banner list with the cover URL first, then each course picture URL, so a cover
     * plus two pictures gives three slides. Slides rotate every 3000 ms, and a tap opens the
     * preview at the tapped slide over the same list.
     */
    private void initBanner(String coverUrl,List<CoursePictureModelList> coursePictureModelList) {


        List<String> mImageList = new ArrayList<>();
        mImageList.add(coverUrl);
        if (!ListUtils.isEmpty(coursePictureModelList)) {

            for (CoursePictureModelList model : coursePictureModelList) {
                mImageList.add(model.getUrl());
            }

        }

        if(ListUtils.isEmpty(mImageList)){
            mImageList.add("");
        }
        onlineCourseBanner.setImages(mImageList)
                .setDelayTime(3000)
                .setImageLoader(new RoundCornerImageLoader())
                .setOnBannerListener(position -> toPreviewActivity(mImageList,position))
                .start();
    }

    /**
     * Sets the two bottom buttons. Subscribed (1): only tvFollow, with the start label. Not
     * subscribed (2) and VIP: only tvFollow, showing the member price as free when vipSellTypeFlag
     * is 0, otherwise the VIP price plus a savings line when the regular price is higher. Not
     * subscribed and not VIP: free courses show only the free sign-up button; paid courses show
     * the buy price plus a VIP offer on tvFollow.
     */
    private void updateSubscribedUI(OnlineCourseDetailBean onlineCourseDetailBean) {
        if(onlineCourseDetailBean == null){
            return;
        }

        if(onlineCourseDetailBean.getSubscribedStatus() == 1){
            mTvBuy.setVisibility(View.GONE);
            tvFollow.setVisibility(View.VISIBLE);
            tvFollow.setText("马上上课");
        }else if(onlineCourseDetailBean.getSubscribedStatus() == 2){

            OnlineCourseModel courseDetailModel = onlineCourseDetailBean.getOnlineCourseModel();

                if (onlineCourseDetailBean.getVipStatus() == 1) {
                    //VIP用户
                    mTvBuy.setVisibility(View.GONE);
                    tvFollow.setVisibility(View.VISIBLE);

                    if (courseDetailModel.getVipSellTypeFlag() == 0) {
                        tvFollow.setText("会员价：免费");
                    }else {
                        // With price 199 and VIP price 99 the text is the member price 99 plus a
                        // second line with savings of 199 − 99 = 100, each formatted by
                        // NumberUtils.format; the savings part gets a 12sp AbsoluteSizeSpan
                        // through HighlightUtils. If the regular price is not higher, only the
                        // member-price line shows.
                        String price = "会员价：¥" + NumberUtils.format(courseDetailModel.getVipPrice());
                        if (courseDetailModel.getPrice() > courseDetailModel.getVipPrice()) {
                            String discount = "省：¥" + NumberUtils.format(courseDetailModel.getPrice() - courseDetailModel.getVipPrice());
                            price = price + "\n" + discount;
                            CharSequence vipDiscountFinalPrice = HighlightUtils.highlightWithStyle(price, discount, new AbsoluteSizeSpan(DensityUtils.spToPx(mActivity, 12)));
                            tvFollow.setText(vipDiscountFinalPrice);
                        }else {
                            tvFollow.setText(price);
                        }

                    }

                } else {
                    if (onlineCourseDetailBean.getOnlineCourseModel().getSubscribeType() == 0) {
                        tvFollow.setVisibility(View.GONE);
                        mTvBuy.setVisibility(View.VISIBLE);
                        mTvBuy.setText("免费报名");
                    } else if (onlineCourseDetailBean.getOnlineCourseModel().getSubscribeType() == 1) {
                        tvFollow.setVisibility(View.VISIBLE);
                        mTvBuy.setVisibility(View.VISIBLE);
                        mTvBuy.setText("购买：¥" + NumberUtils.format(courseDetailModel.getPrice()));
                        // The member-price part is passed as the styled segment, so it is shrunk
                        // to 12sp under the VIP caption.
                        String vip = "会员价：" + (courseDetailModel.getVipSellTypeFlag() == 0 ? "免费": ("¥" + courseDetailModel.getVipPrice()));
                        String vipMessage = "开通VIP\n" + vip;
                        tvFollow.setText(HighlightUtils.highlightWithStyle(vipMessage, vip, new AbsoluteSizeSpan(DensityUtils.spToPx(mActivity, 12))));
                    }
                }

        }
    }




    /**
     * On success the whole detail is reloaded so favoriteStatus and the icon come from the server;
     * the message is toasted either way.
     */
    @Override
    public void unCollectCourseFinished(boolean created, Result result, String msg) {
        showToast(msg);
        if(created){
            if(mPresenter!=null){
                if(locationBean!=null){
                    mPresenter.getOnlineCourseDetail(courseId, locationBean.getProvince(), locationBean.getCity(), locationBean.getArea());
                }else {
                    mPresenter.getOnlineCourseDetail(courseId, null, null, null);
                }
            }
        }

    }

    /**
     * Same toast-then-reload flow as unCollectCourseFinished.
     */
    @Override
    public void collectCourseFinished(boolean created, Result result, String msg) {
        showToast(msg);
        if(created){
            if(mPresenter!=null){
                if(locationBean!=null){
                    mPresenter.getOnlineCourseDetail(courseId, locationBean.getProvince(), locationBean.getCity(), locationBean.getArea());
                }else {
                    mPresenter.getOnlineCourseDetail(courseId, null, null, null);
                }


            }
        }

    }

    /**
     * Called after the view record is stored; only the index is used, to open playback or toast
     * that the chapter has not started.
     */
    @Override
    public void addRecordFinished(String courseId, String chapterId,int index) {
        goToSeeVideo(index, "这节课未开课");
    }

    /**
     * A successful free subscription reloads the detail so subscribedStatus and the bottom buttons
     * update.
     */
    @Override
    public void freeSubscribeFinished(boolean created, Result result, String msg) {
        showToast(msg);
        if(created){
            if(mPresenter!=null){

                if(locationBean!=null){
                    mPresenter.getOnlineCourseDetail(courseId, locationBean.getProvince(), locationBean.getCity(), locationBean.getArea());
                }else {
                    mPresenter.getOnlineCourseDetail(courseId, null, null, null);
                }


            }
        }
    }

    /**
     * Shared callback for both share targets; a result, an error and a cancel each dismiss the
     * loading dialog.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            dismissLoadingDialog();
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            dismissLoadingDialog();
            // Only errors whose message contains 2008 produce a toast: a platform-specific one for
            // SHARE_MEDIA.QQ or QZONE and for WEIXIN or WEIXIN_CIRCLE, otherwise the raw message.
            // Other errors just close the dialog.
            if (throwable.getMessage().contains("2008")) {
                if (shareMedia.equals(SHARE_MEDIA.QQ) || shareMedia.equals(SHARE_MEDIA.QZONE)) {
                    showToast("未安装QQ应用");
                } else if (shareMedia.equals(SHARE_MEDIA.WEIXIN) || shareMedia.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    showToast("未安装微信应用");
                } else {
                    showToast(throwable.getMessage());
                }
            }


        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            dismissLoadingDialog();
        }
    };

    @Override
    public void getOnlineCourseShareInfoFinished(boolean created, OnlineCourseShareInfo onlineCourseShareInfo, String msg) {
        // The share dialog opens only when the request succeeded and the info has a URL and
        // content; a success missing either shows nothing, and a failure toasts msg.
        if (created) {
            if (onlineCourseShareInfo != null && onlineCourseShareInfo.getUrl() != null && onlineCourseShareInfo.getContent() != null) {
                showShareDialog(onlineCourseShareInfo);
            }
        } else {
            showToast(msg);
        }
    }

    /**
     * Both buttons build a web share with the title and the cover as a SCALE-compressed thumbnail;
     * the WEIXIN share also sets the description, the WEIXIN_CIRCLE share does not.
     */
    private void showShareDialog(OnlineCourseShareInfo bean) {
        ShareDialog shareDialog = new ShareDialog(mActivity);
        shareDialog.show();
        shareDialog.setViewVisibility(false);
        shareDialog.setWeiXinClickListener(() -> {
            UMWeb umWeb = new UMWeb(bean.getUrl());
            umWeb.setTitle(bean.getTitle());
            UMImage uMImage = new UMImage(mActivity, bean.getCoverUrl());
            uMImage.compressStyle = UMImage.CompressStyle.SCALE;
            umWeb.setThumb(uMImage);
            umWeb.setDescription(bean.getContent());
            new ShareAction(mActivity).withMedia(umWeb)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener).share();
        });

        shareDialog.setCircleClickListener(() -> {
            UMWeb umWeb = new UMWeb(bean.getUrl());
            umWeb.setTitle(bean.getTitle());
            UMImage uMImage = new UMImage(mActivity, bean.getCoverUrl());
            uMImage.compressStyle = UMImage.CompressStyle.SCALE;
            umWeb.setThumb(uMImage);
            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener).withMedia(umWeb)
                    .share();

        });
    }

    /**
     * Called by OnlineCourseManager and ignored unless the course id matches this page. The
     * chapter is looked up in the adapter, and -1 or a position past its items is ignored. Since
     * the collapsed list is a prefix of the full list, an adapter position equals the index into
     * the bean's chapter list that playVideo uses.
     */
    @Override
    public void onVideoPlay(String mCourseId, String mChapterId) {
        if (StringUtils.isEqual(courseId, mCourseId)&&mAdapter!=null) {
            int position = mAdapter.findPositionByChapterId(mChapterId);
            if(position!=-1&&position<mAdapter.getItemSize()){
                playVideo(position);
            }

        }
    }

    /**
     * Starts the player with the full chapter list and the index, plus subscription, free-region
     * and creator data; the shop name is empty when there is no shop. Needs a loaded bean with a
     * course model.
     */
    private void playVideo(int index) {
        if(onlineCourseDetailBean!=null&&onlineCourseDetailBean.getOnlineCourseModel()!=null){
            startActivity(OnlineCoursePlayerActivity.getIntent(getActivity(),
                    mEId, courseId,
                    onlineCourseDetailBean.getOnlineCourseModel().getName(),
                    index, onlineCourseDetailBean.getImaccount(),
                    onlineCourseDetailBean.getCourseChapterModelList(),
                    onlineCourseDetailBean.getPcPlayUrl(),
                    onlineCourseDetailBean.getOnlineCourseModel().getSubscribeType(),
                    onlineCourseDetailBean.getSubscribedStatus(),
                    onlineCourseDetailBean.getIsFreeRegion() == 1,
                    onlineCourseDetailBean.getOnlineCourseModel().getCreatedType(),
                    onlineCourseDetailBean.getSimpleShopModel()!=null?onlineCourseDetailBean.getSimpleShopModel().getName():""));
        }
    }


    /**
     * Confirm dialog for unsubscribed users: confirm subscribes directly for subscribe type 0 or
     * opens sign-up for type 1 through the intent variant that takes no mEId; cancel only closes
     * it.
     */
    private void showAlertDialog(){
            new AlertCommonDialog.Builder(getContext()).setTitle("提示")
                    .setMessage("您未报名该课程，是否立即报名？")
                    .setPositiveButton("确认", (dialog, which) -> {
                        if(onlineCourseDetailBean.getOnlineCourseModel().getSubscribeType() == 0){
                            mPresenter.freeSubscribe(courseId);
                        }else if(onlineCourseDetailBean.getOnlineCourseModel().getSubscribeType() == 1){
                            startActivity(OnlineCourseSignUpActivity.getIntent(mActivity,courseId));
                        }
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                    })
                    .create()
                    .show();
    }

    /**
     * Two fixed tabs whose indexes 0 and 1 match setCurrentIndicator and the scroll listener.
     * Adjust mode spreads the titles across the width. The helper is created once the navigator is
     * set, and the indicator is centered in its parent, whose layout params must be
     * FrameLayout.LayoutParams for the cast.
     */
    private void initTab() {
        final List<String> titles = new ArrayList<>();
        titles.add("大纲");
        titles.add("介绍");




        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#66303030"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTextSize(14);
                // Title taps go through setCurrentIndicator, which both moves the indicator and
                // scrolls the page.
                simplePagerTitleView.setOnClickListener(v -> onTitleClicked(index, v));

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed-width line: 15dp wide and 2dp high with rounded ends, offset 5dp, in a
                // single color.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtils.dpToPx(5));
                indicator.setRoundRadius(2);
                indicator.setColors(Color.parseColor("#007EFF"));
                indicator.setLineWidth(DensityUtils.dpToPx(15));
                indicator.setLineHeight(DensityUtils.dpToPx(2));
                return indicator;
            }

            private void onTitleClicked(int index, View v) {
                setCurrentIndicator(index);
            }
        });
        indicator.setNavigator(commonNavigator);
        mHelper = new FragmentContainerHelper(indicator);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        params.gravity = Gravity.CENTER;
        indicator.setLayoutParams(params);
        indicator.setVisibility(View.VISIBLE);
    }


    /**
     * Selecting a tab scrolls the page, 0 to the very top and 1 to the top of the intro block;
     * with no detail loaded only the indicator moves. fling(0) halts momentum before the smooth
     * scroll.
     */
    private void setCurrentIndicator(int index) {
        mHelper.handlePageSelected(index);
        if (onlineCourseDetailBean != null) {
            switch (index) {
                case 0:
                    scView.fling(0);
                    scView.smoothScrollTo(0,0);
                    break;
                case 1:
                    scView.fling(0);
                    scView.smoothScrollTo(0,llOnlineCourseInfo.getTop());
                    break;
            }
        }
    }

    /**
     * Opens the guide image dialog; its listener opens a video dialog whose watch button asks to
     * subscribe (status 2), starts watching (status 1) or sends a guest to login. Missing guide
     * data gives empty URLs.
     */
    private void showGuideDialog() {

        CourseGuideDialog guideDialog = new CourseGuideDialog(mActivity, onlineCourseDetailBean.getClassGuideModel() != null ? onlineCourseDetailBean.getClassGuideModel().getImgUrl() : "");
        guideDialog.setGuideListener(() -> {
            CourseSeeDialog dialog = new CourseSeeDialog(mActivity, onlineCourseDetailBean.getClassGuideModel() != null ? onlineCourseDetailBean.getClassGuideModel().getVideoUrl() : "");
            dialog.setSeeNowListener(() -> {

                if (UserLoginManager.getInstance().isLoggedIn()) {
                    if (onlineCourseDetailBean.getSubscribedStatus() == 2) {
                        showAlertDialog();
                    } else if (onlineCourseDetailBean.getSubscribedStatus() == 1) {
                        eventOnlineCourse();
                    }
                } else {
                    startActivityForResult(LoginActivity.getIntent(mActivity,  REQUEST_LOGIN), REQUEST_LOGIN);
                }
            });


            dialog.show();


        });
        guideDialog.show();
    }


    /**
     * Decides what a chapter click does from the chapter's onlineType and buzzStatus plus the
     * course's free-region flag, subscribe type, subscribed status and the chapter's free-try
     * flag. Access is given when the course is free-region, the course is free (type 0), the user
     * is subscribed, or a paid unsubscribed user taps a free-try chapter; a paid unsubscribed user
     * on a chapter with free-try flag 0 gets the subscribe dialog. For example READY, not
     * free-region, type 1, status 2, flag 0 leads to showAlertDialog.
     */
    private void performClickChapter(int position, CourseChapterModelList courseChapterModelList) {

        int subscribeType = onlineCourseDetailBean.getOnlineCourseModel().getSubscribeType();
        int subscribedStatus = onlineCourseDetailBean.getSubscribedStatus();

        if (courseChapterModelList.getOnlineType() == 2) { //直播课
                        buzzStatus = courseChapterModelList.getBuzzStatus()==null?"":courseChapterModelList.getBuzzStatus();
                        // Live or ready chapters join the room through retryJoinRoom with the
                        // course, chapter and room ids.
                        if(buzzStatus.equals("LIVE")||buzzStatus.equals("READY")){
                            if (onlineCourseDetailBean.getIsFreeRegion() == 1) {//课程可试看
                                    OnlineCourseManager.getInstance().retryJoinRoom(courseId, courseChapterModelList.getId(), courseChapterModelList.getLiveRoomId());
                            } else {
                                if (subscribeType == 0) {//免费的课程
                                    OnlineCourseManager.getInstance().retryJoinRoom(courseId, courseChapterModelList.getId(), courseChapterModelList.getLiveRoomId());
                                } else if (subscribeType == 1) {//收费课程
                                    //1:已报名;2:未报名
                                    if (subscribedStatus == 2) {//未报名
                                        if (courseChapterModelList.getFreeTryFlag() == 1) {//收费课程免费试看
                                            OnlineCourseManager.getInstance().retryJoinRoom(courseId, courseChapterModelList.getId(), courseChapterModelList.getLiveRoomId());
                                        } else if (courseChapterModelList.getFreeTryFlag() == 0) {//不能试看
                                            showAlertDialog();
                                        }
                                    } else if (subscribedStatus == 1) {
                                        //直接进入
                                        OnlineCourseManager.getInstance().retryJoinRoom(courseId, courseChapterModelList.getId(), courseChapterModelList.getLiveRoomId());
                                    }
                                }
                            }

                        }else if(buzzStatus.equals("INIT")){//未开播
                            // Not-started chapters: users with access get a not-started toast,
                            // blocked ones the subscribe dialog.
                            if (onlineCourseDetailBean.getIsFreeRegion() == 1) {//课程可试看
                                showToast("这节课未开课");
                            }else {
                                if (subscribeType == 0) {//免费的课程
                                    showToast("这节课未开课");
                                }else if(subscribeType == 1){//收费的课程
                                    //1:已报名;2:未报名
                                    if (subscribedStatus == 2) {//未报名
                                        if (courseChapterModelList.getFreeTryFlag() == 1) {//收费课程免费试看
                                            showToast("这节课未开课");
                                        } else if (courseChapterModelList.getFreeTryFlag() == 0) {//不能试看
                                           showAlertDialog();
                                        }
                                    }else if(subscribedStatus == 1){
                                        showToast("这节课未开课");
                                    }
                                }
                            }

                        }else if(buzzStatus.equals("LIVE_REPLAY") || buzzStatus.equals("REPLAY")||buzzStatus.equals("HLS_REPLAY")){//课程已结束
                            // Replay statuses: users with access join the replay, with the fourth
                            // argument true only for LIVE_REPLAY.
                            if (onlineCourseDetailBean.getIsFreeRegion() == 1) {//课程可试看
                                if(buzzStatus.equals("LIVE_REPLAY")){
                                    OnlineCourseManager.getInstance().joinReplay(courseChapterModelList.getLiveRoomId(),
                                            courseChapterModelList.getCourseId(),
                                            courseChapterModelList.getId(),true,false);
                                }else {
                                    OnlineCourseManager.getInstance().joinReplay(courseChapterModelList.getLiveRoomId(),
                                            courseChapterModelList.getCourseId(),
                                            courseChapterModelList.getId(),false,false);
                                }
                            }else {
                                if (subscribeType == 0) {//免费的课程
                                    if(buzzStatus.equals("LIVE_REPLAY")){
                                        OnlineCourseManager.getInstance().joinReplay(courseChapterModelList.getLiveRoomId(),
                                                courseChapterModelList.getCourseId(),
                                                courseChapterModelList.getId(),true,false);
                                    }else {
                                        OnlineCourseManager.getInstance().joinReplay(courseChapterModelList.getLiveRoomId(),
                                                courseChapterModelList.getCourseId(),
                                                courseChapterModelList.getId(),false,false);
                                    }
                                } else if (subscribeType == 1) {//收费课程
                                    //1:已报名;2:未报名
                                    if (subscribedStatus == 2) {//未报名
                                        if (courseChapterModelList.getFreeTryFlag() == 1) {//收费课程免费试看
                                            if(buzzStatus.equals("LIVE_REPLAY")){
                                                OnlineCourseManager.getInstance().joinReplay(courseChapterModelList.getLiveRoomId(),
                                                        courseChapterModelList.getCourseId(),
                                                        courseChapterModelList.getId(),true,false);
                                            }else {
                                                OnlineCourseManager.getInstance().joinReplay(courseChapterModelList.getLiveRoomId(),
                                                        courseChapterModelList.getCourseId(),
                                                        courseChapterModelList.getId(),false,false);
                                            }
                                        } else if (courseChapterModelList.getFreeTryFlag() == 0) {//不能试看
                                          showAlertDialog();
                                        }
                                    }else if(subscribedStatus == 1){
                                        //直接进入
                                        if(buzzStatus.equals("LIVE_REPLAY")){
                                            OnlineCourseManager.getInstance().joinReplay(courseChapterModelList.getLiveRoomId(),
                                                    courseChapterModelList.getCourseId(),
                                                    courseChapterModelList.getId(),true,false);
                                        }else {
                                            OnlineCourseManager.getInstance().joinReplay(courseChapterModelList.getLiveRoomId(),
                                                    courseChapterModelList.getCourseId(),
                                                    courseChapterModelList.getId(),false,false);
                                        }
                                    }
                                }
                            }

                        }else if(buzzStatus.equals("CLOSE") || buzzStatus.equals("AUDIT_FAULT")){//直播关闭
                            // Closed or failed-audit rooms: users with access get an expired-room
                            // toast, blocked ones the subscribe dialog.
                            if (onlineCourseDetailBean.getIsFreeRegion() == 1) {//课程可试看
                                    showToast("超时未开始，直播间已过期");
                            }else {
                                if (subscribeType == 0) {//免费的课程
                                    showToast("超时未开始，直播间已过期");
                                } else if (subscribeType == 1) {//收费课程
                                    //1:已报名;2:未报名
                                    if (subscribedStatus == 2) {//未报名
                                        if (courseChapterModelList.getFreeTryFlag() == 1) {//收费课程免费试看
                                            showToast("超时未开始，直播间已过期");
                                        } else if (courseChapterModelList.getFreeTryFlag() == 0) {//不能试看
                                            showAlertDialog();
                                        }
                                    }else if(subscribedStatus == 1){
                                        showToast("超时未开始，直播间已过期");
                                    }
                                }
                            }

                        }else {
                            // Any other status, including a null one turned into an empty string,
                            // shows an unknown-status toast.
                            ToastHelper.showToast("未知状态");
                        }

            } else {
                // Non-live chapters first record the view through the presenter; addRecordFinished
                // then opens playback at position if that chapter has a video URL.
                if (onlineCourseDetailBean.getIsFreeRegion() == 1) {
                    mPresenter.addRecord(mAdapter.getItem(position).getCourseId(), mAdapter.getItem(position).getId(), position);
                } else {
                    if(subscribeType == 0){
                        mPresenter.addRecord(mAdapter.getItem(position).getCourseId(), mAdapter.getItem(position).getId(), position);
                    }else if(subscribeType == 1){
                        if(subscribedStatus == 2){
                            if(courseChapterModelList.getFreeTryFlag() == 1){//收费课程中可以试看
                                mPresenter.addRecord(mAdapter.getItem(position).getCourseId(), mAdapter.getItem(position).getId(), position);
                            }else if(courseChapterModelList.getFreeTryFlag() == 0){//收费课程中不可以试看
                                showAlertDialog();
                            }

                        }else if(subscribedStatus == 1){
                            mPresenter.addRecord(mAdapter.getItem(position).getCourseId(), mAdapter.getItem(position).getId(), position);
                        }
                    }
                }
            }
    }

    /**
     * Opens the image preview at index over the list. The cast needs an ArrayList, which both
     * callers build; an empty list opens nothing.
     */
    private void toPreviewActivity(List<String> browsePathList, int index) {
        if (ListUtils.isEmpty(browsePathList)) {
            return;
        }

        Intent intent = new Intent(mActivity, PreviewActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<String> pathList = (ArrayList<String>) browsePathList;
        bundle.putStringArrayList("IMAGE_INFO", pathList);
        bundle.putInt("CURRENT_ITEM", index);
        intent.putExtras(bundle);
        startActivity(intent);
    }



}
