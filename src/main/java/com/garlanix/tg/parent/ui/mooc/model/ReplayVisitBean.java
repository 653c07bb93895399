package com.garlanix.tg.parent.ui.mooc.model;

import java.io.Serializable;

/**
 * 观看记录: the answer to adding a watch record; userName is the viewer name shown in the replay.
 */
public class ReplayVisitBean implements Serializable {

    private String id;
    /**
     * Nothing here is checked; it is null when not set.
     */
    private String userName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
