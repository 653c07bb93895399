package com.garlanix.tg.parent.ui.store.model;

import java.io.Serializable;

/**
 * One tag given to a store in an evaluation.
 */
public class EntTagModelList implements Serializable {
    /**
     * Long id, so an absent id reads as null rather than 0.
     */
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
