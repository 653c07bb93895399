package com.garlanix.tg.parent.ui.home.bean

import com.blankj.utilcode.util.StringUtils

import java.io.Serializable

data class SquareBean(
    val postId: Int, //广场帖子id
    val childId: Int, // 孩子id
    val comment: String?, //帖子评论
    val headPhoto: String?, // 用户头像
    var likeNumber: Int?, //点赞数量
    val linkingType: Int?, //内容链接类型
    val nickName: String?,//发帖家长昵称
    val coverLinking: String?, //链接
    val videoLinking: String?, //帖子视频链接
    val postType: Int?, //1：图文帖，2：视频帖
    val postTitle: String?, //帖子标题
    val userId: Long?, //家长id
    var isLike: Int?, //是否点赞 0 否 1 是
    val postContents: String?,
    val qualityTimetableTitle: String?, //课程标题
    val circleId: Long?,    //圈子id
): Serializable {
    /**
     * Null and every value other than 1 count as not liked.
     */
    fun isLikeBool(): Boolean = isLike != null && isLike == 1

    /**
     * For a text-and-image post (postType 1), postContents replaces postTitle when StringUtils.isEmpty holds for
     * the title.
     */
    fun postTitleDesc() = if (postType != null && postType == 1 && StringUtils.isEmpty(postTitle)) postContents else postTitle

    /**
     * Flips the like state and moves likeNumber by one to match, e.g. 5 becomes 6 when liking; a
     * null count stays null.
     */
    fun setLikeBool() {
        if (isLike != null && isLike == 1) {
            isLike = 0
            likeNumber?.let { likeNumber = it-1 }
        } else {
            isLike = 1
            likeNumber?.let { likeNumber = it+1 }
        }
    }
}
