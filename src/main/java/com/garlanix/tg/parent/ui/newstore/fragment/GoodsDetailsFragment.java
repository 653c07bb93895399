/*
 * Shows a goods detail page: initEventAndData reads the shop id and buy, content and source types
 * from the fragment arguments, then asks the presenter for details. The presenter answers through
 * getDetails, which hands the bean to successBean to fill in prices, discount, store info, labels,
 * coupons and reviews; only the first successful load also builds the carousel and the image pages
 * behind the details, catalog and buy-notice tabs. Taps go to the login screen when the user is
 * signed out; otherwise they open the consult, collect, share or buy flows. Tracking events go
 * through buringPoint, which reads mNewsDetailsBean and startTime, so nothing is posted before
 * details have loaded. EventBus subscribers, registered in initEventAndData and removed in
 * onDestroy, close the order dialogs, update specs, forward tracking types and trigger a reload.
 */
package com.garlanix.tg.parent.ui.newstore.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.garlanix.tg.framework.widget.flowlayout.TagFlowLayout;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.BaseLoadingFragment;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.BuryingPointUtils;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.UmengStats;
import com.garlanix.tg.parent.common.widget.banner.Banner;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.loading.BackLoadingView;
import com.garlanix.tg.parent.common.widget.loading.ILoadingView;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.coupons.adapter.GoodsDetailCouponItemAdapter;
import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper;
import com.garlanix.tg.parent.ui.home.bean.RefreshByTypeBean;
import com.garlanix.tg.parent.ui.home.utils.DataUtil;
import com.garlanix.tg.parent.ui.home.widget.LimitedCountDownNewView;
import com.garlanix.tg.parent.ui.image.activity.PreviewActivity;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.newstore.adapter.AppraiseAdapter;
import com.garlanix.tg.parent.ui.newstore.adapter.MAVAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.FreeProduct;
import com.garlanix.tg.parent.ui.newstore.bean.GoodsSpecificationBean;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.newstore.bean.NewsDetailsBean;
import com.garlanix.tg.parent.ui.newstore.contract.NewsDetailsContract;
import com.garlanix.tg.parent.ui.newstore.dialog.NewSharePopupWindow;
import com.garlanix.tg.parent.ui.newstore.presenter.NewsDetailsPresenter;
import com.garlanix.tg.parent.ui.newstore.widget.NoScrollViewPager;
import com.garlanix.tg.parent.ui.pay.utils.BigDecimalManager;
import com.garlanix.tg.parent.ui.store.loader.RoundCornerImageLoader;
import com.garlanix.tg.parent.utils.EventBusUtils;
import com.garlanix.tg.parent.utils.ViewBackgroundKt;
import com.garlanix.tg.parent.utils.dialog.BuringPointBean;
import com.garlanix.tg.parent.utils.dialog.ConfirmOrderDialog;
import com.garlanix.tg.parent.utils.dialog.GoodsDetailsCouponsDialog;
import com.garlanix.tg.parent.utils.dialog.GoodsInfoBean;
import com.garlanix.tg.parent.utils.dialog.GoodsSpecificationDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.util.LogUtils2;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：商品详情
 */
public class GoodsDetailsFragment extends BaseLoadingFragment<NewsDetailsPresenter> implements NewsDetailsContract.View{

    /**
     * Request code passed both into the login intent and to startActivityForResult when consult or
     * share is tapped while the user is logged out.
     */
    private static final int NEWS_DETAILS_REREFRESH = 10;
    /**
     * Time of the last accepted buy tap. A tap less than 1000 ms after it is dropped: a tap at
     * 5000 blocks one at 5600 (600 ms), while one at 6100 (1100 ms) goes through and becomes the
     * new value.
     */
    private long lastClickTime = 0;

