package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

public class RongUserInfoBean extends BaseBean {

    private String name;
    private String head_url;

    public String getName() {
        return name;
    }

    public String getHead_url() {
        return head_url;
    }
}
