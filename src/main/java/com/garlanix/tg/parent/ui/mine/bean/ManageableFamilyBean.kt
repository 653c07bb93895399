/*
 * Serializable record whose four fields are fixed; only the Int selected can change.
 */
package com.garlanix.tg.parent.ui.mine.bean

import java.io.Serializable

data class ManageableFamilyBean(val fHeadUrl: String, val fName: String, val fPhone: String, val fuId: Long, var selected: Int) : Serializable
