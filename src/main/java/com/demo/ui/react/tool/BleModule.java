/*
 * Scans for nearby Bluetooth LE devices advertising two service UUIDs and returns their names to
 * JS, which calls this module as "NativeBluetooth". fetchNeighbouringDeviceCallBack first sets up
 * the scanner and UUIDs, then isSupport checks hardware, adapter state and location permission,
 * and only then does a scan run. Results reach JS through the one callback: code 0 with the array
 * of names once the scan completes, or code 1 with a message if a check or the scan fails.
 */
package com.demo.ui.react.tool;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.demo.support.ble.smartBle.BluetoothUUID;
import com.demo.support.tool.ToastUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableNativeArray;
import com.qindachang.bluetoothle.BluetoothLe;
import com.qindachang.bluetoothle.OnLeScanListener;
import com.qindachang.bluetoothle.exception.ScanBleException;
import com.qindachang.bluetoothle.scanner.ScanRecord;
import com.qindachang.bluetoothle.scanner.ScanResult;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.EasyPermissions;

public class BleModule extends ReactContextBaseJavaModule
{
    /**
     * Request code for the system prompt that turns Bluetooth on.
     */
    public static final int OPEN_BLE = 10000;
    private BluetoothLe mBluetoothLe;
    private UUID[] uuids;
    String[] locations = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    /**
     * Names already reported in the current scan, used to drop repeats.
     */
    private ArrayList<String> addressList = new ArrayList<>();

    public BleModule(ReactApplicationContext reactContext)
    {
        super(reactContext);
    }

    /**
     * Runs its checks in order and stops at the first failure, showing a toast or dialog and
     * returning false. mBluetoothLe is assigned in fetchNeighbouringDeviceCallBack, so that method
     * must run first. When Bluetooth is off it asks for it to be enabled but still returns false,
     * so JS has to call again afterward.
     */
    public boolean isSupport() {
        final Activity currentActivity = getCurrentActivity();
        if (!mBluetoothLe.isSupportBluetooth()) {
            ToastUtil.showToast("手机不支持开门");
            return false;
        }

        if (!mBluetoothLe.isBluetoothOpen()) {
            mBluetoothLe.enableBluetooth(currentActivity, OPEN_BLE);
            ToastUtil.showToast("请打开蓝牙");
            return false;
        }

        // Both location permissions must be held; the dialog's confirm button requests them with
        // code 1, and cancel only closes it.
        if (!EasyPermissions.hasPermissions(currentActivity, locations)) {
            new AlertDialog.Builder(currentActivity).setTitle("权限需求")
                    .setMessage("Android 6.0 以上的系统版本，扫描蓝牙需要地理位置权限。请允许。")
                    .setNeutralButton("取消", null)
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //请求地理位置，用于解决android6.0以后蓝牙扫描问题
                            EasyPermissions.requestPermissions(currentActivity, "Android 6.0以上扫描蓝牙需要该权限", 1, locations);
                        }
                    }).show();
            return false;
        }
        return true;
    }

    @ReactMethod
    public void fetchNeighbouringDeviceCallBack(final Callback successCallback)
    {
        final Activity currentActivity = getCurrentActivity();
        mBluetoothLe = BluetoothLe.getDefault();
        uuids = new UUID[]{BluetoothUUID.SERVICE, BluetoothUUID.RF_SERVICE};

        if(!isSupport())
        {
            successCallback.invoke(1,"请从新加载蓝牙门禁");
            return;
        }
        final WritableArray writableArray = new WritableNativeArray();

        addressList.clear();
        // Seeding the list means a device named "PDemo" is never added to the results.
        addressList.add("PDemo");
        mBluetoothLe
                .setScanPeriod(1000)
                .setScanWithServiceUUID(uuids)
                .startScan(currentActivity, new OnLeScanListener() {

                    @Override
                    public void onScanResult(BluetoothDevice device, int rssi, ScanRecord scanRecord) {
                        String name = device.getName();
                        // Repeated reports of one device are skipped: scans yielding A, A, B give
                        // [A, B].
                        if (!addressList.contains(name)) {
                            addressList.add(name);
                            writableArray.pushString(name);
                        }
                    }

                    @Override
                    public void onBatchScanResults(List<ScanResult> results) {

                    }

                    @Override
                    public void onScanCompleted() {
                        // Runs after the scan period ends; an empty array means no matching device
                        // was found.
                        successCallback.invoke(0, writableArray);

                    }

                    @Override
                    public void onScanFailed(ScanBleException exception) {
                        successCallback.invoke(1, "蓝牙扫描失败");
                    }
                });
    }

    @Override
    public String getName() {
        return "NativeBluetooth";
    }

}
