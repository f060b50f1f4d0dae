// Stand-in for the BLE library com.qindachang.bluetoothle (not served): a failed connection.
package com.qindachang.bluetoothle.exception;

public class ConnBleException extends Exception {
    public ConnBleException(String message) {
        super(message);
    }
}
