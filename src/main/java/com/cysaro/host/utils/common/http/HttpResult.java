package com.cysaro.host.utils.common.http;

/**
 * 网络请求结果
 */
public class HttpResult {
    /** 请求成功，拿到服务器返回 */
    public static final int RESULT_OK = 100001;
    /** 请求失败（网络异常、超时） */
    public static final int RESULT_REQUEST_FAIL = 10002;
    /** 服务器返回非 2xx 或解析失败 */
    public static final int RESULT_SERVER_ERROR = 10004;

    private final int resultCode;
    private final String result;
    private final Object data;
    private final String requesterId;

    public HttpResult(int resultCode, String result, Object data, String requesterId) {
        this.resultCode = resultCode;
        this.result = result;
        this.data = data;
        this.requesterId = requesterId;
    }

    public int getResultCode() {
        return resultCode;
    }

    /** 服务器返回的文本 */
    public String getResult() {
        return result;
    }

    /** 按 RequestBuilder.setParseName 指定的解析器解析出的数据，未指定时为 null */
    public Object getData() {
        return data;
    }

    public String getRequesterId() {
        return requesterId;
    }
}
