/*
 * Front end for runtime permission requests from an activity. The constructor finds a headless
 * PermissionsFragment under TAG, or adds and attaches one at once, so every Permissions built for
 * the same activity shares that one fragment. request checks each permission: when all are granted
 * it calls onPermissionsGranted itself with no system dialog; otherwise it sends only the
 * ungranted ones to the fragment, whose system result comes back through the same listener.
 * setPermissionsRequest must be called before request so both paths have a listener. Below API 23
 * every permission counts as granted.
 */
package com.garlanix.tg.parent.common.permissions;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请
 */
public final class Permissions {
    public static final String TAG = "Permissions";

    public static final String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA};

    public static final String[] CAMERA_AUDIO_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    public static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};


    public static final String[] PHONE_STATE_PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE};


    /** Device identity (IMEI) for push and security. */
    public static final String[] IMEI = PHONE_STATE_PERMISSIONS;

    /**
     * Same array instance as LOCATION_PERMISSIONS, just as IMEI is for PHONE_STATE_PERMISSIONS.
     */
    public static final String[] LOCATION = LOCATION_PERMISSIONS;

    public static final String[] STORAGE_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    /** Taking or picking a photo: the camera and the pictures on storage. */
    public static final String[] PHOTO = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] RECORD_AUDIO_PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO};

    public static final String[] CONTACTS_PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS};

    public static final String[] CALL_PHONE_PERMISSIONS = new String[]{Manifest.permission.CALL_PHONE};


    PermissionsFragment fragment;
    private IPermissionsRequest permissionRequest;

    private PermissionsFragment findFragment(Activity activity) {
        return (PermissionsFragment) activity.getFragmentManager().findFragmentByTag(TAG);
    }

    private PermissionsFragment getOrCreateFragment(Activity activity) {
        PermissionsFragment permissionsFragment = findFragment(activity);
        boolean isNewInstance = permissionsFragment == null;
        if (isNewInstance) {
            permissionsFragment = new PermissionsFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state.
            fragmentManager
                    .beginTransaction()
                    .add(permissionsFragment, TAG)
                    .commitAllowingStateLoss();
            // Runs the add right away so the fragment is attached and getActivity works in the
            // checks that follow the constructor.
            fragmentManager.executePendingTransactions();
        }

        return permissionsFragment;
    }


    public Permissions(@NonNull Activity activity) {
        fragment = getOrCreateFragment(activity);
    }

    public boolean isGranted(String permission) {
        // Below API 23 permissions are granted at install, so the fragment isn't consulted.
        return !isRuntimePermissionSupported() || fragment.isPermissionGranted(permission);
    }

    boolean isRuntimePermissionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public boolean isRevokedByPolicy(String permission) {
        return isRuntimePermissionSupported() && fragment.isPermissionRevoked(permission);
    }

    public void request(String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        List<String> grantedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // A permission revoked by policy cannot be granted, so it goes to the system, which
            // reports it as denied without showing a dialog.
            if (isGranted(permission)) {
                grantedPermissions.add(permission);
            } else if (isRevokedByPolicy(permission)) {
                deniedPermissions.add(permission);
            } else {
                deniedPermissions.add(permission);
            }
        }
        // An empty argument list also lands here and reports an empty granted array. Granted
        // permissions are left out of the system request, so a later callback names only the
        // subset that was asked for; e.g. with CAMERA granted and RECORD_AUDIO not, only
        // RECORD_AUDIO is requested.
        if (deniedPermissions.isEmpty()) {
            if (permissionRequest != null) {
                permissionRequest.onPermissionsGranted(grantedPermissions.toArray(new String[grantedPermissions.size()]));
            }
        } else {
            requestFromFragment(deniedPermissions.toArray(new String[deniedPermissions.size()]));
        }
    }

    /**
     * Reached only when a permission is not granted, which isGranted rules out below API 23.
     */
    @TargetApi(value = Build.VERSION_CODES.M)
    void requestFromFragment(String[] permissions) {
        fragment.requestPermissionsFromSystem(permissions);
    }

    public void setPermissionsRequest(IPermissionsRequest permissionRequest) {
        this.permissionRequest = permissionRequest;
        // Set on the shared fragment too, replacing any listener that an earlier Permissions for
        // this activity installed.
        fragment.setPermissionsRequest(permissionRequest);
    }

    /**
     * onPermissionsGranted can come from request directly or from the fragment; the other two come
     * only from the fragment's result.
     */
    public interface IPermissionsRequest {
        /**
         * 权限允许申请之后会回调这个方法。
         */
        void onPermissionsAskApply(String[] permissions);

        /**
         * 所需权限均已具备时回调。
         */
        void onPermissionsGranted(String[] permissions);

        /**
         * 权限拒绝，并且不允许用户申请。
         */
        void onPermissionsDenied(String[] permissions);
    }


}
