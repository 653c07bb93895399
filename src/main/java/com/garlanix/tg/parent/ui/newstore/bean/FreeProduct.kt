/*
 * Serializable free product entry: cover, numeric ID, remaining stock and title.
 */
package com.garlanix.tg.parent.ui.newstore.bean

import java.io.Serializable

data class FreeProduct(
    val coverUrl: String,//封面地址
    val productId: Int,//产品ID
    val stock: Int,//剩余库存
    val title: String//标题
) : Serializable
