/*
 * Serializable row of the group member grid, holding id, display name, avatar URL, index letter,
 * role and tile kind; members sort by index letter, so a sorted list falls into letter sections.
 */
package com.garlanix.tg.parent.ui.im.model;

import java.io.Serializable;

/**
 * A member of a group chat, or one of the add/remove tiles of the member grid (dataType above 0).
 * Role values are the IM SDK's (400 owner, 300 admin, 200 member).
 */
public class GroupMember implements Serializable, Comparable<GroupMember> {
    private String identify;
    private String memberName;
    private String imageUrl;
    private String firstChar;
    private long role;
    /**
     * Boxed and starting at 0, so getDataType returns null only after setDataType(null); unboxing
     * a null here would throw.
     */
    private Integer dataType = 0;

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    public long getRole() {
        return role;
    }

    public void setRole(long role) {
        this.role = role;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    @Override
    public int compareTo(GroupMember o) {
        // Delegates to Letters.compare: a null or "#" letter sorts after every other letter, e.g.
        // "B" against "#" gives -1 so B comes first, and two "#" members compare equal; other
        // letters use String.compareTo, so "a" sorts after "Z".
        return Letters.compare(firstChar, o.firstChar);
    }
}
