// Stand-in for Baidu's search SDK (server replacement): one place of interest.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public String district;
    public String tag;
    public String uid;
    public LatLng location;
}
