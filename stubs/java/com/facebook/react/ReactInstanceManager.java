// Stand-in for React Native's instance manager (no JS engine on a JVM): starting a root creates every package's
// modules and view managers once; back presses go straight to the default handler since no JS takes them.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public class ReactInstanceManager {
    private final Application application;
    private final List<ReactPackage> packages;
    private ReactApplicationContext reactContext;
    private Activity currentActivity;
    private DefaultHardwareBackBtnHandler backHandler;

    ReactInstanceManager(Application application, List<ReactPackage> packages) {
        this.application = application;
        this.packages = packages;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /** Creates the React context with every package's modules and view managers, once. */
    void attachRootView(ReactRootView rootView) {
        if (reactContext != null) return;
        ReactApplicationContext context = new ReactApplicationContext(application);
        context.setCurrentActivity(currentActivity);
        for (ReactPackage p : packages) {
            for (NativeModule module : p.createNativeModules(context)) context.registerNativeModule(module);
            for (ViewManager manager : p.createViewManagers(context)) context.registerViewManager(manager);
        }
        reactContext = context;
    }

    public ReactContext getCurrentReactContext() {
        return reactContext;
    }

    public void onBackPressed() {
        if (backHandler != null) backHandler.invokeDefaultOnBackPressed();
    }

    /** Dev options need developer support, which needs the JS packager: nothing to show. */
    public void showDevOptionsDialog() {
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        currentActivity = activity;
        backHandler = defaultBackButtonImpl;
        if (reactContext != null) reactContext.setCurrentActivity(activity);
    }

    public void onHostPause(Activity activity) {
    }

    public void onHostDestroy(Activity activity) {
        if (activity != currentActivity) return;
        currentActivity = null;
        backHandler = null;
        if (reactContext != null) reactContext.setCurrentActivity(null);
    }
}
