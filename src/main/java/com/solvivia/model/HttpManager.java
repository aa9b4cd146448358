/*
 * Each getter caches its Retrofit service and rebuilds it when the base URL read from its system
 * property no longer matches the one it was built on. Every build gets a fresh OkHttpClient, Gson
 * bodies and RxJava 2 call types.
 */
package com.solvivia.model;

import com.solvivia.model.api.MyApi;
import com.solvivia.model.api.TestApi;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients of the app server (setting "solvivia.server") and of the map web service
 * (setting "solvivia.mapHost"; MyApi names its host in two absolute URLs, sent to the setting too).
 */
public class HttpManager {
    private static final String MAP_HOST = "apis.map.qq.com";
    private static MyApi myApi;
    private static TestApi testApi;
    private static String myApiBase;
    private static String testApiBase;

    public static String getServerUrl() {
        return System.getProperty("solvivia.server", "https://app.example/api/");
    }

    public static String getMapHost() {
        return System.getProperty("solvivia.mapHost", "https://" + MAP_HOST + "/");
    }

    private static OkHttpClient getClient() {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl map = HttpUrl.get(getMapHost());
            // With the default setting both hosts match, so the request passes untouched.
            if (MAP_HOST.equals(request.url().host()) && !MAP_HOST.equals(map.host())) {
                HttpUrl url = request.url().newBuilder().scheme(map.scheme()).host(map.host()).port(map.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }).build();
    }

    private static Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized MyApi getMyApi() {
        // Checking the stored base as well as null rebuilds the service after the server setting
        // changes.
        if (myApi == null || !getServerUrl().equals(myApiBase)) {
            myApiBase = getServerUrl();
            myApi = getRetrofit(myApiBase).create(MyApi.class);
        }
        return myApi;
    }

    public static synchronized TestApi getTestApi() {
        String base = getMapHost() + "ws/place/v1/";
        if (testApi == null || !base.equals(testApiBase)) {
            testApiBase = base;
            testApi = getRetrofit(base).create(TestApi.class);
        }
        return testApi;
    }
}
