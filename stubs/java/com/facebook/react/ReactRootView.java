// Stand-in for React Native's root view: starting it makes the instance manager create the React context;
// keeps the app key and initial props JS would receive (no JS renders into it here).
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    private ReactInstanceManager reactInstanceManager;
    private String jsModuleName;
    private Bundle appProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
        if (reactInstanceManager != null) throw new IllegalStateException("This root view has already been started");
        reactInstanceManager = manager;
        jsModuleName = moduleName;
        appProperties = initialProperties;
        manager.attachRootView(this);
    }

    public String getJSModuleName() {
        return jsModuleName;
    }

    public Bundle getAppProperties() {
        return appProperties;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }
}
