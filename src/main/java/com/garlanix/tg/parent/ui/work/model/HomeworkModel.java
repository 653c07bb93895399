package com.garlanix.tg.parent.ui.work.model;

import java.io.Serializable;

/**
 * The homework a student's entry (StudentHomeworkItemList) belongs to: its id, title and teacher.
 */
public class HomeworkModel implements Serializable {

    /**
     * There are no setters, so a field missing from the source data stays null, or 0 for
     * createdTime.
     */
    private String id;
    private String title;
    private String content;
    private String teacherName;
    private long createdTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
