/*
 * Holds one homework result: counts of right, doubt and total items, photo URLs, the coin amount
 * returned, and whether downloading costs coins and how many.
 */
package com.garlanix.tg.parent.ui.work.model

data class HomeWorkRecordBean(
    val coinAmount: Int, //返币
    val doubtItemsNum: Int,
    val downloadCostFlag: Int, //是否消耗下载币
    val downloadSpendCoin: Int, //下载消耗币量
    val modelLists: List<ModelLists>,
    val originPhotoUrl: String,
    val photoUrl: String,
    val resultId: String,
    val rightItemsNum: Int,
    val signInEnvUrl: String,
    val totalItemsNum: Int,
    val userId: Int,
    val exampleUrl: String,
    val date: String,
    val id: Int
)
