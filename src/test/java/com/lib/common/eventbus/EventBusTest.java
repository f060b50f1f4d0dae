/*
 * Robolectric tests of the EventBus singleton: subscribers are matched by tag and parameter type
 * until unregistered, and each runs on its thread mode. Listener records what it got and which
 * thread ran each mode.
 */
package com.lib.common.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {
    /**
     * The default bus is shared, so each test unregisters its listener.
     */
    private final EventBus bus = EventBus.getDefault();

    static class Listener {
        final List<String> got = new CopyOnWriteArrayList<>();
        final Map<ThreadMode, Thread> threads = new ConcurrentHashMap<>();
        /**
         * Released by onAsync so the test can wait for the async delivery.
         */
        final CountDownLatch async = new CountDownLatch(1);

        @Subscriber(tag = "a", mode = ThreadMode.POST)
        void text(String s) { got.add("text " + s); }

        @Subscriber(tag = "a", mode = ThreadMode.POST)
        void number(int n) { got.add("number " + n); }

        @Subscriber(tag = "b", mode = ThreadMode.POST)
        void other(String s) { got.add("other " + s); }

        /**
         * No mode given; the test expects this one on the main thread.
         */
        @Subscriber(tag = "t")
        void onMain(Integer n) { threads.put(ThreadMode.MAIN, Thread.currentThread()); }

        @Subscriber(tag = "t", mode = ThreadMode.POST)
        void onPost(Integer n) { threads.put(ThreadMode.POST, Thread.currentThread()); }

        @Subscriber(tag = "t", mode = ThreadMode.ASYNC)
        void onAsync(Integer n) { threads.put(ThreadMode.ASYNC, Thread.currentThread()); async.countDown(); }
    }

    @Test
    public void deliversByTagAndTypeUntilUnregistered() {
        Listener l = new Listener();
        bus.register(l);
        bus.post("x", "a");
        bus.post(5, "a");
        bus.post("y", "b");
        // A double on tag a and a post without a tag match no subscriber.
        bus.post(2.5, "a");
        bus.post("z");
        bus.unregister(l);
        bus.post("w", "a");
        assertEquals(List.of("text x", "number 5", "other y"), l.got);
    }

    @Test
    public void runsEachSubscriberOnItsThreadMode() throws Exception {
        Listener l = new Listener();
        bus.register(l);
        // Posting from a new thread tells POST, run on the poster, from ASYNC, run elsewhere, and
        // MAIN, queued on the main looper.
        Thread poster = new Thread(() -> bus.post(1, "t"));
        poster.start();
        poster.join();
        assertTrue(l.async.await(5, TimeUnit.SECONDS));
        assertEquals(poster, l.threads.get(ThreadMode.POST));
        assertNotEquals(poster, l.threads.get(ThreadMode.ASYNC));
        // MAIN has not run yet: it waits until the main looper idles.
        assertEquals(null, l.threads.get(ThreadMode.MAIN));
        shadowOf(Looper.getMainLooper()).idle();
        bus.unregister(l);
        assertEquals(Looper.getMainLooper().getThread(), l.threads.get(ThreadMode.MAIN));
    }
}
