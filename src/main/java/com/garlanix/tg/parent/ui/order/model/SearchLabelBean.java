/*
 * Holds one search label as an id, a name and an int dataModelType, with plain accessors; unset
 * ints read as 0.
 */
package com.garlanix.tg.parent.ui.order.model;

import java.io.Serializable;

public class SearchLabelBean implements Serializable{

    private int dataModelType;
    private int id;
    private String name;

    public int getDataModelType() {
        return dataModelType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setDataModelType(int dataModelType) {
        this.dataModelType = dataModelType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