    /**
     * The bundle set here is what initEventAndData later reads through FragmentArgs, looking for
     * the shopId, discoveryBuyType, discoveryContentType and sourceType keys.
     */
    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new GoodsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.ll_catalog)
    LinearLayout llCatalog;
    @BindView(R.id.ll_buy_notice)
    LinearLayout llBuyNotice;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_store_num)
    TextView tvStoreNum;
    @BindView(R.id.view_details)
    View viewDetails;
    @BindView(R.id.view_catalog)
    View viewCatalog;
    @BindView(R.id.view_buy_notice)
    View viewBuyNotice;
    @BindView(R.id.tv_near)
    TextView tvNear;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_shiyong)
    TextView tvShiYong;

    @BindView(R.id.rl_coupons)
    RelativeLayout rlCoupons;
    @BindView(R.id.tfl_labels)
    TagFlowLayout tagFlowLayout;

    @BindView(R.id.tv_service)
    TextView tvService;

    @BindView(R.id.img_back_icon)
    ImageView imgBackIcon;
    @BindView(R.id.img_back_bg)
    ImageView imgBackBg;
    @BindView(R.id.iv_back_bg)
    ImageView ivBackBg;
    @BindView(R.id.img_title_bg)
    ImageView imgTitleBg;

    @BindView(R.id.img_share_icon)
    ImageView imgShareIcon;
    @BindView(R.id.img_share_bg)
    ImageView imgShareBg;

    @BindView(R.id.rel_share)
    RelativeLayout relShare;

    @BindView(R.id.rel_back)
    RelativeLayout relBack;

    /**
     * Pager holding the image pages for the tabs. successBean turns off swiping after setting the
     * adapter, so only the tab clicks in onViewClicked change the page.
     */
    @BindView(R.id.pager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.mRvAppraise)
    RecyclerView mRvAppraise;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.view_label_bg)
    View viewLabelBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.view_store_bg)
    View viewStoreBg;
    @BindView(R.id.rl_store)
    RelativeLayout rlStore;

    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Buy button. successBean sets its activated state and its text from the stock on every load.
     */
    @BindView(R.id.tv_buy)
    TextView tvBug;

    @BindView(R.id.tv_catalog)
    TextView tvCatalog;
    @BindView(R.id.tv_buy_notice)
    TextView tvBuyNotice;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;

    @BindView(R.id.count_down_view)
    LimitedCountDownNewView mCountDownView;

    @BindView(R.id.abl_all)
    AppBarLayout ablAll;

    @BindView(R.id.cl_all)
    CoordinatorLayout clAll;

    @BindView(R.id.mRlTitle)
    RelativeLayout mRlTitle;

    @BindView(R.id.ll_arrow)
    LinearLayout llArrow;

    @BindView(R.id.mLLAppraise)
    LinearLayout mLLAppraise;

    @BindView(R.id.rl_time)
    RelativeLayout rlTime;

    @BindView(R.id.mTvAppraiseNumber)
    TextView mTvAppraiseNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.act_goods_details;
    }

    private List<String> mAvaList = new ArrayList<>();

    /**
     * 商品id
     */
    private String                  mShopId;
    /**
     * 挖宝类型
     **/
    private String                  mDiscoveryBuyType, sourceType;
    /**
     * 挖宝内容类型
     **/
    private String                  mDiscoveryContentType;
    /**
     * 来源
     */
    private int                     mMaiType   = -1;
    private boolean                 isRefresh;
    /**
     * Source descriptor added to the buy intent. When it is non-null on the first successful load,
     * successBean switches on its getSource value to choose a tracking label.
     */
    private MaiDianType             mMaiDianType;

    /**
     * 是否展示目录
     */
    private boolean isCatalog;
    /**
     * 是否展示购买须知
     */
    private boolean isMustKnow;
    /**
     * 隐藏的门店信息项数
     */
    private int     mPosition;

    /**
     * Detail data set by successBean. buringPoint, the buy branch, the collect branch and
     * goodsShare all check it for null before they use it.
     */
    private NewsDetailsBean         mNewsDetailsBean;
    /**
     * Spec dialog kept so a repeat buy tap can dismiss the old one first, and so
     * eventMessage(GoodsInfoBean) can close it after an order.
     */
    private GoodsSpecificationDialog dialog;
    /**
     * Confirm-order dialog, kept for the same reasons as the spec dialog.
     */
    private ConfirmOrderDialog confirmOrderDialog;
    private MAVAdapter mMAVAdapter;

    /** 刷新次数 **/
    private int     mRefreshNum;
    /**
     * False at the first onResume, so load() is skipped that time. It is then set to true, and
     * every later resume calls load().
     */
    private boolean isFirst;

    /**
     * Page statistics in onResume and onPause are sent only when this is non-empty.
     */
    private String mShopName;

    private FreeProduct mFreeProduct;

    /**
     * 免费商品
     **/
    public static final String CONST_FREE_PRODUCT = "free_product";

    /**
     * Called by onResume on each resume after the first one.
     */
    @Override
    protected void load() {

    }

    /**
     * 埋点
     * @param behaviorType 埋点类型
     */
    private void buringPoint(int behaviorType) {
        // Nothing is posted until a detail bean exists, so events raised before the first
        // successful load, or after a failed one, are dropped.
        if (mNewsDetailsBean == null) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("behaviorType", behaviorType);
        if (behaviorType == 23) {
            // An empty source type is replaced by "5" and written back to the field, so later
            // type-23 events reuse it.
            if (StringUtils.isEmpty(sourceType)) sourceType = "5";
            map.put("sourceType", sourceType);
        }
        if (behaviorType == 3) {
            // Browsing time runs from startTime, which onResume resets. For example, startTime
            // 10000 and now 25000 give a duration of 15000 ms.
            long nowTime = System.currentTimeMillis();
            map.put("browseStartTime", startTime);
            map.put("browseEndTime", System.currentTimeMillis());
            map.put("browseDuration", nowTime - startTime);
        }
        map.put("type",3);
        map.put("sourceDataId", mNewsDetailsBean.getId());
        // The top activity on the app's stack is cast to LifecycleOwner, so that activity must
        // implement it.
        BuryingPointUtils.INSTANCE.postBuryingPoint((LifecycleOwner)ActivityStackUtils.getTopActivity(), map);
    }

    @Override
    protected void initEventAndData() {
        // The title bar starts hidden.
        mRlTitle.setVisibility(View.GONE);
        // Registers the four eventMessage subscribers. This must be matched by the unregister in
        // onDestroy.
        EventBusUtils.register(this);

        // Each field is copied only when its key is present; a missing key leaves the field null.
        Bundle bundle = FragmentArgs.getArguments(this);
        if (bundle.containsKey("shopId")) {
            mShopId = bundle.getString("shopId");
        }

        if (bundle.containsKey("discoveryBuyType")) {
            mDiscoveryBuyType = bundle.getString("discoveryBuyType");
        }

        if (bundle.containsKey("discoveryContentType")) {
            mDiscoveryContentType = bundle.getString("discoveryContentType");
        }

        if (bundle.containsKey("sourceType")) {
            sourceType = bundle.getString("sourceType");
        }

        // A missing shopId reaches the presenter as the text "null", because String.valueOf is
        // given a null String. The answer arrives in getDetails.
        if (mPresenter != null) {
            showLoadingDialog("");
            mPresenter.getDetails(String.valueOf(mShopId), false);
        }

        // The name and all three tabs start hidden; successBean shows them only when the matching
        // data is present.
        tvName.setVisibility(View.GONE);

        llDetails.setVisibility(View.GONE);
        llCatalog.setVisibility(View.GONE);
        llBuyNotice.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the space of the underline views, so the tab row does
        // not shift when the selection moves.
        viewCatalog.setVisibility(View.INVISIBLE);
        viewBuyNotice.setVisibility(View.INVISIBLE);

        imgBackBg.setVisibility(View.GONE);
        imgShareBg.setVisibility(View.GONE);

        // 添加监听器
        ablAll.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });

        mLLAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectGoodsDetailsFragment(this);
        super.initInject();
    }

    @Override
    protected void onLoadingSucceed(Object o) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownView != null) {
            mCountDownView.destoryCountDownView();
        }

        // 离开详情页埋点
        buringPoint(3);
        LogUtils2.log("onDestroy");
        EventBusUtils.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils2.log("onPause");
        if (!StringUtils.isEmpty(mShopName)) {
            UmengStats.pageEnd(mShopName + "详情页");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils2.log("onResume");

        dismissLoadingDialog();

        if (!StringUtils.isEmpty(mShopName)) {
            UmengStats.pageStart(mShopName + "详情页");
        }

        dismissLoadingDialog();

        if (isFirst) {
            load();
        } else isFirst = true;

        // Reset on every resume, so the leave event in onDestroy measures only the most recent
        // visible stretch.
        startTime = System.currentTimeMillis();
    }

    private long startTime = 0;

    @Override
    public void onStop() {
        super.onStop();
        LogUtils2.log("onStop");

    }

    @OnClick({R.id.iv_collect, R.id.rl_collect, R.id.rel_share, R.id.tv_service, R.id.ll_catalog, R.id.ll_buy_notice, R.id.ll_details, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Signed-in users go to customer service through CustomerHelper. Others are sent to
            // login for a result.
            case R.id.tv_service://立即咨询
                if (UserLoginManager.getInstance().isLoggedIn()) {
                    CustomerHelper.login(requireActivity());
                } else {
                    startActivityForResult(LoginActivity.getIntent(requireActivity(), NEWS_DETAILS_REREFRESH), NEWS_DETAILS_REREFRESH);
                }
                break;
            case R.id.ll_details://图文详情
                tvDetails.setTextColor(getResources().getColor(R.color.color_FDC366));
                tvCatalog.setTextColor(getResources().getColor(R.color.color_2C2C2D));
                tvBuyNotice.setTextColor(getResources().getColor(R.color.color_2C2C2D));
                viewDetails.setVisibility(View.VISIBLE);
                viewCatalog.setVisibility(View.INVISIBLE);
                viewBuyNotice.setVisibility(View.INVISIBLE);
                // The details page is always added first when it exists, and its tab is visible
                // only then, so it is always page 0.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.ll_catalog://课程目录
                tvDetails.setTextColor(getResources().getColor(R.color.color_2C2C2D));
                tvCatalog.setTextColor(getResources().getColor(R.color.color_FDC366));
                tvBuyNotice.setTextColor(getResources().getColor(R.color.color_2C2C2D));
                viewDetails.setVisibility(View.INVISIBLE);
                viewCatalog.setVisibility(View.VISIBLE);
                viewBuyNotice.setVisibility(View.INVISIBLE);
                // Catalog is page 1 when a details page sits before it, otherwise page 0. With all
                // three pages it is 1; with only catalog and notice it is 0.
                mViewPager.setCurrentItem(llDetails.getVisibility() == View.VISIBLE ? 1 : 0);
                break;
            case R.id.ll_buy_notice://购买须知
                tvDetails.setTextColor(getResources().getColor(R.color.color_2C2C2D));
                tvCatalog.setTextColor(getResources().getColor(R.color.color_2C2C2D));
                tvBuyNotice.setTextColor(getResources().getColor(R.color.color_FDC366));
                viewDetails.setVisibility(View.INVISIBLE);
                viewCatalog.setVisibility(View.INVISIBLE);
                viewBuyNotice.setVisibility(View.VISIBLE);
                // Buy notice is always added last, so it is the final page: with three pages that
                // is index 2, with one page index 0.
                mViewPager.setCurrentItem(mViewPager.getAdapter().getCount() - 1);
                break;
            case R.id.iv_collect:
            case R.id.rl_collect:
                // The request type is 2 (cancel) when the goods are already collected and 1
                // otherwise; the tracking type is 10 or 9 to match. The local state flips only
                // later, in showCollectionResult.
                if (UserLoginManager.getInstance().isLoggedIn()) {
                    if (mNewsDetailsBean != null) {
                        // 传递(1-关注/点赞, 2 - 取消关注/取消点赞)
                        int        type        = mNewsDetailsBean.getIsCollection() == 1 ? 2 : 1;
                        int        behaviorType = (mNewsDetailsBean.getIsCollection() == 1) ? 10 : 9;
                        mPresenter.collection(mNewsDetailsBean.getId(), type, 2, 3);
                        // 点击收藏/取消收藏埋点
                        buringPoint(behaviorType);
                    }
                } else {
                    startActivity(LoginActivity.getIntent(requireActivity()));
                }

                break;

            case R.id.tv_buy://立即购买
                // Debounce against double taps, measured with lastClickTime.
                long currentTime = System.currentTimeMillis();
                if ((currentTime - lastClickTime) < 1000) {
                    return;
                }


                lastClickTime = currentTime;

                if (UserLoginManager.getInstance().isLoggedIn()) {
                    if (mNewsDetailsBean == null) return;
                    // The extras are built here and passed to whichever dialog opens.
                    Intent intent = new Intent();
                    intent.putExtra("shopId", mShopId);
                    intent.putExtra("CheckVip", false);
                    intent.putExtra("MaiDianType", mMaiDianType);
                    intent.putExtra("goodsName", mNewsDetailsBean.getName());
                    intent.putExtra("maiType", mMaiType);
                    intent.putExtra("isTime", false);
                    intent.putExtra("discoveryBuyType", mDiscoveryBuyType);
                    intent.putExtra("discoveryContentType", mDiscoveryContentType);

                    // Goods with specs (specsFlag 1) open the spec dialog with the whole bean
                    // serialized to JSON and type "2". All other goods go straight to the
                    // confirm-order dialog.
                    if (mNewsDetailsBean.getSpecsFlag() == 1) {
                        intent.putExtra("data", new Gson().toJson(mNewsDetailsBean));
                        intent.putExtra("type", "2");
                        // Any earlier dialog of the same kind is dismissed first, so at most one
                        // stays open.
                        if (dialog != null) dialog.dismissAllowingStateLoss();
                        dialog = new GoodsSpecificationDialog(intent.getExtras());
                        dialog.show(getChildFragmentManager(), "");
                    } else {
                        if (confirmOrderDialog != null)
                            confirmOrderDialog.dismissAllowingStateLoss();
                        confirmOrderDialog = new ConfirmOrderDialog(intent.getExtras());
                        confirmOrderDialog.show(getChildFragmentManager(), "");
                    }
                } else {
                    // Signed-out users are sent to login without a result code.
                    startActivity(LoginActivity.getIntent(getActivity()));
                }
                break;
            case R.id.rel_share://分享
                goodsShare();
                break;
        }
    }

    @Override
    public void reload() {
        super.reload();
        if (mPresenter != null) {
            showLoadingDialog("");
            mPresenter.getDetails(String.valueOf(mShopId), false);
        }
    }

    /**
     * 点击分享按钮
     */
    public void goodsShare() {
        if (UserLoginManager.getInstance().isLoggedIn()) {
            if (mNewsDetailsBean != null) {
                showLoadingDialog("");
                mPresenter.getMemberCardPoster(mShopId);
            }
        } else {
            startActivityForResult(LoginActivity.getIntent(requireActivity(), NEWS_DETAILS_REREFRESH), NEWS_DETAILS_REREFRESH);
        }
    }

    @Override
    public void getVipCardPosterFinish(boolean status, String msg) {
        dismissLoadingDialog();
        if (status) {
            showShare(msg);
        } else {
            showToast(msg);
        }
    }

    /**
     * 展示分享弹窗
     */
    private void showShare(String baseBitmap) {

        NewSharePopupWindow popupWindow = new NewSharePopupWindow(requireActivity(), baseBitmap, 0);
        popupWindow.setListener(new NewSharePopupWindow.IShareListener() {
            @Override
            public void circleFriend() {
                maishare();
                UMWeb web = new UMWeb(mNewsDetailsBean.getShareUrl());
                // The title and thumbnail fall back to the goods name and cover URL when the
                // specific share fields are empty.
                web.setTitle(TextUtils.isEmpty(mNewsDetailsBean.getShareWechatTitle()) ? mNewsDetailsBean.getName() : mNewsDetailsBean.getShareWechatTitle());//标题
                UMImage image = new UMImage(requireActivity(), TextUtils.isEmpty(mNewsDetailsBean.getShareFriendThumbnailImg()) ? mNewsDetailsBean.getCoverUrl() : mNewsDetailsBean.getShareFriendThumbnailImg());//缩略图
                image.compressStyle = UMImage.CompressStyle.SCALE;
                web.setThumb(image);
                new ShareAction(requireActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).withMedia(web).share();
                popupWindow.dismiss();
            }

            @Override
            public void weiXin() {
                maishare();
                UMWeb web = new UMWeb(mNewsDetailsBean.getShareUrl());
                web.setTitle(TextUtils.isEmpty(mNewsDetailsBean.getShareTitle()) ? mNewsDetailsBean.getName() : mNewsDetailsBean.getShareTitle());//标题
                UMImage image = new UMImage(requireActivity(), TextUtils.isEmpty(mNewsDetailsBean.getShareThumbnailImg()) ? mNewsDetailsBean.getCoverUrl() : mNewsDetailsBean.getShareThumbnailImg());//缩略图
                image.compressStyle = UMImage.CompressStyle.SCALE;
                web.setThumb(image);
                // An empty share content falls back to a fixed promotional sentence.
                web.setDescription(TextUtils.isEmpty(mNewsDetailsBean.getShareContent()) ? "示例机构精品课推荐~赶紧来报名！" : mNewsDetailsBean.getShareContent());//描述
                new ShareAction(requireActivity()).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                popupWindow.dismiss();
            }

            @Override
            public void downLoad(String baseBitmap) {

            }
        });

        // llBuyNotice only supplies the window the popup attaches to; the popup sits at the
        // bottom.
        popupWindow.showAtLocation(llBuyNotice, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 展示收藏状态
     */
    private void showCollection() {
        if (mNewsDetailsBean.getIsCollection() == 1) {//收藏
            ivCollect.setBackgroundResource(R.mipmap.iv_star_check);
        } else {//未收藏
            ivCollect.setBackgroundResource(R.mipmap.iv_white_star);
        }
    }

    /**
     * 点击放大的图片
     */
    private void toPreviewActivity(List<String> list, int position) {
        // A null or empty list opens nothing.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        Intent intent = new Intent(requireActivity(), PreviewActivity.class);
        Bundle bundle = new Bundle();
        // The cast requires the list to be an ArrayList; position is the tapped banner page.
        bundle.putStringArrayList("IMAGE_INFO", (ArrayList<String>) list);
        bundle.putInt("CURRENT_ITEM", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    GoodsDetailCouponItemAdapter mGoodsDetailCouponItemAdapter;
    GoodsDetailsCouponsDialog mGoodsDetailsCouponsDialog;

    /**
     * 详情页展示图文
     */
    private void successBean(NewsDetailsBean bean) {
        mNewsDetailsBean = bean;

        // 到达页面埋点
        buringPoint(2);

        if(bean.getVpOrderUserCouponModels()!=null && bean.getVpOrderUserCouponModels().size()>0){
            rlCoupons.setVisibility(View.VISIBLE);
            List<String> couponLabels = new ArrayList<>();
            for (int i = 0; i < bean.getVpOrderUserCouponModels().size(); i++) {
                // Only indices 0 to 3 become labels, so 6 coupons give 4 labels. The flow layout
                // is also limited to one line.
                if(i>3){
                    break;
                }
                couponLabels.add("商品券 | "+bean.getVpOrderUserCouponModels().get(i).getDiscountFormulaStr());
            }
            mGoodsDetailCouponItemAdapter = new GoodsDetailCouponItemAdapter(getContext(),couponLabels);
            tagFlowLayout.setMaxLineCount(1);
            tagFlowLayout.setAdapter(mGoodsDetailCouponItemAdapter);
        }else{
            rlCoupons.setVisibility(View.GONE);
        }

        // The coupon dialog receives whatever bean is current at tap time, so after a reload it
        // shows the newer data.
        llArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodsBean", mNewsDetailsBean);
                mGoodsDetailsCouponsDialog = new GoodsDetailsCouponsDialog(bundle);
                mGoodsDetailsCouponsDialog.show(getActivity().getSupportFragmentManager(), "");
            }
        });

        // The coupon-exposure event (behavior 23) is posted one second later on the looper of the
        // calling thread.
        new Handler().postDelayed(() -> {
            // 露出"电子优惠券模块"埋点
            buringPoint(23);
        }, 1000);

        tvSale.setVisibility(View.VISIBLE);
        rlTime.setVisibility(View.GONE);

        tvPrice.setText("¥" + bean.getPrice());
        tvSale.setText(bean.getSellCount() + "件");
        DataUtil.setCenterLine(tvOriginPrice);
        tvOriginPrice.setText("¥" + bean.getOriginalPrice());
        ViewBackgroundKt.applyRoundedBackgroundPx(tvDiscount, ColorUtils.getColor(R.color.color_ffeeee), 3);
        //是否显示折扣
        boolean isShowDiscount = bean.isShowDiscount();
        //原价为0的不显示划线价、折扣
        if (bean.getOriginalPrice() == .0) {
            tvOriginPrice.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
        } else {
            //不显示折扣时隐藏折扣
            if (!isShowDiscount) {
                tvDiscount.setVisibility(View.GONE);
            }
        }

        //保留1位小数点
        double      discount       = BigDecimalManager.discount(String.valueOf(bean.getPrice()), String.valueOf(bean.getOriginalPrice()));
        DecimalFormat df             = new DecimalFormat(",###.#");
        String      resultDiscount = df.format(discount);

        tvDiscount.setText(resultDiscount + "折");


        // Counts the store fields that turn out to be missing: name, address, shop count and
        // distance. Only when all four are missing is the whole store block hidden. With no name
        // and no distance the count is 2 and the block stays.
        mPosition = 0;
        tvTitle.setText(bean.getName());

        if (TextUtils.isEmpty(bean.getSubtitle())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(bean.getSubtitle());
        }

        if (TextUtils.isEmpty(bean.getNearShopName())) {
            tvName.setVisibility(View.GONE);
            tvStore.setVisibility(View.GONE);
            tvNear.setVisibility(View.GONE);
            mPosition++;
        } else {
            tvName.setText(bean.getNearShopName());
        }

        if (TextUtils.isEmpty(bean.getNearShopAddress())) {
            tvAddress.setVisibility(View.GONE);
            mPosition++;
        } else {
            tvAddress.setText(bean.getNearShopAddress());
        }

        // The shop count arrives as a string, and only exactly "0" hides it.
        if (bean.getNearShopCount().equals("0")) {
            tvShiYong.setVisibility(View.GONE);
            tvStoreNum.setVisibility(View.GONE);
            mPosition++;
        } else {
            tvStoreNum.setText(bean.getNearShopCount() + "店通用");
        }

        if (TextUtils.isEmpty(bean.getDistance())) {
            tvDistance.setVisibility(View.GONE);
            mPosition++;
        } else {
            tvDistance.setText(bean.getDistance());
        }

        if (mPosition == 4) {
            rlStore.setVisibility(View.GONE);
            viewStoreBg.setVisibility(View.GONE);
        }

        showCollection();
        // Old labels are removed first so a reload does not add them twice.
        llLabel.removeAllViews();
        if (bean.getLabelList() != null && bean.getLabelList().size() != 0) {
            llLabel.setVisibility(View.VISIBLE);
            viewLabelBg.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getLabelList().size(); i++) {
                View     inflate = View.inflate(requireActivity(), R.layout.item_label, null);
                TextView label   = inflate.findViewById(R.id.tv_label);
                label.setText(bean.getLabelList().get(i));
                LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each label gets a 6 dp right margin as spacing.
                lps.setMargins(0, 0, DensityUtils.dp2px(requireActivity(), 6.0F), 0);
                label.setLayoutParams(lps);
                llLabel.addView(inflate);
            }
        } else {
            llLabel.setVisibility(View.GONE);
            viewLabelBg.setVisibility(View.GONE);
        }

        // getDetails increments the counter before calling here, so this block runs only on the
        // first successful load. It builds the tracking call, the carousel and the pager adapter
        // once.
        if (mRefreshNum == 1) {
            if (mMaiDianType != null) {
                // Each listed source code maps to a label text passed to maiDian. Codes not listed
                // send nothing.
                switch (mMaiDianType.getSource()) {
                    case 2:
                        maiDian(bean.getId(), bean.getName(), "爆款课程");
                        break;
                    case 3:
                        maiDian(bean.getId(), bean.getName(), "会员专享");
                        break;
                    case 4:
                        maiDian(bean.getId(), bean.getName(), "搜索页");
                        break;
                    case 6:
                        maiDian(bean.getId(), bean.getName(), "分享链接");
                        break;
                    case 7:
                        maiDian(bean.getId(), bean.getName(), "品牌教育");
                        break;
                    case 8:
                        maiDian(bean.getId(), bean.getName(), "热门课程");
                        break;
                    case 9:
                        maiDian(bean.getId(), bean.getName(), "小今铺");
                        break;
                    case 10:
                       maiDian(bean.getId(), bean.getName(), "校外banner");
                        break;
                    case 11:
                        maiDian(bean.getId(), bean.getName(), "校外弹窗广告");
                        break;
                    case 12:
                        maiDian(bean.getId(), bean.getName(), "消息推送");
                        break;
                    case 13:
                        maiDian(bean.getId(), bean.getName(), "启动页广告");
                        break;
                    case 14:
                        maiDian(bean.getId(), bean.getName(), "校内广告");
                        break;
                    default:
                        break;
                }
            }

            // Pages are added in the order details, catalog, buy notice, and each only when its
            // picture list is non-empty. The tab clicks select pages by their position in that order.
            List<Fragment> fragments = new ArrayList<>();

            //图片轮播
            if (bean.getCarouselPicList() != null && bean.getCarouselPicList().size() != 0) {
                // The counter starts at the first image, for example "1/5".
                tvNum.setText("1/" + bean.getCarouselPicList().size());
                tvName.setVisibility(View.VISIBLE);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        toPreviewActivity(bean.getCarouselPicList(), position);
                    }
                });
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The counter uses a 1-based position, so page index 2 of 5 shows "3/5".
                        tvNum.setText((position + 1) + "/" + bean.getCarouselPicList().size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Auto-play is off, so images change only when the user swipes.
                banner.setImages(bean.getCarouselPicList())  //设置图片源。
                        .setDelayTime(1000)
                        .setImageLoader(new RoundCornerImageLoader(0))  //设置图片加载器。
                        .isAutoPlay(false)
                        .setBannerStyle(0)
                        .setBannerAnimation(DefaultTransformer.class)  //设置切换动画
                        .start();   //banner设置方法全部调用完毕时最后调用
            }
            //图文详情
            if (bean.getDesPicList() != null && bean.getDesPicList().size() != 0) {
                llDetails.setVisibility(View.VISIBLE);
                List<String> des = new ArrayList<>();
                // The details page receives its own copy of the list.
                des.addAll(bean.getDesPicList());
                fragments.add(NewsImageFragment.getInstance(des));
            }

            //课程目录
            if (bean.getContentsPicList() != null && bean.getContentsPicList().size() != 0) {
                llCatalog.setVisibility(View.VISIBLE);
                fragments.add(NewsImageFragment.getInstance(bean.getContentsPicList()));
                isCatalog = true;
            }

            //购买须知
            if (bean.getMustKnowPicList() != null && bean.getMustKnowPicList().size() != 0) {
                llBuyNotice.setVisibility(View.VISIBLE);
                fragments.add(NewsImageFragment.getInstance(bean.getMustKnowPicList()));
                isMustKnow = true;
            }

            //如果课程目录和购买须知都没有则tab不显示
            if (!isCatalog && !isMustKnow) {
                llTab.setVisibility(View.GONE);
            }

            // The adapter reads the fragments list built above and uses the child fragment
            // manager, so the pages belong to this fragment.
            mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public int getCount() {
                    return fragments.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }
            });

            mViewPager.setNoScroll(true);
        }

        //可下单
        tvBug.setActivated(bean.getStock() > 0 ? true : false);

        tvBug.setText(bean.getStock() > 0 ? "立即购买" : "已售罄");


    }

    private void maishare() {
    }

    private void maiDian(int id, String infoName, String type) {
    }

    /**
     * 分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissLoadingDialog();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissLoadingDialog();
            // Errors without that text end silently after the dialog is closed.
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

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissLoadingDialog();
        }
    };

    //设置状态布局
    @Override
    public ILoadingView getLoadingView() {
        BackLoadingView backLoadingView = new BackLoadingView(requireActivity());
        backLoadingView.setOnBackClickListener(() -> requireActivity().finish());
        return backLoadingView;
    }

    /**
     * 下单完成后关闭规格及确认订单弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(GoodsInfoBean scanEvent) {
        Log.d("devlog", "eventMessage: ");
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
                if (confirmOrderDialog != null) {
                    confirmOrderDialog.dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * 更新规格数据
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(List<GoodsSpecificationBean> productSpecsModels) {
        mNewsDetailsBean.setProductSpecsModels(productSpecsModels);
        mNewsDetailsBean.setOldData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(BuringPointBean bean) {
        if (bean != null) {
            buringPoint(bean.getBehaviorType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(RefreshByTypeBean bean) {
        if (bean.getType()==2) {
            reload();
        }
    }

    @Override
    public void getDetails(boolean isSuccess, NewsDetailsBean models, ErrorResponse error) {
        dismissLoadingDialog();
        if (isSuccess) {
            mRefreshNum++;
            successBean(models);
            onLoadingComplete();
            if(models.getVpProductCommentModels()!=null && models.getVpProductCommentModels().size()>0){
                mLLAppraise.setVisibility(View.VISIBLE);
                // Counts above 9999 are capped in the text: 12000 shows "9999+", while 9999 shows
                // "9999".
                String number = (models.getProductCommentCount()>9999) ? "9999+" : models.getProductCommentCount()+"";
                mTvAppraiseNumber.setText("评价"+"("+number+")");
                LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
                mRvAppraise.setLayoutManager(layoutManager);
                AppraiseAdapter appraiseAdapter = new AppraiseAdapter(models.getVpProductCommentModels());
                mRvAppraise.setAdapter(appraiseAdapter);
            }else{
                mLLAppraise.setVisibility(View.GONE);
            }
        } else {
             onLoadingFailure(error);
        }
    }




    /**
     * 收藏结果
     */
    @Override
    public void showCollectionResult(boolean isSuccess, Result models, ErrorResponse error) {
        if (isSuccess) {
            mNewsDetailsBean.setIsCollection(mNewsDetailsBean.getIsCollection() == 1 ? 0 : 1);
            mNewsDetailsBean.setCollectionsCount(mNewsDetailsBean.getIsCollection() == 1 ? mNewsDetailsBean.getCollectionsCount() + 1 : mNewsDetailsBean.getCollectionsCount() - 1);
            showCollection();
        }
        if (models != null) {
            ToastHelper.showShortToast(models.getMessage());
        }
    }
}
