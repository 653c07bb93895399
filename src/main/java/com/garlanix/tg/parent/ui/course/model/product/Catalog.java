/*
 * Holds one catalog entry read from JSON by Gson, with each field bound to a JSON key through
 * SerializedName, and plain getters and setters with no checks.
 */
package com.garlanix.tg.parent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Catalog implements Serializable {

    /**
     * code : CAL001
     * id : 1
     * imgUrl : xxx
     * name : 语言
     * status : 1
     */

    @SerializedName("code")
    private String mCode;
    @SerializedName("id")
    private int mId;
    /**
     * Filled from the JSON key imgUrl, so renaming the field is safe but changing the annotation
     * value would stop Gson from reading it.
     */
    @SerializedName("imgUrl")
    private String mCover;
    @SerializedName("name")
    private String mName;
    @SerializedName("status")
    private int mStatus;

    public Catalog() {
    }

    /**
     * Copies only the id from the given catalog, so the code, cover, name and status of the new
     * instance keep their defaults of null or 0.
     */
    public Catalog(Catalog catalog) {
        mId = catalog.getId();
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getCover() {
        return mCover;
    }

    public void setCover(String cover) {
        mCover = cover;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }
}
