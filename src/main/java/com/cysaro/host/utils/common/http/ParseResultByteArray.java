package com.cysaro.host.utils.common.http;

/**
 * 返回体原样给出字节
 */
public class ParseResultByteArray implements ParseResponse {
    @Override
    public Object parse(byte[] body) {
        return body;
    }
}
