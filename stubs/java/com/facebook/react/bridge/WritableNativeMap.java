// Stand-in for React Native's bridge: a plain in-memory WritableMap (no native storage).
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WritableNativeMap implements WritableMap {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean hasKey(String name) { return values.containsKey(name); }

    public String getString(String name) { return (String) values.get(name); }

    /**
     * A missing key fails here with a NullPointerException from unboxing, where React Native
     * throws NoSuchKeyException.
     */
    public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

    public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }

    public boolean getBoolean(String name) { return (Boolean) values.get(name); }

    public ReadableMap getMap(String name) { return (ReadableMap) values.get(name); }

    public ReadableArray getArray(String name) { return (ReadableArray) values.get(name); }

    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) out.put(e.getKey(), WritableNativeArray.plain(e.getValue()));
        return out;
    }

    public void putString(String key, String value) { values.put(key, value); }

    public void putInt(String key, int value) { values.put(key, value); }

    public void putDouble(String key, double value) { values.put(key, value); }

    public void putBoolean(String key, boolean value) { values.put(key, value); }

    public void putMap(String key, ReadableMap value) { values.put(key, value); }

    public void putArray(String key, ReadableArray value) { values.put(key, value); }

    @Override
    public String toString() { return values.toString(); }
}
