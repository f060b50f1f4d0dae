// Stand-in for Baidu's search SDK (geocoder): declared by the app, never called.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {
}
