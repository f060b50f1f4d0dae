// Stand-in for MobPush (push service): the registration id is made once per install, kept in the app's
// preferences, and answered on the main looper as the service does.
package com.mob.pushsdk;

import android.app.ActivityThread;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class MobPush {

    public static void getRegistrationId(final MobPushCallback<String> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(registrationId());
            }
        });
    }

    private static synchronized String registrationId() {
        Application app = ActivityThread.currentApplication();
        SharedPreferences prefs = app.getSharedPreferences("mobpush", Application.MODE_PRIVATE);
        String id = prefs.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registrationId", id).apply();
        }
        return id;
    }
}
