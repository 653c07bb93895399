package com.garlanix.tg.parent.ui.community.model;

import com.google.gson.annotations.SerializedName;

/**
 * A comment on a post; a reply carries the name of the commenter it answers.
 */
public class CommentBean {

    @SerializedName("id")
    private String id;

    @SerializedName("post_id")
    private String postId;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("author_name")
    private String author;

    @SerializedName("author_headimgurl")
    private String avatar;

    @SerializedName("content")
    private String content;

    @SerializedName("date")
    private String date;

    @SerializedName("reply_to_name")
    private String replyTo;

    public String getId() {
        return id;
    }

    public String getPostId() {
        return postId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAuthor() {
        return author;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getReplyTo() {
        return replyTo;
    }
}
