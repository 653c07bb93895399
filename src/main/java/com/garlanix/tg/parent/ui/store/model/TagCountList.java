/*
 * Pairs one tag name with an int count, and is Serializable.
 */
package com.garlanix.tg.parent.ui.store.model;

import java.io.Serializable;

public class TagCountList implements Serializable {

    private String tagName;
    private int tagCount;

    public int getTagCount() {
        return tagCount;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagCount(int tagCount) {
        this.tagCount = tagCount;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Builds a debug string with the name in single quotes, for example TagCountList{tagName='x',
     * tagCount=3}.
     */
    @Override
    public String toString() {
        return "TagCountList{" +
            "tagName='" + tagName + '\'' +
            ", tagCount=" + tagCount +
            '}';
    }
}
