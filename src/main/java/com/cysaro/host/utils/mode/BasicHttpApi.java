package com.cysaro.host.utils.mode;

/**
 * Model 接口 通用接口
 */
public interface BasicHttpApi {

}
