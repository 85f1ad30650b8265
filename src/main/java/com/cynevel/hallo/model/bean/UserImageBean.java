package com.cynevel.hallo.model.bean;

import java.io.Serializable;

/**
 * 相册中的一格：type 0为图片，1为"添加"按钮
 */
public class UserImageBean implements Serializable {

    private int type;
    private String url;

    public UserImageBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
