/*
 * Wraps Android runtime permission requests. Each one first shows an ExplainDialog with a reason,
 * then asks the system through either PermissionUtils or a caller-supplied PermissionX
 * PermissionMediator. PermissionUtils gives a four-argument SingleCallback with a denied-forever
 * list, and the mediator gives a three-argument callback. The dialog is closed before the result
 * is forwarded unchanged. requestAllPermissions chains storage, then the video set, then
 * record-audio, and moves on only when each step is fully granted. The device-info and throttled
 * location requests keep timestamps in SPUtils that suppress repeat prompts for a set window, and
 * handlInstall hands a downloaded APK path to the caller and then installs it.
 */
package com.garlanix.tg.parent.common.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.BaseApplication
import com.garlanix.tg.parent.common.widget.dialog.ConfirmDialog
import com.garlanix.tg.parent.common.widget.dialog.ExplainDialog
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.update.DownloadManager
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import kotlin.jvm.JvmStatic

object PermissionComponent {
    const val DEFAULT_REQUEST_CODE = 999

    @JvmStatic
    fun requestAllPermissions(context: Context?, callbackAllGranted: () -> Unit) {
        // This starts a three-step chain. Each step's result handler starts the next request, so
        // the prompts appear one after another, never together. If any step is not fully granted,
        // a toast is shown, the chain stops and callbackAllGranted is never invoked.
        requestStorage(context) { storageAllGranted, grantedList, deniedList, storageDenied ->
            onStorageResult(
                context,
                callbackAllGranted,
                storageAllGranted,
                grantedList,
                deniedList,
                storageDenied
            )
        }
    }

    /**
     * The lambda parameters are positional: deniedList receives the denied-forever list and
     * storageDenied the plain denied list. Only the all-granted flag decides anything here.
     */
    private fun onStorageResult(
        context: Context?,
        callbackAllGranted: () -> Unit,
        storageAllGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>,
        storageDenied: List<String>
    ) {
        //存储权限同意-开始申请相机权限
        if (storageAllGranted) {
            // The next request starts only from inside the storage callback, by which point
            // onStorageDialogResult has already closed the storage explanation dialog.
            requestVideo(context) { videoAllGranted, videoGranted, videoDeniedForever, videoDenied ->
                onVideoResult(
                    context,
                    callbackAllGranted,
                    videoAllGranted,
                    videoGranted,
                    videoDeniedForever,
                    videoDenied
                )
            }
        } else {
            // A partial grant, such as one storage permission granted and another denied, counts
            // as failure, because only isAllGranted is checked.
            ToastHelper.showShortToast("请允许存储权限后再使用")
        }
    }

    private fun onVideoResult(
        context: Context?,
        callbackAllGranted: () -> Unit,
        videoAllGranted: Boolean,
        videoGranted: List<String>,
        videoDeniedForever: List<String>,
        videoDenied: List<String>
    ) {
        //相机权限同意-开始申请录音权限
        if (videoAllGranted) {
            // This is the third and last prompt; its result alone decides whether
            // callbackAllGranted runs.
            requestRecordAudio(context) { audioAllGranted, audioGranted, audioDeniedForever, audioDenied ->
                onRecordAudioResult(
                    callbackAllGranted,
                    audioAllGranted,
                    audioGranted,
                    audioDeniedForever,
                    audioDenied
                )
            }
        } else {
            ToastHelper.showShortToast("请允许摄像头权限后再使用")
        }
    }

    private fun onRecordAudioResult(
        callbackAllGranted: () -> Unit,
        audioAllGranted: Boolean,
        audioGranted: List<String>,
        audioDeniedForever: List<String>,
        audioDenied: List<String>
    ) {
        // This is reached only after storage, the CAMERA_AUDIO_PERMISSIONS set and
        // RECORD_AUDIO_PERMISSIONS have each reported a full grant, in that order.
        if (audioAllGranted) {
            //录音回调
            callbackAllGranted()
        } else {
            ToastHelper.showShortToast("请允许录音权限后再使用")
        }
    }

    @JvmStatic
    fun requestRecordAudio(context: Context?, listener: PermissionUtils.SingleCallback) {
        // context must be non-null. The !! throws NullPointerException before any dialog or system
        // prompt appears.
        val title = context!!.getString(R.string.permission_record_audio_title)
        val content = context.getString(R.string.permission_record_audio_content)
        val dialog = ExplainDialog(context, title, content)
        // The explanation dialog stays on screen while the system prompt is shown. It is closed in
        // the result handler, not here.
        dialog.show()
        PermissionUtils.permission(*Permissions.RECORD_AUDIO_PERMISSIONS)
            .callback { isAllGranted, granted, deniedForever, denied ->
                onRecordAudioDialogResult(
                    dialog,
                    listener,
                    isAllGranted,
                    granted,
                    deniedForever,
                    denied
                )
            }
            .request()
    }

