package com.garlanix.tg.parent.ui.home.bean

import java.io.Serializable

//刷新类别
data class RefreshByTypeBean(val type: Int?) : Serializable
