package com.garlanix.tg.parent.common.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * The user's on/off switch per push type (PushType key). A type never set counts as on.
 */
public class PushSwitchPrefs {

    private static final String PREFS_NAME = "push_switch";

    public static void put(String pushTypeKey, boolean enabled) {
        SPUtils.getInstance(PREFS_NAME).put(pushTypeKey, enabled);
    }

    public static boolean isEnabled(String pushTypeKey) {
        // Defaults to true, so a push type the user never touched counts as on and a new type
        // starts enabled.
        return SPUtils.getInstance(PREFS_NAME).getBoolean(pushTypeKey, true);
    }

    public static boolean isPushEnabled(String pushTypeKey) {
        return isEnabled(pushTypeKey);
    }
}
