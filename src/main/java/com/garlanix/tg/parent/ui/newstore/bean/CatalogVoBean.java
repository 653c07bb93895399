package com.garlanix.tg.parent.ui.newstore.bean;

import java.io.Serializable;

/**
 * A catalog (column) of the member center: its id, name and the kind of items it lists.
 */
public class CatalogVoBean implements Serializable {

    private String id;
    private String name;
    /**
     * Kind of items the catalog lists, as an int code. It stays 0 when the data has no value.
     */
    private int dataModelType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDataModelType() {
        return dataModelType;
    }
}
