/*
 * Shows a toast at once; true picks the long duration, false the short one.
 */
package com.lib.widget.toast;

import android.content.Context;
import android.widget.Toast;

public class UIToast {

    public static void showToast(Context context, String msg, boolean longType) {
        Toast.makeText(context, msg, longType ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
