package com.garlanix.tg.parent.ui.order.model

import java.io.Serializable

/**
 *@描述:订单地址bean
 */
data class ModifyAddressBean(
    var name: String,
    var phone: String,
    var address: String,
    var province: String,
    var city: String,
    var area: String
) : Serializable
