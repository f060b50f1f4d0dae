/*
 * Gives JS a native map element: each use of the registered name gets its own new SDK MapView,
 * built on the themed context.
 */
package com.demo.ui.react.tool.BaiduMap;

import com.baidu.mapapi.map.MapView;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * 百度地图视图: JS组件BaiduMapView
 */
public class BaiduMapViewManager extends SimpleViewManager<MapView> {
    @Override
    public String getName() {
        return "BaiduMapView";
    }

    @Override
    protected MapView createViewInstance(ThemedReactContext reactContext) {
        return new MapView(reactContext);
    }
}
