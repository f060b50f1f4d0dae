// Stand-in for Baidu's POI search (server replacement): searches PoiTable and answers on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiTable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener l) {
        listener = l;
    }

    /**
     * The search runs at once on the caller's thread and only the answer is posted to the main
     * looper, whereas Baidu's SDK sends the query to its servers.
     */
    public void searchNearby(final PoiNearbySearchOption o) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : PoiTable.ALL) {
            if (PoiTable.matches(p, o.keyword) && PoiTable.distance(o.location, p.location) <= o.radius) found.add(p);
        }
        if (o.sortType == PoiSortType.distance_from_near_to_far) {
            found.sort(Comparator.comparingDouble(p -> PoiTable.distance(o.location, p.location)));
        }
        answer(PoiTable.page(found, o.pageNum, o.pageCapacity));
    }

    public void searchInCity(PoiCitySearchOption o) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : PoiTable.ALL) {
            if (PoiTable.matches(p, o.keyword) && PoiTable.inCity(p, o.city)) found.add(p);
        }
        answer(PoiTable.page(found, o.pageNum, o.pageCapacity));
    }

    private void answer(List<PoiInfo> page) {
        final PoiResult result = new PoiResult(page);
        main.post(() -> {
            if (listener != null) listener.onGetPoiResult(result);
        });
    }

    /** A destroyed search answers no more. */
    public void destroy() {
        listener = null;
    }
}
