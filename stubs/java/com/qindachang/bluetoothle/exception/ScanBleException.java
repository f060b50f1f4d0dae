// Stand-in for the BLE library com.qindachang.bluetoothle (not served): a failed scan.
package com.qindachang.bluetoothle.exception;

public class ScanBleException extends Exception {
    public ScanBleException(String message) {
        super(message);
    }
}
