/*
 * Lets a fragment get one image from the camera or a gallery screen, compress it, upload it and
 * hand the result to callBack. showPhotoDialog sets up a PhotoPopupWindow whose listener starts
 * either flow. The host fragment must forward its onActivityResult here so the chosen path reaches
 * startUpload. uploadPath carries the camera file path from the first call to the second. As a
 * lifecycle observer, onDestroy dismisses the loading dialog and clears fragment, after which the
 * fragment-based methods do nothing and return null.
 */
package com.garlanix.tg.parent.common.upload.videoUpload.imageUpload

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.parent.common.utils.CameraUtils
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory
import com.garlanix.tg.parent.common.widget.dialog.LoadingDialog
import com.garlanix.tg.parent.common.widget.popup.PhotoPopupWindow
import com.garlanix.tg.parent.ui.file.model.ImageItem
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.h5.utils.ImageCompressionUtil
import com.garlanix.tg.parent.ui.image.activity.ImageSelectActivity

class ImageSelectFragUtil(
    fragment: Fragment?,
    var callBack: ((result: ComponentResponseBean<UploadItem>) -> Unit)? = null
) : DefaultLifecycleObserver {

    /**
     * Request codes passed to the camera and gallery launches; onActivityResult matches incoming
     * results against them.
     */
    val imageRequestCode = 3001

    val cameraRequestCode = 3002

    var fragment: Fragment? = fragment

    /**
     * Set when the camera is opened and read when its result comes back, so it must survive
     * between showPhotoDialog and onActivityResult.
     */
    protected var uploadPath: String? = null

    protected var loadingDialog: LoadingDialog? = null

    fun showPhotoDialog() = fragment?.let {
        val context = it
        val popupWindow = PhotoPopupWindow(it.requireActivity())
        popupWindow.setOnItemSelectedListener(object : PhotoPopupWindow.OnItemSelectedListener {
            override fun onItemSelected(type: Int) {
                // 相机拍摄
                if (type == PhotoPopupWindow.TYPE_SHOOT) {
                    uploadPath = CameraUtils.openCameraForResult(it, cameraRequestCode)
                } else {
                    // 打开图库选择
                    val intent = ImageSelectActivity.getIntent(context.requireContext())
                    intent.putExtra("size", 1)
                    it.startActivityForResult(
                        intent, imageRequestCode
                    )
                }
            }
        })
        it
    }

    /**
     * Returns the fragment, or null once detached; cancelled results and an empty gallery list
     * return early without uploading. Request code 3 uploads uploadPath without checking
     * resultCode.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Fragment? = fragment?.let {

        when (requestCode) {
            // 打开系统拍照
            cameraRequestCode -> {
                if (resultCode != Activity.RESULT_OK) return it
                startUpload(uploadPath)
            }
            // 打开图库选择
            imageRequestCode -> {
                if (resultCode != Activity.RESULT_OK) return it
                val mResultList = data?.getSerializableExtra(
                    "GET_IMAGE_LIST_FLAG"
                ) as List<*>?
                if (mResultList == null || mResultList.size <= 0) return it
                // Only the first entry of the returned list is uploaded, and it is cast to
                // ImageItem.
                val imgItem = mResultList.first() as ImageItem
                startUpload(imgItem.imagePath)
            }
            3 -> {
                startUpload(uploadPath)
            }
        }
        it
    }

    /**
     * Shows the loading dialog, compresses the file, then uploads the compressed output;
     * hideLoading runs after compression and again after upload, and the second call does nothing
     * if the dialog is already gone.
     */
    protected fun startUpload(filePath: String?) = fragment?.let {
        val context = it
        showLoading("")
        ImageCompressionUtil.lubanCompression(
            context.requireContext(), filePath.toString()
        ) {
            hideLoading()
            UploadUtil.uploadOne(context, UploadItem(it)) { result ->
                hideLoading()
                callBack?.invoke(result)
            }
        }
        it
    }

    fun showLoading(msg: String?) {
        showLoading(msg, true)
    }

    /**
     * The dialog is created lazily and reused while it exists, so cancelable only takes effect
     * when a new dialog is built.
     */
    fun showLoading(msg: String?, cancelable: Boolean) = fragment?.let {
        if (loadingDialog == null) {
            loadingDialog = DialogFactory.createLoadingDialog(it.requireContext())
            loadingDialog?.setCancelable(cancelable)
        }
        if (StringUtils.isEmpty(msg)) {
            loadingDialog?.setMessage("")
        } else {
            loadingDialog?.setMessage(msg)
        }
        if (!loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
        it
    }

    /**
     * Restores cancelable and drops the reference so the next showLoading builds a fresh dialog
     * with its own flag.
     */
    fun hideLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.setCancelable(true)
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        hideLoading()
        fragment = null
    }

}
