/*
 * Holds a name and an int id. The no-argument constructor leaves them as null and 0; the
 * two-argument constructor sets both in one call.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import java.io.Serializable;

/**
 * 已选筛选标签：名称与 id（无 id 时为 -1）
 */
public class TagBean implements Serializable {
    private String name;
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public TagBean() {
    }

    public TagBean(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
