/*
 * Describes a file the upload endpoint stored. Gson maps the snake_case keys f_name, f_path,
 * f_size and f_url onto these fields, either inside the HttpResult from UploadApi or from a raw
 * string through objectFromData.
 */
package com.garlanix.tg.parent.api.upload;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class UploadBean {

    @SerializedName("f_name")
    private String fName;
    @SerializedName("f_path")
    private String fPath;
    /**
     * Boxed Integer, so a response without f_size leaves it null rather than 0.
     */
    @SerializedName("f_size")
    private Integer fSize;
    @SerializedName("f_url")
    private String fUrl;

    /**
     * Builds a new Gson on each call; null input returns null, and malformed text makes fromJson
     * throw.
     */
    public static UploadBean objectFromData(String str) {

        return new Gson().fromJson(str, UploadBean.class);
    }

    public String getFName() {
        return fName;
    }

    public void setFName(String fName) {
        this.fName = fName;
    }

    public String getFPath() {
        return fPath;
    }

    public void setFPath(String fPath) {
        this.fPath = fPath;
    }

    public Integer getFSize() {
        return fSize;
    }

    public void setFSize(Integer fSize) {
        this.fSize = fSize;
    }

    public String getFUrl() {
        return fUrl;
    }

    public void setFUrl(String fUrl) {
        this.fUrl = fUrl;
    }
}
