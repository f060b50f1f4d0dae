// Stand-in for React Native's bridge: an array written for JS.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushString(String value);

    void pushMap(ReadableMap value);

    void pushArray(ReadableArray value);
}
