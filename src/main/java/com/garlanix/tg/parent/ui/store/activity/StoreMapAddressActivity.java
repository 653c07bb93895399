/*
 * Shows a marker at the given coordinates with the map centred on it, and the address as text
 * below. The activity forwards onCreate, onResume, onPause and onDestroy to the MapView.
 */
package com.garlanix.tg.parent.ui.store.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;

/**
 * A store's place on the map, with its address written under the map.
 */
public class StoreMapAddressActivity extends BaseActivity {

    private MapView mMapView;

    public static Intent getIntent(Context context, String address, Double latitude, Double longitude) {
        Intent intent = new Intent(context, StoreMapAddressActivity.class);
        intent.putExtra("address", address);
        // Null coordinates are stored as 0, so the map falls back to latitude 0, longitude 0
        // instead of failing.
        intent.putExtra("latitude", latitude == null ? 0d : latitude);
        intent.putExtra("longitude", longitude == null ? 0d : longitude);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_map_address);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("门店地址");
        toolbar.setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_store_address)).setText(getIntent().getStringExtra("address"));
        mMapView = findViewById(R.id.map_view);
        mMapView.onCreate(savedInstanceState);
        // The default of 0 matches what getIntent stores, so an intent built elsewhere without
        // coordinates also centres on 0, 0.
        LatLng latLng = new LatLng(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
        mMapView.getMap().setCenter(latLng);
        mMapView.getMap().addMarker(new MarkerOptions().position(latLng));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused and destroyed before the activity's own steps, the reverse of onCreate
        // and onResume, where the activity goes first.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
