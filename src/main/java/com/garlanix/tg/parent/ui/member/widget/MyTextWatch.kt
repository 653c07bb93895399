/*
 * An open TextWatcher base that keeps the text from the latest beforeTextChanged and onTextChanged
 * calls in startStr and endStr and logs each call, while afterTextChanged is left empty for
 * subclasses to override.
 */
package com.garlanix.tg.parent.ui.member.widget

import android.text.Editable
import android.text.TextWatcher
import timber.log.Timber

open class MyTextWatch:TextWatcher{
    var startStr: CharSequence? = null
    var endStr: CharSequence? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        startStr=s
        Timber.e("beforeTextChanged:$s,start=$start,count=$count,after=$after")
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        endStr=s
        Timber.e("onTextChanged:$s,start=$start,count=$count,before=$before")
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
