/*
 * Each upload's callback adds its URL to a shared list. The Flutter publish page opens once that
 * list holds as many URLs as there were selected paths. Every callback in one batch must share the
 * same listTemp and selectedPaths instances, or the counts never meet.
 */
package com.garlanix.tg.parent.ui.home.fragment

import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.UploadItem
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil

/**
 * 多张图片逐张上传，最后一张完成后跳转发布页。
 */
internal class FindNewFragmentPublishMulti(
    private val fragment: FindNewFragment,
    private val index: Int,
    private val selectedPaths: ArrayList<String>,
    private val listTemp: ArrayList<String>
) : (ComponentResponseBean<UploadItem>) -> Unit {
    override fun invoke(
        it: ComponentResponseBean<UploadItem>
    ) {
        fragment.dismissLoadingDialog()
        it.result?.uploadUrl?.let { uploadUrl -> listTemp.add(uploadUrl) }
        // The callback that brings the last missing url performs the jump (uploads finish in any
        // order); after a failed upload there is no jump.
        if (listTemp.size == selectedPaths.size) {
            // With zero selected paths, the size check above passes with zero URLs, and this guard
            // stops the jump.
            if (listTemp.size > 0) {
                val context = fragment.context
                // The context is null once the fragment is detached, and the jump is then dropped.
                if (context != null) {
                    val bundle: MutableMap<String, Any?> = java.util.HashMap()
                    bundle["photoList"] = listTemp
                    bundle["coverImageUrl"] = ""
                    bundle["videoUrl"] = ""
                    JumpUtil.jumpFlutterWithParam(context, "/publishArticle", bundle)
                }
            }
        }
    }
}
