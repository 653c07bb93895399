/*
 * Holds an IM friend's id, display name, section letter, avatar and remark as plain settable
 * values. The class is Serializable so a Contact can be put in a Bundle or Intent. Ordering
 * depends only on firstChar, through Letters.compare.
 */
package com.garlanix.tg.parent.ui.im.model;

import java.io.Serializable;

/**
 * An IM friend in the address book, sorted by the first letter of its name ("#" last).
 */
public class Contact implements Serializable, Comparable<Contact> {
    private String identify;
    private String name;
    /**
     * The section letter that ContactAdapter compares between neighbouring rows to place headers;
     * a null letter always gets a header.
     */
    private String firstChar;
    private String avatarUrl;
    private String remark;

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int compareTo(Contact o) {
        // Contacts with the same letter compare as equal, so a stable sort such as
        // Collections.sort keeps their existing order within a letter.
        return Letters.compare(firstChar, o.firstChar);
    }
}
