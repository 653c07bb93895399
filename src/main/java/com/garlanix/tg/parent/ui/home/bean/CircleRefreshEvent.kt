/*
 * Nullable flags for a user's follow state and an article's delete, collect and like state. Any of
 * them may stay null.
 */
package com.garlanix.tg.parent.ui.home.bean

class CircleRefreshEvent {
    var userId: Long? = null

    var isFollow: Boolean? = null

    var deleteArticle:Boolean?=null

    var articleId:Int?=null

    var isCollection:Boolean?=null

    var isLike:Boolean?=null
}
