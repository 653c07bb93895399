/*
 * Hosts Flutter screens and answers their pending method-channel calls with results from native
 * flows: session cookie lookup, ID-card photo recognition, and image and video selection plus
 * upload. Each flow ends by calling success on the shared flutterResult, so a caller must store
 * that result before starting a flow, and a flow that ends early sends no reply. The ID-card flow
 * is split across calls: showPhotoPopup records idCardSide and mCurrentPhotoPath and launches the
 * camera or album, and onActivityResult reads them back to compress, upload and reply.
 * getResources forces the default configuration whenever the system font scale is not 1, so
 * Flutter text keeps its normal size.
 */
package com.garlanix.tg.parent.flutter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.google.gson.Gson
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.upload.VideoUploadUtil
import com.garlanix.tg.parent.common.upload.model.UploadVideoModel
import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.ImageSelectUtil
import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.UploadItem
import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.UploadUtil
import com.garlanix.tg.parent.common.utils.ActivityStackUtils
import com.garlanix.tg.parent.common.utils.CameraUtils
import com.garlanix.tg.parent.common.utils.ListUtils
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory
import com.garlanix.tg.parent.common.widget.dialog.LoadingDialog
import com.garlanix.tg.parent.common.widget.popup.PhotoPopupWindow
import com.garlanix.tg.parent.flutter.bean.CookiedBean
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.ui.file.model.ImageItem
import com.garlanix.tg.parent.ui.h5.utils.ImageCompressionUtil
import com.garlanix.tg.parent.ui.image.activity.ImageSelectActivity
import com.garlanix.tg.parent.ui.login.activity.LoginActivity
import com.garlanix.tg.parent.ui.wallet.model.IdCardIdentifyModel
import com.garlanix.tg.parent.ui.wallet.model.WalletSelectFilter
import com.garlanix.tg.parent.ui.wallet.viewmodel.WalletVM
import com.garlanix.tg.parent.utils.AppCleanup
import com.garlanix.tg.parent.utils.BuryPointSender
import com.m7.imkfsdk.chat.dialog.PermissionDescDialog
import com.m7.imkfsdk.utils.permission.PermissionX
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.plugin.common.MethodChannel
import java.io.File

/**
 * Open base class whose request codes, pending reply and dialog state are shared with subclasses
 * through the public fields below.
 */
open class BaseFlutterAct : FlutterFragmentActivity() {

    /**
     * Private request codes that onActivityResult matches to tell the album result apart from the
     * camera result in the ID-card flow.
     */
    private val imageSelectRequestCode = 2001
    private val cameraRequestCode = 2002
    /**
     * Pending Flutter reply that every flow in this class answers; all calls go through ?. so a
     * null value drops the reply silently.
     */
    var flutterResult: MethodChannel.Result? = null

    var imageSelectUtil: ImageSelectUtil? = null

    /**
     * Card side chosen in showPhotoPopup and passed unchanged to idCardIdentifyUpload once the
     * photo comes back.
     */
    var idCardSide: String? = null

    /**
     * Created on first use by showLoadingDialog and then reused, so at most one dialog instance
     * exists per activity.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Resolved lazily through ViewModelProvider with this activity as owner, so every upload uses
     * the same WalletVM instance.
     */
    val walletVm: WalletVM by lazy {
        ViewModelProvider(this)[WalletVM::class.java]
    }

    /**
     * Creates the dialog once, always updates the message, and calls show only when it is hidden,
     * so repeated calls during one flow reuse a single visible dialog.
     */
    open fun showLoadingDialog(msg: String?) {
        if (loadingDialog == null) {
            loadingDialog = DialogFactory.createLoadingDialog(this)
        }

        if (loadingDialog != null) {
            loadingDialog!!.setMessage(msg)
            if (!loadingDialog!!.isShowing) loadingDialog!!.show()
        }

    }

