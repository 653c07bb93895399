/*
 * Holds one tutor resume: id, name and head image URL, plus a nested HomeTutorBean with the
 * tutoring details. Each field has a plain getter and setter with no checks.
 */
package com.garlanix.tg.parent.ui.teacher.model;

import java.io.Serializable;

/**
 * 家教简历: the tutor's name, photo and teaching details (HomeTutorBean, Serializable too).
 */
public class ResumeHomeTutorBean implements Serializable {

    private String id;
    private String name;
    private String headUrl;
    /**
     * Because the class is Serializable, serializing an instance with a tutor set also needs
     * HomeTutorBean to be serializable, or it throws NotSerializableException.
     */
    private HomeTutorBean homeTutor;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public HomeTutorBean getHomeTutor() {
        return homeTutor;
    }

    public void setHomeTutor(HomeTutorBean homeTutor) {
        this.homeTutor = homeTutor;
    }
}
