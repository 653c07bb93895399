/*
 * Runs a one-shot location fix through LocationManager, which calls back onLocationFinish. The
 * result becomes mCurrentLocation and the only entry of mPlaces, and showPlaces filters mPlaces by
 * the address text into PoiAdapter. Tapping a list row or the OK button sends a place to
 * returnLocation, which sets the activity result and finishes the activity. The city panel asks
 * LocationSelectPresenter for the whole city group or for a name search, and both replies land in
 * showCities, which rebuilds mCities and the ListView adapter in the same order. LocationManager
 * is attached in initEventAndData and is stopped and detached in onDestroyView, while the MapView
 * follows onResume, onPause and onDestroyView.
 */
package com.garlanix.tg.parent.ui.map;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.common.tools.region.model.RegionEntity;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.widget.view.RecyclerViewHeader;
import com.garlanix.tg.parent.common.widget.view.SideBar;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.map.util.LocationContract;
import com.garlanix.tg.parent.ui.map.util.LocationManager;
import com.tencent.tencentmap.mapsdk.map.MapView;

import java.util.ArrayList;
import java.util.List;

/**
 * Location picker: locates the user, lists the places found (the current one first), lets the
 * user filter them by text and pick another city from the region table; the chosen place goes
 * back to the caller as "GET_LOCATION".
 */
