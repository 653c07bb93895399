/*
 * A Serializable wrapper that holds a single ResumeHomeTutorBean and adds no behaviour of its own.
 */
package com.garlanix.tg.parent.ui.teacher.model;

import java.io.Serializable;

public class HomeTeacherBean implements Serializable {

    private ResumeHomeTutorBean resumeHomeTutor;

    public ResumeHomeTutorBean getResumeHomeTutor() {
        return resumeHomeTutor;
    }

    public void setResumeHomeTutor(ResumeHomeTutorBean resumeHomeTutor) {
        this.resumeHomeTutor = resumeHomeTutor;
    }

}
