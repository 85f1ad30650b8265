package com.cysaro.host.utils.common.http.httpclient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 基于 OkHttp 的客户端
 */
public class OkClient implements IHttpClient {
    private final OkHttpClient client;

    public OkClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public Object getRealClient() {
        return client;
    }
}
