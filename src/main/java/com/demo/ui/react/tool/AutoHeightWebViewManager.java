package com.demo.ui.react.tool;

import android.webkit.WebView;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * Known only by its registration in AndroidReactPackage: the JS component "AutoHeightWebView" is a WebView.
 */
public class AutoHeightWebViewManager extends SimpleViewManager<WebView> {
    @Override
    public String getName() {
        return "AutoHeightWebView";
    }

    @Override
    protected WebView createViewInstance(ThemedReactContext reactContext) {
        return new WebView(reactContext);
    }
}
