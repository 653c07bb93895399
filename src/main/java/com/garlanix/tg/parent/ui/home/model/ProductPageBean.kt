/*
 * Product group for a multi-type list adapter, carrying id, title, display style and products.
 */
package com.garlanix.tg.parent.ui.home.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 商品组model
 */
class ProductPageBean(
    /**
     * 类型组类型
     */
    var columnType: Int,
    /**
     * 组内容
     */
    var productList: ArrayList<DiscoverProductBean>?,
    /**
     * 1:横滑(4s30) 2:横滑(3s42) 3:竖滑(2l52)
     */
    var style: Int,
    /**
     * 商品组id
     */
    var id: Int,
    /**
     * 标题
     */
    var title: String?
) : MultiItemEntity {

    /**
     * columnType doubles as the adapter view type, so style alone never changes the item type.
     */
    override fun getItemType(): Int {
        return columnType
    }

}
