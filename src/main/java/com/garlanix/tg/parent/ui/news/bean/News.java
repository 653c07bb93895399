/*
 * Holds one news entry, read by Gson from create_time, is_top, thumb, title, update_time and url.
 * Only the single thumb string comes from JSON. mThumbs is transient, so Gson skips it and it
 * stays null until setThumbs fills it, and NewsAdapter picks its row layout from that list. Both
 * times are boxed Long values, so a missing field stays null rather than becoming 0.
 */
package com.garlanix.tg.parent.ui.news.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class News {
    @SerializedName("create_time")
    private Long mCreateTime;
    @SerializedName("is_top")
    private String mStick;
    @SerializedName("thumb")
    private String mThumb;
    //生成一个图片列表
    private transient List<String> mThumbs;
    //新闻标题
    @SerializedName("title")
    private String mTitle;
    @SerializedName("update_time")
    private Long mUpdateTime;
    //新闻连接
    @SerializedName("url")
    private String mUrl;

    public Long getCreateTime() {
        return mCreateTime;
    }

    public String getStick() {
        return mStick;
    }

    public String getThumb() {
        return mThumb;
    }

    public List<String> getThumbs() {
        return mThumbs;
    }

    public String getTitle() {
        return mTitle;
    }

    public Long getUpdateTime() {
        return mUpdateTime;
    }

    public String getUrl() {
        return mUrl;
    }

    //是否是置顶新闻
    public boolean isStick() {
        // Only the exact string "1" counts as stuck; null, "0" and " 1" all give false.
        return "1".equals(mStick);
    }

    public void setCreateTime(Long CreateTime) {
        this.mCreateTime = CreateTime;
    }

    public void setStick(String stick) {
        this.mStick = stick;
    }

    public void setThumb(String thumb) {
        this.mThumb = thumb;
    }

    public void setThumbs(List<String> thumbs) {
        this.mThumbs = thumbs;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setUpdateTime(Long UpdateTime) {
        this.mUpdateTime = UpdateTime;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    //是否是已读新闻，始终返回false
    public boolean isRead(){
        return false;
    }

}
