/*
 * Restricts input to numbers and limits its length to figures through a single LengthFilter. A
 * text watcher added in init forwards each change to the listener and reports completion once the
 * length reaches figures.
 */
package com.garlanix.tg.parent.ui.member.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A field for a short numeric verification code (4 digits): reports every change, and the code
 * once all digits are entered.
 */
class VerifyCodeEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnVerifyCodeChangedListener {
        fun onVerCodeChanged(s: CharSequence, start: Int, before: Int, count: Int)
        fun onInputCompleted(s: CharSequence)
    }

    private var listener: OnVerifyCodeChangedListener? = null

    /** Number of digits of the code. */
    var figures = 4
        set(value) {
            field = value
            // Replaces the whole filter array, so any filter set earlier is dropped; for example,
            // figures = 6 allows six digits.
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(figures))
        addTextChangedListener(object : MyTextWatch() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Null text is passed on as empty.
                val text = s ?: ""
                listener?.onVerCodeChanged(text, start, before, count)
                // Fires on every change that leaves exactly figures characters, so replacing one
                // digit of a full 4-digit code fires it again.
                if (text.length == figures) {
                    listener?.onInputCompleted(text)
                }
            }
        })
    }

    fun setOnVerifyCodeChangedListener(listener: OnVerifyCodeChangedListener?) {
        this.listener = listener
    }
}
