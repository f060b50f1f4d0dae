// Stand-in for Baidu's map SDK (renderer, plain): a marker placed on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final BitmapDescriptor icon;
    private LatLng position;
    private String title;

    Marker(BitmapDescriptor icon) { this.icon = icon; }

    public BitmapDescriptor getIcon() { return icon; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng p) { position = p; }
    public String getTitle() { return title; }
    public void setTitle(String t) { title = t; }
}
