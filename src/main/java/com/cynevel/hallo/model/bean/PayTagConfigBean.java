/*
 * Recharge-option configuration: an int limit plus a list of PayTagBean entries, each with a
 * price, a currency symbol, message text and a boxed id. Values are only stored; nothing here
 * sorts or filters the entries or checks them against the limit.
 */
package com.cynevel.hallo.model.bean;

import com.google.gson.annotations.SerializedName;
import com.cynevel.hallo.net.BaseBean;

import java.util.List;

public class PayTagConfigBean extends BaseBean {

    private int rechargemoney_limit;
    private List<PayTagBean> pay_tag;

    public int getRechargemoney_limit() {
        return rechargemoney_limit;
    }

    public void setRechargemoney_limit(int rechargemoney_limit) {
        this.rechargemoney_limit = rechargemoney_limit;
    }

    public List<PayTagBean> getPay_tag() {
        return pay_tag;
    }

    public void setPay_tag(List<PayTagBean> pay_tag) {
        this.pay_tag = pay_tag;
    }

    public static class PayTagBean {

        private int text2;
        private String moneysymbol;
        /**
         * Gson fills msgX from the JSON key "msg", and the key stays "msg" even if the field or
         * its accessors are renamed.
         */
        @SerializedName("msg")
        private String msgX;
        private int price;
        /**
         * Kept as a String, not a boolean, so callers compare its text rather than test it.
         */
        private String is_before_vip;
        /**
         * Boxed Long, so it is null when never set; passing getId() where a long is expected
         * unboxes it and throws NullPointerException on null.
         */
        private Long id;

        public int getText2() {
            return text2;
        }

        public void setText2(int text2) {
            this.text2 = text2;
        }

        public String getMoneysymbol() {
            return moneysymbol;
        }

        public void setMoneysymbol(String moneysymbol) {
            this.moneysymbol = moneysymbol;
        }

        public String getMsgX() {
            return msgX;
        }

        public void setMsgX(String msgX) {
            this.msgX = msgX;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getIs_before_vip() {
            return is_before_vip;
        }

        public void setIs_before_vip(String is_before_vip) {
            this.is_before_vip = is_before_vip;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }
    }
}
