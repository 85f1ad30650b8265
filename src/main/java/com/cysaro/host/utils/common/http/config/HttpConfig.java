package com.cysaro.host.utils.common.http.config;

import com.cysaro.host.utils.common.http.ParseResponse;
import com.cysaro.host.utils.common.http.httpclient.IHttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * OkHttpUtil 的配置：底层客户端和具名返回解析器
 */
public class HttpConfig {
    private final IHttpClient httpClient;
    private final Map<String, ParseResponse> parsers;

    private HttpConfig(Builder builder) {
        this.httpClient = builder.httpClient;
        this.parsers = builder.parsers;
    }

    public IHttpClient getHttpClient() {
        return httpClient;
    }

    public ParseResponse getParseResponse(String name) {
        return name == null ? null : parsers.get(name);
    }

    public static class Builder {
        private IHttpClient httpClient;
        private final Map<String, ParseResponse> parsers = new HashMap<>();

        public Builder setHttpClient(IHttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        public Builder addParseResponse(String name, ParseResponse parser) {
            parsers.put(name, parser);
            return this;
        }

        public HttpConfig create() {
            return new HttpConfig(this);
        }
    }
}
