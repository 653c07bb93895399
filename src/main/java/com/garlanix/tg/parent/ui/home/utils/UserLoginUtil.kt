/*
 * Forwards login-state changes from the shared UserLoginManager to a boolean listener: true on
 * login and false on logout. It subscribes in onCreate and unsubscribes in onDestroy, so it must
 * be added to a lifecycle to receive anything, and events arrive only between those two callbacks.
 */
package com.garlanix.tg.parent.ui.home.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.garlanix.tg.parent.model.user.UserLoginManager

import timber.log.Timber

/**
 * 用户登录工具类
 */
class UserLoginUtil(val listener: (Boolean) -> Unit) : DefaultLifecycleObserver,
    UserLoginManager.OnLoginStateChangeListener {
    override fun login() {//"已登录"
        listener.invoke(true)
    }

    override fun logout() {//"未登录"
        listener.invoke(false)
    }

    override fun onCreate(owner: LifecycleOwner) {
        Timber.e("UserLoginUtil onCreate")
        // 生命周期绑定
        UserLoginManager.getInstance().addLoginStateListener(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.e("UserLoginUtil onDestroy")
        UserLoginManager.getInstance().removeLoginStateListener(this)
    }
}
