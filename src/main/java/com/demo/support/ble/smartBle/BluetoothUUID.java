package com.demo.support.ble.smartBle;

import java.util.UUID;

/**
 * Each id is a 16-bit value placed into the Bluetooth base UUID
 * 0000xxxx-0000-1000-8000-00805f9b34fb.
 */
public interface BluetoothUUID {

    /**
     * 主服务
     */
    UUID SERVICE = UUID.fromString("0000FFF0-0000-1000-8000-00805f9b34fb");
    /**
     * 读的特征值 对应 服务FFF0 通知
     */
    UUID READ = UUID.fromString("00005849-0000-1000-8000-00805f9b34fb");
    /**
     * 写的特征值 对应 服务FFF0 可写
     */
    UUID WRITE = UUID.fromString("00005848-0000-1000-8000-00805f9b34fb");

    /**
     * RF Bluetooth 主服务
     */
    UUID RF_SERVICE = UUID.fromString("0000fde6-0000-1000-8000-00805f9b34fb");

}
