/*
 * Fetches a string resource by id from the context's resources.
 */
package com.lib.common.tool;

import android.content.Context;

public class ResourceUtils {

    public static String getStr(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
