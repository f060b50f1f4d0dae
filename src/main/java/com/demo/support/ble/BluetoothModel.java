/*
 * Persists the list of door-open records as one stored object under a fixed key, and reports
 * door-open outcomes to the UI by posting a Bundle with "ret" and "message" on the event bus under
 * DoorViewModel.OPEN_RESULT. The negative constants name failure cases such as missing keys or
 * Bluetooth being off.
 */
package com.demo.support.ble;

import android.os.Bundle;

import com.demo.support.tool.settinghelper.SharedpreferencesUtil;
import com.lib.common.eventbus.EventBus;
import com.lib.common.tool.ListUtils;

import java.util.ArrayList;

public class BluetoothModel {

    public static final int NO_SUPPOERT_DEVICE = -2;  // 不支持的设备
    public static final int NO_OPEN_BLUETOOTH = -3; // 没打开蓝牙
    public static final int NO_SCAN_DEVIEC = -4; // 没扫描到蓝牙
    public static final int NO_KEYS = -1; // 没有开门钥匙
    public static final int NO_MATCH_KEYS = -5; // 没有匹配的开门钥匙

    /**
     * @return 获取开门记录
     */
    public static ArrayList<String> getRecordForOpenDoors() {
        ArrayList<String> records = (ArrayList<String>) SharedpreferencesUtil.getObject("record_for_open_door");
        // When ListUtils reports the stored list empty, a fresh list is returned in its place.
        return ListUtils.isEmpty(records) ? new ArrayList<>() : records;
    }

    /**
     * @return 保存开门记录
     */
    public static boolean saveRecordForOpenDoors(ArrayList<String> records) {
        return SharedpreferencesUtil.putObject("record_for_open_door", records);
    }

    /**
     * @return 清除开门记录
     */
    public static boolean cleanRecordForOpenDoors() {
        // Clearing stores an empty list rather than removing the key, so a later read gives an
        // empty list.
        return saveRecordForOpenDoors(new ArrayList<>());
    }

    /**
     * @param ret 结果码
     * @param message 结果信息
     */
    public static void sendResultForUi(int ret, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("ret", ret);
        bundle.putString("message", message);
        // The ret value is whatever the caller passes, so subscribers may get these negative
        // codes, DoorViewModel codes or plain 0, 1 and 2.
        EventBus.getDefault().post(bundle, DoorViewModel.OPEN_RESULT);
    }
}
