/*
 * Shows a non-cancellable notice with the caller's message, three tappable links and
 * cancel/confirm buttons. The links open agreement pages in WebViewActivity, reading their
 * addresses from string resources. The service agreement link also carries whether the user has
 * accepted the license, taken from AppSettings. The two buttons close the dialog and then call the
 * optional listeners.
 */
package com.garlanix.tg.parent.ui.bank_card.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.databinding.DialogPersionalInfoProtectBinding
import com.garlanix.tg.parent.storage.AppSettings
import com.garlanix.tg.parent.ui.h5.activity.WebViewActivity

/**
 * desc   : 个人信息保护提示: the message with links to the user agreement, the privacy policy and
 * (when showChildPrivacy) the children's privacy policy; cancel and confirm call their listeners
 * and close the dialog.
 */
class PersionalInfoProtectDialog @JvmOverloads constructor(
        val mContext: Context,
        private val message: String,
        private val showChildPrivacy: Boolean = true
) : Dialog(mContext, R.style.dialog_common) {

    /**
     * Both listeners are optional; a button with no listener only closes the dialog.
     */
    private var mConfirmListener: (() -> Unit)? = null
    private var mCancelListener: (() -> Unit)? = null

    fun setIClickConfirmListener(listener: () -> Unit) {
        mConfirmListener = listener
    }

    fun setIClickCancelListener(listener: () -> Unit) {
        mCancelListener = listener
    }

    /** The agreement pages, opened the way the app's other agreement links open them. */
    private fun openPage(link: String) {
        mContext.startActivity(WebViewActivity.getBrowserIntent(mContext, link, true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogPersionalInfoProtectBinding.fromInflater(LayoutInflater.from(mContext))
        setContentView(binding.root)
        setCancelable(false)
        binding.tvDialogMessage.text = message
        binding.tvUserAgreenment.setOnClickListener { openPage(mContext.getString(R.string.user_agreenment_link)) }
        binding.tvProvacy.setOnClickListener {
            // The query is appended as-is to the resource string. An accepted license gives
            // ?isAgreed=1&onapp=1, and otherwise ?isAgreed=0&onapp=1.
            val agreed = if (AppSettings.isUserLicenseAccepted()) "?isAgreed=1&onapp=1" else "?isAgreed=0&onapp=1"
            openPage(mContext.getString(R.string.user_service_agreement_link) + agreed)
        }
        // GONE rather than INVISIBLE, so the hidden link also takes no space; its click listener
        // is still set but cannot fire.
        binding.tvChildPrivacy.visibility = if (showChildPrivacy) View.VISIBLE else View.GONE
        binding.tvChildPrivacy.setOnClickListener { openPage(mContext.getString(R.string.child_agreement_link)) }
        // Dismissing before the listener runs means the listener can open another dialog or finish
        // the activity with this one already closed.
        binding.tvDialogNegative.setOnClickListener {
            dismiss()
            mCancelListener?.invoke()
        }
        binding.tvDialogPositive.setOnClickListener {
            dismiss()
            mConfirmListener?.invoke()
        }
    }
}
