/*
 * Further server status codes; SYSTEM_ERROR has the same value, 6001, as
 * BaseModelConstants.HTTP_SYSTEM_ERROR.
 */
package com.cysaro.host.utils.mode;

public class HttpResponseCode {

    /**
     * http请求状态码：请求参数校验错误
     */
    public final static int PARAM_ERROR = 6002;

    /**
     * http请求状态码：服务器异常
     */
    public final static int SYSTEM_ERROR = 6001;

    /**
     * http请求状态码：该用户名已注册
     */
    public final static int USER_NAME_ERROR = 6109;
}
