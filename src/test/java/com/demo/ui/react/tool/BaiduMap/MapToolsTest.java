package com.demo.ui.react.tool.BaiduMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.demo.R;
import com.demo.ReactTestSupport;
import com.demo.ui.react.activity.Component;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapToolsTest {

    @Test
    public void viewManagerMakesTheMapAndMarkerUtilPlacesMarkers() {
        Activity activity = ReactTestSupport.start(Component.Notice).get();
        BaiduMapViewManager manager = new BaiduMapViewManager();
        assertTrue(ReactTestSupport.reactContext(activity).getViewManagerNames().contains(manager.getName()));
        // The view is made with a ThemedReactContext that wraps a ReactApplicationContext built on
        // the running activity.
        MapView mapView = manager.createView(new ThemedReactContext(new ReactApplicationContext(activity), activity));

        WritableNativeMap options = new WritableNativeMap();
        options.putDouble("latitude", 39.984);
        options.putDouble("longitude", 116.316);
        options.putString("title", "公司");
        // The new marker becomes the map's first overlay, with the icon_gcoding icon, the given
        // position and the given title.
        Marker marker = MarkerUtil.addMarker(mapView, options);
        assertEquals(marker, mapView.getMap().getOverlays().get(0));
        assertEquals(R.mipmap.icon_gcoding, marker.getIcon().getResId());
        assertEquals(39.984, marker.getPosition().latitude, 0);
        assertEquals("公司", marker.getTitle());

        // The same map is reused with only longitude and title changed, and updateMaker edits the
        // existing marker.
        options.putDouble("longitude", 116.5);
        options.putString("title", "新公司");
        MarkerUtil.updateMaker(marker, options);
        assertEquals(116.5, marker.getPosition().longitude, 0);
        assertEquals("新公司", marker.getTitle());
    }

    @Test
    public void navigationConvertsAndOpensBaiduMapsDirections() {
        // Beijing railway station: GCJ-02 (39.90245, 116.42703) is BD-09 (39.90851, 116.43351).
        double[] bd = BaiduNavigation.gcj02_To_Bd09(39.90245, 116.42703);
        assertEquals(39.90851, bd[0], 1e-5);
        assertEquals(116.43351, bd[1], 1e-5);

        Activity activity = ReactTestSupport.start(Component.Notice).get();
        // Drains activities already started, so the next one read comes from goToBaiduActivity.
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        BaiduNavigation.goToBaiduActivity(activity, "终点", 39.90245, 116.42703);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The origin carries the converted BD-09 pair and the destination carries the given text,
        // in driving mode.
        assertEquals("baidumap://map/direction?origin=" + bd[0] + "," + bd[1] + "&destination=终点&mode=driving",
                intent.getDataString());

        // With no Baidu Maps package installed, nothing starts and a toast tells the user.
        BaiduNavigation.baiduMap(activity, 39.9, 116.4);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("您尚未安装百度地图", ShadowToast.getTextOfLatestToast());

        // Installing a package named com.baidu.BaiduMap lets baiduMap start its intent. Here the
        // destination keeps the given coordinates unconverted, followed by "|终点".
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(activity.getPackageManager()).installPackage(baidu);
        BaiduNavigation.baiduMap(activity, 39.9, 116.4);
        assertEquals("baidumap://map/direction?destination=39.9,116.4|终点&mode=driving",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
