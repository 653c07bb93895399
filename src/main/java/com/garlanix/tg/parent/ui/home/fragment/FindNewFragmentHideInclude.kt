/*
 * A no-argument callback that hides the find page's include area; the cast on bindingView throws
 * if the binding is not a FragmentFindNewBinding.
 */
package com.garlanix.tg.parent.ui.home.fragment

import android.view.View
import com.garlanix.tg.parent.databinding.FragmentFindNewBinding

/**
 * 隐藏 include 区域。
 */
internal class FindNewFragmentHideInclude(private val fragment: FindNewFragment) : () -> Unit {
    override fun invoke() {
        (fragment.bindingView as FragmentFindNewBinding).includeView.setVisibility(View.GONE)
    }
}
