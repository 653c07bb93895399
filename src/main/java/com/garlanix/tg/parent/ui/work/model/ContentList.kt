/*
 * Groups Model entries under one date, with mutable check and show flags.
 */
package com.garlanix.tg.parent.ui.work.model

data class ContentList(
    val date: String,
    val modelList: MutableList<Model>,
    var isCheck: Boolean,
    var isShow: Boolean = false
)
