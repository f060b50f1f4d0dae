// Stand-in for React Native: makes the Android view of a JS component known by getName().
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** What the UI manager does when JS renders the component. */
    public T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }
}
