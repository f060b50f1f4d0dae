package com.demo.support.galleryfinal;

import android.content.Context;
import android.content.Intent;

import com.demo.MainApplication;
import com.demo.support.galleryfinal.model.PhotoInfo;

import java.util.Collections;
import java.util.List;

/**
 * Takes one photo with the system camera or picks one from the system picker, through
 * PhotoPickActivity, and hands the image file to the callback of the latest request.
 */
public class GalleryFinal {
    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static int requestCode;
    private static OnHanlderResultCallback callback;

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, callback, true);
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, callback, false);
    }

    private static void open(int code, OnHanlderResultCallback cb, boolean camera) {
        requestCode = code;
        callback = cb;
        Context context = MainApplication.getContext();
        context.startActivity(new Intent(context, PhotoPickActivity.class)
                .putExtra(PhotoPickActivity.EXTRA_CAMERA, camera)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Called once by PhotoPickActivity: the image path, or null and the failure message. */
    static void deliver(String path, String errorMsg) {
        OnHanlderResultCallback cb = callback;
        callback = null;
        if (cb == null) {
            return;
        }
        if (path != null) {
            cb.onHanlderSuccess(requestCode, Collections.singletonList(new PhotoInfo(path)));
        } else {
            cb.onHanlderFailure(requestCode, errorMsg);
        }
    }
}
