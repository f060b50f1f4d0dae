package com.demo.entity;

import android.bluetooth.BluetoothDevice;

import com.qindachang.bluetoothle.scanner.ScanRecord;

/**
 * One scan result: the advertised record, the device and its signal strength.
 */
public class BleInfo {

    /** The scan record. 扫描广播包*/
    public ScanRecord scanRecord;

     /** The device. ble设备信息*/
    public BluetoothDevice bluetoothDevice;

    /**
     * Signal strength in dBm, as reported with the scan.
     */
    public int rssi;
}
