/*
 * Shows a non-cancellable dialog for entering a verification code. Its buttons only forward to the
 * caller's listeners, which the caller registers with the two setters before the user taps. A 60
 * second CountDownTimer keeps the resend text disabled and counting down. It starts as soon as the
 * dialog is created and again after each resend. The timer is the one piece of state that
 * startCountDown and dismiss share.
 */
package com.garlanix.tg.parent.ui.bank_card.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.garlanix.tg.parent.R

/**
 * desc   : 民生银行短信验证: asks for the code sent to the reserved phone. Confirm hands the code to
 * the confirm listener (the dialog stays open for another try until the caller closes it);
 * "resend" calls the resend listener and locks itself for 60 s.
 * type 1: confirming a payment, 2: binding a card.
 */
class MinShengBinkDialog(context: Context, private val phone: String, private val type: Int) :
        Dialog(context, R.style.dialog_common) {

    private var mConfirmListener: ((String) -> Unit)? = null
    private var mReSentListener: ((View) -> Unit)? = null
    private var mTimer: CountDownTimer? = null

    fun setIClickConfirmListener(listener: (String) -> Unit) {
        mConfirmListener = listener
    }

    fun setIClickReSentListener(listener: (View) -> Unit) {
        mReSentListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_minsheng_bink)
        // Back and outside taps do nothing, so the close icon is the only way out besides the
        // caller dismissing the dialog.
        setCancelable(false)
        val tvTitle = findViewById<TextView>(R.id.tv_title)!!
        val tvPhone = findViewById<TextView>(R.id.tv_phone)!!
        val etCode = findViewById<EditText>(R.id.et_code)!!
        val tvResend = findViewById<TextView>(R.id.tv_resend)!!
        tvTitle.text = if (type == 1) "支付验证" else "绑卡验证"
        tvPhone.text = "验证码已发送至 " + phone
        findViewById<View>(R.id.iv_close)!!.setOnClickListener { dismiss() }
        tvResend.setOnClickListener { view ->
            mReSentListener?.invoke(view)
            startCountDown(tvResend)
        }
        findViewById<View>(R.id.tv_confirm)!!.setOnClickListener {
            val sms = etCode.text.toString().trim()
            if (sms.isEmpty()) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            // The dialog is not dismissed here. A blank or whitespace-only entry stops at the
            // toast above and never reaches the listener.
            mConfirmListener?.invoke(sms)
        }
        startCountDown(tvResend)
    }

    private fun startCountDown(tvResend: TextView) {
        // This runs after setOnClickListener has made the view clickable, so the lock holds until
        // onFinish.
        tvResend.isClickable = false
        // Cancelling first keeps a single timer; two live timers would overwrite each other's
        // text.
        mTimer?.cancel()
        mTimer = object : CountDownTimer(60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Seconds are rounded up: 59800 ms left shows 60, and 800 ms left shows 1.
                tvResend.text = "重新发送(${millisUntilFinished / 1000 + 1})"
            }

            override fun onFinish() {
                tvResend.text = "重新发送"
                tvResend.isClickable = true
            }
        }.start()
    }

    /**
     * Stops the timer so that no later tick writes to the views of a closed dialog.
     */
    override fun dismiss() {
        mTimer?.cancel()
        super.dismiss()
    }
}
