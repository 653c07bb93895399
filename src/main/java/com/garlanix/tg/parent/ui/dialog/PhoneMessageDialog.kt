/*
 * Shows a centered, full-width message dialog whose content is rendered from HTML, with a title
 * and up to two buttons. The init block inflates the layout, fills the texts, wires the listeners
 * and labels the buttons. Taps reach the Callback from setCallback, onStart resizes the window on
 * each start, and setTouchOutsideCancelable can loosen the default of no outside-tap cancel.
 */
package com.garlanix.tg.parent.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.parent.R

class PhoneMessageDialog(context: Context,
                         title: String, content: String,
                         btnText: Array<String>) : Dialog(context, R.style.dialog_common) {
    private var callback: Callback? = null
    protected var tv_cancel: TextView? = null
    protected var tv_confirm: TextView? = null
    protected var tv_content: TextView? = null
    protected var tv_title: TextView? = null

    init {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_phone_message)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_confirm = findViewById(R.id.tv_confirm)
        tv_content = findViewById(R.id.tv_content)
        tv_title = findViewById(R.id.tv_title)
        // The content is parsed as HTML, so markup tags show as styled text; empty content keeps
        // the layout's text.
        if (!StringUtils.isEmpty(content)) {
            tv_content?.setText(Html.fromHtml(content))
        }
        if (!StringUtils.isEmpty(title)) {
            tv_title?.setText(title)
        }
        initListener()
        // ["Cancel","OK"] labels both buttons in order, ["OK"] hides cancel, and an empty array
        // hides both.
        if (btnText.size > 0) {
            if (btnText.size > 1) {
                tv_cancel?.setText(btnText[0])
                tv_confirm?.setText(btnText[1])
            } else {
                tv_cancel?.visibility = View.GONE
                tv_confirm?.setText(btnText[0])
            }
        } else {
            tv_cancel?.visibility = View.GONE
            tv_confirm?.visibility = View.GONE
        }
    }

    private fun initListener() {
        // Confirm does not dismiss; only the cancel button both notifies and closes.
        tv_confirm?.setOnClickListener { callback?.callback() }
        tv_cancel?.setOnClickListener {
            callback?.cancel()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = window!!
        dialogWindow.setGravity(Gravity.CENTER)
        val d = DisplayMetrics()
        val m = dialogWindow.windowManager
        m.defaultDisplay.getMetrics(d)
        // The width is the display width in pixels, and the height stays as it is.
        dialogWindow.setLayout(d.widthPixels, dialogWindow.getAttributes().height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(0x01000000))
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * One flag sets both outside-tap and back-key cancelling. When it is true, the dialog can
     * close without either button, and Callback.cancel is not called.
     */
    fun setTouchOutsideCancelable(mIsCancleOnTouchOutside: Boolean) {
        setCanceledOnTouchOutside(mIsCancleOnTouchOutside)
        setCancelable(mIsCancleOnTouchOutside)
    }

    interface Callback {
        fun callback()
        fun cancel()
    }
}
