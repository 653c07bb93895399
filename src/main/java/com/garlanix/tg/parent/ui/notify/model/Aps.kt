package com.garlanix.tg.parent.ui.notify.model

import java.io.Serializable

/**
 * Groups an Alert with badge and sound strings, nested inside PushBean.
 */
data class Aps(

	val alert: Alert,

	val autoBadge: String,

	val sound: String
) : Serializable
