/*
 * A scroll listener that only logs, writing each scroll-state change and each scroll delta to the
 * debug log under one tag.
 */
package com.garlanix.tg.parent.ui.home.fragment

import android.util.Log
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 滚动日志监听。
 */
internal class HomeKeScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // This line is also labelled onScrolled, so state lines differ from delta lines only by
        // the single value before the dashes.
        Log.d("demoRecyclerView", "onScrolled: " + newState + "---")
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        Log.d("demoRecyclerView", "onScrolled: " + dx + "---" + dy)
    }
}
