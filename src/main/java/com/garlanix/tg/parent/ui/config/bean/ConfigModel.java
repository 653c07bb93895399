/*
 * Gson-mapped holder for the comment configuration and the news menu tabs. A field whose JSON key
 * is missing stays null, so callers of the getters must handle null.
 */
package com.garlanix.tg.parent.ui.config.bean;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.ui.comment.model.CommentConfig;
import com.garlanix.tg.parent.ui.news.bean.NewsTab;

import java.util.List;

public class ConfigModel {
    @SerializedName("commentConfig")
    private CommentConfig mCommentConfig;
    @SerializedName("newsMenuList")
    private List<NewsTab> mNewsTabList;

    public CommentConfig getCommentConfig() {
        return mCommentConfig;
    }

    public List<NewsTab> getNewsTabList() {
        return mNewsTabList;
    }

    public void setCommentConfig(CommentConfig config) {
        this.mCommentConfig = config;
    }

    public void setNewsTabList(List<NewsTab> tabList) {
        this.mNewsTabList = tabList;
    }
}
