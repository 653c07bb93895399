/*
 * Plain holder for a reply's type, post id, comment id and hint text. Its fields are set directly,
 * with no checks.
 */
package com.garlanix.tg.parent.ui.community.model;

import com.garlanix.tg.common.ui.trends.enums.CommentType;

public class ReplyConf {

    //回复类型
    public CommentType commentType;

    //动态id
    public String post_id;

    //评论id
    public String comment_id;

    //文案提示
    public String hintMsg;

    /**
     * Each String is wrapped in quotes, so a null post_id prints as post_id='null'.
     */
    @Override
    public String toString() {
        return "ReplyConf{" +
                "commentType=" + commentType +
                ", post_id='" + post_id + '\'' +
                ", comment_id='" + comment_id + '\'' +
                ", hintMsg='" + hintMsg + '\'' +
                '}';
    }
}
