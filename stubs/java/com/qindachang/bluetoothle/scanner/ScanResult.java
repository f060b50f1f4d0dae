// Stand-in for the BLE library com.qindachang.bluetoothle (not served): one result of a batched scan.
package com.qindachang.bluetoothle.scanner;

import android.bluetooth.BluetoothDevice;

public class ScanResult {
    public final BluetoothDevice device;
    public final ScanRecord scanRecord;
    public final int rssi;
    public final long timestampNanos;

    public ScanResult(BluetoothDevice device, ScanRecord scanRecord, int rssi, long timestampNanos) {
        this.device = device;
        this.scanRecord = scanRecord;
        this.rssi = rssi;
        this.timestampNanos = timestampNanos;
    }
}
