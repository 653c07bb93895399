/*
 * Immutable wrapper around a list of HeaderBean entries, compared by the list's contents.
 */
package com.garlanix.tg.parent.ui.home.bean

data class FindHeaderBean (
    val list: List<HeaderBean>
)
