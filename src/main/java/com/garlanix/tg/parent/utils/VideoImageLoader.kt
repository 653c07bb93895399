/*
 * Loads video URLs through Glide with the application context. The cover path shows a
 * center-cropped frame and uses a default image while loading and on failure. The frame path
 * decodes a bitmap and hands it to ImageSizeTarget, which resizes the ImageView to match the
 * frame's shape before showing it.
 */
package com.garlanix.tg.parent.utils

import android.graphics.Bitmap
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.BaseApplication

object VideoImageLoader {

    var bitmapCache: HashMap<String, Bitmap> = HashMap()

    fun loadVideoCover(videoUrl: String, imageView: ImageView) {
        // frame(500) asks for the frame at 500 microseconds; these options are applied as defaults
        // on the request manager rather than to this one load.
        Glide.with(BaseApplication.appContext)
                .applyDefaultRequestOptions(RequestOptions().frame(500).centerCrop().placeholder(R.mipmap.img_default)
                        .error(R.mipmap.img_default))
                .load(videoUrl)
                .into(imageView)
    }

    fun loadVideoFrame(videoUrl: String, imageView: ImageView) {
        Glide.with(BaseApplication.appContext)
                .asBitmap()
                .load(videoUrl)
                .into(ImageSizeTarget(imageView))

    }

    // Sizes the view by the frame's orientation before showing it
    class ImageSizeTarget(private val view: ImageView) : SimpleTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val h = resource.height
            val w = resource.width
            val realImageSize = 192
            val shortImageSize = 144
            // The view must already have layout params, because their fields are written directly.
            val params = view.layoutParams
            if (w > 0 && h > 0) {
                if (w == h) {
                    params.height = SizeUtils.dp2px(realImageSize.toFloat())
                    params.width = SizeUtils.dp2px(realImageSize.toFloat())
                } else if (w > h) {
                    params.width = SizeUtils.dp2px(realImageSize.toFloat())
                    params.height = SizeUtils.dp2px(shortImageSize.toFloat())
                } else {
                    params.width = SizeUtils.dp2px(shortImageSize.toFloat())
                    params.height = SizeUtils.dp2px(realImageSize.toFloat())
                }
            }
            // Reassigning the params requests a new layout even when a zero width or height left
            // them unchanged.
            view.layoutParams = params
            view.setImageBitmap(resource)
        }
    }


}
