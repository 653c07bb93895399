/*
 * Holds one child's semester upgrade notice data: name, grade, semester, semester code, a popup
 * flag and the class names, each read and written through plain accessors. Only the class-name
 * list gets special handling on read.
 */
package com.garlanix.tg.parent.ui.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 是否有学期升学通知
 */
public class AcademicUpgradeBean {

    private String childName;
    private String grade;
    private int popupFlag;
    private String semester;
    private String semesterCode;
    private List<String> className;

    public String getChildName() {
        return childName;
    }

    /**
     * Never returns null: a missing list is replaced by a new empty ArrayList stored in the field,
     * so later calls and callers adding to it share that same instance.
     */
    public List<String> getClassName() {
        if (className == null) {
            className = new ArrayList<>();
        }
        return className;
    }

    public String getGrade() {
        return grade;
    }

    public int getPopupFlag() {
        return popupFlag;
    }

    public String getSemester() {
        return semester;
    }

    public String getSemesterCode() {
        return semesterCode;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setClassName(List<String> className) {
        this.className = className;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setPopupFlag(int popupFlag) {
        this.popupFlag = popupFlag;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public void setSemesterCode(String semesterCode) {
        this.semesterCode = semesterCode;
    }
}
