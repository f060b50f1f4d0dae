// Stand-in for Baidu's map SDK (renderer, plain): a marker's icon, position and title.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    BitmapDescriptor icon;
    LatLng position;
    String title;

    public MarkerOptions icon(BitmapDescriptor i) { icon = i; return this; }
    public MarkerOptions position(LatLng p) { position = p; return this; }
    public MarkerOptions title(String t) { title = t; return this; }

    @Override
    Overlay build() {
        Marker m = new Marker(icon);
        m.setPosition(position);
        m.setTitle(title);
        return m;
    }
}
