/*
 * Helpers for string resources through the application context, and for the province, city and
 * town tree parsed from an asset.
 */
package com.demo.support;

import android.content.Context;

import com.demo.MainApplication;
import com.demo.entity.LocationBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

public class AppConstants {

    /** Provinces with their cities and towns, in the region_child tree of assets/region.json. */
    private static final String REGION_FILE = "region.json";

    /**
     * Needs MainApplication.onCreate to have run.
     */
    public static String getStr(int resId) {
        return MainApplication.getContext().getString(resId);
    }

    /**
     * Reads and parses the whole file on every call, and Gson fills id, name and region_child by
     * field name. A read failure becomes an unchecked IllegalStateException.
     */
    public static ArrayList<LocationBean> getProvinces(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(REGION_FILE), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<ArrayList<LocationBean>>() {
            }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + REGION_FILE, e);
        }
    }
}
