/*
 * Serializable bundle of an optional HomeV2Bean and optional ProductPageBean list.
 */
package com.garlanix.tg.parent.ui.home.model

import java.io.Serializable

data class DiscoverCombine(
    var paramsHomeV2Bean: HomeV2Bean? = null,
    var paramsProductPage: ArrayList<ProductPageBean>? = null
):Serializable
