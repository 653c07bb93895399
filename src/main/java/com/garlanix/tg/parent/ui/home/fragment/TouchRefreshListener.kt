/*
 * Posts a fixed string event on the default EventBus for every move event of a touch gesture, so
 * one drag can post many times.
 */
package com.garlanix.tg.parent.ui.home.fragment

import android.view.MotionEvent
import android.view.View
import org.greenrobot.eventbus.EventBus

class TouchRefreshListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (MotionEvent.ACTION_MOVE == event.action) {
            EventBus.getDefault().post("刷新阈值")
        }
        // Returning false leaves the touch unconsumed, so the view's own scrolling still works.
        return false
    }
}
