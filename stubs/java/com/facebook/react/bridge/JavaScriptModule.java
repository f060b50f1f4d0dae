// Stand-in for React Native's bridge: marker of JS-side modules reached through ReactContext.getJSModule.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
