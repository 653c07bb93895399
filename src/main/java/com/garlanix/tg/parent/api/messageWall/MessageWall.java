/*
 * One message with its time and text; reply reuses this type, so each reply can hold replies of
 * its own.
 */
package com.garlanix.tg.parent.api.messageWall;

import java.util.List;
import java.io.Serializable;

/**
 * 留言；reply 为平台回复
 */
public class MessageWall implements Serializable {

    private long ctime;
    private String content;
    private List<MessageWall> reply;

    public long getCtime() {
        return ctime;
    }

    public String getContent() {
        return content;
    }

    public List<MessageWall> getReply() {
        return reply;
    }
}
