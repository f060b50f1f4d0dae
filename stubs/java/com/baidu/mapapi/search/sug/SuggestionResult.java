// Stand-in for Baidu's suggestion search (server replacement): the suggested places.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {
    /**
     * Unlike Baidu's SuggestionInfo, this stub carries no key field for the suggested name.
     */
    public static class SuggestionInfo {
        public String city, district, uid;
        public LatLng pt;
    }

    private final List<SuggestionInfo> all;

    SuggestionResult(List<SuggestionInfo> all) {
        this.all = all;
        error = all.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return all;
    }
}
