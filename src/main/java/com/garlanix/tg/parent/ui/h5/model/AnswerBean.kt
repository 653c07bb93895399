/*
 * Immutable serializable holder of five integer fields and one string, compared by value.
 */
package com.garlanix.tg.parent.ui.h5.model

import java.io.Serializable

data class AnswerBean(
    val browseTaskId:Int,
    val jumpType:Int,
    val type: Int,
    val activityId:Int,
    val activityVersion:Int,
    val materialId:String
) : Serializable {

}
