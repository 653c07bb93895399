package com.garlanix.tg.parent.ui.comment.model;

/**
 * A cancel reason the user can tick: its id, its text and whether it is ticked.
 */
public class Reason {

    private int id;
    private String type;
    /**
     * Only this field can change after construction; the id and the text stay fixed.
     */
    private boolean selected;

    public Reason(int id, String type, boolean selected) {
        this.id = id;
        this.type = type;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
