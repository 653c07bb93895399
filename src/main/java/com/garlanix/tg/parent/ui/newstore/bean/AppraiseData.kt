/*
 * Holds one product review: its author, text, photos, product details and status fields.
 * AppraiseDetailsAdapter reads the display fields, and the explicit toString prints every
 * property.
 */
package com.garlanix.tg.parent.ui.newstore.bean

/**
 * All properties are read-only and non-null by type, and the data class builds equals, hashCode
 * and copy from all 22 of them.
 */
data class AppraiseData(
        val avatar: String,
        val content: String,
        val contentWordCount: Int,
        val dateCreated: Long,
        val goodFlag: Int,
        val id: Int,
        val lastUpdated: Long,
        val myCommentFlag: Int,
        val openStatus: Int,
        val opinion: Int,
        val phone: String,
        val photoList: List<String>,
        val photoNum: Int,
        val productId: Int,
        val productInfo: String,
        val productName: String,
        val productUnitPrice: Double,
        val productUrl: String,
        val userId: Int,
        val userName: String,
        val virtualStatus: Int,
        val commentTime: Long
)
    {
        /**
         * Replaces the generated text form with one that lists all properties in declaration
         * order, including phone and photoList.
         */
        override fun toString(): String {
                return "AppraiseData(avatar=$avatar, content=$content, contentWordCount=$contentWordCount, dateCreated=$dateCreated, goodFlag=$goodFlag, id=$id, lastUpdated=$lastUpdated, myCommentFlag=$myCommentFlag, openStatus=$openStatus, opinion=$opinion, phone=$phone, photoList=$photoList, photoNum=$photoNum, productId=$productId, productInfo=$productInfo, productName=$productName, productUnitPrice=$productUnitPrice, productUrl=$productUrl, userId=$userId, userName=$userName, virtualStatus=$virtualStatus, commentTime=$commentTime)"
        }
}
