// Stand-in for Baidu's suggestion search (server replacement): what is typed and the city.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String keyword, city;

    public SuggestionSearchOption keyword(String k) { keyword = k; return this; }
    public SuggestionSearchOption city(String c) { city = c; return this; }
}
