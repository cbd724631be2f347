/*
 * Builds Retrofit service proxies from one shared instance. Each getAPIService call makes a fresh
 * OkHttpClient with retry, 10-second timeouts and header logging, then finishes the shared
 * Retrofit builder with the given base URL. The two named getters differ only in which static URL
 * they pass.
 */
package com.ralnelin.kredreader.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class APIManager {
    public static APIManager apiManager = new APIManager();
    private OkHttpClient httpClient = null;
    /**
     * These URLs are public and non-final and are read at each getter call, so a change applies
     * only to services created afterwards.
     */
    public static String authUrl = "https://account.vendor.example/api/v1/app/auth/";
    public static String shareUrl = "https://account.vendor.example/api/v1/app/share/";

    public static APIManager getInstance() {
        return apiManager;
    }

    // answers are handed on on the main thread (Retrofit only does so by itself on Dalvik)
    private Retrofit.Builder builder = new Retrofit.Builder()
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .addConverterFactory(GsonConverterFactory.create());

    public APIService getShareService() {
        return getAPIService(shareUrl);
    }

    public APIService getUserAuthService() {
        return getAPIService(authUrl);
    }

    public APIService getAPIService(String baseUrl) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // 日志中不输出登录令牌
        loggingInterceptor.redactHeader("authorization");

        // Retry is added before logging, so it is the outer interceptor: it sees each call first,
        // and anything it sends onward passes through logging.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new RetryInterceptor(3))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        // Each call replaces the base URL and client on the shared builder, and a service keeps
        // whatever values were set when it was built.
        return builder.baseUrl(baseUrl).client(httpClient).addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class);
    }
}
