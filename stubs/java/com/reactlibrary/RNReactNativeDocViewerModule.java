// Stand-in for the document viewer module (React Native library; its JS runtime can't be had here): constructor and JS name only.
package com.reactlibrary;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNReactNativeDocViewerModule extends ReactContextBaseJavaModule {
    public RNReactNativeDocViewerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNReactNativeDocViewer";
    }
}
