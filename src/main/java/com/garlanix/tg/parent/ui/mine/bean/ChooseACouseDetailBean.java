/*
 * Holds a course's detail: the same ids, title, semester, child name and three counts as the
 * summary record, plus a list of timetable entries. Each entry keeps its name, start time, end
 * time, course id and id as plain strings. Every getter returns its field exactly as stored,
 * including null, and the timetable list is kept by reference rather than copied.
 */
package com.garlanix.tg.parent.ui.mine.bean;

import java.util.List;

public class ChooseACouseDetailBean {

    private String id;
    private String title;
    private String courseId;
    private String childId;

    private String childName;
    private String doneTimetableCount;
    private String suspendedTimetableCount;
    private String leaveTimetableCount;

    private String semester;

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setDoneTimetableCount(String doneTimetableCount) {
        this.doneTimetableCount = doneTimetableCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeaveTimetableCount(String leaveTimetableCount) {
        this.leaveTimetableCount = leaveTimetableCount;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public void setSuspendedTimetableCount(String suspendedTimetableCount) {
        this.suspendedTimetableCount = suspendedTimetableCount;
    }

    /**
     * The caller's list is stored directly, so later changes to it also appear through
     * getTimetableList.
     */
    public void setTimetableList(List<TimetableList> timetableList) {
        this.timetableList = timetableList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChildId() {
        return childId;
    }

    public String getChildName() {
        return childName;
    }

    public String getCourseId() {
        return courseId;
    }

    /**
     * Unlike the summary record's getter, this returns null when the count was never set.
     */
    public String getDoneTimetableCount() {
        return doneTimetableCount;
    }

    public String getId() {
        return id;
    }

    public String getLeaveTimetableCount() {
        return leaveTimetableCount;
    }

    public String getSemester() {
        return semester;
    }

    public String getSuspendedTimetableCount() {
        return suspendedTimetableCount;
    }

    public List<TimetableList> getTimetableList() {
        return timetableList;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The list stays null until setTimetableList is called.
     */
    private List<TimetableList> timetableList;

    /**
     * This is a non-static inner class, so every entry belongs to an enclosing detail object. Code
     * outside this class has to create one with outer.new TimetableList().
     */
    public class TimetableList{
        private String name;
        /**
         * Start and end times are kept as raw strings; nothing here parses or checks their format.
         */
        private String startTime;
        private String endTime;
        private String courseId;
        private String id;

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
