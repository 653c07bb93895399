/*
 * Holds a link target with its logo and title, plus a live-room id. The strings start as null and
 * the id starts at 0.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import java.io.Serializable;

public class PublicDynamicModel implements Serializable{
    private String jumpUrl;
    private String jumpUrlLogo;
    private String jumpUrlTitle;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getJumpUrlLogo() {
        return jumpUrlLogo;
    }

    public String getJumpUrlTitle() {
        return jumpUrlTitle;
    }

    public long getLiveRoomId() {
        return liveRoomId;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setJumpUrlLogo(String jumpUrlLogo) {
        this.jumpUrlLogo = jumpUrlLogo;
    }

    public void setJumpUrlTitle(String jumpUrlTitle) {
        this.jumpUrlTitle = jumpUrlTitle;
    }

    public void setLiveRoomId(long liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    /**
     * Declared last but initialized like any field; as a primitive long, an unset id reads 0
     * rather than null.
     */
    private long liveRoomId;
}
