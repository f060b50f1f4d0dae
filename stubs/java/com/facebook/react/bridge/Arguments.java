// Stand-in for React Native's bridge: factory of the maps and arrays passed to JS.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() { return new WritableNativeMap(); }
}