    private fun onRecordAudioDialogResult(
        dialog: ExplainDialog,
        listener: PermissionUtils.SingleCallback,
        isAllGranted: Boolean,
        granted: List<String>,
        deniedForever: List<String>,
        denied: List<String>
    ) {
        // The dialog may already have been closed by the user or with its window, so the check
        // avoids dismissing it a second time. The listener then receives the library's lists
        // exactly as given.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        listener.callback(
            isAllGranted,
            granted,
            deniedForever,
            denied
        )
    }

    @JvmStatic
    fun requestCamera(
        context: Context?,
        permissionCollection: PermissionMediator,
        listener: (Boolean, List<String>, List<String>) -> Unit
    ) {
        // context must be non-null here as well; the !! fails before the mediator is used.
        val title = context!!.getString(R.string.permission_camera_title)
        val content = context.getString(R.string.permission_camera_content)
        val dialog = ExplainDialog(context, title, content)
        dialog.show()
        // Unlike the PermissionUtils variants, this goes through the caller's
        // PermissionMediator, which is bound to the caller's activity or fragment. The callback
        // gets no separate denied-forever list.
        permissionCollection.permissions(*Permissions.CAMERA_PERMISSIONS).request { isAllGranted, grantedList, deniedList ->
            onCameraDialogResult(
                dialog,
                listener,
                isAllGranted,
                grantedList,
                deniedList
            )
        }
    }

    private fun onCameraDialogResult(
        dialog: ExplainDialog,
        listener: (Boolean, List<String>, List<String>) -> Unit,
        isAllGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Same pattern as the PermissionUtils handlers, except only granted and denied lists exist
        // to forward.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        listener.invoke(isAllGranted, grantedList, deniedList)
    }

    //使用PermissionUtils获取权限的方式
    @JvmStatic
    fun requestVideo(context: Context?, listener: PermissionUtils.SingleCallback) {
        // CAMERA_AUDIO_PERMISSIONS is requested as one batch, so isAllGranted is true only when
        // every entry of that array is granted.
        val title = context!!.getString(R.string.permission_video_title)
        val content = context.getString(R.string.permission_video_content)
        val dialog = ExplainDialog(context, title, content)
        dialog.show()
        PermissionUtils.permission(*Permissions.CAMERA_AUDIO_PERMISSIONS)
            .callback { isAllGranted, granted, deniedForever, denied ->
                onVideoDialogResult(
                    dialog,
                    listener,
                    isAllGranted,
                    granted,
                    deniedForever,
                    denied
                )
            }
            .request()
    }

    private fun onVideoDialogResult(
        dialog: ExplainDialog,
        listener: PermissionUtils.SingleCallback,
        isAllGranted: Boolean,
        granted: List<String>,
        deniedForever: List<String>,
        denied: List<String>
    ) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        listener.callback(
            isAllGranted,
            granted,
            deniedForever,
            denied
        )
    }

    @JvmStatic
    fun requestDeviceInfo(
        context: Context?,
        permissionCollection: PermissionMediator,
        listener: RequestCallback
    ) {
        //两天只校验一次
        val curTime = System.currentTimeMillis()
        // The stored value is the start time of the last prompt, in epoch milliseconds.
        val spTime = SPUtils.getInstance().getLong("imei_info", 0)
        // 172800000 ms is 2 × 24 × 60 × 60 × 1000, two days. Inside that window no dialog or
        // system prompt is shown; the result is rebuilt from the current grant state and passed
        // with empty granted and denied lists. A stored value
        // of 0 means never asked, so the first call always prompts.
        if (curTime - spTime < 172800000) {
            var isAllGranted = true
            // Each IMEI permission is checked against the application context, and the loop stops
            // at the first one missing. An empty array leaves isAllGranted true.
            for (perms in Permissions.IMEI) {
                if (!PermissionX.isGranted(BaseApplication.appContext, perms)) {
                    isAllGranted = false
                    break
                }
            }
            if (isAllGranted) {
                listener.onResult(true, emptyList(), emptyList())
            } else {
                listener.onResult(false, emptyList(), emptyList())
            }
            return
        }
        // The timestamp is stored before the prompt, so the window starts even if the user denies.
        // Example: asked at T, a call at T + 1 day (86,400,000 < 172,800,000) only reports the
        // current state, while a call at T + 2 days prompts again.
        SPUtils.getInstance().put("imei_info", curTime)
        val title ="设备权限使用说明"
        val content ="用于识别设备，进行信息推送和安全保证等功能"
        // Only this prompt path dereferences context. Inside the window a null context never
        // reaches the !!.
        val dialog = ExplainDialog(context!!, title, content)
        dialog.show()
        // The result goes to onDeviceInfoDialogResult, which closes the dialog and forwards the
        // PermissionX lists unchanged.
        permissionCollection.permissions(*Permissions.IMEI).request { isAllGranted, permissionsGranted, permissionsDenied ->
            onDeviceInfoDialogResult(
                dialog,
                listener,
                isAllGranted,
                permissionsGranted,
                permissionsDenied
            )
        }
    }

    private fun onDeviceInfoDialogResult(
        dialog: ExplainDialog,
        listener: RequestCallback,
        isAllGranted: Boolean,
        permissionsGranted: List<String>,
        permissionsDenied: List<String>
    ) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        listener.onResult(isAllGranted, permissionsGranted, permissionsDenied)
    }

    @JvmStatic
    fun requestLocation(context: Context?, listener: PermissionUtils.SingleCallback) {
        val title = "定位权限说明"
        val content = "智慧托管平台需要获取您的位置信息，以便根据地址更好方便为您服务"
        // context must be non-null. The result reaches the caller with the denied-forever list
        // that the mediator variants lack.
        val dialog = ExplainDialog(context!!, title, content)
        dialog.show()
        PermissionUtils.permission(*Permissions.LOCATION)
            .callback { isAllGranted, granted, deniedForever, denied ->
                onLocationDialogResult(
                    dialog,
                    listener,
                    isAllGranted,
                    granted,
                    deniedForever,
                    denied
                )
            }
            .request()
    }

    private fun onLocationDialogResult(
        dialog: ExplainDialog,
        listener: PermissionUtils.SingleCallback,
        isAllGranted: Boolean,
        granted: List<String>,
        deniedForever: List<String>,
        denied: List<String>
    ) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        listener.callback(
            isAllGranted,
            granted,
            deniedForever,
            denied
        )
    }

    @JvmStatic
    fun requestLocationThrottled(
        context: Context?,
        permissionCollection: PermissionMediator,
        listener: RequestCallback
    ) {
        //一天只校验一次
        val curTime = System.currentTimeMillis()
        // This key is separate from imei_info, so the location and device-info windows run
        // independently of each other.
        val spTime = SPUtils.getInstance().getLong("time_location", 0)
        // 86400000 ms is 24 × 60 × 60 × 1000, one day. Same rule as the device-info check: inside
        // the window only the current grant state is reported, with empty lists.
        if (curTime - spTime < 86400000) {
            var isAllGranted = true
            // Same early-exit check as for IMEI, over Permissions.LOCATION.
            for (perms in Permissions.LOCATION) {
                if (!PermissionX.isGranted(BaseApplication.appContext, perms)) {
                    isAllGranted = false
                    break
                }
            }
            if (isAllGranted) {
                listener.onResult(true, emptyList(), emptyList())
            } else {
                listener.onResult(false, emptyList(), emptyList())
            }
            return
        }
        // Example: stored at T, a call at T + 23 h is inside the window. At exactly T + 86,400,000
        // ms the difference is no longer less than the limit, so the prompt is shown again.
        SPUtils.getInstance().put("time_location", curTime)
        val title = "位置权限使用说明"
        val content = "用于向你推荐位置相关的商品及服务"
        // As with device info, context is needed only once the window has passed.
        val dialog = ExplainDialog(context!!, title, content)
        dialog.show()
        permissionCollection.permissions(*Permissions.LOCATION).request { isAllGranted, permissionsGranted, permissionsDenied ->
            onLocationCollectionResult(
                dialog,
                listener,
                isAllGranted,
                permissionsGranted,
                permissionsDenied
            )
        }
    }

    private fun onLocationCollectionResult(
        dialog: ExplainDialog,
        listener: RequestCallback,
        isAllGranted: Boolean,
        permissionsGranted: List<String>,
        permissionsDenied: List<String>
    ) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        listener.onResult(isAllGranted, permissionsGranted, permissionsDenied)
    }

    @JvmStatic
    fun requestStorageCollection(
        context: Context?,
        permissionCollection: PermissionMediator,
        listener: RequestCallback
    ) {
        // No timestamp is kept for storage, so every call shows the dialog and asks the system
        // again.
        val title = context!!.getString(R.string.permission_store_title)
        val content = context.getString(R.string.permission_store_content)
        val dialog = ExplainDialog(context, title, content)
        dialog.show()
        permissionCollection.permissions(*Permissions.STORAGE_PERMISSIONS).request { isAllGranted, permissionsGranted, permissionsDenied ->
            onStorageCollectionResult(
                dialog,
                listener,
                isAllGranted,
                permissionsGranted,
                permissionsDenied
            )
        }
    }

    private fun onStorageCollectionResult(
        dialog: ExplainDialog,
        listener: RequestCallback,
        isAllGranted: Boolean,
        permissionsGranted: List<String>,
        permissionsDenied: List<String>
    ) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        listener.onResult(isAllGranted, permissionsGranted, permissionsDenied)
    }

    @JvmStatic
    fun requestStorage(context: Context?, listener: PermissionUtils.SingleCallback) {
        val title = "存储权限使用说明"
        val content = "用于读取存储卡中的内容"
        // This is the first step of requestAllPermissions, and it can also be called on its own
        // with any SingleCallback.
        val dialog = ExplainDialog(context!!, title, content)
        dialog.show()
        PermissionUtils.permission(*Permissions.STORAGE_PERMISSIONS)
            .callback { isAllGranted, granted, deniedForever, denied ->
                onStorageDialogResult(
                    dialog,
                    listener,
                    isAllGranted,
                    granted,
                    deniedForever,
                    denied
                )
            }
            .request()
    }

    private fun onStorageDialogResult(
        dialog: ExplainDialog,
        listener: PermissionUtils.SingleCallback,
        isAllGranted: Boolean,
        granted: List<String>,
        deniedForever: List<String>,
        denied: List<String>
    ) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        listener.callback(
            isAllGranted,
            granted,
            deniedForever,
            denied
        )
    }

    @JvmStatic
    fun requestStorageAndCamera(context: Context?, listener: PermissionUtils.SingleCallback) {
        val title = "存储权限使用说明"
        val content = "用于读取存储卡中的内容"
        val dialog = ExplainDialog(context!!, title, content)
        dialog.show()
        // Both arrays are spread into one request, so isAllGranted requires every storage and
        // every camera permission, and the result lists cover both sets together.
        PermissionUtils.permission(*Permissions.STORAGE_PERMISSIONS, *Permissions.CAMERA_PERMISSIONS)
            .callback { isAllGranted, granted, deniedForever, denied ->
                onStorageAndCameraDialogResult(
                    dialog,
                    listener,
                    isAllGranted,
                    granted,
                    deniedForever,
                    denied
                )
            }
            .request()
    }

    private fun onStorageAndCameraDialogResult(
        dialog: ExplainDialog,
        listener: PermissionUtils.SingleCallback,
        isAllGranted: Boolean,
        granted: List<String>,
        deniedForever: List<String>,
        denied: List<String>
    ) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        listener.callback(
            isAllGranted,
            granted,
            deniedForever,
            denied
        )
    }

    @JvmStatic
    fun handlInstall(
        activity: Activity,
        requestCode: Int,
        forceUpdate: Boolean = false,
        callback: (String) -> Unit
    ) {
        // This only registers a listener. Nothing is installed until DownloadManager reports a
        // finished download with the APK's file path.
        DownloadManager.getInstance().setOnDownloadCompleteListener { path ->
            onApkDownloaded(callback, activity, forceUpdate, requestCode, path)
        }
    }

    private fun onApkDownloaded(
        callback: (String) -> Unit,
        activity: Activity,
        forceUpdate:Boolean,
        requestCode: Int,
        path: String
    ) {
        // The caller gets the path before any install attempt. That includes when the install is
        // deferred to the settings screen or skipped because the activity is gone.
        callback.invoke(path)
        // From Android 8.0 (API 26), installing packages needs per-app user approval, which
        // canRequestPackageInstalls checks. Below that level the install is started directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val isCanInstall = activity.packageManager.canRequestPackageInstalls()
            if (isCanInstall) {
                com.blankj.utilcode.util.AppUtils.installApp(path)
            } else {
                // The download finishes asynchronously, so the activity may be finishing or
                // destroyed by now. Since a dialog needs a live activity, the method returns
                // without installing.
                val ok = ActivityUtils.isActivityAlive(activity)
                if (!ok) {
                    return
                }
                val confirmDialog = ConfirmDialog(
                    activity,
                    "安装权限",
                    "需要打开允许来自此来源，请去设置中开启此权限",
                    ""
                )
                confirmDialog.setOnConfirmListener {
                    // The package: URI opens the unknown-sources toggle for this app only. The
                    // outcome returns to the activity's onActivityResult with requestCode, and
                    // this method does not retry the install.
                    val uri = Uri.parse("package:" + activity.packageName)
                    val intent = Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        uri
                    )
                    activity.startActivityForResult(
                        intent,
                        requestCode
                    )
                }
                // Cancel is enabled only when forceUpdate is false, so a forced update leaves
                // confirming as the dialog's only action.
                confirmDialog.setCancelEnabled(!forceUpdate)
                confirmDialog.show()
            }
        } else {
            // Pre-26 devices skip the approval check and the dialog entirely.
            com.blankj.utilcode.util.AppUtils.installApp(path)
        }
    }
}
