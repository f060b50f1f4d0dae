package com.demo.ui.react.tool;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Known only by its registration in AndroidReactPackage: exposed to JS as "GRP", with no JS methods.
 */
public class GRP extends ReactContextBaseJavaModule {
    public GRP(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "GRP";
    }
}
