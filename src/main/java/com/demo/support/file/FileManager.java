package com.demo.support.file;

import android.os.Environment;

public class FileManager {

    /** Root of the external storage, where the app keeps its files. */
    public static String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
