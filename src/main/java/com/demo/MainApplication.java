package com.demo;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: gives the rest of the code the application context.
 */
public class MainApplication extends Application {
    private static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
