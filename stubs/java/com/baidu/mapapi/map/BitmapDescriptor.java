// Stand-in for Baidu's map SDK (renderer, plain): a marker image named by its resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final int resId;

    BitmapDescriptor(int resId) { this.resId = resId; }

    public int getResId() { return resId; }
}
