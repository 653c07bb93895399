/*
 * Holds one page of articles, a separately titled recommendation list and paging counters; every
 * field is nullable, with the counters defaulting to zero.
 */
package com.garlanix.tg.parent.ui.home.bean

import java.io.Serializable

data class ArticlePageBean(
    var list: List<ArticleBean>? = null,
    var contentRecommendModels: List<ArticleBean>? = null,
    var contentRecommendTitle: String? = null,
    var page: Int? = 0,
    var pageSize: Int? = 0,
    var pageCount: Int? = 0,
    var total: Int? = 0,
) : Serializable
