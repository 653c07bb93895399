/*
 * Handles a one-image upload result by adding its URL to listTemp. It then opens the Flutter
 * publish page with that list as photoList and empty cover and video fields.
 */
package com.garlanix.tg.parent.ui.home.fragment

import android.content.Context
import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.UploadItem
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil

/**
 * 单张图片上传完成后跳转发布页。
 */
internal class FindNewFragmentPublishSingle(
    private val fragment: FindNewFragment,
    private val listTemp: ArrayList<String>
) : (ComponentResponseBean<UploadItem>) -> Unit {
    override fun invoke(
        it: ComponentResponseBean<UploadItem>
    ) {
        fragment.dismissLoadingDialog()
        // requireContext throws if the fragment detached before the upload returned.
        val context: Context = fragment.requireContext()
        val bundle: MutableMap<String, Any?> = HashMap()
        // A result without a URL still jumps, passing the list unchanged.
        it.result?.uploadUrl?.let { uploadUrl -> listTemp.add(uploadUrl) }
        bundle["photoList"] = listTemp
        bundle["coverImageUrl"] = ""
        bundle["videoUrl"] = ""
        JumpUtil.jumpFlutterWithParam(context, "/publishArticle", bundle)
    }
}
