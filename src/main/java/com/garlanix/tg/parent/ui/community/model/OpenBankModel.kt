/*
 * Pairs a route string with an optional bank entry, and both classes implement Serializable.
 */
package com.garlanix.tg.parent.ui.community.model

import java.io.Serializable

class OpenBankModel : Serializable {
    var route: String = ""
    var params: OpenBank? = null

    class OpenBank : Serializable {
        var firstChar: String? = null
        var id: String? = null
        var level: Int = 0
        var name: String? = null
        var shortName: String? = null
        /**
         * These three are val, so Kotlin code cannot reassign them, and each starts at 0.
         */
        val supportVerifyType: Int? = 0
        val bankCodeType: Int? = 0
        val popular: Int? = 0
    }
}
