/*
 * Lifecycle observer that, when its owner is created, registers a single-location listener on the
 * shared LocationManager. It wraps each result for callback: success carries the location, failure
 * carries null. startLocation starts the permission check and location request, so the owner
 * should reach onCreate first for the listener to be in place. onDestroy cancels the manager's
 * timeout and clears its location listeners.
 */
package com.garlanix.tg.parent.ui.home.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.garlanix.tg.framework.service.location.LocationManager
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.map.util.LocationBean

/**
 * 获取用户的默认地址
 */
class LocationUtil(val callback: (ComponentResponseBean<LocationBean>) -> Unit) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        LocationManager.getInstance().setSingleLocationListener { isSucceed, location ->
            if (isSucceed) {
                callback(ComponentResponseBean(true, location))
            } else {
                callback(ComponentResponseBean(false, null))
            }

        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LocationManager.getInstance().cancelTimeout()
        LocationManager.getInstance().clearLocationListeners()
    }

    /**
     * 开启定位
     */
    fun startLocation() {
        LocationManager.getInstance().checkPermissionsAndLocate()
    }
}
