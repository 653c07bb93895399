/*
 * Maps one extra item from JSON: title, subtitle, content text, thumbnail and link.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.google.gson.annotations.SerializedName;

public class StoreExtendItem {
    /**
     * All five fields are Strings and stay null when their keys are absent, so check them before
     * displaying.
     */
    @SerializedName("content")
    private String mContent;
    /**
     * The JSON key url feeds the field mLink, which is read through getLink; the Java name does
     * not match the key.
     */
    @SerializedName("url")
    private String mLink;
    @SerializedName("subtitle")
    private String mSubTitle;
    @SerializedName("thumb")
    private String mThumb;
    @SerializedName("title")
    private String mTitle;

    public String getContent() {
        return mContent;
    }

    public String getLink() {
        return mLink;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public String getThumb() {
        return mThumb;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public void setThumb(String thumb) {
        mThumb = thumb;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
