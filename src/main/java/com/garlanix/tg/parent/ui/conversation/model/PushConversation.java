package com.garlanix.tg.parent.ui.conversation.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.ui.notify.model.PushMsgTypeBean;

import java.io.Serializable;

public class PushConversation implements Serializable {
    @SerializedName("pushTimeStr")
    private String mPushTime;
    @SerializedName("textBody")
    private String mContent;
    @SerializedName("imgUrl")
    private String mBanner;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("contentUrl")
    private String mLink;
    @SerializedName("id")
    private String mId;
    /**
     * Stays null when the server omits readFlag; PushManagerPresenter counts both null and 0 as
     * unread.
     */
    @SerializedName("readFlag")
    private Integer mReadStatus;
    private String iconUrl;
    private PushMsgTypeBean jsonContentModel;
    /**
     * Raw JSON text; AfficheListPresenter reads an "entModel" object from it for author data.
     */
    private String jsonContent;
    private int version;

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    public PushMsgTypeBean getJsonContentModel() {
        return jsonContentModel;
    }

    public void setJsonContentModel(PushMsgTypeBean jsonContentModel) {
        this.jsonContentModel = jsonContentModel;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBanner() {
        return mBanner;
    }

    public String getContent() {
        return mContent;
    }

    public String getId() {
        return mId;
    }

    public String getLink() {
        return mLink;
    }

    public String getPushTime() {
        return mPushTime;
    }

    public Integer getReadStatus() {
        return mReadStatus;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setBanner(String banner) {
        mBanner = banner;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public void setPushTime(String pushTime) {
        mPushTime = pushTime;
    }

    public void setReadStatus(Integer readStatus) {
        mReadStatus = readStatus;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
