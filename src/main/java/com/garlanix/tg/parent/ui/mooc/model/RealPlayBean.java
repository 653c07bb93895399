/*
 * Holds the state of a live or recorded play session: the live mode flag, the business type and
 * status, room and channel ids, the last played video, the last heartbeat and a real play URL.
 * Only onlineType is an int; every status and id is a String, so codes such as a liveStatus of "3"
 * must be compared as text, not as numbers. No @SerializedName is used, so JSON keys equal the
 * field names.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import java.io.Serializable;

public class RealPlayBean  implements Serializable {
    public int getOnlineType() {
        return onlineType;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }

    /**
     * Any value other than 1, including the 0 left by a missing key, counts as not live under the
     * listed meaning.
     */
    private int onlineType;//1:直播，其它：非直播
    private String	buzzType;	//正在直播关联的类型1:课程,2:大班课,3：小班课,4：师友互转直播课,5:专属课
    private String	buzzStatus;		//正在直播关联的学习单元状态：1:立即开始,2:开课通知,3：取消（已结课)
    private String	liveStatus;		//当前直播间课堂状态,0:未开课,1:立即开始,2:开课通知,3:讲课中,4:讲课暂停,5.讲课中断开,6：结课取消,7课程结束
    private String	courseChapterId;		//正在直播关联的课程章节ID
    private String	liveRoomId	;	//当前直播间ID
    private String	channelId	;	//频道ID
    private String	lastPlayVideoId;			//最后播放视频ID
    private String	lastPlayVideoUrl	;		//最后播放视频地址
    /**
     * Kept as a String here, while ReplayRoomState keeps the same heartbeat as a long, so moving a
     * value between the two needs a parse.
     */
    private String	lastPingLiveTime;		//心跳时间

    /**
     * Separate from lastPlayVideoUrl; nothing in this class chooses between the two.
     */
    private String	realPlayUrl	;


    public String getBuzzType() {
        return buzzType;
    }

    public void setBuzzType(String buzzType) {
        this.buzzType = buzzType;
    }

    public String getBuzzStatus() {
        return buzzStatus;
    }

    public void setBuzzStatus(String buzzStatus) {
        this.buzzStatus = buzzStatus;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getCourseChapterId() {
        return courseChapterId;
    }

    public void setCourseChapterId(String courseChapterId) {
        this.courseChapterId = courseChapterId;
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

    public String getLastPingLiveTime() {
        return lastPingLiveTime;
    }

    public void setLastPingLiveTime(String lastPingLiveTime) {
        this.lastPingLiveTime = lastPingLiveTime;
    }

    public String getRealPlayUrl() {
        return realPlayUrl;
    }

    public void setRealPlayUrl(String realPlayUrl) {
        this.realPlayUrl = realPlayUrl;
    }


}
