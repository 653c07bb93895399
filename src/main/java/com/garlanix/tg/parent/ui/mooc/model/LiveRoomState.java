/*
 * Holds a live room's state as parsed by Gson: web, live and pc URLs, a channel number, a delete
 * status and a uuidCode. @SerializedName maps JSON keys such as channelNo onto fields with other
 * names; pcUrl and uuidCode carry no annotation, so Gson matches them by their field names and
 * renaming those fields would break parsing.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import com.google.gson.annotations.SerializedName;

public class LiveRoomState {

    @SerializedName("webUrl")
    private String mWebUrl;

    @SerializedName("liveUrl")
    private String mLiveUrl;

    /**
     * The JSON key is channelNo, yet the value comes back through getChannelId.
     */
    @SerializedName("channelNo")
    private String mChannelId;
    private String pcUrl;


    @SerializedName("delStatus")
    private int delStatus;



    public String getChannelId() {
        return mChannelId;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public String getLiveUrl() {
        return mLiveUrl;
    }

    public String getPcUrl() {
        return pcUrl;
    }

    public String getWebUrl() {
        return mWebUrl;
    }

    public void setChannelId(String channelId) {
        mChannelId = channelId;
    }

    public void setDelStatus(int status) {
        delStatus = status;
    }

    public void setLiveUrl(String liveUrl) {
        mLiveUrl = liveUrl;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }

    public void setWebUrl(String webUrl) {
        mWebUrl = webUrl;
    }

    /**
     * Declared after the accessors but parsed like any other field, by its own name.
     */
    private String uuidCode;
    public void setUuidCode(String uuidCode) {
        this.uuidCode = uuidCode;
    }

    public String getUuidCode() {
        return uuidCode;
    }



}
