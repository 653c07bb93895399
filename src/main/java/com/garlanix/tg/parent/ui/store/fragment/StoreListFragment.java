/*
 * Runs a store search list. doSearch stores the keyword, resets paging and loads. loadNext, the
 * paging hook from BaseStoreListFragment, sends a request only while a keyword is set, passing the
 * shop name, the coordinates and the current page to the presenter. The presenter answers through
 * onGetStoreListSuccess, which on the first page records a search stat event and then hands the
 * rows to onLoadSuccess, or reports a load failure. The coordinates are read once from the
 * fragment arguments in initEventAndData. The adapter is built lazily, and tapping a row opens
 * that store's detail screen.
 */
package com.garlanix.tg.parent.ui.store.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.store.StoreCommon;
import com.garlanix.tg.parent.api.store.StoreInfoItem;
import com.garlanix.tg.parent.common.utils.StatService;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.store.activity.StoreInfoActivity;
import com.garlanix.tg.parent.ui.store.adapter.BaseAdapter;
import com.garlanix.tg.parent.ui.store.adapter.StoreInfoAdapter;
import com.garlanix.tg.parent.ui.home.model.GiftPackage;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.school.model.SchoolInfo;
import com.garlanix.tg.parent.ui.store.contract.StoreHomeContract;
import com.garlanix.tg.parent.ui.store.model.HomeCouponsBean;
import com.garlanix.tg.parent.ui.store.model.StoreHomeBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.garlanix.tg.parent.ui.store.presenter.StoreHomePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreListFragment extends BaseStoreListFragment<StoreHomePresenter>  implements StoreHomeContract.View {

    private StoreInfoAdapter mAdapter;
    /**
     * Stays 0 when no arguments were given, and is then sent as the text "0.0".
     */
    private float mLongitude;
    private float mLatitude;
    /**
     * Null until doSearch is called, and loadNext sends nothing while it is null or empty.
     */
    private String mCurrentKey;
    /**
     * Arguments are expected to hold float values under "latitude" and "longitude".
     */
    public static StoreListFragment newInstance(Bundle args){
        StoreListFragment listFragment=new StoreListFragment();
        listFragment.setArguments(args);
        return listFragment;
    }
    @Override

    protected void initInject() {
        getFragmentComponent().injectStoreListFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_list;
    }

    @Override
    public boolean enableRefresh() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // Bundle.getFloat returns 0f for a missing key, so absent coordinates become 0 rather than
        // failing.
        Bundle bundle = getArguments();
        if (bundle!=null){
            mLatitude=bundle.getFloat("latitude");
            mLongitude=bundle.getFloat("longitude");
        }

    }

    public void doSearch(String key) {
        // The key is stored before reset and load, so the request they trigger carries the new
        // keyword, not the previous one.
        mCurrentKey = key;
        reset();
        load();
    }

    /**
     * Numbers are turned into text by string concatenation, e.g. a longitude of 120.5f is sent as
     * "120.5".
     */
    private void loadData(){

        Map<String,String> params=new HashMap<>();
        params.put("shopName",mCurrentKey);
        params.put("lon",""+mLongitude);
        params.put("lat",""+mLatitude);
        params.put("currentPage",String.valueOf(getCurrentPage()));

        mPresenter.getStoreList(params);
    }

    @Override
    public void onGetStoreListSuccess(boolean isSuccess,List<StoreInfoItem> data) {
        if (isSuccess){
            // Only the first page of a search logs the stat event, so scrolling to further pages
            // does not count as another search.
            if (getCurrentPage() == getIndexPage()) {
                 Map<String, String> map = new HashMap<>();
                map.put("shopName", mCurrentKey);
                map.put("lon", ""+mLongitude);//经度
                map.put("lat", ""+mLatitude);// 纬度
                // Both a null list and an empty list are logged as "true", meaning the search
                // found nothing.
                if (data == null || data.isEmpty()) {
                    map.put("isNoResult", "true");
                } else {
                    map.put("isNoResult", "false");
                }
                StatService.onEvent("4", "搜索事件", map);
            }
            onLoadSuccess(data);
        }else {
            // The presenter reports no error object here, so a generic error is built from null.
            onLoadFailure(ErrorFactory.loadErrorFrom(null));
        }
    }

    public void onGetStoreHomeDataSuccess(boolean isSuccess, StoreCommon storeCommon) {

    }

    // The store search list shows only the store page; the home-page parts of the contract
    // (location, home list, coupons, schools, gift package) are not on this screen.
    @Override
    public void setTotalCount(int count) {
    }

    @Override
    public void onLocationFinish(boolean isSuccess, LocationBean location) {
    }

    @Override
    public void onGetStoreHomeListSuccess(boolean isSuccess, StoreHomeBean storeHome, ErrorResponse error) {
    }

    @Override
    public void getHomeCouponsListFinished(boolean isSuccess, HttpResult<List<HomeCouponsBean>> result) {
    }

    @Override
    public void getSchoolListFinish(boolean isSuccess, List<SchoolInfo> schoolList, ErrorResponse error) {
    }

    @Override
    public void getGiftPackageSuccess(GiftPackage giftPackage) {
    }

    @Override
    public void receiveGiftPackageFinish(boolean isSuccess, String message) {
    }

    @Override
    public void onPostCollectDemandSuccess(boolean isSuccess) {

    }

    @Override
    public BaseAdapter getAdapter() {

        // Built once and reused, so every call returns the same adapter and the click listener is
        // attached only once.
        if (mAdapter==null){
            mAdapter=new StoreInfoAdapter(R.layout.item_store_info);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // The tapped position picks the adapter row, and that row's store id is passed
                    // to the detail activity.
                    startActivity(StoreInfoActivity.getIntent(getActivity(),mAdapter.getItem(i).getStoreId()));

                }
            });
        }

        return mAdapter;
    }

    @Override
    public void loadNext(int page) {
        // Without a keyword no request is made, e.g. after doSearch("") the list stays empty.
        if(!TextUtils.isEmpty(mCurrentKey)){
            loadData();
        }
    }

    @Override
    public boolean isCanLoad() {
        return true;
    }
}
