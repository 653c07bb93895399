/*
 * Keeps one app-wide location and keyword-suggestion state behind a lazily built singleton.
 * startLocation either hands the cached fix to the listeners at once or goes through
 * scheduleTimeout, which posts a 10 s timeout message and asks the Tencent-backed locator for one
 * fix. The fix callback cancels the timeout, and the timeout stops the locator; both paths end in
 * dispatchLocation. Suggestion requests are keyed by region and keyword and debounced through the
 * same Handler. pendingKey decides which delayed message is still current.
 */
package com.garlanix.tg.framework.service.location;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.permissions.Permissions;
import com.garlanix.tg.parent.ui.home.utils.DataUtil;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.map.util.LocationContract;
import com.garlanix.tg.parent.ui.newstore.utils.NewsSharedPreferencesUtils;
import com.permissionx.guolindev.PermissionX;
import com.tencent.map.geolocation.TencentLocation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import timber.log.Timber;

/**
 * 位置服务统一封装
 */
public class LocationManager {
    private static final String TAG = "LocationManager";
    private Context appContext;
    /**
     * Last good fix, or whatever setLocation stored; while it is non-null, startLocation(false)
     * answers from it without a new request.
     */
    private LocationBean location;

    /**
     * When false, isCached reports a miss for every key.
     */
    private boolean cacheEnabled = true;

    /**
     * Set only by scheduleTimeout and cleared by every dispatchLocation, including cached answers
     * and setLocation.
     */
    private boolean locating;

    /** The Tencent location request; its fix fills the cached location. */
    private com.garlanix.tg.parent.ui.map.util.LocationManager locator;

    private OnSuggestListener suggestListener;

    /**
     * Used as a plain list: listeners are called from index 0 upward, in the order they were
     * added.
     */
    private Stack<OnLocationListener> locationListeners = new Stack<>();
    private final static String mapKey = "YOUR_MAP_KEY";
    /**
     * Debounce window, in milliseconds, for suggestion requests sent while one is pending.
     */
    private final static long suggestDelayMs = 500;
    private Map<String, List<LocationBean>> suggestCache;
    /**
     * Cache key of the newest suggestion request; empty means none is pending, and a delayed
     * MSG_SUGGEST whose key differs is dropped.
     */
    private String pendingKey;
    private String cityName;

    private final static int MSG_SUGGEST = 0x01;
    private final static int MSG_LOCATE_TIMEOUT = 0x02;
    /**
     * Created when the singleton is built, with no Looper given, so it runs on the Looper of the
     * thread that first calls getInstance; timeout and suggestion messages are both handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SUGGEST:
                    // Array laid out by requestSuggestions as {key, keyword, region}.
                    String[] result = (String[]) msg.obj;
                    if (!isValidResult(result)) {
                        return;
                    }
                    // Cleared first so the re-entered requestSuggestions finds no pending key and
                    // takes its first-call branch.
                    pendingKey = "";
                    requestSuggestions(result[2], result[1]);
                    break;
                case MSG_LOCATE_TIMEOUT:
                    // On timeout the request stops and listeners get whatever location is held now;
                    // if it is still null they are told success is false.
                    locator.stopLocation();
                    dispatchLocation(location);
                    cancelTimeout();
                    break;
            }
        }
    };

    public interface OnLocationListener {
        void onLocationFinish(boolean success, LocationBean location);
    }

    public interface OnSuggestListener {
        void onSuggestFinish(boolean success, List<LocationBean> suggestions);
    }

    private String buildCacheKey(String city, String keyword) {
        return city + "@@@@@@" + keyword;
    }


    public static LocationManager getInstance() {
        return Instance.INSTANCE;
    }

    /**
     * Holder class: the JVM initializes it, and so builds the instance, on the first getInstance
     * call, and class initialization runs once even with several threads.
     */
    private static class Instance {
        static LocationManager INSTANCE;

        static {
            INSTANCE = new LocationManager();
        }
    }

    private LocationManager() {
    }

    private boolean isCached(String key) {
        if (!cacheEnabled) {
            return false;
        }
        if (suggestCache == null) {
            return false;
        }
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return suggestCache.containsKey(key);
    }

    /**
     * A message is current only when it has all three fields and its key equals pendingKey; a
     * later request overwrites pendingKey, so older delayed messages fail here.
     */
    private boolean isValidResult(String[] result) {
        if (result == null || result.length < 3) {
            return false;
        }
        if (TextUtils.isEmpty(result[0])) {
            return false;
        }
        return result[0].equals(this.pendingKey);
    }

    public void addLocationListener(OnLocationListener listener) {
        locationListeners.add(listener);
    }

    public void clearLocationListeners() {
        locationListeners.clear();
    }


    /**
     * 检查定位权限，全部已授予时开始定位
     */
    public void checkPermissionsAndLocate() {
        // Every permission in LOCATION_PERMISSIONS must be granted; if any is missing the method
        // logs and returns, and no listener is called.
        boolean allGranted = true;
        for (String permission : Permissions.LOCATION_PERMISSIONS) {
            allGranted = allGranted && PermissionX.isGranted(BaseApplication.getAppContext(), permission);
        }
        if (!allGranted) {
            Timber.e(">>>>请开启定位或者开启定位权限");
            return;
        }

        startLocation(false);
    }


