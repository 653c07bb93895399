/*
 * Holds one record's item counts and photo URL; isCheck and isShow start false and can be changed.
 */
package com.garlanix.tg.parent.ui.work.model

data class Model(
    val date: String,
    val doubtItemsNum: Int,
    val id: Int,
    val photoUrl: String,
    val rightItemsNum: Int,
    val totalItemsNum: Int,
    val userId: Int,
    var isCheck: Boolean = false,
    var isShow: Boolean = false
)
