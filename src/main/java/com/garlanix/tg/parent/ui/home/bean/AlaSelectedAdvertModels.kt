/*
 * Immutable model of a selected advert entry, holding its ids, link and jump mode, display
 * settings, author, content and counters. It is Serializable so it can be stored in a Bundle or
 * Intent.
 */
package com.garlanix.tg.parent.ui.home.bean

import java.io.Serializable

data class AlaSelectedAdvertModels(
    val activityId: Int,
    val adLinkAddress: String,
    val adLinkJumpMode: Int,
    val advertBackgroundColor: String,
    val advertId: Int,
    val alaActivityId: Int,
    val alaSelectedAdvertId: Int,
    val authorId: Int,
    val authorName: String,
    val coverPhoto: String,
    val displayTimeThreshold: Int,
    val exposureCount: Int,
    val id: Int,
    val likeCount: Int,
    val postContents: String,
    val postType: Int,
    val sort: Int,
    val sourceDataId: Int,
    val title: String,
    val type: Int
) : Serializable
