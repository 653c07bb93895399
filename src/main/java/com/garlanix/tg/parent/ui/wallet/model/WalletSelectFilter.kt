/*
 * Accepts a picked image by the ending of its file path, not by its contents, ignoring letter
 * case.
 */
package com.garlanix.tg.parent.ui.wallet.model

import com.garlanix.tg.parent.ui.file.model.ImageItem
import com.garlanix.tg.parent.ui.image.filter.SelectFilter

/**
 * The pictures the wallet's ID-card reading accepts: JPEG and PNG files.
 */
class WalletSelectFilter : SelectFilter() {

    /**
     * A null path becomes empty and is refused.
     */
    override fun canSelect(imageItem: ImageItem): Boolean = isSupportMimeType(imageItem.imagePath ?: "")

    companion object {
        private val SUPPORTED = listOf(".jpg", ".jpeg", ".png")

        @JvmStatic
        fun isSupportMimeType(path: String): Boolean {
            val lower = path.lowercase()
            // Example: "IMG_01.JPG" lowers to "img_01.jpg" and matches ".jpg"; "a.webp" matches
            // none.
            return SUPPORTED.any { lower.endsWith(it) }
        }
    }
}
