/*
 * Collects the URLs of several uploaded photos into a shared list. When the list size matches the
 * number of selected photos, it opens the Flutter publish screen with the list and empty cover and
 * video fields.
 */
package com.garlanix.tg.parent.ui.home.fragment

import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.UploadItem
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil
import kotlin.jvm.internal.Ref

/**
 * Both Ref holders are shared by every handler of one batch, so each call sees the URLs added by
 * the others.
 */
class PublishPhotosResultHandler(
    private val fragment: FindFragment,
    private val index: Int,
    private val selectedPaths: Ref.ObjectRef<ArrayList<String>>,
    private val listTemp: Ref.ObjectRef<ArrayList<String>>
) : (ComponentResponseBean<UploadItem>) -> Unit {
    override fun invoke(it: ComponentResponseBean<UploadItem>) {
        fragment.dismissLoadingDialog()
        val photoUrl = it.result?.uploadUrl
        if (photoUrl != null) {
            listTemp.element.add(photoUrl)
        }
        // Publish only once every selected photo has been uploaded (uploads finish in any order);
        // after a failed upload no publish screen opens.
        if (listTemp.element.size == selectedPaths.element.size) {
            // Keeps an empty batch, where both sizes are 0, from opening the screen.
            if (listTemp.element.size > 0) {
                // No jump happens if the fragment has lost its context.
                fragment.context?.also { nonNullContext ->
                    val param = HashMap<String, Any?>()
                    param["photoList"] = listTemp.element
                    param["coverImageUrl"] = ""
                    param["videoUrl"] = ""
                    JumpUtil.jumpFlutterWithParam(
                        nonNullContext,
                        "/publishArticle",
                        param
                    )
                }
            }
        }
    }
}
