/*
 * Status codes shared by the model layer: OK is compared with a response's errcode, and the others
 * are what BaseModel.process reports or suppresses.
 */
package com.cysaro.host.utils.mode;

public interface BaseModelConstants {

    /**
     * http请求状态码：请求正常，校验通过
     */
    int OK = 0;

    /**
     * 内部状态码
     */
    int EXCELLENTLEARNING = 10_0000;

    /*
     * http请求状态码：session被改变
     */
    int HTTP_SESSION_ERROR = 6003;

    /*
     * http请求状态码：token错误，validateCode服务检验不通过
     */
    int HTTP_TOKEN_ERROR = 9003;

    /**
     * http请求状态码：服务器异常
     */
    int HTTP_SYSTEM_ERROR = 6001;

    /**
     * Reported by BaseModel.process when a successful response body cannot be parsed.
     */
    int HTTP_CLIENT_RESOLVING_ERROR = 40404;

}
