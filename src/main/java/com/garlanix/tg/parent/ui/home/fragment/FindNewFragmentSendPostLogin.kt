/*
 * Makes the same login call as the other login callbacks, through the host activity, which must
 * still be attached.
 */
package com.garlanix.tg.parent.ui.home.fragment

import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper

/**
 * 发表帖子前的登录动作。
 */
internal class FindNewFragmentSendPostLogin(private val fragment: FindNewFragment) : () -> Unit {
    override fun invoke() {
        CustomerHelper.login(fragment.requireActivity())
    }
}
