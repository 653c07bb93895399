package com.garlanix.tg.parent.ui.notify.model

import java.io.Serializable

/**
 * Wraps a single integer contentType, which PushBean carries as its jsonContentModel field.
 */
data class PushMsgTypeBean(
        val contentType: Int
) : Serializable
