package com.lib.common.tool;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the app's own manifest values through the package manager.
 */
public class ManifestUtils {

    /** The manifest's versionName, or "" when the package can't be found. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
