/*
 * Wraps a SquareBean pager plus status and time, all defaulting to null.
 */
package com.garlanix.tg.parent.ui.home.bean

import com.pelratro.soft.httplibrary.bean.HttpPager

import java.io.Serializable

data class SquarePagination(
    var pagination: HttpPager<SquareBean>?=null,
    var status: Int?=null,
    var time: String? =null
): Serializable {
    /**
     * Null when pagination is null.
     */
    fun getList(): MutableList<SquareBean>? = pagination?.list
}
