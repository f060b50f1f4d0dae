/*
 * Robolectric tests call native modules on a React context by JS name and check what they resolve
 * or change: EncryptModule's AES round trip, AppInfoModule's version, home flag and update check,
 * and FCNativeEvent's push token, badge and push event. Promise results gather in results and last
 * reads the newest, so each assertion follows its call.
 */
package com.demo.ui.react.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Base64;

import com.demo.ReactTestSupport;
import com.demo.lib.common.AESLogic;
import com.demo.support.tool.settinghelper.SettingUtility;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.lib.common.eventbus.EventBus;
import com.lib.common.eventbus.Subscriber;
import com.tencent.bugly.beta.Beta;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReactModulesTest {
    private ReactContext js;
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        js = ReactTestSupport.reactContext(ReactTestSupport.start("Notice").get());
    }

    private PromiseImpl promise() {
        // Resolve stores the first argument and reject stores the word rejected, so a failure
        // shows up as a wrong last value rather than a missing one.
        return new PromiseImpl(args -> results.add(args[0]), args -> results.add("rejected"));
    }

    private Object last() {
        return results.get(results.size() - 1);
    }

    @Test
    public void encryptResolvesTheAesCiphertextThatDecryptReverses() {
        js.callNativeMethod("EncryptModule", "encrypt", "13800138000", "", promise());
        String cipher = (String) last();
        // The 11-character number encrypts to 16 bytes, a single AES block.
        assertEquals(16, Base64.decode(cipher, Base64.NO_WRAP).length);
        assertEquals("13800138000", AESLogic.decrypt(cipher));

        String qr = AESLogic.encryptForErCode("13800138000");
        assertNotEquals(cipher, qr);
        assertEquals("13800138000", AESLogic.decryptForErCode(qr));
        // Decrypting with the QR pair may throw IllegalArgumentException, taken as null, or give
        // other text; either way the two pairs must not be interchangeable.
        String wrongPair;
        try {
            wrongPair = AESLogic.decryptForErCode(cipher);
        } catch (IllegalArgumentException e) {
            wrongPair = null;
        }
        assertNotEquals("13800138000", wrongPair);
    }

    @Test
    public void appInfoGivesVersionStoresHomeAndAsksForUpdate() {
        js.callNativeMethod("AppInfoModule", "getVersion", promise());
        assertEquals("1.0", last());

        js.callNativeMethod("AppInfoModule", "setIsHome", "1");
        assertEquals("1", SettingUtility.getIsHome());

        // Compared with the count before the call, so exactly one check must be made.
        int checks = Beta.getCheckCount();
        js.callNativeMethod("AppInfoModule", "checkUpdate");
        assertEquals(checks + 1, Beta.getCheckCount());
    }

    @Test
    public void fetchDeviceTokenResolvesTheRegistrationIdAndMarksPush() {
        js.callNativeMethod("FCNativeEvent", "getIsMobPush", promise());
        assertEquals("0", last());
        js.callNativeMethod("FCNativeEvent", "fetchDeviceToken", promise());
        // The token is not resolved during the call: only the getIsMobPush answer is stored until
        // the main looper runs.
        assertEquals(1, results.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((String) last()).isEmpty());
        js.callNativeMethod("FCNativeEvent", "getIsMobPush", promise());
        // After a token fetch the push flag reads 1.
        assertEquals("1", last());
    }

    @Test
    public void badgeIsSavedShownOnTheLauncherAndEmptyTextMeansZero() {
        ComponentName launcher = new ComponentName("com.example.launcher", "com.example.launcher.Badges");
        // A receiver for BADGE_COUNT_UPDATE is registered so the badge broadcast has a target; the
        // last broadcast must carry badge_count 3.
        shadowOf(js.getPackageManager()).addReceiverIfNotPresent(launcher);
        shadowOf(js.getPackageManager()).addIntentFilterForReceiver(launcher,
                new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
        js.callNativeMethod("FCNativeEvent", "saveBadge", "3");
        js.callNativeMethod("FCNativeEvent", "getBadge", promise());
        // Saved as the text 3, read back as the integer 3.
        assertEquals(3, last());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(3, sent.get(sent.size() - 1).getIntExtra("badge_count", -1));
        js.callNativeMethod("FCNativeEvent", "saveBadge", "");
        js.callNativeMethod("FCNativeEvent", "getBadge", promise());
        assertEquals(0, last());
    }

    @Test
    public void getMobPushPostsTrueOnItsTag() {
        Object listener = new Object() {
            @Subscriber(tag = "yeekii_mobpush")
            public void onMobPush(boolean push) {
                results.add(push);
            }
        };
        EventBus.getDefault().register(listener);
        js.callNativeMethod("FCNativeEvent", "getMobPush");
        // Unregistered before the looper idles, yet one delivery is expected, so the event is
        // queued at post time.
        EventBus.getDefault().unregister(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertTrue((Boolean) last());
    }
}
