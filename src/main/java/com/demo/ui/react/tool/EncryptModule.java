/*
 * Gives JS an AES encrypt call and a logging call under the name "EncryptModule".
 */
package com.demo.ui.react.tool;

import android.util.Log;

import com.demo.lib.common.AESLogic;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class EncryptModule extends ReactContextBaseJavaModule {
    public EncryptModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void encrypt(String plainStr, String mode, Promise promise) {
        // The promise resolves with whatever AESLogic.encrypt returns for the input string.
        String encryptStr = AESLogic.encrypt(plainStr);
        promise.resolve(encryptStr);
    }

    @ReactMethod
    public void logMsg(String log){
        // JS messages are written at error level under the "OkHttp" tag.
        Log.e("OkHttp", log);
    }

    @Override
    public String getName() {
        return "EncryptModule";
    }
}
