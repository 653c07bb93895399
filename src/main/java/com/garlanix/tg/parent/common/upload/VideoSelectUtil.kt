/*
 * Lets the user record a new video or pick an existing one, then uploads that file and passes the
 * upload result to mCallBack. showVideoPopupWindow opens the choice popup and checks permissions.
 * It hands off to showPhotoPopupWindow, which starts either the camera capture intent or
 * VideoSelectActivity for a result. The host activity must forward its onActivityResult here,
 * where the returned path goes to addVideoAndUpload behind a loading dialog. As a lifecycle
 * observer, onDestroy drops the activity reference, closes the dialog and deletes the file at
 * currentVideoPath.
 */
package com.garlanix.tg.parent.common.upload

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.garlanix.tg.parent.common.base.BaseApplication
import com.garlanix.tg.parent.common.permissions.PermissionComponent
import com.garlanix.tg.parent.common.upload.model.UploadVideoModel
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.common.video.activity.VideoSelectActivity
import com.garlanix.tg.parent.common.video.model.VideoItem
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory
import com.garlanix.tg.parent.common.widget.dialog.LoadingDialog
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.common.widget.popup.PhotoPopupWindow
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.m7.imkfsdk.utils.permission.PermissionX
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Most methods need mActivity to be non-null, and it is set to null in onDestroy.
 */
