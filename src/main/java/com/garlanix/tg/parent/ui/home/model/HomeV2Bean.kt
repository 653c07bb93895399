/*
 * Holds the home page's ads, navigation entries, limited-time purchase items, popular products, an
 * optional popup ad and vlog. The nested purchase item supplies fallback text for its document
 * title and original price.
 */
package com.garlanix.tg.parent.ui.home.model

import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.parent.api.home.Advertisement
import com.garlanix.tg.parent.ui.video.bean.VideoBean

class HomeV2Bean {
    /**
     * 广告数据
     */
    var adList: List<Advertisement>? = null

    var isExitedVlog = false

    var limitedTimePurchaseList: List<LimitedTimePurchaseListBean>? = null

    var navList: List<Advertisement>? = null

    var popularProductList: List<HomeExplosionBean.PopularProductVoListBean>? = null
    var popupHomepageAd: BillAdBean? = null

    var vlogModel: VideoBean? = null

    class LimitedTimePurchaseListBean {
        val activityTitle: String? = null
        var distance: String? = null
        val documentTitle: String? = null
            get() = if (StringUtils.isEmpty(field)) "优选限时购" else field
        var endTime: Long = 0
        private var isSellOut: Int = 0
        private val originalPrice: String? = null
        /**
         * Exposes originalPrice under this name and turns null or empty into "0", so a missing
         * price displays as 0.
         */
        val originPrice: String?
            get() = if (StringUtils.isEmpty(originalPrice)) "0" else originalPrice
        var pictureList: List<String>? = null
        var price: String? = null
        var productId: String? = null
        var productName: String? = null
        var saleAmount: String? = null
        var startTime: Long = 0
        var tag: String? = null
        var title: String? = null

        fun isSellOutBool(): Boolean {
            return isSellOut == 1
        }

    }
}
