/*
 * Adds one int status to BaseBean; it reads 0 until set.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

public class CheckOrderStateBean extends BaseBean{
    private int stat;//订单状态信息

    public int getStat() {
        return stat;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }
}
