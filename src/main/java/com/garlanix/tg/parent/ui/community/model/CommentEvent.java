package com.garlanix.tg.parent.ui.community.model;

/**
 * 评论事件
 */

public class CommentEvent {

}
