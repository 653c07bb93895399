/*
 * Serializable mutable record; data-class equality also compares the mutable selected flag.
 */
package com.garlanix.tg.parent.ui.mine.bean

import java.io.Serializable

data class ManageableChildBean(var id: Long, var name: String, var selected: Boolean, var head_url: String) : Serializable
