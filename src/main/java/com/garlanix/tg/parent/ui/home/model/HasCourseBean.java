/*
 * Serializable wrapper around one boolean saying whether a course exists; it defaults to false.
 */
package com.garlanix.tg.parent.ui.home.model;

import java.io.Serializable;

public class HasCourseBean implements Serializable {

    private boolean hasCourse;

    public boolean isHasCourse() {
        return hasCourse;
    }

    public void setHasCourse(boolean hasCourse) {
        this.hasCourse = hasCourse;
    }
}
