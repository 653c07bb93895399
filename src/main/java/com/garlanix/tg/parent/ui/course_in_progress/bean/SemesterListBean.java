/*
 * Carries the current semester's name and code together with the list of semesters, each a
 * separate name and code pair. The list contract delivers it to the view through
 * getSemesterListSuccess.
 */
package com.garlanix.tg.parent.ui.course_in_progress.bean;

import java.util.List;

public class SemesterListBean {

    private String currentSemester;
    private String currentSemesterCode;
    /**
     * Stays null until setSemesterList is called, and the getter returns the stored list itself,
     * not a copy.
     */
    private List<SemesterBean> semesterList;

    public String getCurrentSemester() {
        return currentSemester;
    }

    public String getCurrentSemesterCode() {
        return currentSemesterCode;
    }

    public List<SemesterBean> getSemesterList() {
        return semesterList;
    }

    public void setCurrentSemester(String currentSemester) {
        this.currentSemester = currentSemester;
    }

    public void setCurrentSemesterCode(String currentSemesterCode) {
        this.currentSemesterCode = currentSemesterCode;
    }

    public void setSemesterList(List<SemesterBean> semesterList) {
        this.semesterList = semesterList;
    }

    /**
     * A non-static inner class, so a SemesterBean can only be created through an enclosing
     * SemesterListBean instance; its code and semester are independent strings with no check that
     * they match.
     */
    public class SemesterBean {
        private String code;
        private String semester;

        public String getCode() {
            return code;
        }

        public String getSemester() {
            return semester;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setSemester(String semester) {
            this.semester = semester;
        }
    }
}
