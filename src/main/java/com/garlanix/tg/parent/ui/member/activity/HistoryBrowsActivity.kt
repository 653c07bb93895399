/*
 * Hosts HistoryBrowsFragment as the single fragment of SingleFragmentActivity; the companion's
 * getIntent builds a plain intent with no extras.
 */
package com.garlanix.tg.parent.ui.member.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity
import com.garlanix.tg.parent.ui.member.fragment.HistoryBrowsFragment

/**
 * 历史浏览
 */
class HistoryBrowsActivity : SingleFragmentActivity() {

    companion object Instance {
        @JvmStatic
        fun getIntent(context: Context?): Intent = Intent(context, HistoryBrowsActivity::class.java)
    }

    override fun onCreateFragment(): Fragment = HistoryBrowsFragment.newInstance()
}
