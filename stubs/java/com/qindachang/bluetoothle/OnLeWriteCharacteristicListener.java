// Stand-in for the BLE library com.qindachang.bluetoothle (not served): characteristic write listener.
package com.qindachang.bluetoothle;

import android.bluetooth.BluetoothGattCharacteristic;

import com.qindachang.bluetoothle.exception.WriteBleException;

public interface OnLeWriteCharacteristicListener {
    void onSuccess(BluetoothGattCharacteristic characteristic);

    void onFailed(WriteBleException e);
}
