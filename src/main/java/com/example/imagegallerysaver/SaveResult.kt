/*
 * Carries a save outcome (a success flag, an optional file path and an optional error message) and
 * converts it into a string-keyed map.
 */
package com.example.imagegallerysaver

class SaveResult(var isSuccess: Boolean, var filePath: String? = null, var errorMessage: String? = null) {

    fun toMap(): HashMap<String, Any?> {
        var map: HashMap<String, Any?> = HashMap<String, Any?>().also {
            it["isSuccess"] = isSuccess
            it["filePath"] = filePath
            it["errorMessage"] = errorMessage
        }

        return map
    }
}
