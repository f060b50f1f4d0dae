/*
 * Converts map options passed from React Native into Baidu map markers. addMarker builds a new
 * marker with a fixed icon, and updateMaker moves and retitles an existing one. Both read the
 * position through getLatLngFromOption from the "latitude" and "longitude" keys.
 */
package com.demo.ui.react.tool.BaiduMap;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.demo.R;
import com.facebook.react.bridge.ReadableMap;

/**
 * 自定义Marker:负责marker的扩展方法,方便对marker进行扩展
 *
 * 支持功能:
 * 1.转换参数
 * 1.1 RN参数转成百度marker参数
 * 1.2 RN参数转成百度坐标
 */

public class MarkerUtil {

    /**
     * 更新marker
     * @param marker  改变marker的对象
     * @param options 改变marker的目标参数
     */
    public static void updateMaker(Marker marker, ReadableMap options) {
        // 设置坐标
        marker.setPosition(getLatLngFromOption(options));

        // 设置标题
        String title = options.getString("title");
        marker.setTitle(title);
    }


    /**
     * 添加Marker:在地图上添加Marker
     * @param mapView 需要添加marker的view
     * @param option  marker的配置参数
     * @return 添加到地图上的marker
     */
    public static Marker addMarker(MapView mapView, ReadableMap option) {

        // Every marker gets the same bundled icon, because the options carry no icon choice.
        BitmapDescriptor  markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding);

        LatLng latLng = getLatLngFromOption(option);

        //在地图上添加Marker，并显示
        MarkerOptions markerOptions = new MarkerOptions().icon(markerIcon)
                .position(latLng)
                .title(option.getString("title"));

        // addOverlay returns the base overlay type, so it is cast to Marker so the caller can
        // later pass it to updateMaker.
        Marker marker = (Marker) mapView.getMap().addOverlay(markerOptions);

        return marker;
    }

    /**
     * 私有方法：将地址参数转换成百度地图经纬度
     *
     * @param option 含latitude和longitude的参数
     * @return 百度地图经纬度
     */
    private static LatLng getLatLngFromOption(ReadableMap option) {
        // Both values are read as doubles and passed to LatLng as latitude first, then longitude;
        // swapping them would place the marker elsewhere.
        double latitudeOption = option.getDouble("latitude");
        double longitudeOption = option.getDouble("longitude");
        // 获取经纬度坐标点
        LatLng latLng = new LatLng(latitudeOption,longitudeOption);
        return latLng;
    }

}
