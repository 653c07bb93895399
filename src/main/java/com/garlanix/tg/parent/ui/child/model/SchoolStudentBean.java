/*
 * Holder for a class name and a numeric grade id; gradeId is 0 until it is set.
 */
package com.garlanix.tg.parent.ui.child.model;

public class SchoolStudentBean {
    private String className;
    private int gradeId;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }
}
