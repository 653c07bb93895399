/*
 * Reports whether device location is on. On API 19 and later it reads the system location mode; on
 * older releases it checks that the allowed-providers string is non-empty. It reads settings
 * through BaseApplication.appContext, so that context must be set before the first call.
 */
package com.garlanix.tg.parent.ui.newstore.location;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.garlanix.tg.parent.common.base.BaseApplication;

public class LocationConfig {
    public static boolean isLocationEnabled() {
        int locationMode = 0;
        String locationProviders;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // A missing LOCATION_MODE setting is logged and treated as location off.
                locationMode = Settings.Secure.getInt(BaseApplication.appContext.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        }else{
            locationProviders = Settings.Secure.getString(BaseApplication.appContext.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }
}
