package com.demo.ui.react.tool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.demo.ReactTestSupport;
import com.demo.support.galleryfinal.PhotoPickActivity;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class PhotographModuleTest {
    private final MockWebServer server = new MockWebServer();
    private final List<Map<String, Object>> events = new ArrayList<>();
    private Activity activity;
    private ReactContext react;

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

    private void start(boolean camera) {
        if (camera) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = ReactTestSupport.start("Notice").get();
        react = ReactTestSupport.reactContext(activity);
        react.addDeviceEventListener("PhotoFile", args -> events.add(((WritableMap) args[0]).toHashMap()));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Opens the photo activity the module started; returns it with the system intent it asked for. */
    private PhotoPickActivity pick(String action) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoPickActivity.class.getName(), intent.getComponent().getClassName());
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, intent).setup().get();
        assertEquals(action, shadowOf(pick).peekNextStartedActivityForResult().intent.getAction());
        return pick;
    }

    /** Plays the camera app: writes the image to the Uri it was given and answers OK. */
    private PhotoPickActivity camera(byte[] image) throws Exception {
        PhotoPickActivity pick = pick(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent camera = shadowOf(pick).getNextStartedActivityForResult().intent;
        try (OutputStream out = pick.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(image);
        }
        shadowOf(pick).receiveResult(camera, Activity.RESULT_OK, null);
        return pick;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void cameraAndAlbumPhotosAreUploadedAndEmitted() throws Exception {
        start(true);
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"fileid\":7,\"filepath\":\"up/7.jpg\",\"original\":\"a.jpg\"}}"));
        react.callNativeMethod("Photograph", "openCamera");
        assertTrue(camera(new byte[]{1, 2, 3}).isFinishing());
        waitFor(() -> events.size() == 1);
        File photo = new File(Uri.parse((String) events.get(0).get("uri")).getPath());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(photo.toPath()));
        String body = server.takeRequest().getBody().readUtf8();
        assertTrue(body.contains("name=\"tempFile\"; filename=\"" + photo.getName() + "\""));
        assertTrue(events.get(0).get("uri").toString().startsWith("file:///"));
        assertEquals("a.jpg", events.get(0).get("fileName"));
        assertEquals("[{\"fileid\":7,\"filepath\":\"up/7.jpg\",\"original\":\"a.jpg\",\"filePath\":\""
                + photo.getAbsolutePath() + "\",\"fileType\":\"image\"}]", events.get(0).get("fileInfo"));

        // The album answers with a content Uri: its bytes are copied to a file, and that file is sent.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"fileid\":8,\"original\":\"b.jpg\"}}"));
        react.callNativeMethod("Photograph", "openAlbum");
        PhotoPickActivity pick = pick(Intent.ACTION_PICK);
        Uri picked = Uri.parse("content://media/external/images/media/5");
        shadowOf(pick.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{4, 5}));
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        waitFor(() -> events.size() == 2);
        assertEquals("b.jpg", events.get(1).get("fileName"));
        File copy = new File(Uri.parse((String) events.get(1).get("uri")).getPath());
        assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(copy.toPath()));
        assertTrue(server.takeRequest().getBody().readUtf8().contains("filename=\"" + copy.getName() + "\""));
    }

    @Test
    public void refusedUploadToastsAndNoCameraPermissionStartsNothing() throws Exception {
        start(true);
        server.enqueue(new MockResponse().setBody("{\"ret\":1,\"msg\":\"no tempFile part\"}"));
        react.callNativeMethod("Photograph", "openCamera");
        camera(new byte[]{1});
        waitFor(() -> "图片获取失败,请重新再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.getRequestCount());
        assertTrue(events.isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        react.callNativeMethod("Photograph", "openAlbum");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(Arrays.asList(Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }
}
