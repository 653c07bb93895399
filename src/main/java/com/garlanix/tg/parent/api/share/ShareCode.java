/*
 * Gson-mapped holder for the share reply: the JSON keys qrcodeUrl and linkUrl are filled into the
 * two private fields through @SerializedName, and plain getters and setters expose them.
 */
package com.garlanix.tg.parent.api.share;

import com.google.gson.annotations.SerializedName;

public class ShareCode {

    @SerializedName("qrcodeUrl")
    private String mQRCodeUrl;

    @SerializedName("linkUrl")
    private String mShareLink;

    public String getQRCodeUrl() {
        return mQRCodeUrl;
    }

    public String getShareLink() {
        return mShareLink;
    }

    public void setQRCodeUrl(String QRCodeUrl) {
        mQRCodeUrl = QRCodeUrl;
    }

    public void setShareLink(String shareLink) {
        mShareLink = shareLink;
    }
}
