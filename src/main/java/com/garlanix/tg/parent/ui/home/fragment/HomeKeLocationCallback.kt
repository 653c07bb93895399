/*
 * A location result callback that reloads the home fragment through load only when the request
 * succeeded; failures are ignored.
 */
package com.garlanix.tg.parent.ui.home.fragment

import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.map.util.LocationBean

/**
 * 定位成功后重新加载。
 */
internal class HomeKeLocationCallback(private val fragment: HomeKeFragment) : (ComponentResponseBean<LocationBean>) -> Unit {
    override fun invoke(it: ComponentResponseBean<LocationBean>) {
        if (it.isSuccess) {
            fragment.load()
        }
    }
}
