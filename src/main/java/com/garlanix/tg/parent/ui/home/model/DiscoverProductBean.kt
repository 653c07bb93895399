/*
 * Serializable product or article entry for discover listings, identified by id and cover link;
 * pricing, sales, labels and file path are mutable and default to null.
 */
package com.garlanix.tg.parent.ui.home.model

import java.io.Serializable

data class DiscoverProductBean(val classification: String, val coverUrl: String, val id: Int,val name: String?,
                               /**
                                * 浏览量
                                */
                               val viewCount: Int,
                               /**
                                * 文章类型: 0、普通文章 1、 课程
                                */
                               val articleType: Int,
                               var coverLinkAddress: String?,
                               var coverLinkJumpMode: Int?,

                               ):Serializable{

    var originPrice: String? = null

    var price: String? = null

    /**
     * 销量
     */
    var saleNum: String? = null

    /**
     * 是否显示折扣标
     */
    var showDiscount: Int = 0
        /**
         * Private setter, so outside code can only read this flag.
         */
        private set

    private var isSellOut: Int = 0

    /**
     * Only a stored value of 1 counts as sold out; 0 or anything else reads as available.
     */
    fun isSellOutBool():Boolean{
        return isSellOut==1
    }

    var labels: List<String>? = null

    /**
     * Any nonzero value, not just 1, shows the discount mark.
     */
    fun isShowDiscount(): Boolean {
        return showDiscount != 0
    }

    var filePath:String?=null
}
