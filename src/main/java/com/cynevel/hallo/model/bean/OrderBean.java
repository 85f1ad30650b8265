/*
 * Payment-order response: an out_trade_no string and a use_other_pay int at the top, plus an
 * OrderDataBean whose string fields hold the parameters and URLs a payment step reads. Every field
 * is kept exactly as set; nothing is signed, checked or built here, and orderData stays null until
 * set.
 */
package com.cynevel.hallo.model.bean;

import com.google.gson.annotations.SerializedName;
import com.cynevel.hallo.net.BaseBean;

public class OrderBean extends BaseBean{

    /**
     * Null until set, so callers must check it before reading any payment parameter.
     */
    private OrderDataBean orderData;
    private int use_other_pay;
    private String out_trade_no;

    public OrderDataBean getOrderData() {
        return orderData;
    }

    public void setOrderData(OrderDataBean orderData) {
        this.orderData = orderData;
    }

    public int getUse_other_pay() {
        return use_other_pay;
    }

    public void setUse_other_pay(int use_other_pay) {
        this.use_other_pay = use_other_pay;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    /**
     * Groups request parameters with a sign value (appid through timestamp) and web or redirect
     * values (mch, mweb_url, referer, trade_type, alipayURL, pay_url); any of them can be null.
     */
    public static class OrderDataBean {

        private String appid;
        private String noncestr;
        @SerializedName("package")
        private String packageValue;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * Kept as a String, so no numeric conversion or overflow happens here; it stays exactly as
         * set.
         */
        private String timestamp;

        private String mch;
        private String mweb_url;
        private String referer;
        private String trade_type;

        private String alipayURL;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getMch() {
            return mch;
        }

        public void setMch(String mch) {
            this.mch = mch;
        }

        public String getMweb_url() {
            return mweb_url;
        }

        public void setMweb_url(String mweb_url) {
            this.mweb_url = mweb_url;
        }

        public String getReferer() {
            return referer;
        }

        public void setReferer(String referer) {
            this.referer = referer;
        }

        public String getTrade_type() {
            return trade_type;
        }

        public void setTrade_type(String trade_type) {
            this.trade_type = trade_type;
        }

        public String getAlipayURL() {
            return alipayURL;
        }

        public void setAlipayURL(String alipayURL) {
            this.alipayURL = alipayURL;
        }

        /**
         * Declared after the accessors; field order in the class has no effect on how Gson maps it
         * by name.
         */
        private String pay_url;

        public String getPay_url() {
            return pay_url;
        }

        public void setPay_url(String pay_url) {
            this.pay_url = pay_url;
        }
    }
}
