/*
 * Pairs a read-only name with a mutable isSelected flag.
 */
package com.garlanix.tg.parent.ui.member.model

class FamilylBean {
    val name: String = ""
    var isSelected: Boolean = false
}
