/*
 * Ties a semester name and code to the list of students in that upgrade record, held as
 * RvChildListBean entries.
 */
package com.garlanix.tg.parent.ui.home.bean;

import java.util.List;

public class UpgradeLogBean {

    private String semester;
    private String semesterCode;
    private List<RvChildListBean> studentList;

    public String getSemester() {
        return semester;
    }

    public String getSemesterCode() {
        return semesterCode;
    }

    /**
     * Returns the stored list directly, null until setStudentList is called.
     */
    public List<RvChildListBean> getStudentList() {
        return studentList;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public void setSemesterCode(String semesterCode) {
        this.semesterCode = semesterCode;
    }

    public void setStudentList(List<RvChildListBean> studentList) {
        this.studentList = studentList;
    }
}
