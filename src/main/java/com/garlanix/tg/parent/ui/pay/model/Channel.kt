/*
 * Holds a serializable payment channel record whose fields are all nullable and mutable.
 */
package com.garlanix.tg.parent.ui.pay.model

import java.io.Serializable

data class Channel (

	var code : String?,
	var id : Int?,
	var is_ent : Int?,
	var is_user : Int?,
	var name : String?,
	var note : String?,
	var settle_type : Int?,
	var status : Int?,
	var type : Int?
) : Serializable
