/*
 * Shows one store product's details screen, loads it through the presenter and lets the user buy,
 * collect, share, contact service and read reviews. The presenter's callbacks (getDetails,
 * showCollectionResult, getVipCardPosterFinish) update the screen. The product bean they store in
 * mNewsDetailsBean is shared by the buy, collect, share and analytics paths, and each of those
 * does nothing, or sends the user to log in, until a load has succeeded. The first successful load
 * also builds the banner and the paged picture tabs, while later reloads, started from onResume,
 * only refresh prices, stock, labels and the store block. Analytics events are posted on load, one
 * second after load, and on destroy.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.content.Context;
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
import com.gyf.immersionbar.ImmersionBar;
import com.garlanix.tg.framework.widget.flowlayout.TagFlowLayout;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseLoadingActivity;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.BuryingPointUtils;
import app.common.util.DensityUtils;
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
import com.garlanix.tg.parent.ui.home.MainActivity;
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
import com.garlanix.tg.parent.ui.newstore.fragment.NewsImageFragment;
import com.garlanix.tg.parent.ui.newstore.presenter.NewsDetailsPresenter;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;
import com.garlanix.tg.parent.ui.newstore.utils.OpenAppUtils;
import com.garlanix.tg.parent.ui.newstore.widget.NoScrollViewPager;
import com.garlanix.tg.parent.ui.pay.utils.BigDecimalManager;
import com.garlanix.tg.parent.ui.store.loader.RoundCornerImageLoader;
import com.garlanix.tg.parent.utils.ViewBackgroundKt;
import com.garlanix.tg.parent.utils.dialog.GoodsDetailsCouponsDialog;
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
 * Most fields are injected by ButterKnife; the presenter arrives through initInject, and load()
 * calls it only once it is non-null.
 */
