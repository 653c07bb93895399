/*
 * Holds a search keyword with its id and a numeric score.
 */
package com.garlanix.tg.parent.ui.home.model

data class HotWord(
        val calorific: Double,
        val cruxWord: String,
        val id: Int
)
