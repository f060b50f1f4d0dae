/*
 * Runs RecordingServiceWithStatus with the Mic shadow in place of MediaRecorder, and checks the
 * local broadcasts and recorder releases that follow. Mic's static fields set the amplitude it
 * reports, make prepare or stop fail, and record each released recorder. listen registers one
 * receiver for both the level action and RecordFragment.ACTION, and makes every played file report
 * 2300 ms. Each test sets its state through start, moves the main looper clock with idle and reads
 * what was collected. reset clears Mic's static flags and list after every test, so no state
 * carries into the next one.
 */
package com.demo.support.recorder;

import android.content.*;
import android.media.MediaRecorder;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingServiceTest.Mic.class)
public class RecordingServiceTest {
    @Implements(MediaRecorder.class)
    public static class Mic extends ShadowMediaRecorder {
        static int amplitude;
        static boolean cannotOpen, nothingHeard;
        static final List<Mic> released = new ArrayList<>();

        @Implementation
        protected int getMaxAmplitude() {
            return amplitude;
        }

        @Implementation
        protected void prepare() {
            // The checked IOException goes out through raise because this override declares no
            // checked exceptions.
            if (cannotOpen) Mic.<RuntimeException>raise(new IOException("cannot open the output file"));
            super.prepare();
        }

        @Implementation
        protected void stop() { // as a device: only a recording that heard something stops cleanly
            if (getState() != STATE_RECORDING || nothingHeard) throw new IllegalStateException("stop failed");
            super.stop();
        }

        @Implementation
        protected void release() {
            // The list grows once per release() call; tests count it to prove that even a failed
            // recording frees its recorder.
            released.add(this);
            super.release();
        }

        /**
         * The unchecked cast is erased, so the exception leaves unchanged. Since E is inferred as
         * RuntimeException at the call, the compiler asks for no throws clause.
         */
        @SuppressWarnings("unchecked")
        private static <E extends Throwable> void raise(Throwable e) throws E {
            throw (E) e;
        }
    }

    private final List<Intent> got = new ArrayList<>();
    /**
     * The place where recordings are expected; it is compared with the parent folder of the
     * reported path.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "sample_attach");

    @Before
    public void listen() {
        IntentFilter filter = new IntentFilter("update_audio_anim");
        filter.addAction(RecordFragment.ACTION);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, filter);
        // The recorderTime of 3.0 checked in recordsAndReportsTheFile rests on this 2300 ms
        // length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2300, 0));
    }

    @After
    public void reset() {
        Mic.cannotOpen = Mic.nothingHeard = false;
        Mic.released.clear();
    }

    /**
     * Storage state and amplitude are set before create, so the service sees them from its first
     * command.
     */
    private static ServiceController<RecordingServiceWithStatus> start(String storageState, int amplitude) {
        ShadowEnvironment.setExternalStorageState(storageState);
        Mic.amplitude = amplitude;
        return Robolectric.buildService(RecordingServiceWithStatus.class).create().startCommand(0, 1);
    }

    /**
     * Moves the looper clock forward by ms and runs whatever falls due. idle(0) runs only tasks
     * that are already due.
     */
    private static void idle(int ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void recordsAndReportsTheFile() {
        // Destroying right after start ends the recording. One level broadcast and one finish
        // broadcast are expected.
        start(Environment.MEDIA_MOUNTED, 1000).destroy();
        idle(0);
        assertEquals(2, got.size());
        // An amplitude of 1000 gives 20·log10(1000) = 60 dB.
        assertEquals(60.0, got.get(0).getDoubleExtra("level", 0), 1e-9);
        Intent done = got.get(1);
        assertEquals(RecordFragment.ACTION, done.getAction());
        String path = done.getStringExtra("recorderPath");
        assertEquals(folder, new File(path).getParentFile());
        // The file name is 14 digits followed by ".amr".
        assertTrue(path, new File(path).getName().matches("\\d{14}\\.amr"));
        assertEquals(3.0f, done.getFloatExtra("recorderTime", 0), 0);
    }

    @Test
    public void levelsAboveOneOnlyAndNothingWithoutStorage() {
        // With unmounted storage nothing is broadcast and no folder is created, even after 500 ms.
        start(Environment.MEDIA_UNMOUNTED, 1000).destroy();
        idle(500);
        assertEquals(0, got.size());
        assertFalse(folder.exists());

        var service = start(Environment.MEDIA_MOUNTED, 1);
        idle(0);
        // Amplitude 1 gives 0 dB and no broadcast. After switching to 2, the next poll within 100
        // ms sends about 6.02 dB.
        assertEquals(0, got.size());
        Mic.amplitude = 2;
        idle(100);
        assertEquals(1, got.size());
        assertEquals(20 * Math.log10(2), got.get(0).getDoubleExtra("level", 0), 1e-9);
        service.destroy();
        idle(500);
        // The only later intent is the finish broadcast, so no levels arrive after destroy.
        assertEquals(2, got.size()); // polling stopped
    }

    @Test
    public void failedPrepareOrEarlyStopStillReleasesTheRecorder() {
        // prepare throws, yet the recorder is still released and nothing is broadcast.
        Mic.cannotOpen = true;
        start(Environment.MEDIA_MOUNTED, 1000).destroy();
        idle(500);
        assertEquals(1, Mic.released.size());
        assertEquals(0, got.size());

        Mic.cannotOpen = false;
        Mic.nothingHeard = true;
        // stop throws because nothing was heard; release still happens and the finish action is
        // still the first broadcast.
        start(Environment.MEDIA_MOUNTED, 0).destroy();
        assertEquals(2, Mic.released.size());
        assertEquals(RecordFragment.ACTION, got.get(0).getAction());
    }
}
