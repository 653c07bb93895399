/*
 * Records one viewing: a start time, an accumulated watch time, the played URL, and the course and
 * chapter ids. Nothing here derives the watch time from the start time, so callers set both, in
 * units of their own choosing.
 */
package com.garlanix.tg.parent.ui.mooc.model;

public class WatchTime {
    private long mStartTime;
    private long mWatchTime;
    private String mUrl;

    private String mCourseId;
    private String mChapterId;

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public long getWatchTime() {
        return mWatchTime;
    }

    public void setWatchTime(long watchTime) {
        mWatchTime = watchTime;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getChapterId() {
        return mChapterId;
    }

    public void setChapterId(String chapterId) {
        mChapterId = chapterId;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public void setCourseId(String courseId) {
        mCourseId = courseId;
    }
}
