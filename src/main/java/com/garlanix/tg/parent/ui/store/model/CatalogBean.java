package com.garlanix.tg.parent.ui.store.model;

import java.io.Serializable;

/**
 * The catalog (course category) a product belongs to.
 */
public class CatalogBean implements Serializable {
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
