/*
 * Wraps AESCoder with two fixed keys: encrypt and decrypt use AES_KEY, the ErCode pair uses
 * ER_AES_KEY. Text must be decrypted by the pair that encrypted it.
 */
package com.demo.lib.common;

import com.lib.common.coder.AESCoder;

/**
 * 描述: 生成AES相关加密、解密
 */
public class AESLogic {
    private static final String AES_KEY = "YOUR_AES_KEY";
    private static final String ER_AES_KEY = "YOUR_QR_CODE_AES_KEY";

    public static String encrypt(String content) {
        return AESCoder.encrypt(content, AES_KEY);
    }

    public static String decrypt(String content) {
        return AESCoder.decrypt(content, AES_KEY);
    }

    public static String encryptForErCode(String content) {
        return AESCoder.encrypt(content, ER_AES_KEY);
    }

    public static String decryptForErCode(String content) {
        return AESCoder.decrypt(content, ER_AES_KEY);
    }
}
