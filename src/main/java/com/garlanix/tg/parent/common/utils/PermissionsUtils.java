package com.garlanix.tg.parent.common.utils;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.garlanix.tg.parent.common.permissions.Permissions;

import rx.functions.Action1;

/**
 * Asks for a permission group and answers true only when all of it is granted.
 */
public class PermissionsUtils {

    public static void getCameraPermission(Activity activity, Action1<Boolean> callback) {
        // activity is not used here. A partial grant calls back false.
        PermissionUtils.permission(Permissions.CAMERA_PERMISSIONS)
                .callback((isAllGranted, granted, deniedForever, denied) -> callback.call(isAllGranted))
                .request();
    }
}
