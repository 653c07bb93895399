/*
 * One notice, with its id, title and creation time, which Gson fills from the annotated keys;
 * SchoolDetailBean holds a list of these.
 */
package com.garlanix.tg.parent.ui.school.model;

import com.google.gson.annotations.SerializedName;

public class SchoolNoticeBean {
    /**
     * Creation time kept as a raw long; a missing key leaves it 0.
     */
    @SerializedName("dateCreated")
    private long mDateCreated;
    @SerializedName("id")
    private String mId;
    @SerializedName("title")
    private String mTitle;

    public long getDateCreated() {
        return mDateCreated;
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setDateCreated(long dateCreated) {
        mDateCreated = dateCreated;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
