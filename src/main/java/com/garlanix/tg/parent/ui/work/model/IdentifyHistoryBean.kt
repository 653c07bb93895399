/*
 * Holds one page of identify history as date groups, plus paging fields.
 */
package com.garlanix.tg.parent.ui.work.model

data class IdentifyHistoryBean(
    val list: MutableList<ContentList>,
    val offSet: Int,
    val page: Int,
    val pageCount: Int,
    val pageSize: Int,
    val queryTimeStamp: Int,
    val total: Int
)
