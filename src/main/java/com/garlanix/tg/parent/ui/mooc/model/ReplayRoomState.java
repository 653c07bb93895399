/*
 * Keeps the room-level subset of RealPlayBean's fields: classroom status, room and channel ids,
 * last played video and last heartbeat. Unlike in RealPlayBean, the heartbeat is a long, which is
 * 0 when the key is absent, so a zero value cannot be told apart from a missing one.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import java.io.Serializable;

public class ReplayRoomState implements  Serializable{
    /**
     * Status codes stay Strings, so "07" and "7" are different values to equals.
     */
    private String	liveStatus;		//当前直播间课堂状态,0:未开课,1:立即开始,2:开课通知,3:讲课中,4:讲课暂停,5.讲课中断开,6：结课取消,7课程结束
    private String	liveRoomId	;	//当前直播间ID
    private String	channelId	;	//频道ID
    private String	lastPlayVideoId;			//最后播放视频ID
    private String	lastPlayVideoUrl	;		//最后播放视频地址
    private long lastPingLiveTime;		//心跳时间;


    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getLastPlayVideoId() {
        return lastPlayVideoId;
    }

    public void setLastPlayVideoId(String lastPlayVideoId) {
        this.lastPlayVideoId = lastPlayVideoId;
    }

    public String getLastPlayVideoUrl() {
        return lastPlayVideoUrl;
    }

    public void setLastPlayVideoUrl(String lastPlayVideoUrl) {
        this.lastPlayVideoUrl = lastPlayVideoUrl;
    }

    public long getLastPingLiveTime() {
        return lastPingLiveTime;
    }

    public void setLastPingLiveTime(long lastPingLiveTime) {
        this.lastPingLiveTime = lastPingLiveTime;
    }

}
