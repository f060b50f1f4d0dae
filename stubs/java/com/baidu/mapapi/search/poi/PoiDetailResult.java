// Stand-in for Baidu's search SDK (server replacement): detail result, not searched here.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
