package com.garlanix.tg.parent.ui.home.fragment

/**
 * Listener of NamePhotoConfirmDialog: onClick gets the chosen avatar url and nickname when the
 * user confirms; onClickAvatar tells that the avatar was tapped (the dialog then opens the picker).
 */
abstract class NamePhotoConfirmListener {
    /**
     * Either value may be null.
     */
    abstract fun onClick(mPhotoHead: String?, mNickName: String?)

    /**
     * Optional: by default it does nothing, so subclasses only have to implement onClick.
     */
    open fun onClickAvatar() {
    }
}
