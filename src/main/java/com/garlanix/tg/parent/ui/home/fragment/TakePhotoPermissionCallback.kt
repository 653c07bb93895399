/*
 * Handles the camera permission result. When every requested permission is granted, it launches
 * the camera and keeps the returned photo path on the fragment. Otherwise it shows a dialog that
 * can cancel or open the app settings.
 */
package com.garlanix.tg.parent.ui.home.fragment

import com.garlanix.tg.parent.common.utils.AppUtils
import com.garlanix.tg.parent.common.utils.CameraUtils
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog
import com.garlanix.tg.parent.storage.CacheManager

class TakePhotoPermissionCallback(private val fragment: FindFragment) : (Boolean, List<String>, List<String>) -> Unit {
    override fun invoke(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // A partial grant counts as a refusal, because only allGranted decides the branch.
        if (allGranted) {
            CacheManager.getInstance().put("index_find_jump", "true")
            val photoPath = CameraUtils.takeCamera(fragment)
            // The returned path replaces any path stored earlier.
            fragment.mCurrentPhotoPath = photoPath
        } else {
            AlertCommonDialog.Builder(fragment.requireActivity())
                .setTitle("权限申请")
                .setMessage("摄像头权限尚未开启,无法正常使用")
                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                .setPositiveButton("去设置") { _, _ -> AppUtils.openAppSettings() }
                .create()
                .show()
        }
    }
}
