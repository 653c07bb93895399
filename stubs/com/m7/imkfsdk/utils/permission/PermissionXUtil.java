// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk): com.github.7moor-tech:7moor_visitorIm_sdk
// is not served (it is a customer-service IM service). Asks for the permissions through the served
// PermissionX (com.permissionx.guolindev), as the SDK's helper does, and answers the callback.
package com.m7.imkfsdk.utils.permission;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

public class PermissionXUtil {
    public static void checkPermission(Activity activity, final OnRequestCallback callback, String... permissions) {
        boolean all = true;
        for (String p : permissions) {
            all &= PermissionX.isGranted(activity, p);
        }
        if (all || !(activity instanceof FragmentActivity)) {
            if (all) {
                callback.requestSuccess();
            } else {
                callback.requestFail();
            }
            return;
        }
        com.permissionx.guolindev.PermissionX.init((FragmentActivity) activity)
                .permissions(permissions)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        callback.requestSuccess();
                    } else {
                        callback.requestFail();
                    }
                });
    }
}
