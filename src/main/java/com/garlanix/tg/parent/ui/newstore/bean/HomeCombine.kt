package com.garlanix.tg.parent.ui.newstore.bean

import java.io.Serializable

/**
 * 合并：首页潮流推荐（含课程列表）
 */
data class HomeCombine(
    var paramsHeader: HomeKeHeaderBean? = null,
    var paramsHomeList: MutableList<HomeKeListBean>? = null,
    var resHomeKindActivity: MutableList<HomecourseList>? = null
) : Serializable
