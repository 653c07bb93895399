/*
 * Shows the store home screen. It first gets a location, either from a device fix or from a place
 * the user picks. It then loads the home data once, which holds the banner and the filter options,
 * and after that requests pages of stores using the location, the page number and the selected
 * filters. The field mStoreCommon switches the flow: while it is null, startRequest fetches home
 * data and loading shows on the full-screen LoadingLayout; once it is set, startRequest fetches
 * store lists and loading shows on the pull-to-refresh list. Two filter bars are kept in step: a
 * shell inside the scroll content, and a pinned copy that appears once the scroll passes the
 * banner height.
 */
package com.garlanix.tg.parent.ui.store.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.appbar.AppBarLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.store.StoreCommon;
import com.garlanix.tg.parent.api.store.StoreInfoItem;
import com.garlanix.tg.parent.common.utils.PermissionsUtils;
import com.garlanix.tg.parent.common.utils.StatService;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastUtil;
import com.garlanix.tg.parent.network.RequestErrorFactory;
import com.garlanix.tg.parent.ui.h5.CommonH5Activity;
import com.garlanix.tg.parent.ui.map.LocationSelectActivity;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.map.util.LocationContract;
import com.garlanix.tg.parent.ui.map.util.LocationManager;
import com.garlanix.tg.parent.ui.mine.activity.ScanActivity;
import com.garlanix.tg.parent.ui.store.activity.StoreInfoActivity;
import com.garlanix.tg.parent.ui.store.activity.StoreSearchActivity;
import com.garlanix.tg.parent.ui.store.loader.BannerImageLoader;
import com.garlanix.tg.parent.ui.store.model.StoreFilter;
import com.garlanix.tg.parent.ui.store.model.StoreFilterMenu;
import com.garlanix.tg.parent.ui.store.presenter.StoreHomePresenter;
import com.garlanix.tg.parent.ui.store.widget.ObserverNestedScrollView;
import com.garlanix.tg.parent.ui.store.widget.StoreBanner;
import com.garlanix.tg.parent.ui.store.widget.filter.FilterMenuView;
import com.garlanix.tg.parent.ui.store.widget.filter.IFilterMenu;
import com.garlanix.tg.parent.ui.store.widget.filter.StoreFilterLayout;
import com.garlanix.tg.parent.ui.store.widget.filter.StoreFilterShellLayout;
import com.garlanix.tg.parent.ui.store.widget.loading.IReloadListener;
import com.garlanix.tg.parent.ui.store.widget.loading.LoadingLayout;
import com.garlanix.tg.parent.ui.store.widget.loading.SimpleLoadingView;
import com.garlanix.tg.parent.ui.store.widget.ptr.PullToRefreshHomeLayout;
import com.garlanix.tg.parent.ui.store.widget.ptr.loading.HomeLoadingView;
import com.garlanix.tg.parent.ui.store.widget.ptr.loading.ILoadingView;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * description : 首页homeFragment
 */
public class StoreHomeFragment extends StoreListFragment implements LocationContract.View {

    /**
     * Request code for LocationSelectActivity, which is started from the address text and from the
     * list's error view; onActivityResult matches on it.
     */
    private static final int LOCATION_RESULT = 1;

    private final static int REQUEST_CODE_SCAN = 0x111;

    @BindView(R.id.banner)
    StoreBanner mBanner;
    @BindView(R.id.tv_address)
    TextView mAddress;

    /**
     * Set just before a filter-driven request and cleared when any list result arrives. While it
     * is true, onLoadingStart leaves out the list's own indicator, because a loading dialog is
     * shown instead.
     */
    private boolean mRequestFilter = false;

    /**
     * Null until a location fix or a picked place arrives; startRequest sends nothing while it is
     * null.
     */
    private LocationBean mCurrentLocation;

