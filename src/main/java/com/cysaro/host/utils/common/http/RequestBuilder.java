package com.cysaro.host.utils.common.http;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 一次网络请求的描述，交给 OkHttpUtil.execute 执行
 */
public class RequestBuilder {

    public enum Method {GET, POST}

    /** NORMAL 普通接口请求；FILE 下载文件到 fileSavePath */
    public enum RequestType {NORMAL, FILE}

    /** 上传/下载的文件类型 */
    public enum FileType {IMG, FILE}

    private Method requestMethod = Method.POST;
    private RequestType requestType = RequestType.NORMAL;
    private FileType fileType = FileType.FILE;
    private boolean isRepeat = true;
    private String url;
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, Object> params = new LinkedHashMap<>();
    private int type;
    private String parseName;
    private String fileSavePath;
    private HttpCallback httpCallback;
    private final String requesterId = UUID.randomUUID().toString();

    private RequestBuilder() {
    }

    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    public RequestBuilder setRequestMethod(Method method) {
        this.requestMethod = method;
        return this;
    }

    public RequestBuilder setFileType(FileType fileType) {
        this.fileType = fileType;
        return this;
    }

    public RequestBuilder setRequestType(RequestType requestType) {
        this.requestType = requestType;
        return this;
    }

    /** false 时同样的请求（url + 参数）未结束前不再发出 */
    public RequestBuilder setIsRepeat(boolean isRepeat) {
        this.isRepeat = isRepeat;
        return this;
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder header(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return this;
    }

    /** 接口类型 id */
    public RequestBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public RequestBuilder params(Map<String, Object> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public RequestBuilder params(String key, String value) {
        this.params.put(key, value);
        return this;
    }

    public RequestBuilder setParseName(String parseName) {
        this.parseName = parseName;
        return this;
    }

    public RequestBuilder setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
        return this;
    }

    public RequestBuilder setHttpCallback(HttpCallback httpCallback) {
        this.httpCallback = httpCallback;
        return this;
    }

    /** 请求标识，用于 OkHttpUtil.cancelByTag */
    public String getRequesterId() {
        return requesterId;
    }

    public Method getRequestMethod() {
        return requestMethod;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public FileType getFileType() {
        return fileType;
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public int getType() {
        return type;
    }

    public String getParseName() {
        return parseName;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public HttpCallback getHttpCallback() {
        return httpCallback;
    }

    /** 用于判断重复请求 */
    String getRepeatKey() {
        return requestMethod + " " + url + " " + params;
    }
}
