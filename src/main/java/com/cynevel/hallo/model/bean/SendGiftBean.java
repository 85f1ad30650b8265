/*
 * Holds a single int, user_fcoin, which reads 0 until set.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

public class SendGiftBean extends BaseBean {

    private int user_fcoin;

    public int getUser_fcoin() {
        return user_fcoin;
    }

    public void setUser_fcoin(int user_fcoin) {
        this.user_fcoin = user_fcoin;
    }
}
