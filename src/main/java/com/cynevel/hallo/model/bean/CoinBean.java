/*
 * Holds a detail string, an int limit and a list of PayTagBean options on top of BaseBean. Each
 * PayTagBean combines values read from JSON with an isSelect flag that callers set, so a single
 * list can back a selection. Gson maps fields by their names, except msgX, which is bound to the
 * key msg.
 */
package com.cynevel.hallo.model.bean;

import com.google.gson.annotations.SerializedName;
import com.cynevel.hallo.net.BaseBean;

import java.util.List;

public class CoinBean extends BaseBean{

    private String fcoin_detail;
    /**
     * Reads 0 when never set; nothing here compares any price with this limit.
     */
    private int rechargemoney_limit;
    /**
     * Null when absent, so check it before iterating.
     */
    private List<PayTagBean> pay_tag;

    public String getFcoin_detail() {
        return fcoin_detail;
    }

    public List<PayTagBean> getPay_tag() {
        return pay_tag;
    }

    public int getRechargemoney_limit() {
        return rechargemoney_limit;
    }

    public void setFcoin_detail(String fcoin_detail) {
        this.fcoin_detail = fcoin_detail;
    }

    public void setPay_tag(List<PayTagBean> pay_tag) {
        this.pay_tag = pay_tag;
    }

    public void setRechargemoney_limit(int rechargemoney_limit) {
        this.rechargemoney_limit = rechargemoney_limit;
    }

    public static class PayTagBean{
        private String aft_tax_price;
        private String company;
        private long id;
        /**
         * A String despite the is_ prefix, so test it as text, not as a boolean.
         */
        private String is_before_vip;
        private String moneysymbol;
        /**
         * The JSON key is msg while the field and its accessors say msgX, so search for getMsgX
         * when tracing this value.
         */
        @SerializedName("msg")
        private String msgX;
        /**
         * An int, while aft_tax_price is a String; both are kept as received, and nothing here
         * converts one into the other.
         */
        private int price;
        /**
         * Has no annotation, so Gson would fill it from an isSelect key if a payload carried one;
         * otherwise it starts false and only setSelect changes it.
         */
        private boolean isSelect;
        private int text2;

        public String getAft_tax_price() {
            return aft_tax_price;
        }

        public String getCompany() {
            return company;
        }

        public long getId() {
            return id;
        }

        public String getIs_before_vip() {
            return is_before_vip;
        }

        public String getMoneysymbol() {
            return moneysymbol;
        }

        public String getMsgX() {
            return msgX;
        }

        public int getPrice() {
            return price;
        }

        public int getText2() {
            return text2;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setAft_tax_price(String aft_tax_price) {
            this.aft_tax_price = aft_tax_price;
        }
        public void setCompany(String company) {
            this.company = company;
        }
        public void setId(long id) {
            this.id = id;
        }
        public void setIs_before_vip(String is_before_vip) {
            this.is_before_vip = is_before_vip;
        }
        public void setMoneysymbol(String moneysymbol) {
            this.moneysymbol = moneysymbol;
        }
        public void setMsgX(String msgX) {
            this.msgX = msgX;
        }
        public void setPrice(int price) {
            this.price = price;
        }
        public void setSelect(boolean select) {
            isSelect = select;
        }
        public void setText2(int text2) {
            this.text2 = text2;
        }
    }
}
