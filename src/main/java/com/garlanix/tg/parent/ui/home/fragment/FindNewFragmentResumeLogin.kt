/*
 * Starts login through the host activity; requireActivity throws if the fragment is no longer
 * attached.
 */
package com.garlanix.tg.parent.ui.home.fragment

import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper

/**
 * onResume 中的登录动作。
 */
internal class FindNewFragmentResumeLogin(private val fragment: FindNewFragment) : () -> Unit {
    override fun invoke() {
        CustomerHelper.login(fragment.requireActivity())
    }
}
