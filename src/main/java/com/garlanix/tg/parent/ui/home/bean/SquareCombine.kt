/*
 * Holds circles, a paged post response and square settings in one Serializable value; each part
 * defaults to null.
 */
package com.garlanix.tg.parent.ui.home.bean

import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean

import java.io.Serializable

data class SquareCombine(
    var paramsCircleList:List<CircleBean>? =null,
    var paramsPostList: ComponentResponseBean<SquarePagination>? = null,
    var paramsSquareSetting: SquareSettingBean? = null
) : Serializable
