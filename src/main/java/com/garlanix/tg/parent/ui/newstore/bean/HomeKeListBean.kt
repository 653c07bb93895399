package com.garlanix.tg.parent.ui.newstore.bean

open class HomeKeListBean { var itemType: Int = 0 }
