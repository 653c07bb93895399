/*
 * Immutable serializable value record with a Long createTime and Int id and version fields.
 */
package com.garlanix.tg.parent.ui.h5.model

import java.io.Serializable

data class FrontSourceDataVos(
    val createBy: String,
    val createId: Int,
    val createTime: Long,
    val fileName: String,
    val frontSourceId: Int,
    val id: Int,
    val urlPath: String,
    val version: Int
) : Serializable{
}
