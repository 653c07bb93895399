/*
 * Shows a centered, full-width dialog from the phone-login bind layout with a cancel button and a
 * bind button. The init block inflates the layout, wires the listeners and labels the buttons from
 * btnText. Taps are forwarded to the Callback set by setCallback, and onStart resizes the window
 * whenever the dialog starts.
 */
package com.garlanix.tg.parent.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.garlanix.tg.parent.R

class PhoneLoginBindWeixinDialog(context: Context,
                       title: String, content: String,
                       btnText: Array<String>) : Dialog(context, R.style.dialog_common) {

    private var callback: Callback? = null

    protected var tv_cancel: TextView? = null
    protected var tv_bind: TextView? = null

    init {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_phone_login_bind_weixin)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_bind = findViewById(R.id.tv_bind)
        initListener()
        // Two or more labels name cancel and bind in order, a single label hides cancel, and none
        // hides both buttons.
        if (btnText.size > 0) {
            if (btnText.size > 1) {
                tv_cancel?.setText(btnText[0])
                tv_bind?.setText(btnText[1])
            } else {
                tv_cancel?.visibility =View.GONE
                tv_bind?.setText(btnText[0])
            }
        } else {
            tv_cancel?.visibility =View.GONE
            tv_bind?.visibility =View.GONE
        }

    }

    private fun initListener() {

        // Bind leaves the dialog open for the callback to handle; cancel notifies and then
        // dismisses.
        tv_bind?.setOnClickListener { v -> callback?.callback() }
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
        // The layout takes the full display width while keeping the current height.
        dialogWindow.setLayout(d.widthPixels, dialogWindow.getAttributes().height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(0x01000000))
    }

    interface Callback {
        fun callback()
        fun cancel()

    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }
}
