/*
 * Mutable pairing of a string id with integer progress, not marked Serializable.
 */
package com.garlanix.tg.parent.ui.h5.model

data class DownProgressBean (
    var id:String,
    var progress: Int
) {
}
