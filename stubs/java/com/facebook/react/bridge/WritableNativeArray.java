// Stand-in for React Native's bridge: a plain in-memory WritableArray (no native storage).
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class WritableNativeArray implements WritableArray {
    private final List<Object> values = new ArrayList<>();

    static Object plain(Object v) {
        if (v instanceof ReadableMap) return ((ReadableMap) v).toHashMap();
        if (v instanceof ReadableArray) return ((ReadableArray) v).toArrayList();
        return v;
    }

    public int size() { return values.size(); }

    public String getString(int index) { return (String) values.get(index); }

    public int getInt(int index) { return ((Number) values.get(index)).intValue(); }

    public double getDouble(int index) { return ((Number) values.get(index)).doubleValue(); }

    public boolean getBoolean(int index) { return (Boolean) values.get(index); }

    public ReadableMap getMap(int index) { return (ReadableMap) values.get(index); }

    public ReadableArray getArray(int index) { return (ReadableArray) values.get(index); }

    public ArrayList<Object> toArrayList() {
        ArrayList<Object> out = new ArrayList<>();
        for (Object v : values) out.add(plain(v));
        return out;
    }

    public void pushString(String value) { values.add(value); }

    /**
     * The map itself is kept, so later puts on it still show here; React Native consumes a pushed
     * native map, which can't be used again.
     */
    public void pushMap(ReadableMap value) { values.add(value); }

    public void pushArray(ReadableArray value) { values.add(value); }

    @Override
    public String toString() { return values.toString(); }
}
