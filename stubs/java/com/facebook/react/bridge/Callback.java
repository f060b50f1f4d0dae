// Stand-in for React Native's bridge (JS engine not loadable on a JVM): a JS callback.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
