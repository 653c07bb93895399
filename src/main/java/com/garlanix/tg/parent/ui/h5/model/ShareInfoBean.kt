/*
 * Groups a menu string, a Share payload and support strings; none may be null.
 */
package com.garlanix.tg.parent.ui.h5.model

data class ShareInfoBean(
    val menu: String,
    val share: Share,
    val support: List<String>
)
