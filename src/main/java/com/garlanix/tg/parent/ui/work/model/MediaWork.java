/*
 * Describes one photo, audio or video attachment: the remote url and playTime come from JSON, and
 * a local file path is set only on the device.
 */
package com.garlanix.tg.parent.ui.work.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MediaWork implements Serializable{

    @SerializedName("url")
    private String mMediaUrl;


    /**
     * 音频，视频时长
     */
    @SerializedName("playTime")
    private int mDuration;

    /**
     * transient, so Gson skips it and Java serialization drops it; a copy that passes through
     * serialization arrives with a null local path.
     */
    private transient String mLocalPath;

    public int getDuration() {
        return mDuration;
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    public String getMediaUrl() {
        return mMediaUrl;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setLocalPath(String localPath) {
        mLocalPath = localPath;
    }

    public void setMediaUrl(String mediaUrl) {
        mMediaUrl = mediaUrl;
    }
}
