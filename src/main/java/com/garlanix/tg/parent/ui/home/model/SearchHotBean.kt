/*
 * Wraps a non-null list of hot search words.
 */
package com.garlanix.tg.parent.ui.home.model

data class SearchHotBean(val hotWordList: List<HotWord>)
