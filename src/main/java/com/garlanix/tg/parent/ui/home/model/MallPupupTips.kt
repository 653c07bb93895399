/*
 * Serializable wrapper holding a single boolean popupTips flag.
 */
package com.garlanix.tg.parent.ui.home.model

import java.io.Serializable

data class MallPupupTips(val popupTips: Boolean) : Serializable
