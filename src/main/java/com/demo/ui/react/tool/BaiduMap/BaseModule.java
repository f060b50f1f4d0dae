/*
 * Base class for native modules that push events to JS. The constructor keeps the application
 * context, and sendEvent uses it to reach the JS-side device event emitter.
 */
package com.demo.ui.react.tool.BaiduMap;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * 原生模块基类: 持有React上下文, 向JS发送事件
 */
public abstract class BaseModule extends ReactContextBaseJavaModule {
    protected ReactApplicationContext context;

    public BaseModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    /** 通过RCTDeviceEventEmitter向JS发送事件 */
    public void sendEvent(String name, WritableMap params) {
        // Listeners registered in JS under the same name receive params.
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(name, params);
    }
}
