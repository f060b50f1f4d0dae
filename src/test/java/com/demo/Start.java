/*
 * Boots the app's React screen under Robolectric and prints what it mounted. main stores the
 * screen name in the "start" system property and runs this class through JUnit, whose test reads
 * the name back.
 */
package com.demo;

import com.demo.ui.react.activity.YeekiiReactActivity;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start under Robolectric (README): mvn -q test-compile exec:exec@start -Dstart=Notice */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        YeekiiReactActivity activity = ReactTestSupport.start(System.getProperty("start", "Notice")).get();
        ReactRootView root = ReactTestSupport.rootView(activity);
        ReactContext context = ReactTestSupport.reactContext(activity);
        System.out.println("React root: " + root.getJSModuleName());
        // Fails with a NullPointerException if the root's props carry no loginInfo bundle.
        System.out.println("props: Component=" + root.getAppProperties().getString("Component")
                + ", loginInfo=" + root.getAppProperties().getBundle("loginInfo").size() + " keys");
        System.out.println("native modules: " + context.getNativeModuleNames());
        System.out.println("view managers: " + context.getViewManagerNames());
    }

    public static void main(String[] args) {
        System.setProperty("start", args.length > 0 ? args[0] : "Notice");
        // JUnitCore.main exits the JVM with a status that reports whether the test passed.
        JUnitCore.main(Start.class.getName());
    }
}
