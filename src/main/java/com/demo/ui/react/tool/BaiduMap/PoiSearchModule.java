/*
 * Exposes Baidu POI, suggestion and location lookups to React Native under the module name
 * returned by getName. Each search method builds its options, hands them to a freshly created
 * search object and returns at once. The SDK later calls this class's listener methods, which turn
 * the results into maps and arrays and emit them through sendEvent. The name field links the two
 * halves: startSearch and startSearchKeyword store the event name that onGetPoiResult later uses,
 * so the last of those calls decides which event a POI result is sent as.
 */
package com.demo.ui.react.tool.BaiduMap;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;

public class PoiSearchModule extends BaseModule implements BDLocationListener, OnGetPoiSearchResultListener , OnGetSuggestionResultListener {
    public PoiSearchModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }
    /** POI信息查询 */
    PoiSearch mPoiSearch = null;
    /**
     * Like mPoiSearch, this is replaced on every suggestion request rather than reused.
     */
    SuggestionSearch mSuggestionSearch = null;
    private static GeoCoder geoCoder;
    private LocationClient locationClient;

    public double latitude;//纬度
    public double longitude;//经度

    /**
     * Event name for the next POI result; startSearch or startSearchKeyword sets it and
     * onGetPoiResult reads it, and it stays empty until one of them runs.
     */
    private String name = "";


    /**
     * Destroys any earlier PoiSearch before making a new one, so each search runs on its own
     * instance with this module registered as its result listener; the SDK is initialized again on
     * every call.
     */
    protected PoiSearch getGeoCoder() {
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        SDKInitializer.initialize(this.getReactApplicationContext());
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        return mPoiSearch;
    }

    /**
     * Follows the same replace-and-register pattern as getGeoCoder, for suggestion requests that
     * are answered in onGetSuggestionResult.
     */
    protected SuggestionSearch getSuggestionSearch(){
        if (mSuggestionSearch != null){
            mSuggestionSearch.destroy();
        }
        SDKInitializer.initialize(this.getReactApplicationContext());
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        return mSuggestionSearch;
    }


    /**
     * Configures a high-accuracy client that reports bd09ll coordinates with address and nearby
     * POI data and delivers fixes to onReceiveLocation; it only registers the listener and does
     * not start the client.
     */
    private void initLocationClient() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true); //当需要获取地址信息时，须设置：option.setIsNeedAddress(true);
        option.setOpenGps(true);// 设置是否需要卫星定位，默认为false
        option.setIsNeedLocationPoiList(true);// 可选，设置是否需要POI结果

        locationClient = new LocationClient(context.getApplicationContext());
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(this);

    }

    /**
     * 位置搜索
     * @param lat 位置的纬度
     * @param lng 位置的经度
     * @param pageNum 当前第几页
     */

    @ReactMethod
    public void startSearch(double lat, double lng, int pageNum , Callback callback){
        // Set before the search starts, so the asynchronous result is emitted as a
        // POISearchLocation event.
        name = "POISearchLocation";
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
        nearbySearchOption.sortType(PoiSortType.distance_from_near_to_far);
        nearbySearchOption.location(new LatLng(lat,lng));
        nearbySearchOption.keyword("公司企业");
        nearbySearchOption.pageNum(pageNum);
        // The search covers 500 metres around the point, sorted nearest first, with a fixed
        // keyword and 20 results per page.
        nearbySearchOption.radius(500);
        nearbySearchOption.pageCapacity(20);
       getGeoCoder().searchNearby(nearbySearchOption);
        WritableMap map = Arguments.createMap();
        // The callback fires right after the request is sent, before any result exists; it only
        // acknowledges the call with flat set to "0", and the POIs arrive later as an event.
        map.putString("flat","0");
        callback.invoke(map);

    }

    /**
     * 关键词搜索
     * @param keyword 搜索关键词
     * @param pageNum 当前第几页
     */

    @ReactMethod
    public void startSearchKeyword(String keyword,String cityName, int pageNum , Callback callback){
        name = "POISearchKeyword";
        String cityStr = "";
        String keywordStr = "";

        // A null or empty city becomes an empty string, and a null or empty keyword falls back to
        // a fixed default, so the SDK never receives null here.
        if(cityName == null || cityName.equals("")){
            cityStr = "";
        } else {
            cityStr = cityName;
        }
        if(keyword == null || keyword.equals("")){
            keywordStr = "饭店";
        }else {
            keywordStr = keyword;
        }

        PoiCitySearchOption cityOption = new PoiCitySearchOption();
        cityOption.keyword(keywordStr);
        cityOption.city(cityStr);
        cityOption.pageNum(pageNum);
        cityOption.pageCapacity(20);
        getGeoCoder().searchInCity(cityOption);
        WritableMap map = Arguments.createMap();
        map.putString("flat","0");
        callback.invoke(map);
    }

    /**
     * Unlike the POI searches, this has no callback; results arrive only as a POIKeyword event
     * from onGetSuggestionResult.
     */
    @ReactMethod
    public void  startKeyword(String keyword , String cityName , int pageNum){

        SuggestionSearchOption searchOption = new SuggestionSearchOption();
        searchOption.keyword(keyword);
        searchOption.city(cityName);
        getSuggestionSearch().requestSuggestion(searchOption);

    }

    /**
     * 附近位置返回
     * @param results POI搜索结果
     */
    @Override
    public void onGetPoiResult(PoiResult results) {
        WritableMap event = Arguments.createMap();
        WritableArray array = new WritableNativeArray();
        // A null result or any SDK error sends an empty result array; error is 0 in both branches,
        // so listeners can tell failure apart only by the empty array.
        if (results == null || results.error != SearchResult.ERRORNO.NO_ERROR) {
            event.putInt("error",0);
            event.putArray("result",array);
            sendEvent(name,event);
        } else {
            int i = 0;
            for (i=0;i<results.getAllPoi().size();i++){
                Log.e("OkHttp",results.getAllPoi().get(i).name.toString() + "  " + results.getAllPoi().get(i).location);
                WritableMap map = Arguments.createMap();
                // POIs without a location stringify to "null" and are skipped, so the array can be
                // shorter than getAllPoi(); for example, 20 POIs with 2 lacking coordinates yield
                // 18 entries.
                if(!String.valueOf(results.getAllPoi().get(i).location).equals("null"))
                {
                    map.putString("name",results.getAllPoi().get(i).name.toString());
                    map.putString("address",results.getAllPoi().get(i).address.toString());
                    // Coordinates are sent as strings, each under two key pairs:
                    // latitude/longitude and lat/lng.
                    map.putString("latitude",String.valueOf(results.getAllPoi().get(i).location.latitude));
                    map.putString("longitude",String.valueOf(results.getAllPoi().get(i).location.longitude));
                    map.putString("lat",String.valueOf(results.getAllPoi().get(i).location.latitude));
                    map.putString("lng",String.valueOf(results.getAllPoi().get(i).location.longitude));
                    array.pushMap(map);
                }
            }
            event.putInt("error",0);
            event.putArray("result",array);
            sendEvent(name,event);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        WritableMap map = Arguments.createMap();
        map.putDouble("latitude", location.getLatitude());
        map.putDouble("longitude", location.getLongitude());
        map.putDouble("direction", location.getDirection());
        map.putDouble("altitude", location.getAltitude());
        map.putDouble("radius", location.getRadius());
        map.putString("address",location.getAddrStr());
        map.putString("countryCode",location.getCountryCode());
        map.putString("country",location.getCountry());
        map.putString("province",location.getProvince());
        map.putString("cityCode",location.getCityCode());
        map.putString("city",location.getCity());
        map.putString("district",location.getDistrict());
        map.putString("street",location.getStreet());
        map.putString("streetNumber",location.getStreetNumber());
        map.putString("buildingId",location.getBuildingID());
        map.putString("buildingName",location.getBuildingName());
        this.sendEvent("onGetLocationPosition", map);
        // Stopping after the first fix means each start of the client produces one
        // onGetLocationPosition event.
        locationClient.stop();
    }

    //关键词搜索

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        WritableMap event = Arguments.createMap();
        WritableArray array = new WritableNativeArray();
        // With no result or no suggestion list, nothing is sent, so the JavaScript side gets no
        // event at all in that case.
        if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
            return;
        }
        for (int  i = 0;i < suggestionResult.getAllSuggestions().size();i++){
            // Each suggestion becomes a four-string array in fixed order: city, district, point,
            // uid; a missing point or uid appears as "null".
            WritableArray suggestion = new WritableNativeArray();
            suggestion.pushString(suggestionResult.getAllSuggestions().get(i).city.toString());
            suggestion.pushString(suggestionResult.getAllSuggestions().get(i).district.toString());
            suggestion.pushString(String.valueOf(suggestionResult.getAllSuggestions().get(i).pt));
            suggestion.pushString(String.valueOf(suggestionResult.getAllSuggestions().get(i).uid));
            array.pushArray(suggestion);
        }
        event.putArray("result",array);
        this.sendEvent("POIKeyword", event);
    }

    @Override
    public String getName() {
        // React Native code looks up this module by this name.
        return "FCRNMapSearcher";
    }
}
