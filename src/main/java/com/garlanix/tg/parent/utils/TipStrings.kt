/*
 * Groups fixed message strings as const vals in a singleton object; const values are inlined where
 * they are used, so callers must be recompiled to pick up an edited value.
 */
package com.garlanix.tg.parent.utils

object TipStrings {

    const val paySuccessMsg = "支付成功"

    //刷新搜索界面通知
    const val searchRecommendRefreshMsg = "搜索推荐刷新"

    //刷新搜索界面通知
    const val searchGoodsRefreshMsg = "搜索商品刷新"

    //刷新搜索界面通知
    const val searchUserRefreshMsg = "搜索用户刷新"

    const val refreshCommentMsg = "刷新评价"

    const val cipherText = "Oy8jRUFvorCpbAoFKCNCc88IXyBRhjbuW2dJYVt6zPgpRG7Vsx+3bvWRfoBE/VrgXYGTxuGyhFsmZc/WN8KMe+iL/FxhgWp5OjKKuipni8C9R4bxKqRZfFf/mu78LbxqaKq+o+EMAGAxTv7renmUBZHAzOzTaBWhQAOqB3250eKFprwIm2kanYGN4h2Tgiuh0q3l/ONScmUmv5RLoEV6jcDxhz0GImXtNSa+uFc438s0wMj4etY/X2GuztrvIXyR9kAj9vK9pU/YrvHi7ubQOLjXxxmUzO3dK3UlWgwDVJ0BSwK9M80u6A=="
}
