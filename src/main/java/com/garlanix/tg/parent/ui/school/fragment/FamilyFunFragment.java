/*
 * Shows one family-fun catalog as a paged load-more list whose row adapter depends on the
 * catalog's data model type. initArguments reads the catalog and a location, and initEventAndUI
 * then builds and attaches the adapter for that type. loadNext sends page, size, catalog,
 * coordinates and a stored age option to the presenter. The reply in getFamilyFunSuccess clears
 * the list on page 1, appends rows and advances mPage for the next load-more. updateLocation
 * replaces the location and reloads.
 */
package com.garlanix.tg.parent.ui.school.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseLoadingListFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.home.component.IHomeChildEventCallback;
import com.garlanix.tg.parent.ui.home.component.IHomeStubEventCallback;
import com.garlanix.tg.parent.ui.home.model.HomeRecommendInfo;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.member.adapter.MemberStoreAdapter;
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct;
import com.garlanix.tg.parent.ui.newstore.adapter.NewsHomeLBSAdapter;
import com.garlanix.tg.parent.ui.newstore.adapter.NewsStoreInfoAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.NewsLBSBean;
import com.garlanix.tg.parent.ui.newstore.bean.NewsStoreInfoBean;
import com.garlanix.tg.parent.ui.newstore.utils.NewsSharedPreferencesUtils;
import com.garlanix.tg.parent.ui.school.contract.FamilyFunContact;
import com.garlanix.tg.parent.ui.school.presenter.FamilyFunPresenter;
import com.pelratro.soft.httplibrary.bean.Pager;

import java.util.HashMap;
import java.util.Map;

public class FamilyFunFragment extends BaseLoadingListFragment<FamilyFunPresenter> implements FamilyFunContact.View, IHomeChildEventCallback {

    /**
     * Next page to request. It is 0 until the first reply, then the reply's current page plus one,
     * and every load-more listener passes it to loadNext.
     */
    private int mPage;

    /**
     * Adapters for types "1", "3" and "2" respectively. Each stays null until toogleRecycler meets
     * its type, and getAdapter picks among them.
     */
    private NewsStoreInfoAdapter mNewsStoreInfoAdapter;

    private MemberStoreAdapter mMemberStoreAdapter;

    private NewsHomeLBSAdapter mNewsStoreLBSAdapter;

    /**
     * Catalog from the "CatalogBean" argument. Its id goes into each request and its data model
     * type selects the adapter. While it is null, no adapter is built and loadNext sends nothing.
     */
    private HomeRecommendInfo.FamilyFunCatalogBean mBean;

    private IHomeStubEventCallback mStubEventCallback;
    /**
     * Source of the lon and lat request parameters, read from the "location" argument and replaced
     * by updateLocation.
     */
    private LocationBean mCurrentLocation;

    public FamilyFunFragment() {
    }

    /**
     * initArguments later reads "CatalogBean" and "location" back out of this bundle.
     */
    public static FamilyFunFragment newInstance(Bundle bundle) {
        FamilyFunFragment fragment = new FamilyFunFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();
        // Without a catalog no adapter is created here, and getAdapter then returns null.
        if (mBean != null) {
            toogleRecycler(mBean.getDataModelType());
        }
    }

