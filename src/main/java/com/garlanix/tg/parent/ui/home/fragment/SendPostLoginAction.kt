/*
 * Stores "true" under the cache key index_find_jump, then starts the login flow from the
 * fragment's activity.
 */
package com.garlanix.tg.parent.ui.home.fragment

import com.garlanix.tg.parent.storage.CacheManager
import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper

class SendPostLoginAction(private val fragment: FindFragment) : () -> Unit {
    override fun invoke() {
        CacheManager.getInstance().put("index_find_jump", "true")
        CustomerHelper.login(fragment.requireActivity())
    }
}
