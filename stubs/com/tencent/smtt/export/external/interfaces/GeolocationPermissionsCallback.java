// Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt.export.external.interfaces): the X5 core
// is a native browser engine that is not served. X5 falls back to the system WebView when its core
// is not installed; this stand-in does the same (see com.tencent.smtt.sdk.WebView).
package com.tencent.smtt.export.external.interfaces;

public interface GeolocationPermissionsCallback {
    void invoke(String origin, boolean allow, boolean retain);
}
