package com.garlanix.tg.parent.ui.course.bean;

/**
 * One labelled line of a course's display attributes, e.g. label "招生对象", name "一年级、二年级".
 */
public class DisplayAttribute {

    /**
     * Both values are fixed at construction; there are no setters.
     */
    private String mLabel;
    private String mName;

    public DisplayAttribute(String label, String name) {
        this.mLabel = label;
        this.mName = name;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getName() {
        return mName;
    }
}
