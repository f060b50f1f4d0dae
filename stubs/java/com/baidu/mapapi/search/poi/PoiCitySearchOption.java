// Stand-in for Baidu's search SDK (server replacement): a keyword search within a city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String keyword, city;
    int pageNum, pageCapacity = 10;

    public PoiCitySearchOption keyword(String k) { keyword = k; return this; }
    public PoiCitySearchOption city(String c) { city = c; return this; }
    public PoiCitySearchOption pageNum(int n) { pageNum = n; return this; }
    public PoiCitySearchOption pageCapacity(int n) { pageCapacity = n; return this; }
}
