// Stand-in for Baidu's map SDK (initializer): keeps the application context; no native libraries to load.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }
}
