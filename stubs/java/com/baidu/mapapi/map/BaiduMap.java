// Stand-in for Baidu's map SDK (renderer, plain): the map keeps its overlays; nothing is drawn.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final List<Overlay> overlays = new ArrayList<>();

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.build();
        overlays.add(o);
        return o;
    }

    public List<Overlay> getOverlays() { return overlays; }
}
