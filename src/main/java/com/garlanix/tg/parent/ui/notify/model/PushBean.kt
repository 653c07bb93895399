package com.garlanix.tg.parent.ui.notify.model

import java.io.Serializable

/**
 * Top-level serializable bean that combines an Aps, integer type codes, URL strings, an id and a
 * PushMsgTypeBean.
 */
data class PushBean(

	val aps: Aps,

	val buzzType: Int,

	val contentUrl: String,

	val id: String,

	val msgType: Int,

	val imgUrl: String,

	val jsonContentModel: PushMsgTypeBean
) : Serializable
