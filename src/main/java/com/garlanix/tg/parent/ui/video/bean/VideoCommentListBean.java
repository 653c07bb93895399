/*
 * Holds one comment and the replies listed under it, as plain mutable fields with getters and
 * setters. The outer class adds count and paging values and the reply list. The static nested
 * ChildCommentModelListBean drops commentNumber, currentPage, moreValue and the list, and adds
 * parentId, refUserId and refUserName. No method computes or validates anything. The reply list is
 * stored and returned by reference, so an instance is filled through the setters and read
 * afterwards.
 */
package com.garlanix.tg.parent.ui.video.bean;

import java.util.List;

public class VideoCommentListBean {
    /**
     * Stored on its own; nothing here keeps it equal to the size of childCommentModelList.
     */
    private int commentNumber;
    private String content;
    /**
     * A String here, while dateCreated and lastUpdated are longs; each is set separately, and
     * nothing converts between them.
     */
    private String createTime;
    /**
     * Has no initializer, so it starts at 0, unlike the page field of AttentionCommentBean, which
     * starts at 1.
     */
    private int currentPage;
    private long dateCreated;
    private int id;
    private long lastUpdated;
    private String logo;
    /**
     * Held as an int; this class gives its values no meaning and stores whatever it receives.
     */
    private int moreValue;
    private int status;
    private int userId;
    private String userName;
    private int virtualStatus;
    private int vlogId;
    /**
     * Null until setChildCommentModelList is called, so code that iterates it must check for null
     * first.
     */
    private List<ChildCommentModelListBean> childCommentModelList;

    /**
     * Returns the stored list itself, not a copy, and returns null if no list was set.
     */
    public List<ChildCommentModelListBean> getChildCommentModelList() {
        return childCommentModelList;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public int getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getLogo() {
        return logo;
    }

    public int getMoreValue() {
        return moreValue;
    }

    public int getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getVirtualStatus() {
        return virtualStatus;
    }

    public int getVlogId() {
        return vlogId;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list appear
     * here; passing null clears the replies.
     */
    public void setChildCommentModelList(List<ChildCommentModelListBean> childCommentModelList) {
        this.childCommentModelList = childCommentModelList;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMoreValue(int moreValue) {
        this.moreValue = moreValue;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVirtualStatus(int virtualStatus) {
        this.virtualStatus = virtualStatus;
    }

    public void setVlogId(int vlogId) {
        this.vlogId = vlogId;
    }

    /**
     * Static, so it can be built without an outer instance. It has no reply list of its own, so
     * nesting stops at two levels within this type.
     */
    public static class ChildCommentModelListBean {
        private String content;
        private String createTime;
        private long dateCreated;
        private int id;
        private long lastUpdated;
        private String logo;
        /**
         * A plain number; nothing here checks that it matches the id of the outer object whose
         * list holds this reply.
         */
        private int parentId;
        /**
         * Kept beside refUserName; the two are set separately and not checked against each other.
         */
        private int refUserId;
        private String refUserName;
        private int status;
        private int userId;
        private String userName;
        private int virtualStatus;
        /**
         * Carried on both levels and set separately on each, so nothing here keeps a reply's value
         * equal to its outer comment's.
         */
        private int vlogId;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getDateCreated() {
            return dateCreated;
        }

        public int getId() {
            return id;
        }

        public long getLastUpdated() {
            return lastUpdated;
        }

        public String getLogo() {
            return logo;
        }

        public int getParentId() {
            return parentId;
        }

        public int getRefUserId() {
            return refUserId;
        }

        public String getRefUserName() {
            return refUserName;
        }

        public int getStatus() {
            return status;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getVirtualStatus() {
            return virtualStatus;
        }

        public int getVlogId() {
            return vlogId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDateCreated(long dateCreated) {
            this.dateCreated = dateCreated;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastUpdated(long lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setRefUserId(int refUserId) {
            this.refUserId = refUserId;
        }

        public void setRefUserName(String refUserName) {
            this.refUserName = refUserName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVirtualStatus(int virtualStatus) {
            this.virtualStatus = virtualStatus;
        }

        public void setVlogId(int vlogId) {
            this.vlogId = vlogId;
        }
    }
}
