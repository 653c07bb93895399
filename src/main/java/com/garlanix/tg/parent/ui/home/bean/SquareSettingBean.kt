/*
 * Carries square status flags for comments, opening and posting, plus an id.
 */
package com.garlanix.tg.parent.ui.home.bean

import java.io.Serializable

data class SquareSettingBean(
    val commentStatus: Int,//广场评论功能状态
    val id: Int,
    val plazaStatus: Int, //广场功能开放状态
    val postStatus: Int //校园广场发帖权限
) : Serializable
