/*
 * Shows a paged list of teachers under a header that holds a banner and a filter strip, plus a
 * sticky copy of the filter that appears once the banner has scrolled away. Each page load sends
 * the sticky filter's choices and the cached location through the presenter. The presenter's
 * callback rebuilds the banner only on a refresh, then hands the teachers to the base list. The
 * header is created lazily on the first refresh result, so code that reads mHeader or
 * mFilterShellLayout guards against it being absent.
 */
package com.garlanix.tg.parent.ui.teacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.common.util.DensityUtils;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.api.teacher.FamilyTeacherResult;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.widget.banner.Banner;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.store.loader.RoundCornerImageLoader;
import com.garlanix.tg.parent.ui.teacher.adapter.FamilyTeacherAdapter;
import com.garlanix.tg.parent.ui.teacher.contract.FamilyTeacherContract;
import com.garlanix.tg.parent.ui.teacher.presenter.FamilyTeacherPresenter;
import com.garlanix.tg.parent.ui.teacher.widget.FamilyTeacherFilterLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 找家教列表
 */

public class FamilyTeacherListFragment extends BaseToolbarListFragment<FamilyTeacherPresenter> implements FamilyTeacherContract.View {

    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;

    private FamilyTeacherAdapter mAdapter;
    private Banner mBanner;
    private LinearLayout mLlBannerContainer;
    /**
     * Header copy of the filter; stays null until addHeader runs.
     */
    private FamilyTeacherFilterLayout mFilterShellLayout;
    /**
     * Sticky copy taken from the fragment layout; getRequestParams reads the options from this
     * one.
     */
    private FamilyTeacherFilterLayout mFilterLayout;
    private View mHeader;

    public static FamilyTeacherListFragment newInstance(Bundle bundle) {
        FamilyTeacherListFragment mFragment = new FamilyTeacherListFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectFamilyTeacherListFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_teacher_list;
    }

    @Override
    protected String getTitle() {
        return "找家教";
    }

    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    public void loadNext(int index) {
        int pageSize = getPageSize();
        Map<String, String> options = getRequestParams();
        mPresenter.getFamilyTeacherList(index, pageSize, options);
    }

