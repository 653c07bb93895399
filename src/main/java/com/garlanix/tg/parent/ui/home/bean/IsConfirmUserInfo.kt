package com.garlanix.tg.parent.ui.home.bean

class IsConfirmUserInfo {
    /**
     * Nullable with no default value, so callers must handle null status.
     */
    var status: Int? = null
}
