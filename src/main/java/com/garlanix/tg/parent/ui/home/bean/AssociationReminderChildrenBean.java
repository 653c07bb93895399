/*
 * Carries one child record for a school reminder: ids for the child, grade, parent user, school
 * and school student, plus display text such as name, class, grade, head image address, parent
 * phone and semester code. Every accessor reads or writes its field directly with no checks, so
 * unset int ids stay 0 and unset strings stay null.
 */
package com.garlanix.tg.parent.ui.home.bean;

public class AssociationReminderChildrenBean {

    private int childId;
    private String className;
    private String grade;
    private int gradeId;
    private String headUrl;
    private String name;
    private String parentPhone;
    private int parentUserId;
    /**
     * schoolId is kept per child even though AssociationBean also holds a school id; nothing here
     * keeps the two equal.
     */
    private int schoolId;
    private int schoolStudentId;
    private String semesterCode;

    public int getChildId() {
        return childId;
    }

    public String getClassName() {
        return className;
    }

    public String getGrade() {
        return grade;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * Returned exactly as stored, with no formatting or masking applied.
     */
    public String getParentPhone() {
        return parentPhone;
    }

    public int getParentUserId() {
        return parentUserId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getSchoolStudentId() {
        return schoolStudentId;
    }

    public String getSemesterCode() {
        return semesterCode;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentPhone(String parentPhone) {
        this.parentPhone = parentPhone;
    }

    public void setParentUserId(int parentUserId) {
        this.parentUserId = parentUserId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolStudentId(int schoolStudentId) {
        this.schoolStudentId = schoolStudentId;
    }

    public void setSemesterCode(String semesterCode) {
        this.semesterCode = semesterCode;
    }
}
