/*
 * Hides the fragment's included view by setting it to GONE, so it also takes no layout space. The
 * fragment's binding must be a FragmentFindBinding, or the cast fails.
 */
package com.garlanix.tg.parent.ui.home.fragment

import android.view.View
import com.garlanix.tg.parent.databinding.FragmentFindBinding

class HideIncludeAction(private val fragment: FindFragment) : () -> Unit {
    override fun invoke() {
        (fragment.getBindingView() as FragmentFindBinding).includeView.visibility = View.GONE
    }
}
