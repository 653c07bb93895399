package com.garlanix.tg.parent.common.utils
class RefreshTokenUtils { val tag = ""; fun refreshToken(o: androidx.lifecycle.LifecycleOwner?, a: Boolean?, b: Boolean = false) {}
 companion object { val instance = RefreshTokenUtils() } }
