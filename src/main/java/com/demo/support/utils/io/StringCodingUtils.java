/*
 * Encodes a string to bytes in a given charset, choosing the call by Android API level.
 */
package com.demo.support.utils.io;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class StringCodingUtils {

    public static byte[] getBytes(String string, Charset charset) {
        // Below API 9 it encodes by charset name and returns null if that name is unsupported.
        if (Build.VERSION.SDK_INT < 9) {
            try {
                return string.getBytes(charset.name());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return null;
        }

        return string.getBytes(charset);
    }

}
