/*
 * A publish/subscribe bus: register scans an object's annotated one-argument methods into
 * Subscriptions, post walks them and hands each match to the chosen thread, and unregister drops
 * them. The copy-on-write subscription list is the only shared state.
 */
package com.lib.common.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Delivers posted events to the registered objects' {@link Subscriber} methods whose tag equals the posted
 * tag and whose single parameter accepts the event, on the method's {@link ThreadMode}.
 */
public class EventBus {
    private static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();

    /**
     * Iteration sees a snapshot, so unregister may remove entries inside its loop, and a post
     * keeps delivering to the list it started with.
     */
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    /**
     * A single daemon thread, so ASYNC deliveries run one at a time in posting order and never
     * keep the process alive.
     */
    private final ExecutorService async = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "EventBus-async");
            t.setDaemon(true);
            return t;
        }
    });

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        // Registering the same object again does nothing, so its methods are not delivered to
        // twice.
        for (Subscription s : subscriptions) if (s.target == subscriber) return;
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber a = m.getAnnotation(Subscriber.class);
                // Annotated methods with zero or several parameters are skipped without error.
                if (a == null || m.getParameterTypes().length != 1) continue;
                m.setAccessible(true);
                subscriptions.add(new Subscription(subscriber, m, a));
            }
        }
    }

    public void unregister(Object subscriber) {
        for (Subscription s : subscriptions) if (s.target == subscriber) subscriptions.remove(s);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(final Object event, String tag) {
        for (final Subscription s : subscriptions) {
            if (!s.tag.equals(tag) || !s.type.isInstance(event)) continue;
            Runnable deliver = new Runnable() {
                @Override
                public void run() {
                    // Checked again at run time, so a subscriber unregistered before a queued
                    // delivery runs does not receive it.
                    if (subscriptions.contains(s)) s.invoke(event);
                }
            };
            // POST runs inline on the caller's thread. Any mode other than POST or ASYNC runs on
            // the main thread, inline if already there. Inline exceptions propagate out of post
            // and skip the remaining subscribers.
            if (s.mode == ThreadMode.POST) deliver.run();
            else if (s.mode == ThreadMode.ASYNC) async.execute(deliver);
            else if (Looper.myLooper() == Looper.getMainLooper()) deliver.run();
            else new Handler(Looper.getMainLooper()).post(deliver);
        }
    }

    private static class Subscription {
        final Object target;
        final Method method;
        final String tag;
        final ThreadMode mode;
        final Class<?> type;

        Subscription(Object target, Method method, Subscriber a) {
            this.target = target;
            this.method = method;
            this.tag = a.tag();
            this.mode = a.mode();
            // Boxes primitive parameter types: an int parameter gives Integer.class, so a posted
            // Integer matches it, where int.class.isInstance would never be true.
            this.type = MethodType.methodType(method.getParameterTypes()[0]).wrap().returnType();
        }

        void invoke(Object event) {
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Unwraps the subscriber's own exception: runtime ones are rethrown as they are,
                // and anything else is wrapped in a RuntimeException.
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
