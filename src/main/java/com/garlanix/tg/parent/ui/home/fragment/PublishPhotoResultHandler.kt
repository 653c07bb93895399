/*
 * Handles the result of a single photo upload by opening the Flutter publish screen. The screen
 * gets the collected photo URLs and empty cover and video fields.
 */
package com.garlanix.tg.parent.ui.home.fragment

import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.UploadItem
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil
import kotlin.jvm.internal.Ref

class PublishPhotoResultHandler(
    private val fragment: FindFragment,
    private val listTemp: Ref.ObjectRef<ArrayList<String>>
) : (ComponentResponseBean<UploadItem>) -> Unit {
    override fun invoke(it: ComponentResponseBean<UploadItem>) {
        fragment.dismissLoadingDialog()
        // If the fragment has no context, it stops after hiding the loader and opens nothing.
        val context = fragment.context ?: return
        val param = HashMap<String, Any?>()
        val url = it.result?.uploadUrl
        // The screen opens even when no URL came back; the list is then passed as it already
        // stood.
        if (url != null) {
            listTemp.element.add(url)
        }
        param["photoList"] = listTemp.element
        param["coverImageUrl"] = ""
        param["videoUrl"] = ""
        JumpUtil.jumpFlutterWithParam(context, "/publishArticle", param)
    }
}
