// Stand-in for Baidu's location SDK (device, plain): holds the option and listeners; no positioning here.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    final Context context;
    LocationClientOption option;
    final List<BDLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption o) { option = o; }
    public void registerLocationListener(BDLocationListener l) { listeners.add(l); }
    public void stop() { }
}