    @BindView(R.id.loading_container)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.store_filter)
    StoreFilterLayout mStoreFilterLayout;
    @BindView(R.id.store_filter_shell)
    StoreFilterShellLayout mStoreFilterShell;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.observer_container)
    ObserverNestedScrollView mObserverNestedScrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Banner height in pixels, measured once after the first layout and zero before then. It is
     * the scroll offset at which the pinned filter bar appears.
     */
    private int mBannerHeight;

    private LocationManager mLocationManager;

    /**
     * Home data from the first successful load. Once it is set, startRequest asks for store lists
     * instead of home data.
     */
    private StoreCommon mStoreCommon;

    /**
     * A no-argument Handler binds to the looper of the thread that constructs it; it is used to
     * delay the filter request.
     */
    private Handler mUIHandler = new Handler();

    public StoreHomeFragment() {
    }

    public static StoreHomeFragment newInstance() {
        Bundle args = new Bundle();
        StoreHomeFragment fragment = new StoreHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries a location extra changes anything: the address is
        // shown, both filter bars and the list are reset, and the request starts again for the new
        // place.
        if (requestCode == LOCATION_RESULT && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getExtras() != null && data.getSerializableExtra("GET_LOCATION") != null) {
                mCurrentLocation = (LocationBean) data.getSerializableExtra("GET_LOCATION");
                updateAddress();
                resetFilter();
                startRequest();
            }
        } else if (requestCode == REQUEST_CODE_SCAN && data != null) {
            //处理扫描结果
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            try {
                // Takes the value of the second '&'-separated pair, so "a=1&id=42" yields "42".
                // Fewer than two pairs, or a second pair with no value after '=', throws
                // ArrayIndexOutOfBoundsException, which shows the unrecognised-code toast.
                String qdId = result.split("&")[1].split("=")[1];
                if (!StringUtils.isEmpty(qdId)) {
                    startActivity(StoreInfoActivity.getIntent(getActivity(), qdId));
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                showToast("不能识别该二维码");
            }
        }
    }

    /**
     * Both filter bars are cleared together so their selections stay matching, and then the
     * inherited list state is reset.
     */
    private void resetFilter() {
        mStoreFilterLayout.reset();
        mStoreFilterShell.reset();
        reset();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectStoreListFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_home;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The location manager must exist and be attached before initData runs, because initData
        // may start locating at once.
        mLocationManager = new LocationManager(getActivity());
        mLocationManager.attachView(this);

        mPullToRefreshLayout.setSwipeRefreshLayout(mSwipeRefreshLayout);

        mLoadingLayout.setLoadingView(new SimpleLoadingView(getActivity()));

        registerListener();

        initData();
    }

    /**
     * Runs at start-up and again from the loading layout's reload button. With no location yet, it
     * shows the locating message and starts a fix, which is answered in onLocationFinish;
     * otherwise it goes straight to startRequest.
     */
    private void initData() {
        if (mCurrentLocation == null) {
            onLoadingStart(getString(R.string.txt_on_get_location));
            mLocationManager.startLocation();
        } else {
            startRequest();
        }
    }

    private void registerListener() {
        mLoadingLayout.setReloadListener(new IReloadListener() {
            @Override
            public void reload() {
                initData();
            }
        });

        mBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the height is read only once.
                // The scroll view and this height are then handed to the pull-to-refresh layout.
                mBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mBannerHeight = mBanner.getMeasuredHeight();
                ((PullToRefreshHomeLayout) mPullToRefreshLayout).setNestedScrollView(mObserverNestedScrollView, mBannerHeight);
            }
        });

        mObserverNestedScrollView.setOnScrollChangeListener(new ObserverNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int horizontalOffset, int verticalOffset) {
                // Past the banner, the pinned bar is shown, and if the shell reports a valid menu
                // position, the same menu is opened on the pinned bar. Above the banner, the
                // pinned bar is hidden.
                if (mObserverNestedScrollView.getScrollY() >= mBannerHeight){
                    mStoreFilterLayout.setVisibility(View.VISIBLE);
                    if (mStoreFilterShell.isValidPosition()){
                        mStoreFilterLayout.showMenu(mStoreFilterShell.getShowMenuPosition());
                    }
                }else {
                    mStoreFilterLayout.setVisibility(View.GONE);
                }
            }
        });
        // Filter changes are handled from the pinned bar: the shell label at the same index is
        // updated to match, and the list then reloads with the new filters.
        mStoreFilterLayout.setObserverFilterChangeListener(new FilterMenuView.IFilterMenuChangeListener() {
            @Override
            public void onFilterNameChange(int index, String newValue) {
                mStoreFilterShell.updateMenuName(index, newValue);
                startRequestByFilter();
            }
        });
        mStoreFilterShell.setShellClickListener(new StoreFilterShellLayout.IShellClickListener() {
            @Override
            public void onShellClick() {
                // Scrolling 5 pixels past the banner height passes the >= check in the scroll
                // listener, so the pinned bar takes over from the shell.
                mObserverNestedScrollView.scrollTo(0, mBannerHeight + 5);
            }
        });
    }

    /**
     * Puts "0" in each analytics attribute for a group the user left unselected. The actual reload
     * is posted to run 250 ms later.
     */
    private void startRequestByFilter() {
        final Map<String, String> attribute = new HashMap<>();
        List<StoreFilter> storeFilters = mStoreFilterLayout.getAllSelectFilter();
        attribute.put("careTypeId", "0");
        attribute.put("ageId", "0");
        attribute.put("meal", "0");
        if (storeFilters != null) {
            for (StoreFilter storeFilter : storeFilters) {
                // Example: picking lunch and a care item with id 7 gives meal=lunch, careTypeId=7
                // and ageId=0. If several meals are picked, the last one in the list wins.
                if ("breakfast".equals(storeFilter.getParams()) || "lunch".equals(storeFilter.getParams())
                        || "dinner".equals(storeFilter.getParams())) {
                    attribute.put("meal", storeFilter.getParams());
                    continue;
                }
                if ("careId".equals(storeFilter.getParams())) {

                    attribute.put("careTypeId", storeFilter.getId());
                    continue;
                }

                if ("ageId".equals(storeFilter.getParams())) {
                    attribute.put("ageId", storeFilter.getId());
                    continue;
                }

            }
        }
        //事件1：筛选事件
        StatService.onEvent("1", "筛选事件", attribute);
        mUIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Scrolling to exactly mBannerHeight still meets scrollY >= mBannerHeight, so the
                // pinned bar stays visible while the list reloads.
                mObserverNestedScrollView.scrollTo(0, mBannerHeight);

                showLoadingDialog("");
                reset();
                // This must be set before startRequest, so that onLoadingStart skips the list
                // indicator while the dialog shows.
                mRequestFilter = true;
                startRequest();
            }
        }, 250);

    }

    @Override
    public void onLocationFinish(LocationBean locationBean, int code, String errorMsg) {
        // A code of 0 counts as success. In both branches updates are stopped after this first
        // result.
        if (code == 0) {
            mLocationManager.stopLocation();
            mCurrentLocation = locationBean;

            final Map<String, String> attribute = new HashMap<>();
            attribute.put("address", mCurrentLocation.getAddress());
            attribute.put("lon", mCurrentLocation.getLng() + "");
            attribute.put("lat", mCurrentLocation.getLat() + "");
            //事件3：定位成功
            StatService.onEvent("3", "定位成功事件", attribute);
            updateAddress();
            startRequest();
        } else {
            mLocationManager.stopLocation();
            //事件2：定位失败
            StatService.onEvent("2", "定位不成功事件");
            onLoadFailure("获取位置失败，请点击重试");
        }
    }

    /**
     * Before home data exists, the message goes to the full-screen loading layout. After that, the
     * list indicator is shown only when the current page equals the index page, a swipe refresh is
     * not running, and the request is not a filter request.
     */
    public void onLoadingStart(String loadingTxt) {
        if (mStoreCommon == null) {
            mLoadingLayout.onLoadingStart(loadingTxt);
        } else if (getCurrentPage() == getIndexPage() && !mSwipeRefreshLayout.isRefreshing() && !mRequestFilter) {
            mPullToRefreshLayout.onLoadingStart(false);
        }
    }

    /**
     * This String overload always reports to the full-screen loading layout, whose reload listener
     * calls initData.
     */
    public void onLoadFailure(String loadingTxt) {
        mLoadingLayout.onLoadingFailure(loadingTxt);
    }

    public void onLoadingComplete() {
        mLoadingLayout.onLoadingComplete();
    }

    private void updateAddress() {
        mAddress.setText(mCurrentLocation == null ? "" : mCurrentLocation.getTitle());
    }

    /**
     * Without a location, nothing is sent. The first call fetches home data;
     * onGetStoreHomeDataSuccess stores it and calls back here, and that second call fetches the
     * store list. The cast relies on the injector supplying a StoreHomePresenter.
     */
    private void startRequest() {
        if (mCurrentLocation != null) {
            onLoadingStart(getString(R.string.txt_on_get_store_from_location, mCurrentLocation.getTitle()));

            if (mStoreCommon == null) {
                mPresenter.getStoreHomeData();
            } else {
                ((StoreHomePresenter) mPresenter).getStoreList(getRequestParams());
            }
        }
    }

    /**
     * Each selected filter adds its params key with its id, for example careId=3 or ageId=2, and a
     * meal adds its meal name as the key. Callers must make sure mCurrentLocation is set, as
     * startRequest does.
     */
    private Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("lon", String.valueOf(mCurrentLocation.getLng()));
        params.put("lat", String.valueOf(mCurrentLocation.getLat()));
        params.put("currentPage", String.valueOf(getCurrentPage()));
        List<StoreFilter> allFilter = mStoreFilterLayout.getAllSelectFilter();
        for (StoreFilter storeFilter : allFilter) {
            params.put(storeFilter.getParams(), storeFilter.getId());
        }
        return params;
    }

    /**
     * Tags each care item with "careId" and each age item with "ageId" so that the request,
     * analytics and query builders can tell the groups apart. The same menu list goes to both bars
     * so their indexes match. All three menus are added even when a server list is null or empty.
     */
    public void initFilters(List<StoreFilter> careList, List<StoreFilter> ageList) {
        List<IFilterMenu> iFilterMenus = new ArrayList<>();
        if (careList != null && !careList.isEmpty()) {
            for (StoreFilter storeFilter : careList) {
                storeFilter.setParams("careId");
            }
        }
        if (ageList != null && !ageList.isEmpty()) {
            for (StoreFilter storeFilter : ageList) {
                storeFilter.setParams("ageId");
            }
        }
        iFilterMenus.add(new StoreFilterMenu("托管类型", careList));
        iFilterMenus.add(new StoreFilterMenu("招生对象", ageList));
        iFilterMenus.add(new StoreFilterMenu("餐食", getFoodMenu()));
        mStoreFilterLayout.initMenu(iFilterMenus);
        mStoreFilterShell.initMenu(iFilterMenus);
    }

    /**
     * The meal group is defined here rather than coming from home data. Its params values are the
     * keys that startRequestByFilter and getFilterQuery match on.
     */
    private List<StoreFilter> getFoodMenu() {
        List<StoreFilter> items = new ArrayList<>();
        items.add(new StoreFilter("早餐", "1", "breakfast"));
        items.add(new StoreFilter("午餐", "1", "lunch"));
        items.add(new StoreFilter("晚餐", "1", "dinner"));
        return items;
    }

    @Override
    public void onGetStoreHomeDataSuccess(boolean isSuccess, StoreCommon storeCommon) {
        // A success that carries null data does nothing, so the loading layout stays as it was.
        if (isSuccess) {
            if (storeCommon != null) {
                mStoreCommon = storeCommon;
                initBanner(storeCommon.getStoreBannerList());
                initFilters(storeCommon.getDepositList(), storeCommon.getAgeList());
                onLoadingComplete();
                // This runs after mStoreCommon is set, so the request is for the store list.
                startRequest();
            }
        } else {
            onLoadFailure("获取数据失败，请点击重试");
        }
    }

    /**
     * Image URLs are collected in list order, so a click position indexes straight back into
     * items. An item opens the ad detail page by its id only when its url is non-empty.
     */
    private void initBanner(final List<com.garlanix.tg.parent.ui.store.model.StoreBanner> items) {
        List<String> images = new ArrayList<>();
        for (com.garlanix.tg.parent.ui.store.model.StoreBanner storeBanner : items) {
            images.add(storeBanner.getImageUrl());
        }
        mBanner.setBannerAnimation(DefaultTransformer.class);
        mBanner.setImages(images)
                .setDelayTime(3600)
                .setImageLoader(new BannerImageLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (!TextUtils.isEmpty(items.get(position).getUrl())) {
                            CommonH5Activity.startCommonH5Activity(getActivity(), "详情",
                                    "/ad/toAdDetail?adId=" + items.get(position).getId(), true);
                        }
                    }
                }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay is resumed here and stopped in onPause, but only while the banner is visible.
        if (mBanner != null && mBanner.getVisibility() == View.VISIBLE) {
            mBanner.start();
        }
        StatService.onPageStart("主页");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBanner != null && mBanner.getVisibility() == View.VISIBLE) {
            mBanner.stopAutoPlay();
        }
        StatService.onPageEnd("主页");
    }

    @Override
    public void onDestroy() {
        // Location updates are stopped and the view is detached before the superclass destroys the
        // fragment.
        mLocationManager.stopLocation();
        mLocationManager.detachView();
        super.onDestroy();
    }

    @OnClick({R.id.iv_scan, R.id.rl_search, R.id.tv_address})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                scan();
                break;
            case R.id.rl_search:
                // Passes 0 for both coordinates when no location is known yet.
                startActivity(StoreSearchActivity.getIntent(getActivity(), mCurrentLocation == null ? 0 : mCurrentLocation.getLat(),
                        mCurrentLocation != null ? mCurrentLocation.getLng() : 0));
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.tv_address:
                startActivityForResult(LocationSelectActivity.getIntent(getActivity()), LOCATION_RESULT);
                break;
        }
    }

    private void scan() {

        // The scanner opens only if camera permission is granted; its result comes back in
        // onActivityResult under REQUEST_CODE_SCAN.
        PermissionsUtils.getCameraPermission(getActivity(), new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    //点击扫码，跳入扫码界面
                    Intent intent = new Intent(getActivity(), ScanActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                }
            }
        });
    }

    @Override
    public void loadNext(int pageIndex) {
        // Every page goes through startRequest, and getRequestParams reads the current page from
        // the superclass.
        startRequest();
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    protected int getPullToRefreshLayout() {
        return R.id.home_list;
    }

    @Override
    public boolean isCanLoad() {
        // Loading is allowed once the view is prepared, and only if nothing has loaded yet.
        return isPrepared && !hasLoadOnce;
    }

    /**
     * Builds the list's error view. Its location switch uses the same LOCATION_RESULT path as the
     * address text. Its phone entry submits a demand for the current place and filters, and an
     * empty number only shows a toast.
     */
    @Override
    public ILoadingView getLoadingView() {
        HomeLoadingView loadingView = new HomeLoadingView(getActivity());
        loadingView.setOnHomeErrorClickListener(new HomeLoadingView.OnHomeErrorClickListener() {
            @Override
            public void switchLocation() {
                startActivityForResult(LocationSelectActivity.getIntent(getActivity()), LOCATION_RESULT);
            }

            @Override
            public void submitPhone(String phone) {
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号码");
                } else {
                    postCollectDemand(phone);
                }
            }
        });
        return loadingView;
    }

    private void postCollectDemand(String phone) {
        // Does nothing when no location is known.
        if (mCurrentLocation != null) {
            String query = getFilterQuery();
            mPresenter.postCollectDemand(mCurrentLocation.getAddress(), String.valueOf(mCurrentLocation.getLat()),
                    String.valueOf(mCurrentLocation.getLng()), phone, query);
        }
    }

    /**
     * Example: with care id 3 and then lunch selected, in that order, the query is
     * "careId=3;food=lunch".
     */
    private String getFilterQuery() {
        List<StoreFilter> allFilter = mStoreFilterLayout.getAllSelectFilter();
        StringBuilder stringBuilder = new StringBuilder();
        for (StoreFilter storeFilter : allFilter) {
            if ("breakfast".equals(storeFilter.getParams()) || "dinner".equals(storeFilter.getParams())
                    || "lunch".equals(storeFilter.getParams())) {
                stringBuilder.append("food=").append(storeFilter.getParams());
                continue;
            }
            stringBuilder.append(storeFilter.getParams()).append("=").append(storeFilter.getId()).append(";");
        }
        return stringBuilder.toString();
    }

    @Override
    public void onGetStoreListSuccess(boolean isSuccess, List<StoreInfoItem> items) {
        // The filter dialog is dismissed on every result, and mRequestFilter is cleared at the end
        // whatever the outcome. A successful but empty list is reported as an empty-data error.
        dismissLoadingDialog();
        if (isSuccess) {
            if (items == null || items.isEmpty()) {
                onLoadFailure(RequestErrorFactory.createEmptyDataError());
            } else {
                onLoadSuccess(items);
            }
        } else {
            onLoadFailure(RequestErrorFactory.createCommonError());
        }

        mRequestFilter = false;
    }

    @Override
    public void onPostCollectDemandSuccess(boolean isSuccess) {
        if (isSuccess) {
            // A successful submission is reported through onLoadFailure with a fixed simple-error
            // code; a failed one only shows a toast.
            onLoadFailure(RequestErrorFactory.createSimpleError(11112));
        } else {
            ToastUtil.showToast("提交失败，请重试");
        }
    }
}
