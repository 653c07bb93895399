/*
 * Shows a centered, full-width hint dialog whose title, message and up to two button labels are
 * fixed at construction. The init block inflates the layout, wires the click listeners and then
 * applies the texts. Button taps reach the Callback set through setCallback. onStart resizes the
 * window every time the dialog starts.
 */
package com.garlanix.tg.parent.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.parent.R

/**
 * A null context throws here because of the non-null assertion.
 */
class CommonHintDialog(context: Context?,
                       title: String, content: String,
                       btnText: Array<String>) : Dialog(context!!, R.style.dialog_common) {

    private var callback: Callback? = null

    protected var tv_title: TextView? = null
    var tv_content: TextView? = null
    protected var tv_cancel: TextView? = null
    protected var tv_commit: TextView? = null

    init {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_hint)
        tv_title = findViewById(R.id.tv_title)
        tv_content = findViewById(R.id.tv_content)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_commit = findViewById(R.id.tv_commit)
        initListener()

        // The title view is made visible and filled only when the title is non-empty.
        if (!StringUtils.isEmpty(title)) {
            tv_title?.visibility =View.VISIBLE
            tv_title?.text =title
        }
        tv_content?.text =content
        // ["No","Yes"] labels cancel "No" and commit "Yes"; ["OK"] hides cancel and labels commit
        // "OK"; an empty array hides both buttons. Entries after the second are ignored.
        if (btnText.size > 0) {
            if (btnText.size > 1) {
                tv_cancel?.setText(btnText[0])
                tv_commit?.setText(btnText[1])
            } else {
                tv_cancel?.visibility =View.GONE
                tv_commit?.setText(btnText[0])
            }
        } else {
            tv_cancel?.visibility =View.GONE
            tv_commit?.visibility =View.GONE
        }

    }

    private fun initListener() {

        // Commit only notifies the callback and leaves the dialog open, while cancel notifies and
        // then dismisses. Both look up the callback at tap time.
        tv_commit?.setOnClickListener { v -> callback?.callback() }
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
        // The width is the display width in pixels, and the height keeps the window's current
        // value.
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
