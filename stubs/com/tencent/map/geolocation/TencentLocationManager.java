// Stand-in for the Tencent location SDK manager (com.tencent.map.geolocation): the device's position
// is the one the setting "device.location" holds (a system property, e.g. given to the start command
// with -Ddevice.location=...), written "lat,lng[,province,city,district,street,address,name]".
// requestLocationUpdates answers each registered listener once on the main thread: that fix, or
// ERROR_UNKNOWN when the setting is empty (no location service here). removeUpdates unregisters.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TencentLocationManager {
    public static final String SETTING = "device.location";
    private static TencentLocationManager instance;
    private final List<TencentLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /**
     * The request is ignored here, so its level and interval change nothing; the real SDK keeps
     * delivering fixes at the interval until removeUpdates.
     */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) {
                    return;
                }
                Fix fix = Fix.fromSetting(System.getProperty(SETTING));
                if (fix == null) {
                    listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location");
                } else {
                    listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
                }
            }
        });
        // Always 0 in this stub; the real SDK returns a nonzero code when it cannot start
        // locating.
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }

    static class Fix implements TencentLocation {
        double lat;
        double lng;
        String[] names = new String[6];

        static Fix fromSetting(String setting) {
            if (setting == null || setting.trim().isEmpty()) {
                return null;
            }
            String[] parts = setting.split(",", -1);
            if (parts.length < 2) {
                return null;
            }
            Fix fix = new Fix();
            try {
                fix.lat = Double.parseDouble(parts[0].trim());
                fix.lng = Double.parseDouble(parts[1].trim());
            } catch (NumberFormatException e) {
                return null;
            }
            for (int i = 0; i < fix.names.length; i++) {
                fix.names[i] = parts.length > i + 2 ? parts[i + 2].trim() : "";
            }
            return fix;
        }

        @Override public double getLatitude() { return lat; }
        @Override public double getLongitude() { return lng; }
        /**
         * Fixed values here: the real SDK reports accuracy in metres and names the provider it
         * used, such as gps or network.
         */
        @Override public float getAccuracy() { return 0; }
        @Override public String getProvider() { return "setting"; }
        @Override public String getProvince() { return names[0]; }
        @Override public String getCity() { return names[1]; }
        @Override public String getDistrict() { return names[2]; }
        @Override public String getStreet() { return names[3]; }
        @Override public String getAddress() { return names[4]; }
        @Override public String getName() { return names[5]; }
    }
}
