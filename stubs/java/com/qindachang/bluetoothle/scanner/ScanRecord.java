// Stand-in for the BLE library com.qindachang.bluetoothle (not served): the advertised record of a scan result.
package com.qindachang.bluetoothle.scanner;

public class ScanRecord {
    /** The raw advertising data. */
    public final byte[] bytes;

    public ScanRecord(byte[] bytes) {
        this.bytes = bytes;
    }
}
