/*
 * Handles a finished video upload by hiding the loader and opening the Flutter publish screen. The
 * screen gets the video URL, with the thumbnail as cover.
 */
package com.garlanix.tg.parent.ui.home.fragment

import android.content.Context
import com.garlanix.tg.parent.common.upload.model.UploadVideoModel
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil

class VideoUploadResultHandler(
    private val fragment: FindFragment
) : (ComponentResponseBean<UploadVideoModel>) -> Unit {
    override fun invoke(it: ComponentResponseBean<UploadVideoModel>) {
        fragment.dismissLoadingDialog()
        // Nothing opens when the fragment has no context.
        fragment.context?.also { nonNullContext: Context ->
            val param = HashMap<String, Any?>()
            // photoList is an empty string here rather than a list of URLs.
            param["photoList"] = ""
            // isSuccess is not checked, so with no result both cover and video are passed as null.
            param["coverImageUrl"] = it.result?.uploadThumb
            param["videoUrl"] = it.result?.uploadUrl
            JumpUtil.jumpFlutterWithParam(
                nonNullContext,
                "/publishArticle", param
            )
        }
    }
}
