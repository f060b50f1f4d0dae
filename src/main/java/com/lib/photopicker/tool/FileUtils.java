package com.lib.photopicker.tool;

import android.content.Context;
import android.os.Environment;

import com.demo.MainApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
    /** The app's picture folder (made when missing), ending with a separator. */
    public static String getAlbumName() {
        Context context = MainApplication.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** A file name without extension made from the current time, to the millisecond. */
    public static String getFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }
}
