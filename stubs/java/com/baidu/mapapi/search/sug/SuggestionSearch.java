// Stand-in for Baidu's suggestion search (server replacement): places of the city whose name holds
// the typed text, answered on the main looper.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiTable;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener l) {
        listener = l;
    }

    /**
     * Matching runs at once on the caller's thread and only the answer waits for the main looper,
     * while Baidu's SDK asks its servers.
     */
    public void requestSuggestion(SuggestionSearchOption o) {
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (PoiInfo p : PoiTable.ALL) {
            if (o.keyword != null && !o.keyword.isEmpty() && p.name.contains(o.keyword) && PoiTable.inCity(p, o.city)) {
                SuggestionResult.SuggestionInfo s = new SuggestionResult.SuggestionInfo();
                s.city = p.city; s.district = p.district; s.uid = p.uid; s.pt = p.location;
                found.add(s);
            }
        }
        final SuggestionResult result = new SuggestionResult(found);
        main.post(() -> {
            if (listener != null) listener.onGetSuggestionResult(result);
        });
    }

    /** A destroyed search answers no more. */
    public void destroy() {
        listener = null;
    }
}
