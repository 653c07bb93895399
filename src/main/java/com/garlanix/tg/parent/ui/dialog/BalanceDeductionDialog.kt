/*
 * Shows a centered, full-width confirmation dialog with a title, a message and an optional balance
 * row. The constructor inflates the layout and caches its views. setShowData fills those views,
 * and onStart sizes the window each time the dialog starts. A tap on confirm goes to the Callback
 * given to setCallback.
 */
package com.garlanix.tg.parent.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.parent.R

class BalanceDeductionDialog(context: Context) : Dialog(context, R.style.dialog_common) {

    /**
     * Read only when confirm is tapped, so setCallback may come after construction; while it is
     * null, a tap does nothing.
     */
    private var callback: Callback? = null

    protected var tv_title: TextView? = null
    protected var tv_content: TextView? = null
    protected var tv_balance: TextView? = null
    protected var tv_confirm: TextView? = null
    protected var ll_my_balance: LinearLayout? = null

    init {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_my_balance_deduction)
        tv_title = findViewById(R.id.tv_title)
        tv_content = findViewById(R.id.tv_content)
        tv_balance = findViewById(R.id.tv_balance)
        tv_confirm = findViewById(R.id.tv_confirm)
        ll_my_balance = findViewById(R.id.ll_my_balance)

        initListener()
    }

    private fun initListener() {

        // Confirm does not dismiss the dialog; closing it is left to the callback.
        tv_confirm?.setOnClickListener { v -> callback?.callback() }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = window!!

        dialogWindow.setGravity(Gravity.CENTER)
        val d = DisplayMetrics()
        val m = dialogWindow.windowManager
        m.defaultDisplay.getMetrics(d)
        // The width becomes the full display width in pixels, while the height keeps the window's
        // current value.
        dialogWindow.setLayout(d.widthPixels, dialogWindow.getAttributes().height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(0x01000000))
    }

    interface Callback {
        fun callback()

    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * A null or empty title or content leaves the layout's own text in place.
     */
    fun setShowData(title: String? =null, content: String? =null, balance: String? =null, isShhowBalance: Boolean? =false){
        if (!StringUtils.isEmpty(title)) {
            tv_title?.text = title
        }
        if (!StringUtils.isEmpty(content)) {
            tv_content?.text = content
        }

        // Example: balance "12.5" with isShhowBalance true shows "¥12.5"; a null flag counts as
        // false. Once hidden, the row is never made visible again by this class.
        if (!StringUtils.isEmpty(balance) && isShhowBalance == true) {
            tv_balance?.text = "\u00a5$balance"
        } else {
            ll_my_balance?.visibility =View.GONE
        }
    }
}
