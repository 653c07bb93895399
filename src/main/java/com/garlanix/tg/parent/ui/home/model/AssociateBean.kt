/*
 * Pairs a cruxWord string with an integer hotWordId as an immutable value.
 */
package com.garlanix.tg.parent.ui.home.model

data class AssociateBean(
    val cruxWord: String,
    val hotWordId: Int
)
