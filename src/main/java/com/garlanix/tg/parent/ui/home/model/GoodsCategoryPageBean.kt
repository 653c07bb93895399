package com.garlanix.tg.parent.ui.home.model

import java.io.Serializable
import java.util.ArrayList

/**
 * @Description: 产品分类 - 产品信息（分页）
 */
data class GoodsCategoryPageBean(
        val discoverIndexSettingModel: DiscoverIndexSettingModel?,
        val list: ArrayList<HomeShopBean>?

) : Serializable
