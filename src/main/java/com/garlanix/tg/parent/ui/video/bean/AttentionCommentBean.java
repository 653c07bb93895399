/*
 * Holds one comment together with the replies listed under it, as plain mutable fields reached
 * through getters and setters. The outer class carries the paging value and the reply list. The
 * static nested ChildrenBean repeats the outer fields except page and children, and adds parentId
 * and replyUserId. No method computes or checks a value: each getter returns its field and each
 * setter overwrites it, so an instance is filled first and read afterwards. The reply list is kept
 * by reference, so changes made through the list returned by getChildren are seen by every holder
 * of this object.
 */
package com.garlanix.tg.parent.ui.video.bean;

import java.util.List;

public class AttentionCommentBean {
    /**
     * Starts at 1 instead of the Java default of 0, so a freshly built instance reports page 1
     * until setPage changes it.
     */
    private int page=1;//分页标识

    /**
     * Null until setChildren is called, so code that iterates it must check for null first.
     */
    private List<ChildrenBean> children;//二级评论集合
    /**
     * Stored on its own rather than derived from children, so nothing here keeps it equal to
     * children.size().
     */
    private int childrenCommentNumber;
    private int commentId;
    private int commentLevel;
    private String contents;
    /**
     * A long timestamp kept next to createTimeStr; the two are set separately, and nothing here
     * converts one into the other or keeps them in step.
     */
    private long createTime;
    private String createTimeStr;
    private int createUser;
    /**
     * Held as an int rather than a boolean; this class gives its values no meaning and stores
     * whatever it is given.
     */
    private int haveLowerComment;
    private String headPhoto;
    private String replyUser;
    private int rootCommentId;
    private String userName;

    /**
     * Returns the stored list itself, not a copy, and returns null if no list was set.
     */
    public List<ChildrenBean> getChildren() {
        return children;
    }

    public int getChildrenCommentNumber() {
        return childrenCommentNumber;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getCommentLevel() {
        return commentLevel;
    }

    public String getContents() {
        return contents;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public int getCreateUser() {
        return createUser;
    }

    public int getHaveLowerComment() {
        return haveLowerComment;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    /**
     * Returns 1 on a new instance because of the field initializer.
     */
    public int getPage() {
        return page;
    }

    public String getReplyUser() {
        return replyUser;
    }

    public int getRootCommentId() {
        return rootCommentId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Keeps the given list reference without copying it, so later changes the caller makes to that
     * list show up here; passing null clears the replies.
     */
    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public void setChildrenCommentNumber(int childrenCommentNumber) {
        this.childrenCommentNumber = childrenCommentNumber;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setCommentLevel(int commentLevel) {
        this.commentLevel = commentLevel;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setHaveLowerComment(int haveLowerComment) {
        this.haveLowerComment = haveLowerComment;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setReplyUser(String replyUser) {
        this.replyUser = replyUser;
    }

    public void setRootCommentId(int rootCommentId) {
        this.rootCommentId = rootCommentId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Static, so it can be created without an outer instance. It has no list of its own, so
     * replies held in children do not nest any deeper within this type.
     */
    public static class ChildrenBean {
        private int childrenCommentNumber;
        private int commentId;
        private int commentLevel;
        private String contents;
        private long createTime;
        private String createTimeStr;
        private int createUser;
        private int haveLowerComment;
        private String headPhoto;
        /**
         * Present only on the nested type, beside rootCommentId, which both levels carry and set
         * independently.
         */
        private int parentId;
        private String replyUser;
        /**
         * Numeric value kept beside the replyUser string; the two are set independently and not
         * checked against each other.
         */
        private int replyUserId;
        private int rootCommentId;
        private String userName;

        public int getChildrenCommentNumber() {
            return childrenCommentNumber;
        }

        public int getCommentId() {
            return commentId;
        }

        public int getCommentLevel() {
            return commentLevel;
        }

        public String getContents() {
            return contents;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public int getCreateUser() {
            return createUser;
        }

        public int getHaveLowerComment() {
            return haveLowerComment;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public int getParentId() {
            return parentId;
        }

        public String getReplyUser() {
            return replyUser;
        }

        public int getReplyUserId() {
            return replyUserId;
        }

        public int getRootCommentId() {
            return rootCommentId;
        }

        public String getUserName() {
            return userName;
        }

        public void setChildrenCommentNumber(int childrenCommentNumber) {
            this.childrenCommentNumber = childrenCommentNumber;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public void setCommentLevel(int commentLevel) {
            this.commentLevel = commentLevel;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        public void setHaveLowerComment(int haveLowerComment) {
            this.haveLowerComment = haveLowerComment;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setReplyUser(String replyUser) {
            this.replyUser = replyUser;
        }

        public void setReplyUserId(int replyUserId) {
            this.replyUserId = replyUserId;
        }

        public void setRootCommentId(int rootCommentId) {
            this.rootCommentId = rootCommentId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
