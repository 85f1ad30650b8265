package com.cysaro.host.utils.common.http;

import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * 把返回体解析成 JSON 文本（校验是 JSON 对象）
 */
public class ParseResultJsonString implements ParseResponse {
    @Override
    public Object parse(byte[] body) throws Exception {
        String text = new String(body, Charset.forName("UTF-8"));
        new JSONObject(text);
        return text;
    }
}