    /**
     * 有缓存定位且不强制刷新时直接回调缓存定位，否则开始定位
     *
     * @param isRefreshForce 是否强制刷新
     */
    public void startLocation(boolean isRefreshForce) {
        //有定位缓存且不强制刷新
        if (location != null && !isRefreshForce) {
            // Listeners are called synchronously here, before startLocation returns.
            dispatchLocation(location);
        } else {
            scheduleTimeout();
        }
    }


    private synchronized void scheduleTimeout() {
        // While a locate is in progress, further calls neither request again nor restart or extend
        // the 10 s timeout.
        if (locating) {
            return;
        }
        locating = true;
        // Drops any stale timeout so one 10 s countdown runs per locate.
        if (handler.hasMessages(MSG_LOCATE_TIMEOUT)) {
            handler.removeMessages(MSG_LOCATE_TIMEOUT);
        }
        handler.sendEmptyMessageDelayed(MSG_LOCATE_TIMEOUT, 10 * 1000);
        requestLocation();
    }

    /**
     * Asks the location service for one fix: a fix becomes the cached location, and either way the
     * listeners get the location held then.
     */
    private void requestLocation() {
        // Built once and reused; it takes appContext, so init must have run before the first real
        // request.
        if (locator == null) {
            locator = new com.garlanix.tg.parent.ui.map.util.LocationManager(appContext);
            locator.attachView(new LocationContract.View() {
                @Override
                public void onLocationFinish(LocationBean result, int error, String reason) {
                    locator.stopLocation();
                    cancelTimeout();
                    // On an error the previous fix stays: with an earlier fix cached, listeners
                    // still get it with success true; with none, they get null and false.
                    if (error == TencentLocation.ERROR_OK) {
                        location = result;
                    }
                    dispatchLocation(location);
                }

                @Override
                public void showLoadingDialog(String message) {
                }

                @Override
                public void dismissLoadingDialog() {
                }

                @Override
                public void showToast(String message) {
                }
            });
        }
        locator.startLocation();
    }


    private void dispatchLocation(LocationBean location) {
        // Cleared before the listener check so a later startLocation can request again even when
        // nobody is listening.
        locating = false;
        if (locationListeners.isEmpty()) {
            return;
        }
        // Only reached with at least one listener, so with none the value is not persisted either.
        NewsSharedPreferencesUtils.putLocation(location);
        for (int i = 0; i < locationListeners.size(); i++) {
            // Success is just whether a location is present.
            locationListeners.get(i).onLocationFinish(location != null, location);
        }
    }


    public void cancelTimeout() {
        if (handler.hasMessages(MSG_LOCATE_TIMEOUT)) {
            handler.removeMessages(MSG_LOCATE_TIMEOUT);
        }
    }


    public void init(Context context) {
        // Keeps only the application context, which requestLocation later hands to the locator.
        this.appContext = context.getApplicationContext();
        checkPermissionsAndLocate();
    }


    /**
     * 外部设置定位信息
     */
    public void setLocation(LocationBean location) {
        this.location = location;
        // Notifies listeners at once; passing null clears the cache and they receive success
        // false.
        dispatchLocation(location);
    }

    public void setSingleLocationListener(OnLocationListener listener) {
        // Replaces every registered listener with this one.
        this.locationListeners.clear();
        this.locationListeners.add(listener);
    }

    public void setSuggestListener(OnSuggestListener listener) {
        this.suggestListener = listener;
    }


    public LocationBean getCachedLocation() {
        if (location != null) {
            return location;
        }

        return null;
    }

    public LocationBean getLocationOrDefault() {
        if (location != null) {
            return location;
        }
        // Fallback from DataUtil when there is neither a fix nor a location set from outside.
        return DataUtil.getDefaultLocation();
    }

    public String getCityName() {
        // City of the cached location first, then the cityName field, then the fixed default.
        if (getCachedLocation() != null) {
            return getCachedLocation().getCity();
        }

        if (!TextUtils.isEmpty(cityName)) {
            return cityName;
        }
        return "广州";//默认显示广州
    }

    public void removeLocationListener(OnLocationListener listener) {
        this.locationListeners.remove(listener);
    }

    private void dispatchSuggestions(boolean success, List<LocationBean> suggestions) {
        pendingKey = "";
        if (suggestListener != null) {
            suggestListener.onSuggestFinish(success, suggestions);
        }
    }

    /**
     * Debounced suggestion request for a keyword inside a region; results reach suggestListener
     * through dispatchSuggestions.
     */
    public void requestSuggestions(String region, String keyword) {
        if (TextUtils.isEmpty(region)) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            // An empty keyword searches for the region name itself.
            keyword = region;
        }


        String key = buildCacheKey(region, keyword);

        // A cache hit is answered synchronously, and dispatchSuggestions clears pendingKey.
        if (isCached(key)) {
            dispatchSuggestions(true, suggestCache.get(key));
            return;
        }

        if (suggestCache == null) {
            suggestCache = new HashMap<>();
        }

        // With nothing pending the key is only recorded and no message is sent; calls made while a
        // key is pending schedule the delayed request.
        if (TextUtils.isEmpty(pendingKey)) {
            pendingKey = key;
        } else {
            //更新pendingKey
            pendingKey = key;

            //延迟发起联想请求
            Message message = Message.obtain();
            message.what = MSG_SUGGEST;
            message.obj = new String[]{
                    key, keyword, region
            };
            // Debounce trace: "a" records its key; "ab" sends a message for its key; "abc" within
            // 500 ms sends another. When the "ab" message arrives pendingKey holds the "abc" key,
            // so isValidResult drops it and only the "abc" message goes on.
            handler.sendMessageDelayed(message, suggestDelayMs);
        }
    }


}
