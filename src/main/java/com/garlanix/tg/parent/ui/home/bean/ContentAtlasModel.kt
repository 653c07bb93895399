/*
 * Immutable value holding an id, a width, a height and two image URL strings.
 */
package com.garlanix.tg.parent.ui.home.bean

data class ContentAtlasModel (
    val height: Int,
    val id: Int,
    val imgUrl: String,
    val originalImgUrl: String,
    val width: Int
)
