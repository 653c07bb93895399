/*
 * Activity version of the fragment helper: it picks one image by camera or gallery, compresses and
 * uploads it, and passes the result to callBack. showPhotoPopup sets up the popup on the UI
 * thread. The host activity must forward onActivityResult here, and uploadPath keeps the camera
 * file path between those calls. onDestroy hides the dialog and clears activity, so
 * showPhotoPopup, onActivityResult and startUpload then return null without acting.
 */
package com.garlanix.tg.parent.common.upload.videoUpload.imageUpload

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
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

class ImageSelectUtil(activity: FragmentActivity?, var callBack: ((result: ComponentResponseBean<UploadItem>) -> Unit)? = null) : DefaultLifecycleObserver {

    var activity: FragmentActivity? = activity

    val requestCode = 3

    protected var uploadPath: String? = null

    protected var  loadingDialog : LoadingDialog? = null

    fun showPhotoPopup() = activity?.let {
        val context = it
        it.runOnUiThread {
            val popupWindow = PhotoPopupWindow(context)
            popupWindow.setOnItemSelectedListener { type ->
                if (type == PhotoPopupWindow.TYPE_SHOOT) {
                    // Stores the camera file path; onActivityResult uploads it when request code 0
                    // arrives with RESULT_OK.
                    uploadPath = CameraUtils.openCamera(context)
                } else {
                    // 打开图库选择
                    val intent = ImageSelectActivity.getIntent(context)
                    intent.putExtra("size", 1)
                    context.startActivityForResult(
                        intent, requestCode
                    )
                }
            }
        }
        it
    }

    /**
     * Returns the activity, or null once destroyed; cancelled results and an empty gallery list
     * return without uploading.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): FragmentActivity? = activity?.let {

        when (requestCode) {
            // 打开系统拍照
            0 -> {
                if (resultCode != Activity.RESULT_OK) return it
                startUpload(uploadPath)
            }
            // 打开图库选择
            this.requestCode -> {
                if (resultCode != Activity.RESULT_OK) return it
                val mResultList = data?.getSerializableExtra(
                    "GET_IMAGE_LIST_FLAG"
                ) as List<*>?
                if (mResultList == null || mResultList.size <= 0) return it
                // Only the first selected item is uploaded.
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
     * Same flow as the fragment version: loading dialog, compression, upload, then callBack. In
     * the inner lambda, it is the upload result, which shadows the compressed path.
     */
    protected fun startUpload(filePath: String?) = activity?.let {
        val context = it
        showLoading("")
        ImageCompressionUtil.lubanCompression(context, filePath.toString()) {
            hideLoading()
            UploadUtil.uploadOne(context, UploadItem(it)) {
                hideLoading()
                callBack?.invoke(it)
            }
        }
        it
    }

    fun showLoading( msg: String?) {
        showLoading(msg, true)
    }

    /**
     * Creates the dialog once and reuses it, so cancelable applies only when it is first built.
     */
    fun showLoading( msg: String?, cancelable: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = DialogFactory.createLoadingDialog(activity)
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
    }

    /**
     * Nulling the field lets the next showLoading create a new dialog.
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
        activity = null
    }
}
