/*
 * Serializable holder for one page of generic items, with its paging counters and total count.
 */
package com.garlanix.tg.parent.ui.child.circle.model

import java.io.Serializable

data class LoadMoreBean<T>(
    val list: List<T>, // 实体类
    val offSet: Int,
    val page: Int,
    val pageCount: Int,
    val pageSize: Int, // 页大小
    val queryTimeStamp: Int,
    val total: Int
) : Serializable
