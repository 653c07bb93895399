/*
 * Gson-mapped upload credential response, carrying the token plus the key and the remote video and
 * thumbnail URLs.
 */
package com.garlanix.tg.parent.common.upload.model;

import com.google.gson.annotations.SerializedName;

public class UploadToken {

    /**
     * JSON names differ from the getters: name maps to key, upToken to token and thumbUrl to
     * thumb.
     */
    @SerializedName("name")
    private String mKey;

    @SerializedName("upToken")
    private String mToken;

    @SerializedName("videoUrl")
    private String mVideoUrl;

    @SerializedName("thumbUrl")
    private String mThumb;

    public String getKey() {
        return mKey;
    }

    public String getThumb() {
        return mThumb;
    }

    public String getToken() {
        return mToken;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setThumb(String thumb) {
        mThumb = thumb;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }


}
