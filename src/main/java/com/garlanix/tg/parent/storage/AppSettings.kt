package com.garlanix.tg.parent.storage
class AppSettings { companion object { @JvmStatic fun getAppUrl(): String = "" } }
