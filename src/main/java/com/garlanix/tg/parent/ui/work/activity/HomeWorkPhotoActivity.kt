/*
 * The button opens the image picker; the first picked photo is uploaded, and its address is sent
 * to the view model for a homework record. A loading dialog spans the chain: an upload or request
 * failure closes it at once with a message, while on success it stays open until the status
 * LiveData observed since onCreate delivers a result to showResult.
 */
package com.garlanix.tg.parent.ui.work.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garlanix.tg.im.loader.ImageLoader2
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.activity.BaseActivity
import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.UploadItem
import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.UploadUtil
import com.garlanix.tg.parent.ui.file.model.ImageItem
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.home.viwmodel.IdentifyVM
import com.garlanix.tg.parent.ui.image.activity.ImageSelectActivity
import com.garlanix.tg.parent.ui.work.model.HomeWorkRecordBean

/**
 * Homework check by photo (route "HomeWorkRecord"): the picked photo of the homework is uploaded
 * and sent for recognition; IdentifyVM polls until it is done, then the counts of items and the
 * marked photo are shown.
 */
class HomeWorkPhotoActivity : BaseActivity() {

    private val viewModel by lazy { ViewModelProvider(this).get(IdentifyVM::class.java) }
    private lateinit var tvResult: TextView
    private lateinit var imgPhoto: ImageView

    override fun getLayout(): Int = R.layout.activity_home_work_photo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBar(findViewById(R.id.toolbar), "作业检查")
        tvResult = findViewById<TextView>(R.id.tv_result)!!
        imgPhoto = findViewById<ImageView>(R.id.img_photo)!!
        findViewById<TextView>(R.id.tv_choose_photo)!!.setOnClickListener {
            startActivityForResult(ImageSelectActivity.getIntent(this), REQUEST_PHOTO)
        }
        // Registered with the activity as owner, so results are delivered only while it is started
        // and the observer ends with it.
        viewModel.sendIdentificationStatus().observe(this) { showResult(it) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PHOTO || resultCode != Activity.RESULT_OK) return
        // The safe cast yields null when the extra is missing or not a List; element types are not
        // checked, hence the suppression.
        val images = data?.getSerializableExtra(ImageSelectActivity.RESULT_SELECT_IMAGE_INTENT) as? List<ImageItem>
        // Only the first picked image is used; with no image or no path the method returns before
        // any dialog is shown.
        val path = images?.firstOrNull()?.imagePath ?: return
        showLoadingDialog("")
        UploadUtil.uploadOne(this, UploadItem(path)) { upload ->
            val url = upload.result?.uploadUrl
            // An upload without a URL counts as failed even when reported successful; the message
            // falls back to the default text.
            if (!upload.isSuccess || url.isNullOrEmpty()) {
                dismissLoadingDialog()
                tvResult.text = upload.message ?: "上传失败"
                return@uploadOne
            }
            viewModel.getHomeworkRecord(url).observe(this) { record ->
                // On success the result comes through the polled status; a failed request ends here.
                if (!record.isSuccess) {
                    dismissLoadingDialog()
                    tvResult.text = record.message ?: "识别失败"
                }
            }
        }
    }

    private fun showResult(response: ComponentResponseBean<HomeWorkRecordBean>) {
        dismissLoadingDialog()
        val bean = response.result
        // A failed response or one without a result shows its message, or the default text when it
        // has none.
        if (!response.isSuccess || bean == null) {
            tvResult.text = response.message ?: "识别失败"
            return
        }
        // Example: 10 items, 8 right and 1 doubtful show as "共10题，正确8题，存疑1题".
        tvResult.text = "共${bean.totalItemsNum}题，正确${bean.rightItemsNum}题，存疑${bean.doubtItemsNum}题"
        ImageLoader2.loadObject(imgPhoto, bean.photoUrl)
    }

    companion object {
        private const val REQUEST_PHOTO = 1001

        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, HomeWorkPhotoActivity::class.java)
    }
}
