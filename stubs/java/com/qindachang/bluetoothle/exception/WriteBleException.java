// Stand-in for the BLE library com.qindachang.bluetoothle (not served): a failed write.
package com.qindachang.bluetoothle.exception;

public class WriteBleException extends Exception {
    public WriteBleException(String message) {
        super(message);
    }
}
