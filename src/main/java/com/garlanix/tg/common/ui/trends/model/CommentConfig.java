/*
 * Mutable bag of comment-target state: type, row position, ids and hint text, read and written
 * through public fields. The ids are boxed Longs, so any of them can be null, and toString prints
 * null for them.
 */
package com.garlanix.tg.common.ui.trends.model;

import com.garlanix.tg.common.ui.trends.enums.CommentType;

/**
 * 评论配置类
 */

public class CommentConfig {
	public CommentType commentType;// 评论类型--回复
	public int commentPosition;// 点击的哪一行（点赞或者评论的位置）
	public Long id;// 动态ID
	public Long replyUserId;// 回复用户的ID
	public String replyUserName;// 回复用户的名称
	public Long parentId;//父评论的ID
	public String hintMsg;//回复提醒语句
	@Override
	public String toString() {
		return "CommentConfig{" +
				"commentPosition=" + commentPosition +
				", commentType=" + commentType +
				", replyUserId=" + replyUserId +
				", replyUserName='" + replyUserName + '\'' +
				", parentId="+parentId+
				", id="+id+
				", hintMsg='"+hintMsg+'\''+
				'}';
	}
}
