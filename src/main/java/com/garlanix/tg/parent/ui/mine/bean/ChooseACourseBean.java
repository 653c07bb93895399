/*
 * Holds one course-selection record for a child: ids, semester, title, child name and three
 * timetable counts, all kept as strings. Only the done-count getter normalizes its value. It turns
 * null or empty into an empty string and writes that back into the field. The other getters can
 * still return null.
 */
package com.garlanix.tg.parent.ui.mine.bean;

public class ChooseACourseBean {

    private String id;
    private String courseId;
    private String childId;
    private String semester;

    private String title;
    private String childName;
    private String doneTimetableCount;
    private String suspendedTimetableCount;

    public String getChildId() {
        return childId;
    }

    public String getChildName() {
        return childName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getDoneTimetableCount() {
        // A null field is replaced with "" and stored, so every later read and write-back of this
        // object sees "" instead of null.
        if (doneTimetableCount == null ||doneTimetableCount.equals("")){
            doneTimetableCount ="";
        }
        return doneTimetableCount;
    }

    public String getId() {
        return id;
    }

    /**
     * This getter is backed by the leaveTimetableCount field declared further down. Unlike the
     * done count, it returns null unchanged.
     */
    public String getLeaveTimetableCount() {
        return leaveTimetableCount;
    }

    public String getSemester() {
        return semester;
    }

    public String getSuspendedTimetableCount() {
        return suspendedTimetableCount;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The declaration comes after the getters, but field order has no effect on behaviour.
     */
    private String leaveTimetableCount;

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

    public void setTitle(String title) {
        this.title = title;
    }
}
