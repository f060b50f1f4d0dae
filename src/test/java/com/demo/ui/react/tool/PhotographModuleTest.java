/*
 * Robolectric tests drive the Photograph React module end to end: a native call starts
 * PhotoPickActivity, the test plays the camera or album reply, the picked bytes are uploaded as
 * multipart to a MockWebServer, and a PhotoFile device event is collected into events. setUp
 * points the demo.baseUrl property at the server, grants CAMERA and clears startup activities, so
 * pick sees only the activity the module starts. Each upload reply must be enqueued before the
 * module is called, and waitFor idles the main looper until the event or toast appears.
 */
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

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.*;

@RunWith(RobolectricTestRunner.class)
public class PhotographModuleTest {
    /**
     * As a rule the server is started before each test and shut down after it.
     */
    @Rule public final MockWebServer server = new MockWebServer();
    private final List<Map<String, Object>> events = new ArrayList<>();
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private Activity activity;
    private ReactContext react;

    @Before
    public void setUp() {
        // Set before the activity starts so uploads reach this test's server.
        System.setProperty("demo.baseUrl", server.url("/").toString());
        app.grantPermissions(Manifest.permission.CAMERA);
        activity = ReactTestSupport.start("Notice").get();
        react = ReactTestSupport.reactContext(activity);
        react.addDeviceEventListener("PhotoFile", args -> events.add(((WritableMap) args[0]).toHashMap()));
        // Without this, pick could take an activity started while the Notice screen came up.
        app.clearNextStartedActivities();
    }

    @After public void tearDown() { System.clearProperty("demo.baseUrl"); }

    /** Opens GalleryFinal's activity; it asks the system for the action. */
    public static PhotoPickActivity pick(String action) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, intent).setup().get();
        // peek, not get, leaves the camera intent for camera to take.
        assertEquals(action, shadowOf(pick).peekNextStartedActivityForResult().intent.getAction());
        return pick;
    }

    /** Plays the camera app. */
    private void camera(byte[] image) throws Exception {
        PhotoPickActivity pick = pick(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent camera = shadowOf(pick).getNextStartedActivityForResult().intent;
        // Writes the image to the EXTRA_OUTPUT Uri the picker gave, as a camera app would; the
        // reply data is then null since the photo is already in that file.
        try (OutputStream out = pick.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(image);
        }
        shadowOf(pick).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(pick.isFinishing());
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about 5 s, idling the main looper each round so
        // posted callbacks run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private File sent(int event) throws Exception {
        File file = new File(Uri.parse((String) events.get(event).get("uri")).getPath());
        // takeRequest blocks for the next request in arrival order, so sent(0) must come before
        // sent(1); the multipart part named tempFile must carry the emitted file's name.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("name=\"tempFile\"; filename=\"" + file.getName() + "\""));
        return file;
    }

    @Test
    public void cameraAndAlbumPhotosAreUploadedAndEmitted() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"fileid\":7,\"filepath\":\"up/7.jpg\",\"original\":\"a.jpg\"}}"));
        react.callNativeMethod("Photograph", "openCamera");
        camera(new byte[]{1, 2, 3});
        waitFor(() -> events.size() == 1);
        File photo = sent(0);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(photo.toPath()));
        assertEquals("a.jpg", events.get(0).get("fileName"));
        // fileInfo is a JSON array of the server's data object with the local filePath and
        // fileType image appended.
        assertEquals("[{\"fileid\":7,\"filepath\":\"up/7.jpg\",\"original\":\"a.jpg\",\"filePath\":\""
                + photo.getAbsolutePath() + "\",\"fileType\":\"image\"}]", events.get(0).get("fileInfo"));

        // The album gives a content Uri: its bytes are copied to a file, which is sent.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"original\":\"b.jpg\"}}"));
        react.callNativeMethod("Photograph", "openAlbum");
        PhotoPickActivity pick = pick(Intent.ACTION_PICK);
        Uri picked = Uri.parse("content://media/external/images/media/5");
        shadowOf(pick.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{4, 5}));
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        waitFor(() -> events.size() == 2);
        assertEquals("b.jpg", events.get(1).get("fileName"));
        assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(sent(1).toPath()));
    }

    @Test
    public void refusedUploadToastsAndNoCameraPermissionStartsNothing() throws Exception {
        // ret 1 means refused: the test expects a toast, one request and no event.
        server.enqueue(new MockResponse().setBody("{\"ret\":1}"));
        react.callNativeMethod("Photograph", "openCamera");
        camera(new byte[]{1});
        waitFor(() -> "图片获取失败,请重新再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.getRequestCount());
        assertTrue(events.isEmpty());

        app.denyPermissions(Manifest.permission.CAMERA);
        app.clearNextStartedActivities();
        react.callNativeMethod("Photograph", "openAlbum");
        // With CAMERA denied, openAlbum starts no activity and instead requests that permission
        // from the activity.
        assertNull(app.getNextStartedActivity());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
