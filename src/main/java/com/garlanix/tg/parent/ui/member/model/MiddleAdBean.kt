/*
 * A serializable pair of nullable thumb and url strings for one middle ad.
 */
package com.garlanix.tg.parent.ui.member.model

import java.io.Serializable

data class MiddleAdBean(
    val thumb: String?,
    val url: String?
) : Serializable
