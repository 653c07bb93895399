/*
 * Carries what a course share needs: the link, the title, the text and the cover address, as plain
 * bean fields with getters and setters. It is Serializable so the whole set can pass between
 * screens at once, and every field is null until set.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import java.io.Serializable;

/**
 * 在线课程分享信息: the link, title, text and cover shared for a course.
 */
public class OnlineCourseShareInfo implements Serializable {

    private String url;
    private String title;
    private String content;
    private String coverUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

}
