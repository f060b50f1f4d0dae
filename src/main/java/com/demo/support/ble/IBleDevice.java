package com.demo.support.ble;

/**
 * Implemented by RfBle and FoocaaBle1, both as a raw type.
 */
public interface IBleDevice<T> {

    /**
     * @param deviceName
     * 开门方法
     */
    void openDoor(String deviceName);
}
