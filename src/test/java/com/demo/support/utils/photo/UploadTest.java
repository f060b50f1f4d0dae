package com.demo.support.utils.photo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.support.galleryfinal.PhotoPickActivity;
import com.demo.ui.react.tool.PhotographModuleTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private final MockWebServer server = new MockWebServer();
    private final List<Integer> results = new ArrayList<>();
    private final IUploadFilecallBack callBack = (code, bean, file) -> results.add(code);

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("demo.baseUrl", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("demo.baseUrl");
        server.shutdown();
    }

    @Test
    public void missingFileAndHttpFailure() throws Exception {
        new UploadFileUtil("/no/such.jpg", false).uploadFile(callBack);
        assertEquals(List.of(UploadFileUtil.FILE_NO_EXIT), results);
        assertEquals(0, server.getRequestCount());

        File file = File.createTempFile("photo", ".jpg");
        server.enqueue(new MockResponse().setResponseCode(500));
        new UploadFileUtil(file.getPath(), false).uploadFile(callBack);
        PhotographModuleTest.waitFor(() -> results.size() == 2);
        assertEquals(UploadFileUtil.UPLOAD_FAILED, (int) results.get(1));
    }

    @Test
    public void uploadFileByPathPostsTempFilePart() throws Exception {
        File file = File.createTempFile("voice", ".amr");
        Files.write(file.toPath(), "AMR".getBytes());
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"fileid\":3}}"));
        List<Integer> ids = new ArrayList<>();
        UploadFileUtil.getInstance().uploadFile(file.getPath(), UploadFileUtil.AUDIO)
                .subscribe(r -> ids.add(r.getData().realmGet$fileid()));
        PhotographModuleTest.waitFor(() -> ids.size() == 1);
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/owner.php?method=temp_upload&rsa=YOUR_RSA_KEY", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("name=\"tempFile\"; filename=\"" + file.getName() + "\""));
        assertTrue(body.contains("Content-Type: audio/*") && body.contains("AMR"));
        assertEquals(3, (int) ids.get(0));
    }

    @Test
    public void splitsPathsAndCompressesToAQuarter() throws Exception {
        assertArrayEquals(new String[]{"a", "b"}, UploadFileUtil.spitFilePath("a:b:"));
        File big = File.createTempFile("big", ".png");
        try (FileOutputStream out = new FileOutputStream(big)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File small = new UploadFileUtil().compress(big.getPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(small.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        assertTrue(options.outWidth > 0 && options.outWidth <= 400 && options.outHeight <= 300);
    }

    @Test
    public void photoAlertItemsOpenCameraAndPicker() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        PhotoTool tool = new PhotoTool(activity, callBack);
        String[] actions = {MediaStore.ACTION_IMAGE_CAPTURE, android.content.Intent.ACTION_PICK};
        for (int i = 0; i < 2; i++) {
            tool.showPhotoAlert(activity.getSupportFragmentManager());
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            List<TextView> items = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), items);
            assertEquals("拍照", items.get(0).getText().toString());
            assertEquals("从相册选择", items.get(1).getText().toString());
            items.get(i).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            assertEquals(actions[i], shadowOf(pick).getNextStartedActivityForResult().intent.getAction());
        }
    }

    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
