/*
 * An animation listener whose end callback only defers to the adapter's default, so attaching it
 * adds no behaviour.
 */
package com.garlanix.tg.parent.ui.home.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 动画监听，结束时无额外处理。
 */
internal class HomeKeAnimationListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
