/*
 * Calls FCRNMapSearcher methods through the React bridge and checks the events they send back.
 * search adds a device-event listener and calls the native method. It asserts that nothing has
 * arrived yet, idles the main looper and expects exactly one event, then returns that event's
 * "result" array. The tests cover a nearby search from a point, a keyword search within a city,
 * and keyword suggestion rows.
 */
package com.demo.ui.react.tool.BaiduMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.demo.ReactTestSupport;
import com.demo.ui.react.activity.Component;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoiSearchModuleTest {
    private ReactContext js;
    private final List<Object> calls = new ArrayList<>();
    /**
     * Keeps only the first argument of each callback call.
     */
    private final Callback callback = args -> calls.add(args[0]);

    @Before
    public void setUp() {
        js = ReactTestSupport.reactContext(ReactTestSupport.start(Component.Notice).get());
    }

    /** Calls a search, lets its asynchronous answer arrive and gives the event's result. */
    private ReadableArray search(String event, String method, Object... args) {
        List<Object> got = new ArrayList<>();
        // Each call adds its own listener and list; listeners from earlier calls stay registered
        // but fill only their own lists.
        js.addDeviceEventListener(event, a -> got.add(a[0]));
        js.callNativeMethod("FCRNMapSearcher", method, args);
        // The answer must not arrive during the call itself, only once the looper runs.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        return ((ReadableMap) got.get(0)).getArray("result");
    }

    private static List<String> names(ReadableArray result) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) names.add(result.getMap(i).getString("name"));
        return names;
    }

    @Test
    public void startSearchEmitsCompaniesWithin500mNearestFirst() {
        // Arguments are latitude, longitude, a number and a callback; the callback receives a map
        // whose "flat" value is "0".
        ReadableArray result = search("POISearchLocation", "startSearch", 39.984, 116.316, 0, callback);
        assertEquals("0", ((ReadableMap) calls.get(0)).getString("flat"));
        assertEquals(Arrays.asList("海淀云途科技有限公司", "北京启明软件有限公司", "华辰信息技术有限公司",
                "北京青禾网络科技有限公司", "联创数据服务有限公司"), names(result));
        ReadableMap first = result.getMap(0);
        assertEquals("中关村大街1号", first.getString("address"));
        // Latitude comes back as a six-decimal string, while longitude keeps the text "116.316".
        assertEquals("39.984719", first.getString("lat"));
        assertEquals("116.316", first.getString("longitude"));

        // Passing 1 instead of 0, or searching from another point, gives an empty result.
        assertEquals(0, search("POISearchLocation", "startSearch", 39.984, 116.316, 1, callback).size());
        assertEquals(0, search("POISearchLocation", "startSearch", 30.0, 120.0, 0, callback).size());
    }

    @Test
    public void startSearchKeywordSearchesTheCityAndDefaultsToRestaurants() {
        // An empty keyword in 上海 still returns restaurant names; a city with no match returns
        // nothing.
        assertEquals(Arrays.asList("浦东本帮饭店", "上海老弄堂饭店", "外滩小笼馆"),
                names(search("POISearchKeyword", "startSearchKeyword", "", "上海", 0, callback)));
        assertEquals(Arrays.asList("中关村商务酒店", "朝阳国际酒店"),
                names(search("POISearchKeyword", "startSearchKeyword", "酒店", "北京", 0, callback)));
        assertEquals(0, search("POISearchKeyword", "startSearchKeyword", "酒店", "广州", 0, callback).size());
    }

    @Test
    public void startKeywordEmitsSuggestionRows() {
        // No callback is passed. Each row is an array of city, district, a location text and a
        // code.
        ReadableArray rows = search("POIKeyword", "startKeyword", "陆家嘴", "上海", 0);
        assertEquals(3, rows.size());
        assertEquals(Arrays.asList("上海市", "浦东新区", "latitude: 31.241889, longitude: 121.503107", "sh020"),
                rows.getArray(0).toArrayList());
        assertEquals(0, search("POIKeyword", "startKeyword", "陆家嘴", "北京", 0).size());
    }
}
