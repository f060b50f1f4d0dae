// Stand-in for the com.beefe picker module (React Native library; its JS runtime can't be had here): constructor and JS name only.
package com.beefe.picker;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class PickerViewModule extends ReactContextBaseJavaModule {
    public PickerViewModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "PickerView";
    }
}
