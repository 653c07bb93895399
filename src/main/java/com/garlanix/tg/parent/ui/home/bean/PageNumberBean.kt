/*
 * Wraps a single mutable Int value in a data class.
 */
package com.garlanix.tg.parent.ui.home.bean

data class PageNumberBean(var int: Int)
