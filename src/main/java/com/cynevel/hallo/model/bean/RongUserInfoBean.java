package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

public class RongUserInfoBean extends BaseBean {
}
