/*
 * Holds one page of AttentionContentList items with paging counters, an offset, a timestamp and
 * sort cursor strings.
 */
package com.garlanix.tg.parent.ui.home.bean

data class AttentionBean(
    val list: List<AttentionContentList>,
    val offSet: Int,
    val page: Int,
    val pageCount: Int,
    val pageSize: Int,
    val queryTimeStamp: Int,
    val sortCursor: List<String>,
    val total: Int
)
