/*
 * Serializable holder of a group chat's id, name, avatar URL, type and mute-all flag, written and
 * read only through its setters and getters with no logic of its own, so it can be put in a Bundle
 * as is.
 */
package com.garlanix.tg.parent.ui.im.model;

import java.io.Serializable;

/**
 * A group chat in the group list.
 */
public class Group implements Serializable {
    private String groupId;
    private String groupName;
    private String faceUrl;
    private String groupType;
    /**
     * Starts false, so a group whose mute state was never set reads as not muted.
     */
    private boolean silenceAll;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public boolean isSilenceAll() {
        return silenceAll;
    }

    public void setSilenceAll(boolean silenceAll) {
        this.silenceAll = silenceAll;
    }
}