    @Override
    public View getEndView(ViewGroup parent) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.teacher_layout_end_view, parent, false);
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new FamilyTeacherAdapter(getActivity());
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Opens the teacher's page in the in-app browser by appending the clicked item's
                // id to the family_teacher_link string.
                Intent intent = CommonH5ParentActivity.getBrowserIntent(getActivity(), getString(R.string.family_teacher_link) + mAdapter.getItem(position).getId(), true);
                startActivity(intent);
            });
        }

        return mAdapter;
    }

    @Override
    public void getFamilyTeacherListFinish(boolean success, FamilyTeacherResult result, ErrorResponse errorResponse) {
        if (success) {
            // Banner data is applied only on a refresh, so loading later pages leaves the header
            // as it is.
            if (isRefresh()) {
                initBanner(result.getBannerList());
            }
            onLoadSuccess(result.getTeacherList());
        } else {
            onLoadFailure(errorResponse);
        }
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mFilterLayout = mView.findViewById(R.id.teacher_filter);
        // After a change, the header copy takes the sticky copy's title so both show the same
        // selection count, and then the list is refreshed.
        mFilterLayout.setFilterOptionsChangeListener(() -> {
            if (mFilterShellLayout != null) {
                mFilterShellLayout.updateMenuName(mFilterLayout);
            }
            autoRefresh();
        });
        mFilterLayout.initFilters();

        mPullToRefreshLayout.getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The sticky filter is shown once the list has scrolled past the banner area and
                // hidden above it. While it is shown, it opens the menu at the position the header
                // copy reports, if that position is valid.
                int scrollY = getBannerScrollY();
                if (isShowFilter(scrollY)) {
                    mFilterLayout.setVisibility(View.VISIBLE);
                    if (mFilterShellLayout != null && mFilterShellLayout.isValidPosition()) {
                        mFilterLayout.showMenu(mFilterShellLayout.getShowMenuPosition());
                    }
                } else {
                    mFilterLayout.setVisibility(View.GONE);
                }
            }
        });

        mRlContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // The listener removes itself first, so the height is set once, after the
                    // container's first layout. 44.5 dp is subtracted from the measured height
                    // before it goes to the adapter, and any failure is only logged.
                    mRlContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mAdapter.updateContainerHeight(mRlContainer.getMeasuredHeight() - DensityUtils.dpToPx(44.5f));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private Map<String, String> getRequestParams() {
        // Without the sticky filter an empty map is sent; otherwise lat and lon are added to the
        // filter options.
        Map<String, String> options = new HashMap<>();
        if (mFilterLayout != null) {
            options = mFilterLayout.getFilterOptions();
            LocationBean locationBean = LocationManager.getInstance().getCachedLocation();
            String lat = "";
            String lon = "";
            // With no cached location, both coordinates go out as empty strings; otherwise each
            // number is turned into text, e.g. a latitude of 31.2 becomes "31.2".
            if (locationBean != null) {
                lat = locationBean.getLat() + "";
                lon = locationBean.getLng() + "";
            }

            options.put("lat", lat);
            options.put("lon", lon);
        }

        return options;
    }

    private void initBanner(List<Advertisement> bannerList) {
        if (mHeader == null) {
            addHeader();
        }

        // Visibility changes only when it differs from the current state, and autoplay stops when
        // the banner is hidden. The banner is re-initialised with the list in both cases.
        if (ListUtils.isEmpty(bannerList)) {
            if (mLlBannerContainer.getVisibility() == View.VISIBLE) {
                mBanner.stopAutoPlay();
                mLlBannerContainer.setVisibility(View.GONE);
            }
        } else {
            if (mLlBannerContainer.getVisibility() == View.GONE) {
                mLlBannerContainer.setVisibility(View.VISIBLE);
            }
        }

        mBanner.initBanner(bannerList, new RoundCornerImageLoader(), true, 3600);
    }

    private void addHeader() {
        if (mHeader == null) {
            // The header is inflated without a parent and handed to the adapter. Tapping a menu on
            // this header filter calls scrollToFilter.
            mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.layout_family_teacher_header, null);
            mLlBannerContainer = mHeader.findViewById(R.id.ll_banner_container);
            mBanner = mHeader.findViewById(R.id.banner);

            mFilterShellLayout = mHeader.findViewById(R.id.teacher_filter_shell);
            mFilterShellLayout.setMenuProxyClickListener(view -> scrollToFilter());
            mFilterShellLayout.initFilters();

            mAdapter.addHeaderView(mHeader);
        }

        // Sets the sticky filter's visibility for the current offset right away rather than
        // waiting for the next scroll event.
        if (isShowFilter(getBannerScrollY())) {
            mFilterLayout.setVisibility(View.VISIBLE);
        } else {
            mFilterLayout.setVisibility(View.GONE);
        }
    }

    private void scrollToFilter() {
        try {
            int scrollY = getBannerScrollY();
            int headerHeight = getHeaderHeight();
            // Scrolls by the banner height minus the current offset: a 300 px banner area at
            // offset 120 scrolls 180 px. That leaves the header filter at the top, where the
            // sticky copy takes over. Failures, such as an absent header, are only logged.
            int scrollBy = headerHeight - scrollY;
            mPullToRefreshLayout.getListView().scrollBy(0, scrollBy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getBannerScrollY() {
        return mPullToRefreshLayout.getListView().computeVerticalScrollOffset();
    }

    private int getHeaderHeight() {
        int headerHeight = mHeader.getMeasuredHeight();
        int filterHeight = mFilterShellLayout.getMeasuredHeight();
        // This is the height of the banner area above the header's filter strip, once mHeader
        // has been created and measured.
        return (headerHeight - filterHeight);
    }

    private boolean isShowFilter(int scrollHeight) {
        // The list scrolls (and lays out) before the first refresh has added the header.
        if (mHeader == null) return false;
        int headerHeightDiff = getHeaderHeight();
        // A negative banner height keeps the sticky filter hidden. With a 300 px banner area, the
        // filter shows from offset 300 on but not at 299.
        return headerHeightDiff >= 0 && scrollHeight >= headerHeightDiff;
    }
}