class VideoSelectUtil(
    var mActivity: AppCompatActivity?,
    val maxVideoDuration: Int,
    val maxRecordDuration: Int,
    var mCallBack: ((result: ComponentResponseBean<UploadVideoModel>) -> Unit)? = null
) : DefaultLifecycleObserver {

    protected var mLoadingDialog: LoadingDialog? = null

    /**
     * Only createImageFile sets this. A cancelled recording and onDestroy delete the file at this
     * path.
     */
    var currentVideoPath: String? = null

    /**
     * Request code that onActivityResult matches to route a camera recording result.
     */
    val RECORD_VIDEO = 101

    /**
     * Request code that onActivityResult matches to route a result from VideoSelectActivity.
     */
    val CHOICE_VIDEO = 102


    /**
     * size is passed through to VideoSelectActivity as the size limit. The returned activity is
     * null once onDestroy has run.
     */
    fun showVideoPopupWindow(size: Int): AppCompatActivity? {
        mActivity?.let { activity ->
            PhotoPopupWindow.createRecordAndVideo(activity).setOnItemSelectedListener { type ->
                if (!PermissionX.isGranted(activity, Manifest.permission.CAMERA) && !PermissionX.isGranted(activity, Manifest.permission.RECORD_AUDIO)) {
                    val permissions = com.permissionx.guolindev.PermissionX.init(activity)
                    PermissionComponent.requestStorageCollection(activity, permissions) { allGranted, deniedList, deniedForeverList ->
                        if (allGranted) {
                            showPhotoPopupWindow(type, size)
                        } else {
                            ToastHelper.showShortToast("请允许存储权限后再使用")
                        }
                    }
                } else {
                    showPhotoPopupWindow(type, size)
                }
            }
        }
        return mActivity
    }

    /**
     * The dialog is dismissed before mCallBack runs, so the callback sees no dialog on screen.
     */
    protected fun addVideoAndUpload(path: String?) {
        showLoadingDialog("")
        VideoUploadUtil.upload(mActivity, UploadVideoModel(path)) {
            dismissLoadingDialog()
            mCallBack?.invoke(it)
        }
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = BaseApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        // createTempFile adds a unique part between the prefix and suffix, so two calls in the
        // same second still get different files. The directory is the app's own external Movies
        // folder.
        return File.createTempFile(
            "vid" + timeStamp + "_",  /* prefix */
            ".mp4",  /* suffix */
            storageDir /* directory */
        ).apply {
            currentVideoPath = absolutePath
        }
    }

    fun showPhotoPopupWindow(type: Int, size: Int) {
        if (PhotoPopupWindow.TYPE_RECORD == type) {
            // If either permission is missing, capture is started from the request callback
            // instead of directly.
            if (!PermissionX.isGranted(this.mActivity, Manifest.permission.CAMERA) || !PermissionX.isGranted(this.mActivity, Manifest.permission.RECORD_AUDIO)) {
                PermissionComponent.requestAllPermissions(mActivity){
                    val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    // maxRecordDuration is given to the camera app as the recording limit.
                    takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxRecordDuration)
                    // resolveActivity is null when no installed app handles video capture, and
                    // then nothing is started.
                    if (takeVideoIntent.resolveActivity(mActivity?.packageManager!!) != null) {
                        mActivity?.startActivityForResult(takeVideoIntent, RECORD_VIDEO)
                    }
                }
            } else {
                val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxRecordDuration)
                if (takeVideoIntent.resolveActivity(mActivity?.packageManager!!) != null) {
                    mActivity?.startActivityForResult(takeVideoIntent, RECORD_VIDEO)
                }
            }
        } else if (PhotoPopupWindow.TYPE_VIDEO_CHOICE == type) {
            val videoIntent = Intent(this.mActivity, VideoSelectActivity::class.java)
            // maxVideoDuration is scaled by 1000 here, so 30 is sent as 30000.
            videoIntent.putExtra("max_video_duration", maxVideoDuration * 1000)
            videoIntent.putExtra("max_video_size", size)
            mActivity?.startActivityForResult(videoIntent, CHOICE_VIDEO)
        }
    }

    /**
     * The host activity must call this from its own onActivityResult, because the requests are
     * started on that activity.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == RECORD_VIDEO) {
            if (resultCode == Activity.RESULT_OK) {
                // The recorded video is returned as the result data uri
                var uri: Uri? = null
                if (intent != null) {
                    uri = intent.data
                }
                // A missing intent, missing data or a uri that UriUtils cannot map to a file gives
                // a null path, and then nothing is uploaded.
                val path = uri?.let { UriUtils.uri2File(it) }?.absolutePath
                if (path != null) {
                    addVideoAndUpload(path)
                }
            } else {
                // Recording was not completed, remove the pending file
                FileUtils.delete(currentVideoPath)
            }
        } else if (requestCode == CHOICE_VIDEO && resultCode == Activity.RESULT_OK) {
            // VideoSelectActivity returns a list under this key, and only its first item is
            // uploaded.
            val videoList = intent!!.extras?.getSerializable("GET_VIDEO_LIST_FLAG") as List<VideoItem>

            addVideoAndUpload(videoList.first().vedioPath)
        }
    }

    fun showLoadingDialog(msg: String?) {
        showLoadingDialog(msg, true)
    }


    /**
     * cancelable is applied only when the dialog is first created, so later calls keep the earlier
     * setting until it is dismissed.
     */
    fun showLoadingDialog(msg: String?, cancelable: Boolean) {
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogFactory.createLoadingDialog(mActivity)
            mLoadingDialog?.setCancelable(cancelable)
        }
        // A null or empty message is shown as an empty string.
        if (StringUtils.isEmpty(msg)) {
            mLoadingDialog?.setMessage("")
        } else {
            mLoadingDialog?.setMessage(msg)
        }
        if (!mLoadingDialog!!.isShowing) {
            mLoadingDialog?.show()
        }
    }


    /**
     * The field is cleared only if the dialog was showing, so the next show builds a new dialog.
     */
    fun dismissLoadingDialog() {
        mLoadingDialog?.apply {
            if (isShowing) {
                setCancelable(true)
                dismiss()
                mLoadingDialog = null
            }
        }
    }


    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * The activity reference is cleared first, so popups and requests stop after this. An upload
     * still in progress will still invoke mCallBack.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        mActivity = null
        dismissLoadingDialog()
        FileUtils.delete(currentVideoPath)
    }

}
