/*
 * Kotlin Function0 that, when invoked, calls onRecordPermissionGranted on the given popup, so
 * TYPE_RECORD reaches its listener. Holds a reference to that popup.
 */
package com.garlanix.tg.parent.common.widget.popup;

import kotlin.jvm.functions.Function0;

public final class RecordPermissionCallback implements Function0 {
    public final PhotoPopupWindow photoPopupWindow;

    public RecordPermissionCallback(PhotoPopupWindow photoPopupWindow) {
        this.photoPopupWindow = photoPopupWindow;
    }

    @Override
    public final Object invoke() {
        photoPopupWindow.onRecordPermissionGranted();
        return null;
    }
}
