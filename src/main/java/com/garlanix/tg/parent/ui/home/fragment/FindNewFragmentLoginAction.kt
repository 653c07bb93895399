/*
 * A no-argument callback that starts login from the host activity; requireActivity throws if the
 * fragment is detached.
 */
package com.garlanix.tg.parent.ui.home.fragment

import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper

/**
 * 跳转登录动作。
 */
internal class FindNewFragmentLoginAction(private val fragment: FindNewFragment) : () -> Unit {
    override fun invoke() {
        CustomerHelper.login(fragment.requireActivity())
    }
}
