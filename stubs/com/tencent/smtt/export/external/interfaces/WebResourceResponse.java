// Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt.export.external.interfaces): the X5 core
// is a native browser engine that is not served. X5 falls back to the system WebView when its core
// is not installed; this stand-in does the same (see com.tencent.smtt.sdk.WebView).
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

public class WebResourceResponse {
    private String mimeType;
    private String encoding;
    private InputStream data;

    public WebResourceResponse() {
    }

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getEncoding() {
        return encoding;
    }

    public InputStream getData() {
        return data;
    }
}
