/*
 * Receives a permission request's outcome. When all permissions are granted, it launches the
 * camera and stores the returned photo path on the fragment. Otherwise it shows a dialog whose
 * positive button opens the app settings.
 */
package com.garlanix.tg.parent.ui.home.fragment

import com.garlanix.tg.parent.common.utils.AppUtils
import com.garlanix.tg.parent.common.utils.CameraUtils
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog

/**
 * 拍照权限申请结果处理。
 */
internal class FindNewFragmentTakePhotoPermission(private val fragment: FindNewFragment) : (Boolean, List<String>, List<String>) -> Unit {
    override fun invoke(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // Only allGranted picks the branch, so a partial grant falls into the dialog branch.
        if (allGranted) {
            val imageFile = CameraUtils.takeCamera(fragment)
            fragment.mCurrentPhotoPath = imageFile
        } else {
            AlertCommonDialog.Builder(fragment.requireActivity())
                .setTitle("权限申请")
                .setMessage("摄像头权限尚未开启,无法正常使用")
                .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
                .setPositiveButton("去设置") { dialog, which -> AppUtils.openAppSettings() }
                .create()
                .show()
        }
    }
}
