/*
 * Handles one photo request per launch. onCreate starts the camera with an output Uri, or a
 * picker. onActivityResult turns the answer into a readable file path, and finish passes the path
 * or an error message to GalleryFinal.deliver. photoPath links the two steps and is saved across
 * recreation.
 */
package com.demo.support.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.demo.R;
import com.lib.photopicker.tool.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Invisible activity: asks the system camera (writing to a file chosen here, through
 * PhotoFileProvider) or the system picker for one image, and hands its file to GalleryFinal.
 */
public class PhotoPickActivity extends Activity {
    static final String EXTRA_CAMERA = "camera";
    private static final int REQUEST = 1;
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated, the request is already running: restore the path and
        // don't launch again, since the result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
            return;
        }
        Intent[] intents;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            // The camera writes to a new album file. Its path is kept because the result intent is
            // not read in camera mode.
            photoPath = FileUtils.getAlbumName() + FileUtils.getFileName() + ".jpg";
            // The write grant lets the camera app open the Uri through PhotoFileProvider.
            intents = new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, PhotoFileProvider.uriFor(this, new File(photoPath)))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)};
        } else {
            // ACTION_PICK is tried first and ACTION_GET_CONTENT is the fallback.
            intents = new Intent[]{new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")};
        }
        // The first intent that some app handles wins. If none does, the request fails with
        // photo_no_app.
        for (Intent intent : intents) {
            try {
                startActivityForResult(intent, REQUEST);
                return;
            } catch (ActivityNotFoundException e) {
                // try the next way, if any
            }
        }
        finish(null, getString(R.string.photo_no_app));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK, including cancel, ends the request as cancelled.
        if (resultCode != RESULT_OK) {
            finish(null, getString(R.string.photo_cancel));
            return;
        }
        // Camera mode uses the file it chose. Picker mode converts the returned Uri, or gets null
        // when there is no data.
        String path = photoPath != null ? photoPath : data == null ? null : toFile(data.getData());
        // A missing or zero-length file counts as a failed read.
        if (path == null || !new File(path).isFile() || new File(path).length() == 0) {
            finish(null, getString(R.string.photo_read_failed));
        } else {
            finish(path, null);
        }
    }

    /** A file path for the picked image: the file itself, or a copy of the content in the album. */
    private String toFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri is used where it lies. Any other Uri is copied into a new album file.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = FileUtils.getAlbumName() + FileUtils.getFileName() + ".jpg";
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(path)) {
            byte[] buf = new byte[8192];
            // Copies until read signals the end.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return path;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The activity finishes before the callback runs; GalleryFinal.deliver calls at most one
     * callback per request.
     */
    private void finish(String path, String errorMsg) {
        finish();
        GalleryFinal.deliver(path, errorMsg);
    }
}
