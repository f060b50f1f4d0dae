/*
 * Content provider the camera writes its photo through: uriFor turns an album file into a content
 * Uri, and openFile maps that Uri back to the album file and opens it in the mode the caller asks
 * for.
 */
package com.demo.support.galleryfinal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.lib.photopicker.tool.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lends the camera app one file of the album by a content Uri (a file:// Uri may not leave the
 * app): content://<package>.photos/<file name>.
 */
public class PhotoFileProvider extends ContentProvider {

    /**
     * Only the file name goes into the path, so openFile finds the file only when it lies directly
     * in the album directory.
     */
    static Uri uriFor(Context context, File file) {
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".photos")
                .path(file.getName()).build();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // getName drops any directories in the last segment, so the Uri can only name a file
        // directly inside the album. parseMode turns the caller's mode, such as "w" or "rw", into
        // open flags.
        File file = new File(FileUtils.getAlbumName(), new File(uri.getLastPathSegment()).getName());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri is reported as JPEG, matching the .jpg files PhotoPickActivity creates.
        return "image/jpeg";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * No rows are kept: query, insert, delete and update return nothing.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
