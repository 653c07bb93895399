/*
 * Serializable holder for one age-range option, an int id and a display name, each read and
 * written through a plain getter and setter.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import java.io.Serializable;

/**
 * 年龄段选项
 */
public class AgeBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
