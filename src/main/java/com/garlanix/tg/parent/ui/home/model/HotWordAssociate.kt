/*
 * Pairs a required AssociateBean list with an optional string, sss.
 */
package com.garlanix.tg.parent.ui.home.model

data class HotWordAssociate(
        val associateBean: List<AssociateBean>,
        val sss: String = ""
)
