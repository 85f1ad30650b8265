/*
 * Integer codes for response errcode values and for failures the model layer reports itself.
 */
package com.cysaro.plugin.base.model;

/**
 * 接口返回结果CODE
 */

public interface ResultCodes {

    int NO_ERROR = 0;
    int RESOLVE_ERROR = 40404;//解析错误
    int RESULT_OK = 0x186a0;//请求成功
    int HTTP_SYSTEM_ERROR = 0x1771;//HTTP返回码
    int ERROR_MSG_CODE = 6003;/*请求错误码6003统一处理*/
}
