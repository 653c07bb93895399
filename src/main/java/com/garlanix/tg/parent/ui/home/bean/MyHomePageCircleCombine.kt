/*
 * Bundles homepage profile data and a component response of ArticlePageBean posts with mutable
 * paging counters.
 */
package com.garlanix.tg.parent.ui.home.bean

import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import java.io.Serializable

data class MyHomePageCircleCombine(
    var paramsUserInfo: MyHomepageBean? = null,//我的主页
    var paramsPostList: ComponentResponseBean<ArticlePageBean>? = null,//我的帖子
    var page: Int? = 0,
    var pageSize: Int? = 0,
    var pageCount: Int? = 0,
    var total: Int? = 0,
) : Serializable
