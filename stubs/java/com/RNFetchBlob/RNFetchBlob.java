// Stand-in for the RNFetchBlob module (React Native library; its JS runtime can't be had here): constructor and JS name only.
package com.RNFetchBlob;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNFetchBlob extends ReactContextBaseJavaModule {
    public RNFetchBlob(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNFetchBlob";
    }
}
