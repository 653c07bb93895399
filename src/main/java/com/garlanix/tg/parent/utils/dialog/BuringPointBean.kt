/*
 * Serializable data holder that carries one integer behavior type.
 */
package com.garlanix.tg.parent.utils.dialog

import java.io.Serializable

data class BuringPointBean(var behaviorType: Int) :Serializable
