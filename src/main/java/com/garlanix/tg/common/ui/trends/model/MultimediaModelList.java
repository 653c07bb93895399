/*
 * Serializable bean for one media entry: a cover URL, a link, an int type and a duration kept as a
 * string. getVideoDurationDesc is the only method with logic. It passes a non-empty duration to
 * TimeUtils.formatElapsed for display and returns an empty or null duration unchanged.
 */
package com.garlanix.tg.common.ui.trends.model;

import com.garlanix.tg.parent.common.utils.TimeUtils;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

@SuppressWarnings("serial")
public class MultimediaModelList implements Serializable{
    private String coverUrl;
    private String link;
    private int type;
    /**
     * Stored as text holding a number. getVideoDuration returns it raw, and getVideoDurationDesc
     * parses and formats it.
     */
    private String videoDuration;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getLink() {
        return link;
    }

    public int getType() {
        return type;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * When StringUtils.isEmpty holds for the stored duration, it is returned unchanged. Otherwise it must parse as
     * a long, or Long.parseLong throws NumberFormatException.
     */
    public String getVideoDurationDesc() {
        if (!StringUtils.isEmpty(this.videoDuration)) {
            //格式化时长用于显示
            return TimeUtils.formatElapsed(Long.parseLong(videoDuration));
        }
        return videoDuration;
    }

    @Override
    public String toString() {
        // Prints only link and type; the cover URL and duration are left out.
        return "MultimediaModelList{" +
                "link='" + link + '\'' +
                ", type=" + type +
                '}';
    }
}
