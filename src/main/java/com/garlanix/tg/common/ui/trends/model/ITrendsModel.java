/*
 * Contract that gives callers the like list and comment list of one feed item.
 */
package com.garlanix.tg.common.ui.trends.model;

import java.util.List;

/**
 * 朋友圈实体接口
 */

public interface ITrendsModel {
    public List<LikeModel> getLikeModelList();

    public List<CommentModel> getCommentModelList();
}
