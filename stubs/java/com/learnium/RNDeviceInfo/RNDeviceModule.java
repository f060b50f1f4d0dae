// Stand-in for the RNDeviceInfo module (React Native library; its JS runtime can't be had here): constructor and JS name only.
package com.learnium.RNDeviceInfo;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNDeviceModule extends ReactContextBaseJavaModule {
    public RNDeviceModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNDeviceInfo";
    }
}
