/*
 * Resets and hides the floating reward text when an animation ends, then rebuilds the fragment's
 * jbText from the sign-task award.
 */
package com.garlanix.tg.parent.ui.home.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

/**
 * 动画结束后复位并隐藏提示文字，更新 jbText。
 */
internal class FindNewFragmentAnimationListener(private val fragment: FindNewFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // The listener can still fire after the fragment is detached, so it returns before
        // touching the binding.
        if (!fragment.isAdded) {
            return
        }
        // With a single target value of 0, the animator runs from the view's current translationY
        // back to rest over 100 ms.
        val animatorStop =
            ObjectAnimator.ofFloat(
                fragment.bindingView.mTvSS,
                "translationY",
                0f
            )
        animatorStop.duration = 100
        animatorStop.start()
        fragment.bindingView.mTvSS.visibility =
            View.GONE
        fragment.jbText = "+" + fragment.integralSignTaskInfoNew?.unitAward
    }
}
