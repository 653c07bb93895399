/*
 * Pairs homepage profile data with a paged post list; both start null, stay mutable, and the
 * holder is Serializable.
 */
package com.garlanix.tg.parent.ui.home.bean

import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.pelratro.soft.httplibrary.bean.HttpPager
import java.io.Serializable

data class HomePageCircleCombine(
    var paramsUserInfo: MyHomepageBean? = null,//我的主页
    var paramsPostList: ComponentResponseBean<HttpPager<SquareBean>>? = null,//用户发帖
) : Serializable
