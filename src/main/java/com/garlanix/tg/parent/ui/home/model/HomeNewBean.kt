/*
 * Holds four optional home-screen lists, each null until set. The outdoor and stationery item
 * types reuse the agricultural item's fields and flag checks by subclassing it, and as inner
 * classes they need an outer HomeNewBean instance.
 */
package com.garlanix.tg.parent.ui.home.model

class HomeNewBean {
    var agriculturalProductList: List<AgriculturalProductList>? = null
    var kppTextbookAppVOList: List<KppTextbookAppVOList>? = null
    var outdoorDevelopmentProductList: List<OutdoorDevelopmentProductList>? = null
    var stationeryProductList: List<StationeryProductList>? = null

    open inner class AgriculturalProductList {
        var coverUrl: String? = null
        var distance: String? = null
        var id: Int = 0
        /**
         * The flag is stored as an int. Only the value 1 counts as sold out in isSellOutBool, so
         * 0, 2 or -1 all read as available.
         */
        private var isSellOut: Int = 0
        var originPrice: String? = null
        var price: String? = null
        var saleNum: String? = null
        var showDiscount: Int = 0
            private set
        var title: String? = null
        var vipPrice: String? = null

        fun isSellOutBool(): Boolean {
            return isSellOut == 1
        }

        /**
         * Any nonzero value, including negatives, means the discount is shown.
         */
        fun isShowDiscount(): Boolean {
            return showDiscount != 0
        }
    }

    inner class OutdoorDevelopmentProductList : AgriculturalProductList()

    inner class StationeryProductList : AgriculturalProductList()

    inner class KppTextbookAppVOList {
        var coverUrl: String? = null
        var filePath: String? = null
        var id: String? = null
        var labels: List<String>? = null
        var name: String? = null
    }


}
