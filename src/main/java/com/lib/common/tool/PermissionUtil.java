package com.lib.common.tool;

import android.Manifest;
import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runtime permissions that the app needs, asked through EasyPermissions.
 */
public class PermissionUtil {
    public static final int REQUEST_APP = 100;
    public static final int REQUEST_CAMERA = 101;

    private static final String[] APP_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Asks for the app's permissions that it does not hold yet.
     */
    public static void checkAppPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : APP_PERMISSIONS) {
            if (!EasyPermissions.hasPermissions(activity, permission)) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            EasyPermissions.requestPermissions(activity, "", REQUEST_APP, missing.toArray(new String[0]));
        }
    }

    /**
     * Whether the camera may be used; asks for it when not.
     */
    public static boolean checkCameraPermission(Activity activity) {
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)) {
            return true;
        }
        EasyPermissions.requestPermissions(activity, "", REQUEST_CAMERA, Manifest.permission.CAMERA);
        return false;
    }
}
