/*
 * Supplies the React instance built in YeekiiReactActivity with this app's native modules and view
 * managers. Every module gets the same application context, and JS reaches each one by the name
 * its getName returns, so two modules must not share a name.
 */
package com.demo.ui.react.tool;

import com.RNFetchBlob.RNFetchBlob;
import com.beefe.picker.PickerViewModule;
import com.demo.ui.react.tool.BaiduMap.BaiduMapViewManager;
import com.demo.ui.react.tool.BaiduMap.PoiSearchModule;
import com.demo.ui.react.tool.barcodescanner.BarcodeScannerManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.learnium.RNDeviceInfo.RNDeviceModule;
import com.reactlibrary.RNReactNativeDocViewerModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndroidReactPackage implements ReactPackage
{

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        // A new list and new module objects are built on every call, so each React context gets
        // its own instances.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new EncryptModule(reactApplicationContext));
        modules.add(new AndroidWifiModule(reactApplicationContext));
        modules.add(new RNReactNativeDocViewerModule(reactApplicationContext));
        modules.add(new PickerViewModule(reactApplicationContext));
        modules.add(new PhotographModule(reactApplicationContext));
        modules.add(new PoiSearchModule(reactApplicationContext));
		modules.add(new FCNativeEvent(reactApplicationContext));
        modules.add(new RNDeviceModule(reactApplicationContext));

        modules.add(new RNFetchBlob(reactApplicationContext));
        modules.add(new BleModule(reactApplicationContext));
        modules.add(new GRP(reactApplicationContext));
        modules.add(new AppInfoModule(reactApplicationContext));

        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        // Arrays.asList returns a fixed-size list holding the three view managers that JS renders
        // by their registered view names.
        return Arrays.<ViewManager>asList(
                new BaiduMapViewManager(),
                new BarcodeScannerManager(),
                new AutoHeightWebViewManager()
        );
    }
}
