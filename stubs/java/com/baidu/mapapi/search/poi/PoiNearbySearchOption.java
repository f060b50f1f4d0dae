// Stand-in for Baidu's search SDK (server replacement): a keyword search within a radius of a point.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {
    String keyword;
    LatLng location;
    int radius, pageNum, pageCapacity = 10;
    PoiSortType sortType = PoiSortType.comprehensive;

    public PoiNearbySearchOption keyword(String k) { keyword = k; return this; }
    public PoiNearbySearchOption location(LatLng l) { location = l; return this; }
    public PoiNearbySearchOption radius(int r) { radius = r; return this; }
    public PoiNearbySearchOption pageNum(int n) { pageNum = n; return this; }
    public PoiNearbySearchOption pageCapacity(int n) { pageCapacity = n; return this; }
    public PoiNearbySearchOption sortType(PoiSortType t) { sortType = t; return this; }
}
