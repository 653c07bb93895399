/*
 * Immutable serializable record of five strings and one integer field, compared by value.
 */
package com.garlanix.tg.parent.ui.h5.model

import java.io.Serializable

data class DownPdfBean(
    val downUrl: String,
    val title: String,
    val id: String,
    val imgUrl: String,
    val isDownloadAgain: String,
    val downloadType: Int
) : Serializable {
}
