package com.garlanix.tg.parent.ui.wallet.model

import java.io.Serializable

/**
 * Result of reading an ID card photo (WalletApi.idCardIdentifyUpload): the fields read from the
 * card, whether reading worked, and the photo itself, handed to the Flutter page as a map.
 */
class IdCardIdentifyModel : Serializable {
    /**
     * A new model counts as successful until this is set to false.
     */
    var resState: Boolean = true
    var message: String? = null
    var name: String? = null
    var idCard: String? = null
    var gender: String? = null
    var address: String? = null
    var validDate: String? = null
    var imageData: ByteArray? = null

    /**
     * Builds a new map on each call. The keys are the names the Flutter side reads, so renaming
     * one breaks it there.
     */
    fun getHashMap(): HashMap<String, Any?> = hashMapOf(
            "resState" to resState,
            "message" to message,
            "name" to name,
            "idCard" to idCard,
            "gender" to gender,
            "address" to address,
            "validDate" to validDate,
            "imageData" to imageData)
}
