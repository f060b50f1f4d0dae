/*
 * Starts YeekiiReactActivity through ReactTestSupport and checks how it sets up React Native and
 * handles camera permission. The first test reads the root view's module name and props and the
 * native modules that are registered. It also checks that the React context points to this
 * activity, that CAMERA was requested, and that back finishes the activity. The second test feeds
 * denied permission results: a result that still allows a rationale shows no dialog, while one
 * that does not shows a dialog whose positive button opens the app's settings page.
 */
package com.demo.ui.react.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.demo.R;
import com.demo.ReactTestSupport;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class YeekiiReactActivityTest {

    @Test
    public void startsTheRootWithItsPropsAndModules() {
        YeekiiReactActivity activity = ReactTestSupport.start(Component.Notice).get();
        ReactRootView root = ReactTestSupport.rootView(activity);
        assertEquals("yeekii", root.getJSModuleName());
        assertEquals("Notice", root.getAppProperties().getString("Component"));
        // No login data is given, so the loginInfo bundle is empty.
        assertTrue(root.getAppProperties().getBundle("loginInfo").isEmpty());
        ReactContext context = ReactTestSupport.reactContext(activity);
        assertTrue(context.getNativeModuleNames().containsAll(Arrays.asList("EncryptModule", "AppInfoModule",
                "NativeBluetooth", "FCNativeEvent", "Photograph", "FCRNMapSearcher")));
        assertEquals(activity, context.getCurrentActivity());
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permanentlyDeniedPermissionOpensTheSettingsDialog() {
        YeekiiReactActivity activity = ReactTestSupport.start(Component.Login).get();
        String[] camera = {Manifest.permission.CAMERA};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // A rationale that can still be shown means the denial is not permanent, so no dialog
        // appears.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(camera[0], true);
        activity.onRequestPermissionsResult(1, camera, denied);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A denial with no rationale allowed counts as permanent and brings up the
        // rationale_ask_again dialog.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(camera[0], false);
        activity.onRequestPermissionsResult(1, camera, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.rationale_ask_again), shadowOf(dialog).getMessage().toString());
        // The queue is cleared first, so the next started activity read is the one caused by the
        // button.
        shadowOf(activity).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the click queued before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
