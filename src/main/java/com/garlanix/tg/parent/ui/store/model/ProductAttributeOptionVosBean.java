package com.garlanix.tg.parent.ui.store.model;

import java.io.Serializable;

/**
 * One option of a product attribute (for example one class time of a course).
 */
public class ProductAttributeOptionVosBean implements Serializable {
    /**
     * No setters; id reads 0 and name null when never set.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