public class GoodsDetailsAct extends BaseLoadingActivity<NewsDetailsPresenter> implements NewsDetailsContract.View {
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_near)
    TextView tvNear;
    @BindView(R.id.tv_shiyong)
    TextView tvShiYong;
    @BindView(R.id.tv_store_num)
    TextView tvStoreNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_catalog)
    TextView tvCatalog;
    @BindView(R.id.tv_buy_notice)
    TextView tvBuyNotice;
    @BindView(R.id.view_details)
    View viewDetails;
    @BindView(R.id.view_catalog)
    View viewCatalog;
    @BindView(R.id.view_buy_notice)
    View viewBuyNotice;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.ll_catalog)
    LinearLayout llCatalog;
    @BindView(R.id.ll_buy_notice)
    LinearLayout llBuyNotice;
    /**
     * Bound to the buy button; its activated state and text follow stock in successBean.
     */
    @BindView(R.id.tv_buy)
    TextView tvBug;
    @BindView(R.id.count_down_view)
    LimitedCountDownNewView mCountDownView;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.view_store_bg)
    View viewStoreBg;
    @BindView(R.id.rl_store)
    RelativeLayout rlStore;
    @BindView(R.id.view_label_bg)
    View viewLabelBg;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.tfl_labels)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.rl_coupons)
    RelativeLayout rlCoupons;
    @BindView(R.id.ll_arrow)
    LinearLayout llArrow;

    @BindView(R.id.img_back_bg)
    ImageView imgBackBg;
    @BindView(R.id.img_share_bg)
    ImageView imgShareBg;
    @BindView(R.id.img_back_icon)
    ImageView imgBackIcon;
    @BindView(R.id.img_share_icon)
    ImageView imgShareIcon;
    @BindView(R.id.iv_back_bg)
    ImageView ivBackBg;
    @BindView(R.id.img_title_bg)
    ImageView imgTitleBg;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.rel_share)
    RelativeLayout relShare;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.abl_all)
    AppBarLayout ablAll;
    @BindView(R.id.cl_all)
    CoordinatorLayout clAll;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.mLLAppraise)
    LinearLayout mLLAppraise;
    @BindView(R.id.mTvAppraiseNumber)
    TextView mTvAppraiseNumber;
    @BindView(R.id.mRvAppraise)
    RecyclerView mRvAppraise;
    /**
     * Set by every successful load; may be null before the first load returns.
     */
    private MAVAdapter mMAVAdapter;
    private List<String> mAvaList = new ArrayList<>();
    private boolean isRefresh;
    /**
     * Counts store-info fields hidden in successBean; reset to 0 on each load, and when all four
     * are hidden it reaches 4 and the whole store block is hidden.
     */
    private int mPosition;
    /**
     * False until the first onResume has passed, so the first resume skips load() and each later
     * resume triggers a fresh fetch.
     */
    private boolean isFirst;
    /**
     * Passed both as the login screen's extra and as the request code for startActivityForResult
     * from the buy, service and share buttons.
     */
    private static final int NEWS_DETAILS_REREFRESH = 10;
    private MaiDianType mMaiDianType;
    GoodsDetailsCouponsDialog mGoodsDetailsCouponsDialog;
    GoodsDetailCouponItemAdapter mGoodsDetailCouponItemAdapter;
    /**
     * Passed to ConfirmOrderActivity: -1 on the first direct purchase in this screen, then 1 after
     * any logged-in buy click.
     */
    private int mMaiType = -1;

    /**
     * Replaced on every successful load; the collect result toggles its flag and count in place,
     * and the spec event replaces its spec list.
     */
    private NewsDetailsBean mNewsDetailsBean;
    private String mShopId;
    private String mShopName;
    private String mDiscoveryBuyType;
    private String mDiscoveryContentType;
    private String sourceType;
    private int enterType;
    private boolean isCountDown;
    /**
     * Incremented on each successful load, so successBean can tell the first load (value 1) from
     * reloads.
     */
    private int mRefreshNum;
    private boolean isCatalog;//没有目录时，隐藏
    private boolean isMustKnow;//没有购买须知，隐藏
    private FreeProduct mFreeProduct;
    public static final String CONST_FREE_PRODUCT = "free_product";

    /**
     * Each overload stores the product id under "shopId"; the other extras are read once in
     * initEventAndData, and any extra an overload omits is read as null or 0.
     */
    public static Intent getIntent(Context context, String mShopId) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsDetailsAct.class);
        intent.putExtra("shopId", mShopId);
        return intent;
    }

    public static Intent getIntent(Context context, String mShopId, String discoveryBuyType, String discoveryContentType, String sourceType) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsDetailsAct.class);
        intent.putExtra("shopId", mShopId);
        intent.putExtra("discoveryBuyType", discoveryBuyType);
        intent.putExtra("discoveryContentType", discoveryContentType);
        intent.putExtra("sourceType", sourceType);
        return intent;
    }

    /**
     * enterType is read with default 0; the value 3 makes back press open the main screen on its
     * tab 1.
     */
    public static Intent getIntent(Context context, String mShopId, String discoveryBuyType, String discoveryContentType, String sourceType, int enterType) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsDetailsAct.class);
        intent.putExtra("shopId", mShopId);
        intent.putExtra("discoveryBuyType", discoveryBuyType);
        intent.putExtra("discoveryContentType", discoveryContentType);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("enterType", enterType);
        return intent;
    }

    /**
     * Stores the tracking type under the key held by BaiduStatService.MaiDianType, while
     * successBean reads it back under the literal key "MaiDianType".
     */
    public static Intent getIntent(Context context, String mShopId, MaiDianType maiDianType, FreeProduct freeProduct) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsDetailsAct.class);
        intent.putExtra("shopId", mShopId);
        intent.putExtra(BaiduStatService.MaiDianType, maiDianType);
        intent.putExtra(CONST_FREE_PRODUCT, freeProduct);
        return intent;
    }

    /**
     * Stores the tracking type under the literal key that successBean reads on the first load to
     * choose the page label.
     */
    public static Intent getIntent(Context context, String mShopId, MaiDianType maiDianType) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsDetailsAct.class);
        intent.putExtra("shopId", mShopId);
        intent.putExtra("MaiDianType", maiDianType);
        return intent;
    }


    public static Intent getIntent(Context context, String mShopId, String shopName, String sourceType) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsDetailsAct.class);
        intent.putExtra("shopId", mShopId);
        intent.putExtra("shopName", shopName);
        intent.putExtra("sourceType", sourceType);
        return intent;
    }

    /**
     * Carries no product id, so the detail request is made with String.valueOf(null), which is
     * "null".
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsDetailsAct.class);
        return intent;
    }

    @Override
    public ILoadingView getLoadingView() {
        // The loading placeholder's back button finishes the screen, so the user can leave while
        // the first load is pending or has failed.
        BackLoadingView backLoadingView = new BackLoadingView(this);
        backLoadingView.setOnBackClickListener(() -> finish());
        return backLoadingView;
    }

    @Override
    protected void onLoadingSucceed(Object object) {

    }

    @Override
    protected int getLayout() {
        return R.layout.act_goods_details;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Reads every launch extra up front; missing string extras stay null and are handled by
        // the null or empty checks where they are used.
        mShopId = getIntent().getStringExtra("shopId");
        mShopName = getIntent().getStringExtra("shopName");
        mDiscoveryBuyType = getIntent().getStringExtra("discoveryBuyType");
        mDiscoveryContentType = getIntent().getStringExtra("discoveryContentType");
        sourceType = getIntent().getStringExtra("sourceType");
        enterType = getIntent().getIntExtra("enterType", 0);
        mFreeProduct = (FreeProduct) getIntent().getSerializableExtra(CONST_FREE_PRODUCT);
        // Tab headers and the near-store name start hidden and are shown by the first successful
        // load only when their picture lists are non-empty.
        tvName.setVisibility(View.GONE);
        llDetails.setVisibility(View.GONE);
        llCatalog.setVisibility(View.GONE);
        llBuyNotice.setVisibility(View.GONE);
        viewCatalog.setVisibility(View.INVISIBLE);
        viewBuyNotice.setVisibility(View.INVISIBLE);

        // Fades in the toolbar background as the app bar collapses and swaps the icons from light
        // to dark near full collapse.
        ablAll.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            Log.d("这里值是什么", verticalOffset + ";");

            //verticalOffset 垂直偏移量,负值
            int offset = -verticalOffset;
            // Alpha is offset/500, so a verticalOffset of -250 gives 0.5; offsets of 500 or more
            // leave the alpha at its last set value.
            if (offset < 500) {
                //赋值透明度 1.0为不透明
                imgTitleBg.setAlpha(offset / 500f);
            }
            // The switch happens above an offset of 450 (0.9 × 500); ivBackBg's visibility is set
            // just before showCollection reads it, so the star icon follows the same light or dark
            // state.
            if ((offset / 500f) > 0.9f) {
                tvTopTitle.setText("详情");
                imgBackBg.setVisibility(View.GONE);
                imgShareBg.setVisibility(View.GONE);
                ivBackBg.setVisibility(View.GONE);
                showCollection(ivBackBg.getVisibility() == View.VISIBLE);
                imgBackIcon.setBackgroundResource(R.mipmap.black_back_icon);
                imgShareIcon.setBackgroundResource(R.mipmap.black_share_icon);
            } else {
                tvTopTitle.setText("");
                imgBackBg.setVisibility(View.VISIBLE);
                imgShareBg.setVisibility(View.VISIBLE);
                ivBackBg.setVisibility(View.VISIBLE);
                showCollection(ivBackBg.getVisibility() == View.VISIBLE);
                imgBackIcon.setBackgroundResource(R.mipmap.while_back_icon);
                imgShareIcon.setBackgroundResource(R.mipmap.while_share_icon);
            }
        });

        mLLAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current bean is passed as JSON; before the first load it is null, and Gson
                // writes it as "null".
                startActivity(AppraiseDetailsActivity.Companion.getIntent(getBaseContext(), mShopId, 0, new Gson().toJson(mNewsDetailsBean)));
            }
        });

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectGoodsDetailsAct(this);
    }

    @Override
    protected void load() {
        // Shows the loading dialog before the request; getDetails dismisses it on both success and
        // failure.
        if (mPresenter != null) {
            showLoadingDialog("");
            mPresenter.getDetails(String.valueOf(mShopId), false);
        }
    }

    @Override
    public void onBackPressed() {
        // The "isWechat" extra marks an external launch. If this is the only activity in the
        // stack, the main screen is started first so back does not leave the app; otherwise the
        // app is relaunched by its package name.
        if (getIntent().getBooleanExtra("isWechat", false)) {
            if (ActivityStackUtils.getActivityCount() == 1) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                Intent mIntent = OpenAppUtils.getAppOpenIntentByPackageName(mContext, "com.garlanix.tg.parent");
                startActivity(mIntent);
            }
        } else {
            if (enterType == 3) {
                startActivity(MainActivity.getIntent(this, 1));
            }
        }

        // Runs after any launch above, so this screen still finishes in every branch.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils2.debug("onPause");
        // Page-duration tracking is skipped when no shop name was passed in.
        if (!StringUtils.isEmpty(mShopName))
            UmengStats.pageEnd(mShopName + "详情页");
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtils2.debug("onResume");
        dismissLoadingDialog();

        if (!StringUtils.isEmpty(mShopName))
            UmengStats.pageStart(mShopName + "详情页");
        dismissLoadingDialog();
        // Skipping only the first resume leaves the initial fetch to the base class flow and
        // refreshes on every return, for example after login or order confirmation.
        if (isFirst) {
            load();
        } else {
            isFirst = true;
        }
        // Each resume restarts the browse timer, so the duration posted on destroy covers only the
        // time since the last resume.
        startTime = System.currentTimeMillis();
    }

    private long startTime = 0;

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils2.debug("onStop");
    }


    /**
     * rl_collect is listed here although no field binds it; both collect ids share one branch.
     */
    @OnClick({R.id.rel_back, R.id.ll_catalog, R.id.ll_details, R.id.ll_buy_notice, R.id.tv_buy, R.id.tv_service, R.id.iv_collect, R.id.rel_share, R.id.rl_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                onBackPressed();
                break;
            case R.id.ll_details:
                // Each tab click highlights its header and underline and pages the non-swipeable
                // pager to the index that tab holds.
                tvDetails.setTextColor(getResources().getColor(R.color.color_FDC366));
                tvCatalog.setTextColor(getResources().getColor(R.color.color_2C2C2D));
                tvBuyNotice.setTextColor(getResources().getColor(R.color.color_2C2C2D));
                viewDetails.setVisibility(View.VISIBLE);
                viewCatalog.setVisibility(View.INVISIBLE);
                viewBuyNotice.setVisibility(View.INVISIBLE);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.ll_catalog:
                tvDetails.setTextColor(getResources().getColor(R.color.color_2C2C2D));
                tvCatalog.setTextColor(getResources().getColor(R.color.color_FDC366));
                tvBuyNotice.setTextColor(getResources().getColor(R.color.color_2C2C2D));
                viewDetails.setVisibility(View.INVISIBLE);
                viewCatalog.setVisibility(View.VISIBLE);
                viewBuyNotice.setVisibility(View.INVISIBLE);
                // Catalog is page 1 when the details page exists and page 0 otherwise, because
                // pages are added only for non-empty lists.
                mViewPager.setCurrentItem(llDetails.getVisibility() == View.VISIBLE ? 1 : 0);
                break;
            case R.id.ll_buy_notice:
                tvDetails.setTextColor(getResources().getColor(R.color.color_2C2C2D));
                tvCatalog.setTextColor(getResources().getColor(R.color.color_2C2C2D));
                tvBuyNotice.setTextColor(getResources().getColor(R.color.color_FDC366));
                viewDetails.setVisibility(View.INVISIBLE);
                viewCatalog.setVisibility(View.INVISIBLE);
                viewBuyNotice.setVisibility(View.VISIBLE);
                // Buy notice comes after the pages shown before it; for example with no details
                // and a catalog present, it is page 0 + 1 = 1.
                mViewPager.setCurrentItem((llDetails.getVisibility() == View.VISIBLE ? 1 : 0) + (isCatalog ? 1 : 0));
                break;
            case R.id.tv_buy:
                // Clicks less than 1000 ms after the previous accepted click are ignored; the
                // timestamp is updated before the stock and login checks.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = currentTime;
                // This intent is never started; it only collects extras that are handed to the
                // specification dialog as its arguments.
                Intent intent = new Intent();
                intent.putExtra("data", new Gson().toJson(mNewsDetailsBean));
                intent.putExtra("type", "1");
                intent.putExtra("discoveryBuyType", mDiscoveryBuyType);
                intent.putExtra("discoveryContentType", mDiscoveryContentType);

                // The sold-out check runs before the login check, so a logged-out user sees the
                // toast instead of the login screen.
                if (mNewsDetailsBean != null && mNewsDetailsBean.getStock() <= 0) {
                    ToastHelper.showShortToast("该商品已抢完");
                    return;
                }
                if (UserLoginManager.getInstance().isLoggedIn()) {
                    if (mNewsDetailsBean == null) return;
                    // With specsFlag 1 the user picks a specification in the dialog first;
                    // otherwise the order is confirmed directly.
                    if (mNewsDetailsBean.getSpecsFlag() == 1) {
                        GoodsSpecificationDialog mGoodsSpecificationDialog = new GoodsSpecificationDialog(intent.getExtras());
                        mGoodsSpecificationDialog.show(getSupportFragmentManager(), mGoodsSpecificationDialog.getTag());
                    } else {
                        startActivity(ConfirmOrderActivity.getIntent(this, mShopId, false, mMaiDianType, mNewsDetailsBean.getName(), mMaiType, false, mDiscoveryBuyType, mDiscoveryContentType));
                    }
                    mMaiType = 1;
                } else {
                    startActivityForResult(LoginActivity.getIntent(mContext, NEWS_DETAILS_REREFRESH), NEWS_DETAILS_REREFRESH);
                }
                break;
            case R.id.tv_service:
                if (UserLoginManager.getInstance().isLoggedIn()) {
                    CustomerHelper.login(this);
                } else {
                    startActivityForResult(LoginActivity.getIntent(mContext, NEWS_DETAILS_REREFRESH), NEWS_DETAILS_REREFRESH);
                }
                break;
            // Falls through to rl_collect, so both ids run the same code.
            case R.id.iv_collect:

            case R.id.rl_collect:
                if (UserLoginManager.getInstance().isLoggedIn()) {
                    if (mNewsDetailsBean != null) {
                        // Uncollected products send collection type 1 and behavior 9, already
                        // collected ones send 2 and 10; the local flag is only toggled once the
                        // presenter reports success.
                        int collectionType = 1;
                        int buyType = 9;
                        if (mNewsDetailsBean.getIsCollection() == 1) {

                            collectionType = 2;
                            buyType = 10;
                        }
                        mPresenter.collection(mNewsDetailsBean.getId(), collectionType, 2, 3);
                        buringPoint(buyType);
                    }
                } else {
                    // Unlike the other buttons, login here is not started for a result.
                    startActivity(LoginActivity.getIntent(this));
                }

                break;
            case R.id.rel_share:
                if (UserLoginManager.getInstance().isLoggedIn()) {
                    if (mNewsDetailsBean != null) {
                        // The share sheet opens in getVipCardPosterFinish once the poster request
                        // returns.
                        showLoadingDialog("");
                        mPresenter.getMemberCardPoster(mShopId);
                    }
                } else {
                    startActivityForResult(LoginActivity.getIntent(mContext, NEWS_DETAILS_REREFRESH), NEWS_DETAILS_REREFRESH);
                }

                break;
        }
    }

    /**
     * Holds the time of the last accepted buy click for the 1000 ms debounce.
     */
    private long lastClickTime = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownView != null)
            mCountDownView.destoryCountDownView();
        //停止统计
        buringPoint(3);
        LogUtils2.debug("onDestroy");
    }


    @Override
    public void getDetails(boolean success, NewsDetailsBean details, ErrorResponse error) {
        dismissLoadingDialog();
        if (success) {
            // Incremented before successBean so that the first success runs its one-time setup
            // with the value 1.
            mRefreshNum++;
            successBean(details);
            onLoadingComplete();
            //判断评论是否有
            if (details.getVpProductCommentModels() != null && details.getVpProductCommentModels().size() > 0) {
                mLLAppraise.setVisibility(View.VISIBLE);
                String appraise = "";
                // Counts above 9999 are capped, so 12000 is shown as "9999+" and 42 is shown as
                // "42".
                if (details.getProductCommentCount() > 9999) {
                    appraise += 9999 + "+";
                } else {
                    appraise += details.getProductCommentCount();
                }
                mTvAppraiseNumber.setText("评价(" + appraise + ")");
                // A new layout manager and adapter are attached on every successful load,
                // replacing the previous review list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                mRvAppraise.setLayoutManager(linearLayoutManager);
                AppraiseAdapter appraiseAdapter = new AppraiseAdapter(details.getVpProductCommentModels());
                mRvAppraise.setAdapter(appraiseAdapter);
            } else {
                mLLAppraise.setVisibility(View.GONE);
            }
        } else {
            onLoadingFailure(error);
        }
    }

    @Override
    public void showCollectionResult(boolean success, Result result, ErrorResponse error) {
        if (success) {
            // Toggles the local flag and adjusts the count to match; for example count 5, not
            // collected, becomes collected with count 6.
            mNewsDetailsBean.setIsCollection(mNewsDetailsBean.getIsCollection() == 1 ? 0 : 1);
            mNewsDetailsBean.setCollectionsCount(mNewsDetailsBean.getIsCollection() == 1 ? mNewsDetailsBean.getCollectionsCount() + 1 : mNewsDetailsBean.getCollectionsCount() - 1);
            // The message from the result is shown whether or not the call succeeded, as long as a
            // result was returned.
            showCollection(ivBackBg.getVisibility() == View.VISIBLE);
        }
        if (result != null)
            ToastHelper.showShortToast(result.getMessage());
    }

    /**
     * Posts a behavior event for the loaded product; nothing is posted while the bean is null.
     */
    private void buringPoint(int type) {
        if (mNewsDetailsBean != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("behaviorType", type);
            // Behavior 23 needs a source type; an empty one defaults to "5" and is stored back
            // into the field, so later calls reuse it.
            if (type == 23) {
                if (StringUtils.isEmpty(sourceType)) {
                    sourceType = 5 + "";
                }
                params.put("sourceType", sourceType);
            }

            if (type == 3) {
                long endTime = System.currentTimeMillis();
                params.put("browseStartTime", startTime);
                params.put("browseEndTime", System.currentTimeMillis());
                params.put("browseDuration", endTime - startTime);
            }
            // Every event is tagged with type 3 and the product id, and is posted through
            // whichever activity is on top of the stack, cast to a LifecycleOwner.
            params.put("type", 3);
            params.put("sourceDataId", mNewsDetailsBean.getId());
            BuryingPointUtils.INSTANCE.postBuryingPoint((LifecycleOwner) ActivityStackUtils.getTopActivity(), params);
        }
    }

    /**
     * Delivered on the main thread; it replaces the bean's spec list and marks the data as old,
     * and assumes a load has already set the bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(List<GoodsSpecificationBean> scanEvent) {
        mNewsDetailsBean.setProductSpecsModels(scanEvent);
        mNewsDetailsBean.setOldData(true);
    }

    /**
     * Runs on every successful load. The coupons, price, store block, labels and buy button are
     * redone each time, while the banner, tracking source and picture pages are set up only when
     * mRefreshNum is 1.
     */
    private void successBean(NewsDetailsBean details) {
        mNewsDetailsBean = details;

        // Behavior 2 is posted right away and behavior 23 one second later through a Handler on
        // this thread.
        buringPoint(2);
        if (details.getVpOrderUserCouponModels() != null && details.getVpOrderUserCouponModels().size() > 0) {
            rlCoupons.setVisibility(View.VISIBLE);
            List<String> mTagList = new ArrayList<>();
            for (int i = 0; i < details.getVpOrderUserCouponModels().size(); i++) {
                // The loop stops when i exceeds 3, so at most four coupon tags (indices 0 to 3)
                // are built, and the flow layout shows a single line of them.
                if (i > 3) break;
                mTagList.add("商品券 | " + details.getVpOrderUserCouponModels().get(i).getDiscountFormulaStr());
            }
            mGoodsDetailCouponItemAdapter = new GoodsDetailCouponItemAdapter(mContext, mTagList);
            tagFlowLayout.setMaxLineCount(1);
            tagFlowLayout.setAdapter(mGoodsDetailCouponItemAdapter);
        } else {
            rlCoupons.setVisibility(View.GONE);
        }

        // The coupon dialog is given the whole current bean each time the arrow is clicked.
        llArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodsBean", mNewsDetailsBean);
                mGoodsDetailsCouponsDialog = new GoodsDetailsCouponsDialog(bundle);
                mGoodsDetailsCouponsDialog.show(getSupportFragmentManager(), "");
            }
        });

        new Handler().postDelayed(() -> {
            buringPoint(23);
        }, 1000);

        tvSale.setVisibility(View.VISIBLE);
        rlTime.setVisibility(View.GONE);

        tvPrice.setText("¥" + details.getPrice());
        tvSale.setText(details.getSellCount() + "件");
        DataUtil.setCenterLine(tvOriginPrice);
        tvOriginPrice.setText("¥" + details.getOriginalPrice());
        ViewBackgroundKt.applyRoundedBackgroundPx(tvDiscount, ColorUtils.getColor(R.color.color_ffeeee), 3);
        boolean isShowDiscount = details.isShowDiscount();
        // An original price of 0 hides both the struck-through price and the discount; otherwise
        // the discount is hidden only when isShowDiscount is false.
        if (details.getOriginalPrice() == 0) {
            tvOriginPrice.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
        } else if (!isShowDiscount) {
            tvDiscount.setVisibility(View.GONE);
        }
        double b = BigDecimalManager.discount(String.valueOf(details.getPrice()), String.valueOf(details.getOriginalPrice()));
        // The pattern keeps at most one decimal and groups thousands, so 8.56 shows as "8.6" and
        // 8.0 as "8".
        String disCount = new DecimalFormat(",###.#").format(b);
        tvDiscount.setText(disCount + "折");

        mPosition = 0;
        tvTitle.setText(details.getName());
        if (TextUtils.isEmpty(details.getSubtitle())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(details.getSubtitle());
        }

        // Each empty store field hides its views and adds one to mPosition; the near-shop name
        // also hides the store and near labels.
        if (TextUtils.isEmpty(details.getNearShopName())) {
            tvName.setVisibility(View.GONE);
            tvStore.setVisibility(View.GONE);
            tvNear.setVisibility(View.GONE);
            mPosition++;
        } else {
            tvName.setText(details.getNearShopName());
        }

        if (TextUtils.isEmpty(details.getNearShopAddress())) {
            tvAddress.setVisibility(View.GONE);
            mPosition++;
        } else {
            tvAddress.setText(details.getNearShopAddress());
        }
        // The store count is compared with the string "0", so a count given as "00" would still be
        // shown.
        if (details.getNearShopCount().equals("0")) {
            tvShiYong.setVisibility(View.GONE);
            tvStoreNum.setVisibility(View.GONE);
            mPosition++;
        } else {
            tvStoreNum.setText(details.getNearShopCount() + "店通用");
        }
        if (TextUtils.isEmpty(details.getDistance())) {
            tvDistance.setVisibility(View.GONE);
            mPosition++;
        } else {
            tvDistance.setText(details.getDistance());
        }
        if (mPosition == 4) {
            rlStore.setVisibility(View.GONE);
            viewStoreBg.setVisibility(View.GONE);
        }
        showCollection(ivBackBg.getVisibility() == View.VISIBLE);

        // Labels are cleared first so that reloads do not append duplicates; each label gets a 6
        // dp right margin.
        llLabel.removeAllViews();
        if (details.getLabelList() != null && details.getLabelList().size() != 0) {
            llLabel.setVisibility(View.VISIBLE);
            viewLabelBg.setVisibility(View.VISIBLE);
            for (int i = 0; i < details.getLabelList().size(); i++) {
                View item = View.inflate(this, R.layout.item_label, null);
                TextView tvLabel = item.findViewById(R.id.tv_label);
                tvLabel.setText(details.getLabelList().get(i));
                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                llParams.setMargins(0, 0, DensityUtils.dp2px(mContext, 6f), 0);
                tvLabel.setLayoutParams(llParams);
                llLabel.addView(item);
            }
        } else {
            llLabel.setVisibility(View.GONE);
            viewLabelBg.setVisibility(View.GONE);
        }

        //只在首次加载时初始化轮播图和详情页
        if (mRefreshNum == 1) {
            // Reads the tracking source under the key "MaiDianType" and maps source codes 2–4 and
            // 6–14 to a page label; any other code sends nothing.
            mMaiDianType = (MaiDianType) getIntent().getSerializableExtra("MaiDianType");
            if (mMaiDianType != null) {
                switch (mMaiDianType.getSource()) {
                    case 2:
                        maiDian(details.getId(), details.getName(), "爆款课程");
                        break;
                    case 3:
                        maiDian(details.getId(), details.getName(), "会员专享");
                        break;
                    case 4:
                        maiDian(details.getId(), details.getName(), "搜索页");
                        break;
                    case 6:
                        maiDian(details.getId(), details.getName(), "分享链接");
                        break;
                    case 7:
                        maiDian(details.getId(), details.getName(), "品牌教育");
                        break;
                    case 8:
                        maiDian(details.getId(), details.getName(), "热门课程");
                        break;
                    case 9:
                        maiDian(details.getId(), details.getName(), "小今铺");
                        break;
                    case 10:
                        maiDian(details.getId(), details.getName(), "校外banner");
                        break;
                    case 11:
                        maiDian(details.getId(), details.getName(), "校外弹窗广告");
                        break;
                    case 12:
                        maiDian(details.getId(), details.getName(), "消息推送");
                        break;
                    case 13:
                        maiDian(details.getId(), details.getName(), "启动页广告");
                        break;
                    case 14:
                        maiDian(details.getId(), details.getName(), "校内广告");
                        break;
                    default:
                        break;
                }
            }

            // Pages are added only when their picture list is non-empty, in the order details,
            // catalog, must-know. The tab clicks select pages by counting the pages shown before them.
            List<Fragment> views = new ArrayList<>();
            if (details.getCarouselPicList() != null && details.getCarouselPicList().size() != 0) {
                // The counter starts at "1/N", and the page listener keeps it at the selected
                // position + 1; tapping a slide opens the full-screen preview at that index.
                tvNum.setText("1/" + details.getCarouselPicList().size() + "");
                tvName.setVisibility(View.VISIBLE);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        toPreviewActivity(details.getCarouselPicList(), position);
                    }
                });
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        tvNum.setText((position + 1) + "/" + details.getCarouselPicList().size() + "");
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // Auto-play is off, so the 1000 ms delay has no effect unless auto-play is turned
                // on.
                banner.setImages(details.getCarouselPicList())
                        .setDelayTime(1000)
                        .setImageLoader(new RoundCornerImageLoader(0))
                        .isAutoPlay(false)
                        .setBannerStyle(0)
                        .setBannerAnimation(DefaultTransformer.class)
                        .start();
            }

            if (details.getDesPicList() != null && details.getDesPicList().size() != 0) {
                // The details header visibility doubles as the flag for whether page 0 is the
                // details page, which the tab clicks rely on.
                llDetails.setVisibility(View.VISIBLE);
                List<String> picUrls = new ArrayList<>();
                picUrls.addAll(details.getDesPicList());
                views.add(NewsImageFragment.getInstance(picUrls));
            }

            if (details.getContentsPicList() != null && details.getContentsPicList().size() != 0) {
                llCatalog.setVisibility(View.VISIBLE);
                views.add(NewsImageFragment.getInstance(details.getContentsPicList()));
                isCatalog = true;
            }

            if (details.getMustKnowPicList() != null && details.getMustKnowPicList().size() != 0) {
                llBuyNotice.setVisibility(View.VISIBLE);
                views.add(NewsImageFragment.getInstance(details.getMustKnowPicList()));
                isMustKnow = true;
            }
            // With neither catalog nor must-know pages the tab bar is hidden, even when a details
            // page exists.
            if (!isCatalog && !isMustKnow) {
                llTab.setVisibility(View.GONE);
            }
            // The adapter serves the fragment list built above, whose size and order match the
            // visible tab headers.
            mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return views.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return views.get(position);
                }
            });
            // Swiping is turned off, so pages change only through tab clicks.
            mViewPager.setNoScroll(true);
        }


        // Activated state and text follow stock: zero or less shows sold out, while the click
        // handler does its own stock check.
        tvBug.setActivated(details.getStock() > 0);
        if (details.getStock() <= 0) {
            tvBug.setText("已售罄");
        } else {
            tvBug.setText("立即购买");
        }
    }

    private void maiDian(int id, String name, String path) {
    }

    /**
     * Every callback except onStart dismisses the loading dialog.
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
            // Only errors whose message contains "2008" are reported: QQ and Qzone get a
            // QQ-not-installed toast, WeChat and Moments a WeChat-not-installed toast, and any
            // other platform the raw message. All other errors pass silently.
            if (t.getMessage().contains("2008")) {
                if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
                    showToast("未安装QQ应用");
                } else if (platform.equals(SHARE_MEDIA.WEIXIN) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    showToast("未安装微信应用");
                }else {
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

    @Override
    public void getVipCardPosterFinish(boolean success, String postUrl) {
        dismissLoadingDialog();
        if (success) {
            showShare(postUrl);
        } else {
            showToast(postUrl);
        }
    }

    private void showShare(String posterUrl) {
        // Both share actions read the current bean, so they assume a load has succeeded; share is
        // reached only when the bean was non-null at click time.
        NewSharePopupWindow popupWindow = new NewSharePopupWindow(this, posterUrl, 0);
        popupWindow.setListener(new NewSharePopupWindow.IShareListener() {
            @Override
            public void circleFriend() {
                maishare();
                UMWeb web = new UMWeb(mNewsDetailsBean.getShareUrl());
                // Moments uses the WeChat-specific title and friend thumbnail, falling back to the
                // product name and cover image when they are empty.
                web.setTitle(TextUtils.isEmpty(mNewsDetailsBean.getShareWechatTitle()) ? mNewsDetailsBean.getName() : mNewsDetailsBean.getShareWechatTitle());
                UMImage image = new UMImage(mContext, TextUtils.isEmpty(mNewsDetailsBean.getShareFriendThumbnailImg()) ?
                        mNewsDetailsBean.getCoverUrl() : mNewsDetailsBean.getShareFriendThumbnailImg());
                image.compressStyle = UMImage.CompressStyle.SCALE;
                web.setThumb(image);
                new ShareAction(GoodsDetailsAct.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .withMedia(web)
                        .share();
                popupWindow.dismiss();
            }

            @Override
            public void weiXin() {
                maishare();
                UMWeb web = new UMWeb(mNewsDetailsBean.getShareUrl());
                // A WeChat chat share uses the share title and thumbnail with the same fallbacks,
                // and adds a description with a fixed default text.
                web.setTitle(TextUtils.isEmpty(mNewsDetailsBean.getShareTitle()) ? mNewsDetailsBean.getName() : mNewsDetailsBean.getShareTitle());
                UMImage image = new UMImage(mContext, TextUtils.isEmpty(mNewsDetailsBean.getShareThumbnailImg()) ?
                        mNewsDetailsBean.getCoverUrl() : mNewsDetailsBean.getShareThumbnailImg());
                image.compressStyle = UMImage.CompressStyle.SCALE;
                web.setThumb(image);
                web.setDescription(TextUtils.isEmpty(mNewsDetailsBean.getShareContent()) ? "今托管精品课推荐~赶紧来报名！" : mNewsDetailsBean.getShareContent());

                new ShareAction(GoodsDetailsAct.this).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
                popupWindow.dismiss();
            }

            @Override
            public void downLoad(String path) {

            }
        });

        // The popup is anchored to the bottom of the window through the buy-notice view's window.
        popupWindow.showAtLocation(llBuyNotice, Gravity.BOTTOM, 0, 0);
    }

    private void maishare() {
        // Sends a share event carrying the product id and name before the share starts.
        BaiduStatService.onEventNew("106", "商品分享", mNewsDetailsBean.getId(), mNewsDetailsBean.getName(), "商品分享");
    }

    /**
     * A collected product always shows the checked star; otherwise isShow picks the white star
     * over the expanded header and the black star over the collapsed toolbar.
     */
    private void showCollection(boolean isShow) {
        if (mNewsDetailsBean != null) {
            if (mNewsDetailsBean.getIsCollection() == 1) {
                ivCollect.setBackgroundResource(R.mipmap.iv_star_check);
            } else if (isShow) {
                ivCollect.setBackgroundResource(R.mipmap.iv_white_star);
            } else {
                ivCollect.setBackgroundResource(R.mipmap.iv_black_star);
            }
        }
    }

    /**
     * 预览图片
     */
    private void toPreviewActivity(List<String> strings, int position) {
        // Null or empty lists open nothing; the list is cast to ArrayList for the bundle, so
        // callers must pass an ArrayList.
        if (ListUtils.isEmpty(strings))
            return;
        Intent intent = new Intent(this, PreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("IMAGE_INFO", (ArrayList<String>) strings);
        bundle.putInt("CURRENT_ITEM", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
