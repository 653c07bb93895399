/*
 * Holds one search keyword together with an integer search time.
 */
package com.garlanix.tg.parent.ui.home.model

data class UserSearchHistory(val cruxWord: String,
                             val searchTime: Int
                             )
