package com.garlanix.tg.common.ui.trends.model;

import java.io.Serializable;

/**
 * A comment on a trend (circle post): who wrote it, the text, and when it is a reply, the comment
 * (parentId) and user (refUserId, refUserName) it answers. The same class is the body of an add
 * comment request.
 */
@SuppressWarnings("serial")
public class CommentModel implements Serializable {

    /**
     * Boxed types, so an unset value stays null rather than 0, e.g. parentId is null for a comment
     * that answers no other comment.
     */
    private Long id;
    private String content;
    private Long parentId;
    private Long refUserId;
    private String refUserName;
    private Long userId;
    private String userName;
    /**
     * dateCreated and status have getters only, so code here cannot set them; they are filled only
     * when a received comment is read in.
     */
    private long dateCreated;
    private int status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getRefUserId() {
        return refUserId;
    }

    public void setRefUserId(Long refUserId) {
        this.refUserId = refUserId;
    }

    public String getRefUserName() {
        return refUserName;
    }

    public void setRefUserName(String refUserName) {
        this.refUserName = refUserName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public int getStatus() {
        return status;
    }
}
