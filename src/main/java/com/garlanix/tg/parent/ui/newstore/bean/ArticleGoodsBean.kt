/*
 * Serializable page of goods items, with total count and page number.
 */
package com.garlanix.tg.parent.ui.newstore.bean

import java.io.Serializable

data class ArticleGoodsBean(
    val list: List<GoodsBean>,
    val total: Int,
    val page: Int
) : Serializable
