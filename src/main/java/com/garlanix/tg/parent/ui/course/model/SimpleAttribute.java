package com.garlanix.tg.parent.ui.course.model;

import java.io.Serializable;

/**
 * One named option of a course attribute (a weekday, a recruited grade, a teacher qualification).
 */
public class SimpleAttribute implements Serializable {

    /**
     * All fields are strings, ids and codes included, so compare them with equals rather than ==.
     */
    private String id;
    private String code;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
