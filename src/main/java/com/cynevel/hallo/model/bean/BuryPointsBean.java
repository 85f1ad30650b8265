package com.cynevel.hallo.model.bean;

/**
 * 埋点服务器的返回：code为200表示成功
 */
public class BuryPointsBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
