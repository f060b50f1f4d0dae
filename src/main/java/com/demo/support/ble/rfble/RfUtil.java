package com.demo.support.ble.rfble;

public class RfUtil {

    /**
     * @param hex 十六进制文本, e.g. "A1B2C3"
     * @return the bytes it spells, two digits each
     */
    public static byte[] stringToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
