/*
 * Tests UploadFileUtil against a MockWebServer whose URL is put in the "demo.baseUrl" system
 * property for each test. It also tests PhotoTool's photo dialog. callBack collects result codes.
 * waitFor, from PhotographModuleTest, holds the test until asynchronous uploads report back. The
 * tests cover a missing file, a server error, a multipart upload parsed for fileid, splitting a
 * path string and downscaling JPEGs. The dialog test checks each item's launched intent through
 * pick.
 */
package com.demo.support.utils.photo;

import static com.demo.ui.react.tool.PhotographModuleTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.*;
import android.widget.TextView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import okhttp3.mockwebserver.*;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    /**
     * As a JUnit rule the server starts before each test and shuts down after it, giving each test
     * a fresh request queue and count.
     */
    @Rule public final MockWebServer server = new MockWebServer();
    private final List<Integer> results = new ArrayList<>();
    /**
     * Only the result code is kept; the bean and file are ignored.
     */
    private final IUploadFilecallBack callBack = (code, bean, file) -> results.add(code);

    /**
     * The property is set before any UploadFileUtil sends a request and cleared afterwards, so no
     * later test reuses this server's URL.
     */
    @Before public void setUp() { System.setProperty("demo.baseUrl", server.url("/").toString()); }
    @After public void tearDown() { System.clearProperty("demo.baseUrl"); }

    @Test
    public void missingFileAndHttpFailure() throws Exception {
        // A missing file reports FILE_NO_EXIT straight away and sends no request.
        new UploadFileUtil("/no/such.jpg", false).uploadFile(callBack);
        assertEquals(List.of(UploadFileUtil.FILE_NO_EXIT), results);
        assertEquals(0, server.getRequestCount());

        // An HTTP 500 answer must end as UPLOAD_FAILED.
        server.enqueue(new MockResponse().setResponseCode(500));
        new UploadFileUtil(File.createTempFile("photo", ".jpg").getPath(), true).uploadFile(callBack);
        waitFor(() -> results.size() == 2);
        assertEquals(UploadFileUtil.UPLOAD_FAILED, (int) results.get(1));
        assertEquals("/api/order.php?method=temp_upload&rsa=", server.takeRequest().getPath());
    }

    @Test
    public void uploadFileByPathPostsTempFilePart() throws Exception {
        File file = File.createTempFile("voice", ".amr");
        Files.write(file.toPath(), "AMR".getBytes());
        // A "ret" of 0 with data.fileid 3 is expected to reach the subscriber as fileid 3.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"fileid\":3}}"));
        UploadFileUtil.getInstance().uploadFile(file.getPath(), UploadFileUtil.AUDIO)
                .subscribe(r -> results.add(r.getData().realmGet$fileid()));
        waitFor(() -> results.size() == 1);
        assertEquals(3, (int) results.get(0));
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/owner.php?method=temp_upload&rsa=YOUR_RSA_KEY", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("name=\"tempFile\"; filename=\"" + file.getName() + "\"\r\nContent-Type: audio/*"));
    }

    @Test
    public void splitsAndCompresses() throws Exception {
        // Splitting on ':' drops the trailing empty piece, as String.split does, so "a:b:" gives
        // two parts.
        assertArrayEquals(new String[]{"a", "b"}, UploadFileUtil.spitFilePath("a:b:"));
        File big = File.createTempFile("big", ".jpg");
        try (FileOutputStream out = new FileOutputStream(big)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        File small = new UploadFileUtil().compress(big.getPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(small.getPath(), options);
        // A 1600x1200 source comes out at 400x300.
        assertEquals("400x300", options.outWidth + "x" + options.outHeight);
        try (FileOutputStream out = new FileOutputStream(big)) {
            Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // options still has inJustDecodeBounds set, so only the size is read again. Here 600x300
        // comes out at 300x150.
        BitmapFactory.decodeFile(new UploadFileUtil().compress(big.getPath()).getPath(), options);
        assertEquals("300x150", options.outWidth + "x" + options.outHeight);
        byte[] jpeg = Files.readAllBytes(small.toPath());
        // The first two bytes must be the JPEG start marker 0xFFD8.
        assertEquals(0xFFD8, (jpeg[0] & 255) << 8 | (jpeg[1] & 255));
    }

    @Test
    public void photoAlertItemsOpenCameraAndPicker() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        String[] actions = {MediaStore.ACTION_IMAGE_CAPTURE, Intent.ACTION_PICK};
        // Round 0 clicks the first item and expects the camera intent; round 1 clicks the second
        // and expects the picker. Each round opens a fresh PhotoTool and dialog.
        for (int i = 0; i < 2; i++) {
            new PhotoTool(activity, callBack).showPhotoAlert(activity.getSupportFragmentManager());
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            List<TextView> items = new ArrayList<>();
            // The TextViews are gathered in child-index order, so the first two are the dialog's
            // two items.
            collect(dialog.getWindow().getDecorView(), items);
            assertEquals("拍照/从相册选择", items.get(0).getText() + "/" + items.get(1).getText());
            items.get(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            pick(actions[i]);
        }
    }

    /**
     * Walks the tree depth first and adds TextViews in the order they are met.
     */
    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
