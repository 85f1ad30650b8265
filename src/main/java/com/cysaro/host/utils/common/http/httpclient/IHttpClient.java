package com.cysaro.host.utils.common.http.httpclient;

/**
 * 底层网络客户端
 */
public interface IHttpClient {
    /** 真正的客户端对象（OkClient 为 okhttp3.OkHttpClient） */
    Object getRealClient();
}
