/*
 * Static helpers over Permissions. applyPermissions and requestPermissions build a new Permissions
 * for the activity, install a listener that turns the three outcomes into onSuccess or onFailure,
 * and store the time of each outcome in a static map keyed by activity.toString(). A new call for
 * the same activity within 500 ms of a stored outcome returns at once without any callback. Other
 * helpers make a readable label for a set of permissions, show dialogs that re-request, open
 * settings or finish the activity, and show the notification dialog at most once every seven days
 * unless forced.
 */
package com.garlanix.tg.parent.common.permissions;

import android.Manifest;
import android.app.Activity;
import android.util.Log;

import com.garlanix.tg.parent.common.utils.AppUtils;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.NotificationDialog;
import com.garlanix.tg.parent.storage.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionsHelper {

    /**
     * Entries stay until clearRequestRecord removes them; a newer outcome overwrites the stored
     * time.
     */
    private static Map<String, Long> lastRequestTimes = new HashMap<>();

    private PermissionsHelper() {
    }

    public static void applyPermissions(Activity activity, IApplyPermissionCallback applyCallback, boolean requestAgain, String... permissions) {
        // A dropped call reports neither onSuccess nor onFailure.
        if (isRecentlyRequested(activity)) {
            return;
        }
        Permissions permissionsRequester = new Permissions(activity);
        permissionsRequester.setPermissionsRequest(new Permissions.IPermissionsRequest() {
            @Override
            public void onPermissionsAskApply(String[] permissions) {
                Log.e("Permissions", "onPermissionsAskApply");
                // With requestAgain the dialog's positive button calls request on this same
                // Permissions, so this listener handles the retry and the 500 ms check does not
                // apply to it.
                if (requestAgain) {
                    showRationaleDialog(activity, permissionsRequester, permissions);
                } else if (applyCallback != null) {
                    applyCallback.onFailure();
                }
                lastRequestTimes.put(activity.toString(), System.currentTimeMillis());
            }

            @Override
            public void onPermissionsGranted(String[] permissions) {
                Log.e("Permissions", "onPermissionsGranted");
                if (applyCallback != null) {
                    applyCallback.onSuccess();
                }
                lastRequestTimes.put(activity.toString(), System.currentTimeMillis());
            }

            @Override
            public void onPermissionsDenied(String[] permissions) {
                Log.e("Permissions", "onPermissionsDenied");
                if (applyCallback != null) {
                    applyCallback.onFailure();
                }
                lastRequestTimes.put(activity.toString(), System.currentTimeMillis());
            }
        });
        permissionsRequester.request(permissions);
    }

    public static void applyPermissionsSilently(Activity activity, IApplyPermissionCallback applyCallback, String... permissions) {
        // Passing false makes a denial that could be asked again report onFailure instead of
        // showing the dialog.
        applyPermissions(activity, applyCallback, false, permissions);
    }

    public static String permissionsDescription(String... permissions) {
        StringBuilder builder = new StringBuilder();
        // Keyed by group so duplicates collapse: both location permissions add one label. Labels
        // come out in HashMap order, not argument order, and unknown permissions add nothing.
        Map<String, String> permissionNames = new HashMap<>();
        for (String permission : permissions) {
            if (Permissions.LOCATION_PERMISSIONS[1].equals(permission) || Permissions.LOCATION_PERMISSIONS[0].equals(permission)) {
                permissionNames.put("location", "定位权限");
            } else if (Permissions.STORAGE_PERMISSIONS[0].equals(permission) || Permissions.STORAGE_PERMISSIONS[1].equals(permission)) {
                permissionNames.put("storage", "存储权限");
            } else if (Permissions.CAMERA_PERMISSIONS[0].equals(permission)) {
                permissionNames.put("camera", "拍照权限");
            } else if (Permissions.RECORD_AUDIO_PERMISSIONS[0].equals(permission)) {
                permissionNames.put("record", "录音权限");
            } else if (Permissions.PHONE_STATE_PERMISSIONS[0].equals(permission)) {
                permissionNames.put("phone", "电话权限");
            } else if (Manifest.permission.WRITE_CONTACTS.equals(permission) || Manifest.permission.READ_CONTACTS.equals(permission)) {
                permissionNames.put("contact", "联系人权限");
            }
        }
        for (Map.Entry<String, String> entry : permissionNames.entrySet()) {
            builder.append(entry.getValue());
            builder.append("、");
        }
        String permissionsDescription = builder.toString();
        // Drops the trailing separator. If no permission is known, the builder is empty and
        // the empty text is returned as is.
        if (permissionsDescription.isEmpty()) {
            return permissionsDescription;
        }
        // Strips the one-character separator; e.g. CAMERA plus both storage permissions give two
        // labels joined by 、 in map order.
        return permissionsDescription.substring(0, permissionsDescription.length() - 1);
    }

    public static String[] mergePermissions(String[]... permissions) {
        // Concatenates in argument order and keeps duplicates.
        List<String> list = new ArrayList<>();
        for (String[] ps : permissions) {
            Collections.addAll(list, ps);
        }
        return list.toArray(new String[0]);
    }

    /**
     * 该页面是否在500毫秒内刚处理过权限申请结果
     */
    public static boolean isRecentlyRequested(Activity activity) {
        Long lastRequestTime = lastRequestTimes.get(activity.toString());
        if (lastRequestTime == null) {
            return false;
        }
        // E.g. an outcome stored at 1000 blocks a call at 1300 (300 < 500) but not one at 1500.
        return System.currentTimeMillis() - lastRequestTime < 500;
    }

    /**
     * 距上次弹出通知对话框是否已超过7天
     */
    private static boolean isRecheckDue() {
        long lastChecked = AppSettings.getOpenNotificationDialogTime();
        // 7 * 24 * 60 * 60 * 1000 is 604800000, small enough for int arithmetic.
        return System.currentTimeMillis() - lastChecked > 7 * 24 * 60 * 60 * 1000;
    }


    /**
     * 申请权限
     *
     * @param activity      Activity
     * @param applyCallback 权限申请回调
     * @param permissions   权限组合
     */
    public static void requestPermissions(Activity activity, IApplyPermissionCallback applyCallback, boolean requestAgain, String... permissions) {
        if (isRecentlyRequested(activity)) {
            return;
        }
        Permissions permissionsRequester = new Permissions(activity);
        permissionsRequester.setPermissionsRequest(new Permissions.IPermissionsRequest() {
            @Override
            public void onPermissionsAskApply(String[] permissions) {
                // Unlike applyPermissions, a denial that could be asked again never shows a dialog
                // here; it reports onFailure.
                if (applyCallback != null) {
                    applyCallback.onFailure();
                }
                lastRequestTimes.put(activity.toString(), System.currentTimeMillis());
            }

            @Override
            public void onPermissionsGranted(String[] permissions) {
                if (applyCallback != null) {
                    applyCallback.onSuccess();
                }
                lastRequestTimes.put(activity.toString(), System.currentTimeMillis());
            }

            @Override
            public void onPermissionsDenied(String[] permissions) {
                if (applyCallback != null) {
                    applyCallback.onFailure();
                }
                lastRequestTimes.put(activity.toString(), System.currentTimeMillis());
            }
        });
        permissionsRequester.request(permissions);
    }

    /**
     * 移除记录
     * */
    public static void clearRequestRecord(Activity activity) {
        // Lets the next request for this activity run even within 500 ms of the last outcome.
        lastRequestTimes.remove(activity.toString());
    }


    private static void showRationaleDialog(Activity activity, Permissions permissionsRequester, String... permissions) {
        // Not cancelable, so the user must pick: 暂不 finishes the activity and 去开启 asks the system
        // again for the same permissions.
        new AlertCommonDialog
                .Builder(activity)
                .setTitle("权限申请")
                .setCancelable(false)
                .setMessage(String.format("%s为必选项，全部开通才可以正常使用APP，请开启", permissionsDescription(permissions)))
                .setNegativeButton("暂不", (di, i) -> activity.finish())
                .setPositiveButton("去开启", (di, i) -> permissionsRequester.request(permissions))
                .create()
                .show();
    }

    public static void showSettingsDialog(Activity activity, String format, String... permissions) {
        // format needs one %s, which receives the permission label; 取消 finishes the activity and
        // 去设置 opens the app's settings page through AppUtils.
        new AlertCommonDialog
                .Builder(activity)
                .setTitle("权限申请")
                .setCancelable(false)
                .setMessage(String.format(format, permissionsDescription(permissions)))
                .setNegativeButton("取消", (di, i) -> activity.finish())
                .setPositiveButton("去设置", (di, i) -> AppUtils.openAppSettings())
                .create()
                .show();
    }

    public static void showNotificationDialog(Activity activity, boolean forceAlert) {
        if (forceAlert || isRecheckDue()) {
            new NotificationDialog(activity).show();
            // The time is saved when the dialog is shown, so the seven-day wait starts then,
            // whatever the user does.
            AppSettings.setOpenNotificationDialogTime(System.currentTimeMillis());
        }
    }


    /**
     * Receives one call per completed request: onSuccess when everything is granted, onFailure
     * otherwise, except when applyPermissions shows the rationale dialog instead.
     */
    public interface IApplyPermissionCallback {
        void onSuccess();

        void onFailure();
    }

}
