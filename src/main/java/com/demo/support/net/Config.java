package com.demo.support.net;

import cn.com.reformer.rfBleService.BleService;
import cn.com.reformer.rfBleService.RfBleKey;

/**
 * The bound door service and its key, set when RfBle's service connects.
 */
public class Config {
    public static BleService bleService;
    public static RfBleKey rfBleKey;
}
