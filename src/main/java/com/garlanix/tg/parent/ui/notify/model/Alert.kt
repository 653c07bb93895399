/*
 * Title and body strings nested inside Aps, serializable along with the beans that contain them.
 */
package com.garlanix.tg.parent.ui.notify.model

import java.io.Serializable

data class Alert(

	val body: String,

	val title: String
) : Serializable
