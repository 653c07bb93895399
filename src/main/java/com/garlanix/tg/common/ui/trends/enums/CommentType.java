/*
 * Comment kinds put into CommentConfig: PUBLIC for a comment on a post, REPLY for a reply to
 * another comment.
 */
package com.garlanix.tg.common.ui.trends.enums;

/**
 * 评论类型
 *
 */
public enum CommentType {

    /**
     * 公开评论
     */
    PUBLIC("public"),

    /**
     * 回复评论
     */
    REPLY("reply");

    private String value;

    private CommentType(String value) {
        this.value = value;
    }
}
