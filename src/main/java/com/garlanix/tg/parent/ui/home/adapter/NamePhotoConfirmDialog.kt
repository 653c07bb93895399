package com.garlanix.tg.parent.ui.home.adapter

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garlanix.tg.im.loader.ImageLoader2
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.ImageSelectFragUtil
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.ui.home.fragment.NamePhotoConfirmListener

/**
 * Asks the user to confirm a nickname and avatar before the first post: the nickname starts as the
 * one the server suggests, the avatar as the user's current one. Tapping the avatar picks a new one
 * (camera or album, request codes 3001/3002, forwarded by the fragment to onActivityResult), which
 * is uploaded and then shown.
 */
class NamePhotoConfirmDialog(private val fragment: Fragment, private val nickName: String?) :
    Dialog(fragment.requireContext()) {

    private var confirmListener: NamePhotoConfirmListener? = null
    /**
     * May be null; the default round avatar is then shown.
     */
    private var mPhotoHead: String? = UserLoginManager.getInstance().loginInfo?.userInfo?.img_url
    private lateinit var ivAvatar: ImageView
    private lateinit var etNickname: EditText

    /**
     * Only a result with a non-null upload URL replaces the avatar; on failure the previous avatar
     * stays and the error is shown.
     */
    private val imageSelect = ImageSelectFragUtil(fragment) { result ->
        if (result.isSuccess && result.result?.uploadUrl != null) {
            mPhotoHead = result.result?.uploadUrl
            ImageLoader2.loadCircle(ivAvatar, mPhotoHead, R.mipmap.im_default_round_avatar)
        } else {
            ToastHelper.showShortToast(result.e?.message ?: result.message)
        }
    }

    fun setIClickConfirmListener(listener: NamePhotoConfirmListener?) {
        confirmListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_name_photo_confirm)
        // Fails at once if the layout lacks these views.
        ivAvatar = findViewById<ImageView>(R.id.iv_avatar)!!
        etNickname = findViewById<EditText>(R.id.et_nickname)!!
        etNickname.setText(nickName)
        ImageLoader2.loadCircle(ivAvatar, mPhotoHead, R.mipmap.im_default_round_avatar)
        ivAvatar.setOnClickListener {
            // The listener hears of the tap before the picker opens.
            confirmListener?.onClickAvatar()
            choosePhoto()
        }
        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener {
            val nick = etNickname.text.toString().trim()
            // A nickname of only spaces is rejected; the trimmed name is the one passed on.
            if (nick.isEmpty()) {
                ToastHelper.showShortToast(context.getString(R.string.home_nickname_empty))
                return@setOnClickListener
            }
            // The dialog stays open here; closing it is left to the listener.
            confirmListener?.onClick(mPhotoHead, nick)
        }
    }

    /**
     * Opens the camera/album choice for a new avatar.
     */
    fun choosePhoto() {
        imageSelect.showPhotoDialog()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The host fragment has to forward its results here, or the chosen picture is never
        // uploaded.
        imageSelect.onActivityResult(requestCode, resultCode, data)
    }
}
