/*
 * Headless fragment that issues the system permission request with a fixed request code and turns
 * the answer into one of three listener calls. onRequestPermissionsResult reads the rationale flag
 * for each returned permission and hands everything to dispatchResult, which picks the outcome.
 * The instance is retained across configuration changes, keeping its listener.
 */
package com.garlanix.tg.parent.common.permissions;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;
    private Permissions.IPermissionsRequest permissionRequest;

    @TargetApi(value = Build.VERSION_CODES.M)
    boolean isPermissionGranted(String permission) {
        // Needs the fragment attached; Permissions ensures this by executing the add transaction
        // at once.
        return getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(value = Build.VERSION_CODES.M)
    boolean isPermissionRevoked(String permission) {
        return getActivity().getPackageManager().isPermissionRevokedByPolicy(permission, getActivity().getPackageName());
    }


    void dispatchResult(String[] permissions, int[] grantResults, boolean[] shouldShowRequestPermissionRationales) {
        List<String> deniedPermissions = new ArrayList<>();
        List<String> grantedPermissions = new ArrayList<>();
        // Counts permissions, granted or not, for which the system would still show a rationale.
        int numAskAgainNo = 0;
        for (int i = 0, size = permissions.length; i < size; i++) {
            final boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                grantedPermissions.add(permissions[i]);
            } else {
                deniedPermissions.add(permissions[i]);
            }
            Log.e("Permission", "onRequestPermissionsResult permission:" + permissions[i] + ",shouldShowRequestPermissionRationale:" + shouldShowRequestPermissionRationales[i]);
            if (shouldShowRequestPermissionRationales[i]) {
                ++numAskAgainNo;
            }
        }
        // With no listener the result is dropped.
        if (permissionRequest != null) {
            // All granted, including empty arrays, gives onPermissionsGranted; a denial with no
            // rationale anywhere, as after the user chose not to be asked again, gives
            // onPermissionsDenied with only the denied names; a denial with any rationale gives
            // onPermissionsAskApply with every requested name. E.g. CAMERA denied with rationale
            // true leads to onPermissionsAskApply.
            if (deniedPermissions.isEmpty()) {
                permissionRequest.onPermissionsGranted(grantedPermissions.toArray(new String[grantedPermissions.size()]));
            } else {
                if (numAskAgainNo == 0) {
                    permissionRequest.onPermissionsDenied(deniedPermissions.toArray(new String[deniedPermissions.size()]));
                } else {
                    permissionRequest.onPermissionsAskApply(permissions);
                }
            }
        }
    }

    @TargetApi(value = Build.VERSION_CODES.M)
    void requestPermissionsFromSystem(@NonNull String[] permissions) {
        Log.e("Permissions", "requestPermissions");
        requestPermissions(permissions, REQUEST_CODE);
    }

    public void setPermissionsRequest(Permissions.IPermissionsRequest permissionRequest) {
        this.permissionRequest = permissionRequest;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @TargetApi(value = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("Permissions", "onRequestPermissionsResult");
        // Only answers to requestPermissionsFromSystem, which always uses REQUEST_CODE, are
        // handled.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // Filled in the same order as permissions so dispatchResult can match entries by index.
        final boolean[] shouldShowRequestPermissionRationales = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; ++i) {
            shouldShowRequestPermissionRationales[i] = shouldShowRequestPermissionRationale(permissions[i]);
        }
        dispatchResult(permissions, grantResults, shouldShowRequestPermissionRationales);
    }
}
