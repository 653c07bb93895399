/*
 * Serializable tag with an int id and its text, offered when writing a review or giving a cancel
 * reason.
 */
package com.garlanix.tg.parent.api.comment;

import java.io.Serializable;

/**
 * 评价/取消原因标签
 */
public class CommentList implements Serializable {

    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
