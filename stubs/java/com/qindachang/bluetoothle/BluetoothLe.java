// Stand-in for the BLE library com.qindachang.bluetoothle (not served): scans, connects and writes over
// Android's BluetoothAdapter, BluetoothLeScanner and BluetoothGatt; listeners are told on the main thread.
package com.qindachang.bluetoothle;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.qindachang.bluetoothle.exception.ConnBleException;
import com.qindachang.bluetoothle.exception.ScanBleException;
import com.qindachang.bluetoothle.exception.WriteBleException;
import com.qindachang.bluetoothle.scanner.ScanRecord;
import com.qindachang.bluetoothle.scanner.ScanResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BluetoothLe {
    private static final BluetoothLe INSTANCE = new BluetoothLe();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, OnLeConnectListener> connectListeners = new LinkedHashMap<>();
    private final Map<String, OnLeWriteCharacteristicListener> writeListeners = new LinkedHashMap<>();
    // Filters set for the next scan; startScan takes them.
    private final List<ScanFilter> filters = new ArrayList<>();
    private int scanPeriod = 10000;
    private int reportDelay;
    private ScanCallback scanCallback;
    private Runnable scanTimeout;
    private Context context;
    private BluetoothGatt gatt;
    private boolean connected;

    public static BluetoothLe getDefault() {
        return INSTANCE;
    }

    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    private static BluetoothLeScanner scanner() {
        BluetoothAdapter adapter = adapter();
        return adapter == null ? null : adapter.getBluetoothLeScanner();
    }

    public boolean isSupportBluetooth() {
        return adapter() != null;
    }

    public boolean isBluetoothOpen() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    public void enableBluetooth(Activity activity) {
        activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    public void enableBluetooth(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }

    /** Milliseconds after which the scan stops and onScanCompleted is called. */
    public BluetoothLe setScanPeriod(int millis) {
        scanPeriod = millis;
        return this;
    }

    /** 0: each result at once; more: results batched over that many milliseconds. */
    public BluetoothLe setReportDelay(int millis) {
        reportDelay = millis;
        return this;
    }

    public BluetoothLe setScanWithServiceUUID(UUID... uuids) {
        for (UUID uuid : uuids) {
            filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
        }
        return this;
    }

    public BluetoothLe setScanWithDeviceName(String name) {
        filters.add(new ScanFilter.Builder().setDeviceName(name).build());
        return this;
    }

    public void startScan(Activity activity, final OnLeScanListener listener) {
        stopScan();
        context = activity.getApplicationContext();
        List<ScanFilter> scanFilters = new ArrayList<>(filters);
        filters.clear();
        BluetoothLeScanner scanner = scanner();
        if (scanner == null) {
            listener.onScanFailed(new ScanBleException("Bluetooth is off"));
            return;
        }
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
                if (scanCallback == this) {
                    listener.onScanResult(result.getDevice(), result.getRssi(), record(result));
                }
            }

            @Override
            public void onBatchScanResults(List<android.bluetooth.le.ScanResult> results) {
                if (scanCallback == this) {
                    List<ScanResult> list = new ArrayList<>();
                    for (android.bluetooth.le.ScanResult r : results) {
                        list.add(new ScanResult(r.getDevice(), record(r), r.getRssi(), r.getTimestampNanos()));
                    }
                    listener.onBatchScanResults(list);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                if (scanCallback == this) {
                    stopScan();
                    listener.onScanFailed(new ScanBleException("scan failed, error " + errorCode));
                }
            }
        };
        scanTimeout = new Runnable() {
            @Override
            public void run() {
                stopScan();
                listener.onScanCompleted();
            }
        };
        handler.postDelayed(scanTimeout, scanPeriod);
        scanner.startScan(scanFilters, new ScanSettings.Builder().setReportDelay(reportDelay).build(), scanCallback);
    }

    private static ScanRecord record(android.bluetooth.le.ScanResult result) {
        return result.getScanRecord() == null ? null : new ScanRecord(result.getScanRecord().getBytes());
    }

    public void stopScan() {
        if (scanCallback == null) {
            return;
        }
        handler.removeCallbacks(scanTimeout);
        BluetoothLeScanner scanner = scanner();
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
        scanCallback = null;
    }

    public void setOnConnectListener(String tag, OnLeConnectListener listener) {
        connectListeners.put(tag, listener);
    }

    public void setOnWriteCharacteristicListener(String tag, OnLeWriteCharacteristicListener listener) {
        writeListeners.put(tag, listener);
    }

    /** Drops the listeners of every tag. */
    public void cancelAllTag() {
        connectListeners.clear();
        writeListeners.clear();
    }

    public void destroy(String tag) {
        connectListeners.remove(tag);
        writeListeners.remove(tag);
    }

    /** Stops a running scan and drops every listener. */
    public void destroy() {
        stopScan();
        cancelAllTag();
    }

    private interface Call<L> {
        void on(L listener);
    }

    // Listeners are looked up when the message runs, so ones dropped meanwhile are not told.
    private <L> void post(final Map<String, L> listeners, final Call<L> call) {
        handler.post(() -> {
            for (L listener : new ArrayList<>(listeners.values())) {
                call.on(listener);
            }
        });
    }

    public void startConnect(boolean autoConnect, BluetoothDevice device) {
        close();
        post(connectListeners, OnLeConnectListener::onDeviceConnecting);
        gatt = device.connectGatt(context, autoConnect, gattCallback, BluetoothDevice.TRANSPORT_LE);
        if (gatt == null) {
            post(connectListeners, l -> l.onDeviceConnectFail(new ConnBleException("connectGatt failed")));
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, final int status, int newState) {
            if (g != gatt) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                connected = true;
                post(connectListeners, OnLeConnectListener::onDeviceConnected);
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (connected) {
                    connected = false;
                    post(connectListeners, OnLeConnectListener::onDeviceDisconnected);
                } else {
                    post(connectListeners, l -> l.onDeviceConnectFail(new ConnBleException("connect failed, status " + status)));
                }
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, int status) {
            if (g == gatt && status == BluetoothGatt.GATT_SUCCESS) {
                post(connectListeners, l -> l.onServicesDiscovered(g));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, final BluetoothGattCharacteristic c, final int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                post(writeListeners, l -> l.onSuccess(c));
            } else {
                writeFailed("write failed, status " + status);
            }
        }
    };

    private void writeFailed(final String message) {
        post(writeListeners, l -> l.onFailed(new WriteBleException(message)));
    }

    /** Needs the services discovered; the result comes to the write listeners. */
    public void writeDataToCharacteristic(byte[] data, UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGattService service = gatt == null ? null : gatt.getService(serviceUuid);
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(characteristicUuid);
        if (characteristic == null) {
            writeFailed("no characteristic " + characteristicUuid + " in service " + serviceUuid);
            return;
        }
        characteristic.setValue(data);
        if (!gatt.writeCharacteristic(characteristic)) {
            writeFailed("write not started");
        }
    }

    public boolean getConnected() {
        return connected;
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public void close() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        connected = false;
    }

    /** Refreshes the GATT cache of the connected device (a hidden BluetoothGatt call). */
    public boolean clearDeviceCache() {
        try {
            return gatt != null && (Boolean) gatt.getClass().getMethod("refresh").invoke(gatt);
        } catch (Exception e) {
            return false;
        }
    }
}
