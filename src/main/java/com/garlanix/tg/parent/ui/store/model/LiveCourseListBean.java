/*
 * Holds one live lesson entry: a subscription flag, course, chapter and lesson ids, a type code,
 * room name, live URL and teacher URL. Each field has a plain getter and setter with no checks.
 */
package com.garlanix.tg.parent.ui.store.model;

import java.io.Serializable;

/**
 * Has no toString override, so logging one prints only the class name and hash code.
 */
public class LiveCourseListBean implements Serializable {

    /**
     * userSubscribedStatus	是否已预约	bool
     * courseId	课程ID	String
     * chapterId	章ID	string
     * id	课节ID	string
     * type	课程类型	Integer
     * liveRoomName	房间名称	string
     * liveUrl	视频地址	string
     * teacherUrl	授课老师	string
     */

    private boolean userSubscribedStatus;
    private String courseId;
    private String chapterId;
    private String id;
    /**
     * A primitive int, so a missing type reads as 0 and can never be null.
     */
    private int type;
    private String liveRoomName;
    private String liveUrl;
    private String teacherUrl;

    public String getChapterId() {
        return chapterId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getId() {
        return id;
    }

    public String getLiveRoomName() {
        return liveRoomName;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getTeacherUrl() {
        return teacherUrl;
    }

    public int getType() {
        return type;
    }

    /**
     * Defaults to false, so an entry whose subscription state was never set reads as not
     * subscribed.
     */
    public boolean isUserSubscribedStatus() {
        return userSubscribedStatus;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveRoomName(String liveRoomName) {
        this.liveRoomName = liveRoomName;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setTeacherUrl(String teacherUrl) {
        this.teacherUrl = teacherUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserSubscribedStatus(boolean userSubscribedStatus) {
        this.userSubscribedStatus = userSubscribedStatus;
    }
}
