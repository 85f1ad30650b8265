package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

public class CheckStrategyBean extends BaseBean {
}
