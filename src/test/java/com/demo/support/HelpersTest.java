/*
 * Robolectric tests for small app helpers: contact intents, stored settings, access rights,
 * installed-app and foreground-task checks, text encoding and toasts. The Tasks shadow replaces
 * ActivityManager.moveTaskToFront and records the requested task id in a static field, which the
 * task check resets before each call.
 */
package com.demo.support;

import android.app.ActivityManager;
import android.content.*;
import android.content.pm.PackageInfo;
import android.widget.Toast;

import com.demo.R;
import com.demo.support.tool.ToastUtil;
import com.demo.support.tool.settinghelper.*;
import com.demo.support.utils.SystemHelper;
import com.demo.support.utils.io.StringCodingUtils;
import com.demo.ui.common.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HelpersTest.Tasks.class)
public class HelpersTest {
    @Implements(ActivityManager.class)
    public static class Tasks extends ShadowActivityManager {
        /**
         * -1 means moveTaskToFront was not called.
         */
        static int moved = -1;

        @Implementation
        protected void moveTaskToFront(int taskId, int flags) {
            moved = taskId;
        }
    }

    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Test
    public void contactStartsIntents() {
        var ui = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Contact.getInstance().dialPhone(ui, "10086");
        // Each getNextStartedActivity call takes the next recorded intent, so every assert reads
        // the one started just before it.
        assertEquals("tel:10086", shadowOf(ui).getNextStartedActivity().getDataString());
        Contact.getInstance().sendEmail(ui, "a@b.cn");
        var chooser = shadowOf(ui).getNextStartedActivity();
        // Email goes through a chooser; the mailto intent sits in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("mailto:a@b.cn", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        Contact.getInstance().sendSms(ui, "10086", "开门");
        var sms = shadowOf(ui).getNextStartedActivity();
        assertEquals("smsto:10086", sms.getDataString());
        assertEquals("开门", sms.getStringExtra("sms_body"));
    }

    @Test
    public void settingsKeepValuesAndDefaults() {
        // Defaults before anything is stored, relying on each test starting with an empty store.
        assertEquals("0", SettingUtility.getIsHasMobPush());
        assertEquals(0, SettingUtility.getBadge());
        assertEquals("", SettingUtility.getMobPush());
        SettingUtility.setIsHasMobPush("1");
        SettingUtility.setBadge(5);
        assertEquals("1", SettingUtility.getIsHasMobPush());
        assertEquals(5, SettingUtility.getBadge());
    }

    @Test
    public void accessRights() {
        // An empty rights list grants access, while a non-empty list grants only the rights it
        // holds.
        assertTrue(AccessLogic.getAccess(new ArrayList<>(), AccessLogic.BLE_DOORS));
        var list = new ArrayList<>(List.of(AccessLogic.BLE_DOORS));
        assertTrue(AccessLogic.getAccess(list, AccessLogic.BLE_DOORS));
        assertFalse(AccessLogic.getAccess(list, AccessLogic.PUB_DEVICE));
        // AccessUtil reads the list stored under accessInfo.
        SharedpreferencesUtil.putObject("accessInfo", list);
        assertTrue(AccessUtil.getInstance().hasLimitForBle());
        assertFalse(AccessUtil.getInstance().hasLimitForPubDevice());
        // After clearing, the stored list reads as empty and the BLE check turns false, unlike
        // getAccess on an empty list.
        assertTrue(AccessLogic.clearAccess());
        assertEquals(new ArrayList<String>(), SharedpreferencesUtil.getObject("accessInfo"));
        assertFalse(AccessUtil.getInstance().hasLimitForBle());
    }

    @Test
    public void systemHelper() {
        // A blank package name counts as not installed.
        assertFalse(SystemHelper.appIsExist(app, " "));
        PackageInfo map = new PackageInfo();
        map.packageName = "com.baidu.BaiduMap";
        // Installing a shadow package makes the lookup find it.
        shadowOf(app.getPackageManager()).installPackage(map);
        assertTrue(SystemHelper.appIsExist(app, "com.baidu.BaiduMap"));

        // Gives the shadow manager this app's own process and one task with id 7, so the
        // foreground check and the task move have data to work on.
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        var process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getApplicationInfo().processName;
        shadowOf(am).setProcesses(List.of(process));
        var task = new ActivityManager.RunningTaskInfo();
        task.id = 7;
        task.topActivity = new ComponentName(app, "Main");
        shadowOf(am).setTasks(List.of(task));
        for (int importance : new int[]{400, 100}) { // background, foreground
            process.importance = importance;
            Tasks.moved = -1;
            SystemHelper.setTopApp(app);
            assertEquals(importance == 100, SystemHelper.isRunningForeground(app));
            // In the background, setTopApp moves task 7 to the front; in the foreground it moves
            // nothing.
            assertEquals(importance == 100 ? -1 : 7, Tasks.moved);
        }
    }

    @Test
    public void bytesAndToasts() {
        // getBytes must yield the three-byte UTF-8 form of the one-character text.
        assertArrayEquals(new byte[]{(byte) 0xE9, (byte) 0x97, (byte) 0xA8},
                StringCodingUtils.getBytes("门", java.nio.charset.StandardCharsets.UTF_8));
        ToastUtil.showToast("已开门");
        assertEquals("已开门", ShadowToast.getTextOfLatestToast());
        // The resource-id overload shows the resource's text, and true gives the long duration.
        ToastUtil.showToast(R.string.cancel, true);
        assertEquals("取消", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
