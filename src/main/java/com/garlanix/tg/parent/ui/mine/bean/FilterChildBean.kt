/*
 * Mutable, Java-serializable record pairing a Long id with a name.
 */
package com.garlanix.tg.parent.ui.mine.bean

import java.io.Serializable

data class FilterChildBean(var id: Long, var name: String) : Serializable
