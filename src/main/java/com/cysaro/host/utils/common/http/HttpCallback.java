package com.cysaro.host.utils.common.http;

/**
 * 网络请求回调，在主线程回调
 */
public abstract class HttpCallback {

    public abstract void onFinish(HttpResult httpResult);

    /** 文件下载进度：已下载字节、总字节、进度(0~1)、速度(字节/秒) */
    public void downloadProgress(long currentSize, long totalSize, float progress, long netSpeed) {
    }
}
