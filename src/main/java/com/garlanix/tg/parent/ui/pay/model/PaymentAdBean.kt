package com.garlanix.tg.parent.ui.pay.model

import com.garlanix.tg.parent.api.home.Advertisement
import java.io.Serializable

/**
 * Ads of the pay-result page (paymentAdList); the banner shows adList when it is not empty.
 */
data class PaymentAdBean(
    var adList: ArrayList<Advertisement>?
) : Serializable
