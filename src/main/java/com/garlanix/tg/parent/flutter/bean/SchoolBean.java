package com.garlanix.tg.parent.flutter.bean;

/**
 * The school picked on a Flutter page, posted on the EventBus: the child it is for and the
 * school's id and name, all as the page sends them (strings).
 */
public class SchoolBean {

    private String childId1;
    private String schoolId;
    private String schoolName;

    public String getChildId1() {
        return childId1;
    }

    public void setChildId1(String childId1) {
        this.childId1 = childId1;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
