/*
 * Pairs an int type with ids held as one String, both read and written through plain accessors.
 */
package com.garlanix.tg.parent.ui.home.bean;

public class MallEvent {
    private int type;
    private String ids;

    public String getIds() {
        return ids;
    }

    public int getType() {
        return type;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setType(int type) {
        this.type = type;
    }
}
