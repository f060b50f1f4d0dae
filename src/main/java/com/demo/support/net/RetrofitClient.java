/*
 * Builds API proxies from one cached Retrofit that uses Gson for bodies and RxJava Observables for
 * calls. The base URL is looked up on every call, and the Retrofit is rebuilt when the URL
 * changes.
 */
package com.demo.support.net;

import com.demo.MainApplication;
import com.demo.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * Shared by every Retrofit built here, so connections are reused after a rebuild.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static Retrofit retrofit;

    /** The server's base URL: system property demo.baseUrl, else the string resource base_url. */
    private static String getBaseUrl() {
        String url = System.getProperty("demo.baseUrl");
        if (url == null || url.isEmpty()) {
            url = MainApplication.getContext().getString(R.string.base_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * synchronized, so two callers can't build the Retrofit at the same time.
     */
    public static synchronized <T> T getEggCareApi(Class<T> service) {
        String url = getBaseUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            retrofit = new Retrofit.Builder().baseUrl(url).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
