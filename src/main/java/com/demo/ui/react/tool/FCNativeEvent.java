/*
 * Bridges MobPush registration and the launcher badge count to JS as "FCNativeEvent". The badge
 * and a push flag are kept in SettingUtility, so getBadge and getIsMobPush return what saveBadge
 * and fetchDeviceToken last stored.
 */
package com.demo.ui.react.tool;

import com.demo.MainApplication;
import com.demo.support.tool.settinghelper.SettingUtility;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.lib.common.eventbus.EventBus;
import com.lib.common.tool.StringUtils;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;

import me.leolin.shortcutbadger.ShortcutBadger;

public class FCNativeEvent extends ReactContextBaseJavaModule {

    private Promise promise;

    public FCNativeEvent(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void fetchDeviceToken(Promise promises)
    {
        // The promise resolves only when MobPush calls back, after the flag has been set to "1".
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(String result) {
                SettingUtility.setIsHasMobPush("1");
                promises.resolve(result);
            }
        });

    }

    @ReactMethod
    public void unRegisterDevice(Promise promise)
    {
        promise.resolve("");
    }

    @ReactMethod
    public void getBadge(Promise promise) {
        promise.resolve(SettingUtility.getBadge());
    }

    @ReactMethod
    public void saveBadge(String text) {
        // An empty string clears the badge to 0; "3" is parsed, stored and shown on the launcher
        // icon as 3. A null text throws at equals.
        int badge = 0;
        if (!text.equals(""))
            badge = StringUtils.parseInt(text);
        SettingUtility.setBadge(badge);
        ShortcutBadger.applyCount(MainApplication.getInstance(), badge);


    }

    @ReactMethod
    public void getMobPush() {
        // Posts true tagged "yeekii_mobpush" to EventBus subscribers and returns nothing to JS.
        EventBus.getDefault().post(true, "yeekii_mobpush");
    }

    @ReactMethod
    public void getIsMobPush(Promise promise) {
        promise.resolve(SettingUtility.getIsHasMobPush());
    }

    @Override
    public String getName() {
        return "FCNativeEvent";
    }
}