public class LocationSelectFragment extends MVPFragment<LocationSelectPresenter>
        implements LocationSelectContract.View, LocationContract.View {

    /**
     * initEventAndData and the click and text handlers use these views without null checks, so
     * each must be bound before initEventAndData runs.
     */
    MapView mMapView;
    RecyclerView mRecyclerView;
    RecyclerViewHeader recyclerViewHeader;
    TextView mAddressDetailsTv;
    TextView mCityTv;
    View mAddrHomeV;
    View mAddrSchoolV;
    View settingCommonAddressV;
    TextView settingTipsTV;
    View searchFrameLayout;
    EditText mAddressEv;
    EditText mCityEv;
    View editAddressLayout;
    View editCityLayout;
    View searchCityFrameLayout;
    ListView cityListView;
    SideBar mSidebar;
    TextView mTvShowchar;

    private LocationManager mLocationManager;
    /**
     * Created once with the fragment, so the click listener set in initEventAndData stays on the
     * same adapter through every later setItems.
     */
    private final PoiAdapter mPoiAdapter = new PoiAdapter();
    /**
     * Holds only the latest successful fix; each onLocationFinish clears it first, so it never
     * holds more than one place.
     */
    private final List<LocationBean> mPlaces = new ArrayList<>();
    /**
     * Kept in the same order as the names shown in cityListView, so a click position indexes it
     * directly.
     */
    private final List<RegionEntity> mCities = new ArrayList<>();
    /**
     * Stays null until the first successful fix, and until then the OK button returns nothing.
     */
    private LocationBean mCurrentLocation;

    public static LocationSelectFragment newInstance() {
        return new LocationSelectFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location_select;
    }

    @Override
    protected LocationSelectPresenter initPresenter() {
        // The presenter reads cities through the region DAO taken from the application component.
        return new LocationSelectPresenter(BaseApplication.getAppComponent().getRegionEntityDao());
    }

    @Override
    protected void initEventAndData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mPoiAdapter);
        // A row tap returns that row's place, and the locate action starts a new fix.
        mPoiAdapter.setOnItemClickListener(new PoiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                returnLocation(mPoiAdapter.getItem(position));
            }

            @Override
            public void onLocationClick() {
                startLocation();
            }
        });
        mSidebar.setTextView(mTvShowchar);
        // Only the city label changes; the place list and the current location stay as they were.
        cityListView.setOnItemClickListener((parent, view, position, id) -> {
            RegionEntity city = mCities.get(position);
            mCityTv.setText(city.getName());
            showCityList(false);
        });
        settingTipsTV.setText("暂无常用地址");
        mLocationManager = new LocationManager(getContext());
        mLocationManager.attachView(this);
        // Locating starts as soon as the screen is set up, and the placeholder text shows until
        // the callback arrives.
        startLocation();
    }

    private void startLocation() {
        mAddressDetailsTv.setText("正在定位...");
        mLocationManager.startLocation();
    }

    @Override
    public void onLocationFinish(LocationBean result, int error, String reason) {
        // Location is stopped on every callback, so each startLocation yields a single result.
        mLocationManager.stopLocation();
        // On a failed fix the previous location and list are kept, and only the label shows the
        // failure text.
        if (error != 0) {
            mAddressDetailsTv.setText("定位失败");
            return;
        }
        // Category 3 marks the located place, which keeps it apart from category 1 history places.
        result.setCategory(3);
        mCurrentLocation = result;
        mAddressDetailsTv.setText(result.getAddress());
        // An empty city keeps whatever city label was shown before.
        if (!TextUtils.isEmpty(result.getCity())) {
            mCityTv.setText(result.getCity());
        }
        mPlaces.clear();
        mPlaces.add(result);
        // Re-applies the address text already typed, so a new fix still respects the current
        // filter.
        showPlaces(mAddressEv.getText().toString());
    }

    private void showPlaces(String key) {
        List<LocationBean> shown = new ArrayList<>();
        for (LocationBean place : mPlaces) {
            // An empty key shows every place; otherwise the key must be a case-sensitive substring
            // of the title or the address. For example, key "Road" keeps a place titled "Park
            // Road" and drops one titled "park road".
            if (TextUtils.isEmpty(key) || contains(place.getTitle(), key) || contains(place.getAddress(), key)) {
                shown.add(place);
            }
        }
        mPoiAdapter.setItems(shown);
    }

    private static boolean contains(String text, String key) {
        // Null text never matches.
        return text != null && text.contains(key);
    }

    private void returnLocation(LocationBean location) {
        // Skips a null place, such as OK pressed before any fix, and a fragment that is no longer
        // attached.
        if (location == null || getActivity() == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("GET_LOCATION", location);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    private void showCityList(boolean show) {
        editCityLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        searchCityFrameLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // Each time the panel opens, the whole city group is requested again; hiding the panel
        // loads nothing.
        if (show) {
            mPresenter.getCityGroup();
        }
    }

    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_city) {
            // The city label toggles the panel based on the current visibility of the city editor.
            showCityList(editCityLayout.getVisibility() != View.VISIBLE);
        } else if (id == R.id.et_address) {
            editAddressLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.item_addr_home || id == R.id.item_addr_school) {
            settingCommonAddressV.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_ok) {
            returnLocation(mCurrentLocation);
        } else if (id == R.id.btn_position) {
            startLocation();
        } else if (id == R.id.cancel_action) {
            // Cancel clears the address filter and closes both the address editor and the city
            // panel.
            mAddressEv.setText("");
            editAddressLayout.setVisibility(View.GONE);
            showCityList(false);
        }
    }

    void onAddressAfterTextChanged(Editable editable) {
        showPlaces(editable.toString().trim());
    }

    void onCityAfterTextChanged(Editable editable) {
        String key = editable.toString().trim();
        // A blank or all-space key reloads the whole group instead of searching.
        if (TextUtils.isEmpty(key)) {
            mPresenter.getCityGroup();
        } else {
            mPresenter.searchCity(key);
        }
    }

    private void showCities(boolean isSuccess, List<RegionEntity> cityGroup) {
        mCities.clear();
        // A failed or null reply empties the list rather than keeping the old cities.
        if (isSuccess && cityGroup != null) {
            mCities.addAll(cityGroup);
        }
        List<String> names = new ArrayList<>();
        for (RegionEntity city : mCities) {
            names.add(city.getName());
        }
        cityListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onFinishGetCityGroup(boolean isSuccess, List<RegionEntity> cityGroup) {
        showCities(isSuccess, cityGroup);
    }

    @Override
    public void onSearchCity(boolean isSuccess, List<RegionEntity> cityGroup) {
        showCities(isSuccess, cityGroup);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // This is null if the view is torn down before initEventAndData runs; location is stopped
        // and the view detached before the map is destroyed.
        if (mLocationManager != null) {
            mLocationManager.stopLocation();
            mLocationManager.detachView();
        }
        mMapView.onDestroy();
        super.onDestroyView();
    }
}