    /**
     * Safe to call when no dialog exists or it is already hidden; both checks only dismiss a
     * dialog that is showing.
     */
    open fun dismissLoadingDialog() {
        if (null != loadingDialog) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * 修复系统修改字体大小导致的异常问题。所有使用flutter的Activity都需要修复系统修改字体大小.
     */
    override fun getResources(): Resources {
        //original修改字体大小前
        val originalResources = super.getResources()
        //已经修改字体大小后
        val newConfiguration = originalResources.configuration

        // For example, a font scale of 1.3 triggers the reset, and setToDefaults brings fontScale
        // back to 1; at exactly 1 the resources are returned untouched.
        if (newConfiguration.fontScale != 1f) {
            //系统修改字体大小后，字体会乘以fontScale，这样导致大小异常了。 我们需要修改为正常大小
            val newConfig = Configuration()
            newConfig.setToDefaults()
            originalResources.updateConfiguration(newConfig, originalResources.displayMetrics)
        }

        return originalResources
    }

    /**
     * 给flutter 发送cookie信息
     */
    fun sendCookieToFlutter() {
        val cookiedBean = CookiedBean()
        cookiedBean.ssoName = UserLoginManager.getInstance().ssoName
        cookiedBean.ssoValue = UserLoginManager.getInstance().ssoValue

        // Only ssoName is checked; an empty name leads to logout and the login screen, and
        // flutterResult gets no reply on that path.
        if (StringUtils.isEmpty(cookiedBean.ssoName)) {
            //跳转到登录界面,并清除本地会话
            BuryPointSender.BuryPointBuilder("flutter,cookie为空跳登录页重新登录").build()!!
                .uploadIfEnabled(false, false)

            UserLoginManager.getInstance().logout()

            // The login screen is started from the activity at the top of the stack, which may not
            // be this one.
            ActivityStackUtils.getCurrentActivity()
                .startActivity(LoginActivity.getIntent(ActivityStackUtils.getCurrentActivity()))
            return
        }

        BuryPointSender.BuryPointBuilder("flutter,原生cookie不为空将信息回调给flutter,用户id:" + UserLoginManager.getInstance().userId)
            .build()!!
            .uploadIfEnabled(false, false)

        // The reply is a Gson JSON string of CookiedBean holding ssoName and ssoValue.
        flutterResult?.success(Gson().toJson(cookiedBean))
    }

    /**
     * Set to the path returned by CameraUtils.takePhoto and read back in the camera branch of
     * onActivityResult.
     */
    var mCurrentPhotoPath: String? = null

    /**
     * Stores the card side, then opens a popup; shooting leads to cameraRequestCode and any other
     * choice leads to a one-image album pick under imageSelectRequestCode.
     */
    fun showPhotoPopup(idCardSide: String) {
        this.idCardSide = idCardSide
        PhotoPopupWindow(this).setOnItemSelectedListener {
            if (it == PhotoPopupWindow.TYPE_SHOOT) {
                // While the permission request runs, a description dialog is shown; it is
                // dismissed whether the request succeeds or fails, and only success opens the
                // camera.
                if (!PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
                    val dialog = PermissionDescDialog(
                        this, resources.getString(R.string.permission_camera_title),
                        resources.getString(R.string.permission_camera_content)
                    )
                    dialog.show()
                    PermissionXUtil.checkPermission(this, object : OnRequestCallback {
                        override fun requestSuccess() {
                            dialog.dismiss()
                            mCurrentPhotoPath = CameraUtils.takePhoto(
                                this@BaseFlutterAct,
                                cameraRequestCode
                            )
                        }

                        override fun requestFail() {
                            dialog.dismiss()
                        }
                    }, Manifest.permission.CAMERA)
                } else {
                    mCurrentPhotoPath = CameraUtils.takePhoto(this, cameraRequestCode)
                }
            } else {
                // The store description dialog appears only when both write and read permissions
                // are missing, and the request then asks for write permission only.
                if (!PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    !PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                ) {
                    val dialog = PermissionDescDialog(
                        this,
                        resources.getString(R.string.permission_store_title),
                        resources.getString(R.string.permission_store_content)
                    )
                    dialog.show()
                    PermissionXUtil.checkPermission(this, object : OnRequestCallback {
                        override fun requestSuccess() {
                            dialog.dismiss()
                            val intent =
                                ImageSelectActivity.getIntent(this@BaseFlutterAct, WalletSelectFilter())
                            // The album is limited to one item; the album branch of
                            // onActivityResult uses only the first item in any case.
                            intent.putExtra("size", 1)
                            startActivityForResult(
                                intent,
                                imageSelectRequestCode
                            )
                        }

                        override fun requestFail() {
                            dialog.dismiss()
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    val intent = ImageSelectActivity.getIntent(this, WalletSelectFilter())
                    intent.putExtra("size", 1)
                    startActivityForResult(
                        intent,
                        imageSelectRequestCode
                    )
                }
            }

        }
    }

    /**
     * Dispatches results by request code; the camera and album codes feed ID-card recognition,
     * 10002 uploads one image, 101 and 10003 can upload video, and 3 and 10003 upload several
     * images.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored entirely, so the pending flutterResult gets no
        // reply.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == cameraRequestCode) {//拍照
                if (resultCode == Activity.RESULT_OK) {
                    // A photo whose type WalletSelectFilter rejects ends the flow here with no
                    // reply to Flutter.
                    if (!WalletSelectFilter.isSupportMimeType(mCurrentPhotoPath!!)) {
                        return
                    }
                    // Compresses toward at most 1 * 1024 * 1024 = 1,048,576 bytes before upload.
                    ImageCompressionUtil.lubanCompressMaxByte(
                        this,
                        mCurrentPhotoPath!!,
                        (1 * 1024 * 1024).toLong()
                    ) { file: File ->
                        showLoadingDialog("")
                        val requestUploadData = walletVm.idCardIdentifyUpload(file, idCardSide)
                        // Observed with this activity as lifecycle owner; on success the
                        // compressed image bytes are attached to the result before its map is
                        // sent, and on failure a model with resState false and the error message
                        // is sent instead.
                        requestUploadData.observe(this) {
                            dismissLoadingDialog()
                            if (it.isSuccess) {
                                val fileBytes = ImageUtils.getBitmap(file)
                                it.result?.imageData = ImageUtils.bitmap2Bytes(fileBytes)

                                flutterResult?.success(it.result?.getHashMap())


                            } else {
                                val identifyModel = IdCardIdentifyModel()
                                identifyModel.resState = false
                                identifyModel.message = it.e?.message
                                flutterResult?.success(identifyModel.getHashMap())
                            }
                        }
                    }
                }
            } else if (requestCode == imageSelectRequestCode) {//相册

                // The selected list comes back under GET_IMAGE_LIST_FLAG; only item 0 is
                // compressed and sent for recognition, with the same success and failure replies
                // as the camera branch.
                val mPicList: List<ImageItem>? =
                    data!!.getSerializableExtra("GET_IMAGE_LIST_FLAG") as List<ImageItem>?

                if (ListUtils.isNotEmpty(mPicList)) {
                    val imagePath = mPicList!![0].imagePath
                    ImageCompressionUtil.lubanCompressMaxByte(this, imagePath, (1 * 1024 * 1024).toLong()) { file: File ->
                        showLoadingDialog("")
                        val requestUploadData = walletVm.idCardIdentifyUpload(file, idCardSide)
                        requestUploadData.observe(this) {
                            dismissLoadingDialog()
                            if (it.isSuccess) {
                                val fileBytes = ImageUtils.getBitmap(file)
                                it.result?.imageData = ImageUtils.bitmap2Bytes(fileBytes)

                                flutterResult?.success(it.result?.getHashMap())
                            } else {
                                val identifyModel = IdCardIdentifyModel()
                                identifyModel.resState = false
                                identifyModel.message = it.e?.message
                                flutterResult?.success(identifyModel.getHashMap())
                            }
                        }
                    }
                }

            } else if (requestCode == 10002) {//图片
                // Reads the photo path from TGFlutterActivity rather than from data; an empty path
                // ends the branch without a reply.
                if (!TextUtils.isEmpty(TGFlutterActivity.photoPath)) {
                    showLoadingDialog("")
                    ImageCompressionUtil.lubanCompression(this, TGFlutterActivity.photoPath.toString()) {
                        dismissLoadingDialog()
                        UploadUtil.uploadOne(this@BaseFlutterAct, UploadItem(it)) { response ->
                            dismissLoadingDialog()
                            //返回到图片
                            val map = HashMap<String, Any?>()
                            // The reply map holds one key, imageUrl, which is null when the upload
                            // response has no result.
                            map["imageUrl"] = response.result?.uploadUrl
                            flutterResult?.success(map)
                        }
                    }
                }
            } else if (requestCode == 101) {
                // Turns the returned content URI into a file path and uploads it as video; passing
                // null for type leaves the type key out of the reply.
                val filePath = UriUtils.uri2File(data?.data).absolutePath
                transcodeAndUploadVideo(filePath,null)

            } else if (requestCode == 3) {//多张图片
                // Several images come back under the same GET_IMAGE_LIST_FLAG extra as the single
                // album pick.
                val selectList = data?.getSerializableExtra("GET_IMAGE_LIST_FLAG") as List<ImageItem>?

                val listTemp = arrayListOf<String?>()

                // With a non-empty list every image is compressed and uploaded on its own; an
                // empty or missing list replies at once with an empty photoList.
                if (selectList?.isNotEmpty() == true) {
                    showLoadingDialog("图片上传中...")
                    // Counts finished upload callbacks; with 3 images the reply goes out when the
                    // count reaches 3, and URLs appear in the order the uploads finished, not the
                    // order they were selected.
                    var uploadDone = 0
                    selectList.forEachIndexed { index, imageItem ->
                        ImageCompressionUtil.lubanCompression(
                            this@BaseFlutterAct,
                            imageItem.imagePath
                        ) {
                            dismissLoadingDialog()
                            UploadUtil.uploadOne(this@BaseFlutterAct, UploadItem(it)) { response ->
                                dismissLoadingDialog()
                                response.result?.uploadUrl?.let { sLink -> listTemp.add(sLink) }

                                // The list is sent once every upload callback has run, so the
                                // reply carries all URLs that were produced.
                                uploadDone++
                                if (uploadDone == selectList.size) {
                                    // If no upload produced a URL, no reply is sent at all.
                                    if (listTemp.size > 0) {
                                        Log.d("LOG", "----------$listTemp")
                                        //以数组形式返回所有图片地址
                                        val map = HashMap<String, Any?>()
                                        map["photoList"] = listTemp
                                        map["type"] = 0
                                        flutterResult?.success(map)
                                    }
                                }
                            }
                        }
                    }

                } else {
                    Log.d("LOG", "------success----$listTemp")
                    //返回到多张图片
                    val map = HashMap<String, Any?>()
                    map["photoList"] = listTemp
                    map["type"] = 0
                    flutterResult?.success(map)
                }
            } else if (requestCode == 10003) {
                // Paths come back under extra_result_selection_path; the first path alone decides
                // whether the whole selection is handled as images or as one video.
                val selectedPaths =
                    data?.getStringArrayListExtra("extra_result_selection_path")


                val listTemp = arrayListOf<String?>()
                if (selectedPaths != null && selectedPaths.size > 0) {
                    if (ImageUtils.isImage(selectedPaths[0])) {
                        // Works like the request code 3 branch, for example 2 images reply after 2
                        // callbacks, but no loading dialog is shown first.
                        var uploadDone = 0
                        selectedPaths.forEachIndexed { index, media ->
                            ImageCompressionUtil.lubanCompression(this, media) { compressFile ->
                                dismissLoadingDialog()
                                UploadUtil.uploadOne(this, UploadItem(compressFile)) { response ->
                                    dismissLoadingDialog()
                                    response.result?.uploadUrl?.let { sLink -> listTemp.add(sLink) }

                                    // Same rule as the album list: the reply goes out once every
                                    // callback has run, and only with at least one URL.
                                    uploadDone++
                                    if (uploadDone == selectedPaths.size) {
                                        if (listTemp.size > 0) {
                                            Log.d("LOG", "----------$listTemp")
                                            //以数组形式返回所有图片地址
                                            val map = HashMap<String, Any?>()
                                            map["photoList"] = listTemp
                                            map["type"] = 0
                                            flutterResult?.success(map)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Only the first path is uploaded as video, and the reply carries type 1.
                        val mediaPath = selectedPaths[0];
                        transcodeAndUploadVideo(mediaPath,1)
                    }

                }

            }
        }
    }

    /**
     * Shows a dialog, transcodes the file through AppCleanup, uploads the transcoded path and
     * replies with coverImageUrl, videoUrl and, only when type is not null, type.
     */
    fun transcodeAndUploadVideo(
        selectedPath: String, type: Int?
    ) {
        //视频需要转码。
        showLoadingDialog("视频转码中")
        AppCleanup.transcodeVideo(
            null, selectedPath
        ) { newVideoPath: String ->
            //上传。
            VideoUploadUtil.upload(
                this@BaseFlutterAct, UploadVideoModel(newVideoPath)
            ) { response ->
                dismissLoadingDialog()
                // When no reply is pending, the upload still runs but no map is built.
                flutterResult?.let {
                    val map = HashMap<String, Any?>()
                    type?.let { type ->
                        map["type"] = type
                    }
                    // Thumbnail and video URLs are null when the upload response has no result.
                    map["coverImageUrl"] =response.result?.uploadThumb
                    map["videoUrl"] = response.result?.uploadUrl
                    it.success(map)
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases AppCleanup, the helper transcodeAndUploadVideo uses for transcoding, once the
        // activity is destroyed.
        AppCleanup.release()
    }

}
