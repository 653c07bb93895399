package com.garlanix.tg.parent.ui.route.model;

/**
 * The user's child that studies at a given school.
 */
public class SchoolChildBean {
    /**
     * Held as an int, unlike the long school id the lookup is made with.
     */
    private int childId;
    private String childName;

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }
}
