/*
 * Holds three balances, coin, fcoin and stamp, as doubles that default to 0.0. Accessors read and
 * write each field directly, with no rounding, range or sign checks.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

public class MoneyBean extends BaseBean {

    private double coin;
    private double fcoin;
    private double stamp;

    public double getCoin() {
        return coin;
    }

    public double getFcoin() {
        return fcoin;
    }

    public double getStamp() {
        return stamp;
    }


    public void setCoin(double coin) {
        this.coin = coin;
    }

    public void setFcoin(double fcoin) {
        this.fcoin = fcoin;
    }

    public void setStamp(double stamp) {
        this.stamp = stamp;
    }
}
