/*
 * Wraps the Tencent location SDK and turns each position update into a LocationBean for whatever
 * view is attached. startLocation registers this object for repeating updates and stopLocation
 * unregisters it, so the two calls should be paired. The view lives in one field that attachView
 * sets and detachView clears. Updates that arrive while no view is attached are built and then
 * dropped.
 */
package com.garlanix.tg.parent.ui.map.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

/**
 * 定位
 */

public class LocationManager implements  TencentLocationListener {
    private static final String TAG = LocationManager.class.getSimpleName();
    /**
     * SDK singleton obtained once from the context; both registering and removing updates go
     * through it.
     */
    private TencentLocationManager mLocationManager;
    private TencentLocationRequest request;
    /**
     * Receiver of results; null means detached, and onLocationChanged then discards its result.
     */
    private LocationContract.View mView;

    public LocationManager(Context mContext) {
        mLocationManager = TencentLocationManager.getInstance(mContext);
    }

    //开始定位
    public void startLocation() {
        // A new request is built on each start, so its settings below apply only to this
        // registration.
        request = TencentLocationRequest.create();
        request.setRequestLevel(3);
        // The interval is in milliseconds, so the SDK is asked for an update about every five
        // seconds.
        request.setInterval(5000);
        // Cached positions are refused, so each callback should carry a fresh fix.
        request.setAllowCache(false);
        // Passes this object as the listener, so the same instance must be passed to removeUpdates
        // in stopLocation.
        mLocationManager.requestLocationUpdates(request, this);
    }

    //停止定位服务
    public void stopLocation() {
        // Removes this listener; after this no further onLocationChanged calls are expected.
        mLocationManager.removeUpdates(this);
    }

    public void attachView(LocationContract.View view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Starts as an empty bean so that on error the view still gets a non-null object along
        // with the error code and reason.
        LocationBean result = new LocationBean();
        if (error == TencentLocation.ERROR_OK) {
            StringBuilder sb = new StringBuilder();
            sb.append("(纬度=").append(tencentLocation.getLatitude())
                    .append(",经度=").append(tencentLocation.getLongitude()).append(",精度=")
                    .append(tencentLocation.getAccuracy()).append("), 来源=").append(tencentLocation.getProvider()).append(", 地址=")
                    .append(tencentLocation.getAddress());
            // Logs latitude, longitude, accuracy, provider and address only when the fix
            // succeeded.
            Log.d(TAG, "onLocationChanged: " + sb.toString());

            result = new LocationBean();
            // Coordinates are narrowed from double to float, which keeps about seven significant
            // digits, e.g. a latitude of 39.9087226 becomes roughly 39.90872.
            result.setLat(Double.valueOf(tencentLocation.getLatitude()).floatValue());
            result.setLng(Double.valueOf(tencentLocation.getLongitude()).floatValue());
            result.setProvince(tencentLocation.getProvince());
            result.setCity(tencentLocation.getCity());
            result.setTitle(tencentLocation.getName());
            // District and street are copied only when non-empty, so otherwise the bean keeps its
            // default values for them.
            if(!TextUtils.isEmpty(tencentLocation.getDistrict())){
                result.setArea(tencentLocation.getDistrict());
            }
            if(!TextUtils.isEmpty(tencentLocation.getStreet())) {
                result.setStreet(tencentLocation.getStreet());
            }
            result.setAddress(tencentLocation.getAddress());
            result.setCity(tencentLocation.getCity());
        }
        // Both success and error results go to the view, and only when one is attached.
        if (isAttach()) {
            mView.onLocationFinish(result, error, reason);
        }
    }

    /**
     * SDK status changes are ignored; only position updates reach the view.
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    /**
     * Shared check used before every view callback.
     */
    protected boolean isAttach() {
        return mView != null;
    }

}
