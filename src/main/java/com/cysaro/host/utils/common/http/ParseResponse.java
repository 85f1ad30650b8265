package com.cysaro.host.utils.common.http;

/**
 * 返回体解析器，按名字注册到 HttpConfig
 */
public interface ParseResponse {
    Object parse(byte[] body) throws Exception;
}
