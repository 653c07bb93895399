/*
 * Serializable holder for one camera's HD live-stream address, read through a single getter.
 */
package com.garlanix.tg.parent.api.child;

import java.io.Serializable;

/**
 * 摄像头直播地址
 */
public class VideoAddress implements Serializable {

    private String ezopenLiveHd;  // 高清直播地址

    public String getEzopenLiveHd() {
        return ezopenLiveHd;
    }
}
