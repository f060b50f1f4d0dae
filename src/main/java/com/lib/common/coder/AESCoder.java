/*
 * Symmetric string encryption: encrypt turns UTF-8 text into Base64 ciphertext and decrypt
 * reverses it. Both go through run, which rebuilds the key from the key text on every call, so
 * both sides must use the same key text.
 */
package com.lib.common.coder;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with a 128-bit key made from the first 16 bytes of the key text's SHA-256;
 * ciphertext travels as Base64 without line breaks.
 */
public class AESCoder {

    public static String encrypt(String content, String keyText) {
        // Padding rounds up to whole 16-byte blocks, so a 5-byte text becomes 16 bytes, which
        // Base64 writes as 24 characters.
        byte[] out = run(Cipher.ENCRYPT_MODE, keyText, content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String content, String keyText) {
        byte[] out = run(Cipher.DECRYPT_MODE, keyText, Base64.decode(content, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, String keyText, byte[] input) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(keyText.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            // Every crypto failure, such as bad padding on decrypt, reaches callers as an
            // unchecked IllegalArgumentException with its cause kept.
            throw new IllegalArgumentException("AES failed: " + e.getMessage(), e);
        }
    }
}
