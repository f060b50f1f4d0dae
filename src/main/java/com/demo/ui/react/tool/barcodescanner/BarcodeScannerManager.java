package com.demo.ui.react.tool.barcodescanner;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Known only by its registration in AndroidReactPackage: the JS component "BarcodeScanner" is a ZXingScannerView.
 */
public class BarcodeScannerManager extends SimpleViewManager<ZXingScannerView> {
    @Override
    public String getName() {
        return "BarcodeScanner";
    }

    @Override
    protected ZXingScannerView createViewInstance(ThemedReactContext reactContext) {
        return new ZXingScannerView(reactContext);
    }
}
