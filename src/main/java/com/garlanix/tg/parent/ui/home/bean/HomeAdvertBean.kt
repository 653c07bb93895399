/*
 * Immutable record for one home-page advert, carrying its identifiers, link target and jump mode,
 * author, cover, post content, counters, sort order and display styling.
 */
package com.garlanix.tg.parent.ui.home.bean

/**
 * All twenty properties are non-null vals, so the data class's generated equals, hashCode and copy
 * compare and copy every field.
 */
data class HomeAdvertBean(
    val activityId: Int,
    val adLinkAddress: String,
    val adLinkJumpMode: Int,
    val advertId: Int,
    val alaActivityId: Int,
    val alaSelectedAdvertId: Int,
    val authorId: Int,
    val authorName: String,
    val coverPhoto: String,
    val exposureCount: Int,
    val id: Int,
    val likeCount: Int,
    val postContents: String,
    val postType: Int,
    val sort: Int,
    val title: String,
    val sourceDataId: String,
    val type: Int,
    val displayTimeThreshold: String,
    val advertBackgroundColor: String,
)
