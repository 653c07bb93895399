/*
 * Holds prepared display values for one product option: an attribute list, a name, a price, an id
 * and a status. Callers set these values and read them back through the getters. No JSON
 * annotations appear, so Gson would match keys to the m-prefixed field names.
 */
package com.garlanix.tg.parent.ui.course.bean;

import java.util.List;

public class DisplayProductAttribute {
    private List<DisplayAttribute> mDisplayAttributeList;
    private String mDisplayNameAttribute;
    /**
     * A CharSequence rather than a String lets the price carry styled text; calling toString on it
     * would drop that styling.
     */
    private CharSequence mDisplayPriceAttribute;
    private String mId;
    /**
     * Starts at 0 until setStatus is called.
     */
    private int mStatus;

    public List<DisplayAttribute> getDisplayAttributeList() {
        return mDisplayAttributeList;
    }

    public String getDisplayNameAttribute() {
        return mDisplayNameAttribute;
    }

    public CharSequence getDisplayPriceAttribute() {
        return mDisplayPriceAttribute;
    }

    public String getId() {
        return mId;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setDisplayAttributeList(List<DisplayAttribute> displayAttributeList) {
        mDisplayAttributeList = displayAttributeList;
    }

    public void setDisplayNameAttribute(String displayNameAttribute) {
        mDisplayNameAttribute = displayNameAttribute;
    }

    public void setDisplayPriceAttribute(CharSequence displayPriceAttribute) {
        mDisplayPriceAttribute = displayPriceAttribute;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setStatus(int status) {
        mStatus = status;
    }
}
