/*
 * Holds one shop product's display fields. The two int flags become booleans through the checks
 * below: sell-out needs exactly 1, while the discount shows for any nonzero value.
 */
package com.garlanix.tg.parent.ui.home.model

class HomeShopBean {
    var coverUrl: String? = null
    var distance: String? = null
    var id: Int = 0
    private var isSellOut: Int = 0
    var name: String? = null
    var originPrice: String? = null
    var price: String? = null
    var saleNum: String? = null
    var showDiscount: Int = 0
        private set
    val stockNum: Int = 0
    var vipPrice: String? = null

    fun isSellOutBool(): Boolean {
        return isSellOut == 1
    }

    fun isShowDiscount(): Boolean {
        return showDiscount != 0
    }
}
