package com.demo.ui.react.tool;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Known only by its registration in AndroidReactPackage: exposed to JS as "AndroidWifi", with no JS methods.
 */
public class AndroidWifiModule extends ReactContextBaseJavaModule {
    public AndroidWifiModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "AndroidWifi";
    }
}
