package com.garlanix.tg.parent.ui.conversation.model;

/**
 * 通知数据格式
 */
public class NoticeBean {
    /**
     * Author, avatar and author id are filled only when the push carries jsonContent, so they may
     * be null.
     */
    private String mAuthor;
    private String mTitle;
    /**
     * Holds the server's preformatted push time string as received, not a parsed date.
     */
    private String mDate;
    private String mContent;
    private String mAttachImage;
    private String mNoticeId;
    private String mAvatar;
    private String mAuthorId;

    public String getAttachImage() {
        return mAttachImage;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public String getAuthorId() {
        return mAuthorId;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getContent() {
        return mContent;
    }

    public String getDate() {
        return mDate;
    }

    public String getNoticeId() {
        return mNoticeId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setAttachImage(String attachImage) {
        mAttachImage = attachImage;
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    public void setAuthorId(String authorId) {
        mAuthorId = authorId;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public void setNoticeId(String noticeId) {
        mNoticeId = noticeId;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
