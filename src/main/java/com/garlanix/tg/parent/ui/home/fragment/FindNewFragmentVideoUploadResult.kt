/*
 * Turns a finished video upload into a jump to the Flutter publish page, passing the upload's URL
 * and thumbnail with an empty photoList.
 */
package com.garlanix.tg.parent.ui.home.fragment

import com.garlanix.tg.parent.common.upload.model.UploadVideoModel
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil

/**
 * 视频上传结果回调。
 */
internal class FindNewFragmentVideoUploadResult(private val fragment: FindNewFragment) : (ComponentResponseBean<UploadVideoModel>) -> Unit {
    override fun invoke(it: ComponentResponseBean<UploadVideoModel>) {
        fragment.dismissLoadingDialog()
        val context = fragment.context
        // After a detach the context is null and the jump is dropped; the loading dialog is
        // dismissed either way.
        if (context != null) {
            val bundle: MutableMap<String, Any?> = java.util.HashMap()
            bundle["photoList"] = ""
            // A result without a body passes null cover and video URLs.
            bundle["coverImageUrl"] = it.result?.uploadThumb
            bundle["videoUrl"] = it.result?.uploadUrl
            JumpUtil.jumpFlutterWithParam(context, "/publishArticle", bundle)
        }
    }
}
