package com.garlanix.tg.parent.ui.h5.hll.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Registers a page for Huolala's offline web packages under its business type, before the page
 * opens in an EnhOfflineWebView. The packages come from Huolala's offline service; where none is
 * reachable the page loads online.
 */
public class OfflineWebInitJob {

    /**
     * Static, so registrations are shared by every job and page for the life of the process. Every
     * access locks this map.
     */
    private static final Map<String, String> BIZ_TYPES = new HashMap<>();

    public void initAll(Context context, String loadUrl, String bizType) {
        // Null url or type registers nothing, so getBizType returns null for that page.
        if (loadUrl == null || bizType == null) {
            return;
        }
        synchronized (BIZ_TYPES) {
            // Keyed by the exact URL string. Registering it again replaces the earlier type.
            BIZ_TYPES.put(loadUrl, bizType);
        }
        Timber.d("offline web: %s -> %s", bizType, loadUrl);
    }

    /** The business type a page was registered under, or null. */
    public static String getBizType(String loadUrl) {
        synchronized (BIZ_TYPES) {
            return BIZ_TYPES.get(loadUrl);
        }
    }
}
