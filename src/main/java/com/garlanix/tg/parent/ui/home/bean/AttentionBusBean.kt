/*
 * Bundles islike, isCollection and isFollow flags with a comment count into one Serializable
 * value.
 */
package com.garlanix.tg.parent.ui.home.bean

import java.io.Serializable

data class AttentionBusBean(
    var islike:  Boolean,
    var isCollection:  Boolean,
    var commentCount: Int,
    var isFollow: Boolean,
):Serializable
