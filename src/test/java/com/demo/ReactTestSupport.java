/*
 * Test helpers meant to be used in order: start launches and sets up the React-hosting activity,
 * then rootView and reactContext read back what that running activity mounted.
 */
package com.demo;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.demo.ui.react.activity.YeekiiReactActivity;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as its launcher does and reaches the React root it hosts. */
public final class ReactTestSupport {

    public static ActivityController<YeekiiReactActivity> start(String componentName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YeekiiReactActivity.class)
                .putExtra("Id", "1").putExtra("componentName", componentName);
        // setup() runs the activity through create, start, resume and visible, so its views exist
        // when this returns.
        return Robolectric.buildActivity(YeekiiReactActivity.class, intent).setup();
    }

    public static ReactRootView rootView(Activity activity) {
        // Assumes the React root is the first child of the content frame; otherwise the cast
        // throws.
        return (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static ReactContext reactContext(Activity activity) {
        return rootView(activity).getReactInstanceManager().getCurrentReactContext();
    }
}
