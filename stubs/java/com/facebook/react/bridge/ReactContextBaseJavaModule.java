// Stand-in for React Native's bridge: base of native modules holding the React application context.
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactContext;
    }

    /** The activity hosting React now, or null when none is resumed. */
    protected final Activity getCurrentActivity() {
        return reactContext.getCurrentActivity();
    }
}
