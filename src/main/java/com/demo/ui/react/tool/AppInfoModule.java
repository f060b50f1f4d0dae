/*
 * Exposes app information to JS as "AppInfoModule": the version name resolved through a promise, a
 * home flag stored with SettingUtility, and an update check handed to BuglyConfig.
 */
package com.demo.ui.react.tool;

import com.demo.support.net.BuglyConfig;
import com.demo.support.tool.settinghelper.SettingUtility;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.lib.common.tool.ManifestUtils;

public class AppInfoModule extends ReactContextBaseJavaModule
{
    public AppInfoModule(ReactApplicationContext reactContext)
    {
        super(reactContext);
    }

    @ReactMethod
    public void getVersion(Promise promise)
    {
        // The version is read through the current activity, so the result depends on an activity
        // being attached.
        promise.resolve(ManifestUtils.getVersionName(getCurrentActivity()));
    }

    @ReactMethod
    public void setIsHome(String text)
    {
        SettingUtility.setIsHome(text);
    }

    @ReactMethod
    public void checkUpdate()
    {
        BuglyConfig.checkUpdate();
    }

    @Override
    public String getName() {
        return "AppInfoModule";
    }
}
