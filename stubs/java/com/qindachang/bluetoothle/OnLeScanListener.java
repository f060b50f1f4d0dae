// Stand-in for the BLE library com.qindachang.bluetoothle (not served): scan listener.
package com.qindachang.bluetoothle;

import android.bluetooth.BluetoothDevice;

import com.qindachang.bluetoothle.exception.ScanBleException;
import com.qindachang.bluetoothle.scanner.ScanRecord;
import com.qindachang.bluetoothle.scanner.ScanResult;

import java.util.List;

public interface OnLeScanListener {
    void onScanResult(BluetoothDevice device, int rssi, ScanRecord scanRecord);

    /** Results gathered over the report delay. */
    void onBatchScanResults(List<ScanResult> results);

    /** The scan period ran out and the scan was stopped. */
    void onScanCompleted();

    void onScanFailed(ScanBleException exception);
}
