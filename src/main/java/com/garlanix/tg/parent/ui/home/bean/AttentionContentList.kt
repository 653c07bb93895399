/*
 * Holds one feed entry: author fields, text, cover and video links, a list of ContentAtlasModel
 * items, join fields, counters and integer flags, as one data record.
 */
package com.garlanix.tg.parent.ui.home.bean

/**
 * Only the collection, comment and like counts and isCollect and isLike are var, so they can
 * change in place. Because a data class builds equals and hashCode from every constructor
 * property, changing them also changes the hash. videoType alone has a default, 1.
 */
data class AttentionContentList(
    val articleType: Int,
    val authorAvatar: String,
    val authorName: String,
    val authorUserId: Int,
    var collectionsCount: Int,
    var commentsCount: Int,
    val contentAtlasModels: List<ContentAtlasModel>,
    val coverLinkAddress: String,
    val coverLinkJumpMode: Int,
    val id: Int,
    var likeCount: Int,
    val picturesAndVideosFlag: Int,
    val sourceDataId: Int,
    val sourceDataPublishTime: Long,
    val textContent: String,
    val type: Int,
    val videoHeight: Int,
    val videoStreamUrl: String,
    val videoCoverPhoto: String,
    val videoUrl: String,
    val videoWidth: Int,
    val virtualCollections: Int,
    val virtualLikes: Int,
    val postType: Int,
    val isFollow: Int,
    var isCollect: Int,
    var isLike: Int,
    val videoType: Int = 1,
    val joinUrlNew: String,
    val joinContent:String,
    val joinTitle:String,
    val joinCoverPhoto:String
)