    // Each data model type gets its own adapter, created once
    private void toogleRecycler(String modelType) {
        // A type other than "1", "2" or "3" matches no case, so no adapter is attached here.
        switch (modelType) {
            case "3":
                if (mMemberStoreAdapter == null) {
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mMemberStoreAdapter = new MemberStoreAdapter();
                    // Taps on type "3" rows are accepted but do nothing.
                    mMemberStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        }
                    });
                    // Load-more asks for mPage, the page after the last one received.
                    mMemberStoreAdapter.setOnLoadMoreListener(
                            () -> {
                                loadNext(mPage);
                            }
                    );
                    // The end view is attached only when the base class supplies one for this
                    // list.
                    View endView = getEndView(mRecyclerView);
                    if (endView != null) {
                        mMemberStoreAdapter.setEndView(endView);
                    }
                    mMemberStoreAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_member_page_empty, mRecyclerView, false));
                    mRecyclerView.setAdapter(mMemberStoreAdapter);
                }
                break;
            case "2":
                if (mNewsStoreLBSAdapter == null) {
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mNewsStoreLBSAdapter = new NewsHomeLBSAdapter();
                    mNewsStoreLBSAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The tapped row's numeric id is passed as a string to the goods
                            // detail screen.
                            startActivity(GoodsDetailsAct.getIntent(mActivity, String.valueOf(mNewsStoreLBSAdapter.getItem(position).getId())));
                        }
                    });
                    mNewsStoreLBSAdapter.setOnLoadMoreListener(
                            () -> {
                                loadNext(mPage);
                            }
                    );
                    View endView = getEndView(mRecyclerView);
                    if (endView != null) {
                        mNewsStoreLBSAdapter.setEndView(endView);
                    }
                    mNewsStoreLBSAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_member_page_empty, mRecyclerView, false));
                    mRecyclerView.setAdapter(mNewsStoreLBSAdapter);
                }
                break;
            case "1":
                if (mNewsStoreInfoAdapter == null) {
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mNewsStoreInfoAdapter = new NewsStoreInfoAdapter();
                    mNewsStoreInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            startActivity(GoodsDetailsAct.getIntent(mActivity, String.valueOf(mNewsStoreInfoAdapter.getItem(position).getId())));
                        }
                    });
                    mNewsStoreInfoAdapter.setOnLoadMoreListener(
                            () -> {
                                loadNext(mPage);
                            }
                    );
                    View endView = getEndView(mRecyclerView);
                    if (endView != null) {
                        mNewsStoreInfoAdapter.setEndView(endView);
                    }
                    mNewsStoreInfoAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_member_page_empty, mRecyclerView, false));
                    mRecyclerView.setAdapter(mNewsStoreInfoAdapter);
                }
                break;
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectSchoolFragment(this);
    }

    @Override
    protected void addItemDecoration() {
    }


    @Override
    protected void initArguments() {
        super.initArguments();
        // Both values are cast from Serializable, so a bundle entry of another type fails here
        // with a ClassCastException.
        mCurrentLocation = (LocationBean) FragmentArgs.getArgs(this).getSerializable("location");
        mBean = (HomeRecommendInfo.FamilyFunCatalogBean) getArguments().getSerializable("CatalogBean");
    }

    @Override
    public void loadNext(int page) {
        // With no presenter or catalog, no request is sent and the list keeps its rows.
        if (mPresenter != null && mBean != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("page", page);
            // Page size is fixed at 20 rows per request.
            params.put("pageSize", 20);
            params.put("catalogId", mBean.getId());
            params.put("lon", mCurrentLocation.getLng());
            params.put("lat", mCurrentLocation.getLat());
            // The age option saved by NewsSharedPreferencesUtils is added to every request as a
            // filter.
            params.put("ageOptionId", NewsSharedPreferencesUtils.getString(getContext()));
            mPresenter.getFamilyFun(params, mBean.getDataModelType());
        }

    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        // Inflated without attaching to parent; the caller adds it, and the text is set to the "no
        // data" message.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_member_page_empty, parent, false);
        ((TextView) view.findViewById(R.id.tv_empty_msg)).setText("暂无数据");
        return view;
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        if (mBean != null) {
            // Uses the same type-to-adapter mapping as toogleRecycler. Any other type returns the
            // type "2" adapter.
            switch (mBean.getDataModelType()) {
                case "3":
                    return mMemberStoreAdapter;
                case "1":
                    return mNewsStoreInfoAdapter;
                case "2":
                    return mNewsStoreLBSAdapter;
                default:
                    return mNewsStoreLBSAdapter;
            }
        }
        return null;
    }

    @Override
    public void getFamilyFunSuccess(boolean isSuccess, Pager pager, ErrorResponse errorResponse) {
        // The base class is told the outcome before any rows are changed.
        onLoadingSucceed(isSuccess, pager, errorResponse);
        if (isSuccess) {
            MyBaseQuickAdapter adapter = getAdapter();
            // For a reply of page 1 of 3, the adapter is cleared, mPage becomes 2 and load-more
            // stays on because 1 < 3. For page 3 of 3, rows are appended, mPage becomes 4 and
            // load-more turns off.
            if ((mPage = pager.getCurrentPage()) == 1) {
                adapter.clear();
            }
            mPage = pager.getCurrentPage() + 1;
            // More pages are offered while the current page is below the server's page count;
            // at or above it loading stops.
            adapter.notifyDataChangeAfter(pager.getList(), (pager.getCurrentPage() >= pager.getTotalPage()) ? false : true);
            // Layout manager and adapter are set only when the adapter is not yet attached.
            if (mRecyclerView.getAdapter() != adapter) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerView.setAdapter(adapter);
            }
        } else {
            // On failure only the error message is toasted, and the current rows and mPage stay as
            // they were.
            ToastHelper.showToast(errorResponse.getMessage());
        }
    }

    @Override
    public void onCollapsedStateChange(int state) {

    }

    public void setStubEventCallback(IHomeStubEventCallback stubEventCallback) {
        mStubEventCallback = stubEventCallback;
    }

    @Override
    public void updateLocation(LocationBean locationBean) {
        // The new location is stored before load() runs, so any request it leads to uses the new
        // coordinates.
        mCurrentLocation = locationBean;
        load();
    }
}
