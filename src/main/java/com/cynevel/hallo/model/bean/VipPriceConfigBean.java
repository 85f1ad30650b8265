/*
 * Carries a price and privilege configuration payload as four lists of nested serializable beans:
 * pay_tag, pay_tag_coin, return_phone_bill_name_list and vip_privileges. Like the profile bean, it
 * only stores and hands back references, so a caller gets the very lists held inside the object,
 * and all four are null until set. PayTagBean and PayTagCoinBean share almost every field. They
 * differ only in price_rmb against price_Hcoin, and in isSubscribe, which only PayTagBean has. The
 * outer class extends BaseBean, and every nested class implements Serializable so the whole
 * structure can go through Java serialization.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Accessor names mirror the snake_case fields exactly, so any by-name mapping of external keys
 * depends on these spellings. The order of each list is whatever the filler supplied, since
 * nothing here sorts or filters entries.
 */
public class VipPriceConfigBean extends BaseBean implements Serializable{

    /**
     * pay_tag and pay_tag_coin hold different element types. Code that handles both must branch on
     * which list it has, even though most getters share names, because the entries cannot be used
     * interchangeably.
     */
    private List<PayTagBean> pay_tag;
    private List<PayTagCoinBean> pay_tag_coin;
    private List<ReturnPhoneBillNameListBean> return_phone_bill_name_list;
    private List<VipPrivilegesBean> vip_privileges;

    public List<PayTagBean> getPay_tag() {
        return pay_tag;
    }

    public void setPay_tag(List<PayTagBean> pay_tag) {
        this.pay_tag = pay_tag;
    }

    public List<PayTagCoinBean> getPay_tag_coin() {
        return pay_tag_coin;
    }

    public void setPay_tag_coin(List<PayTagCoinBean> pay_tag_coin) {
        this.pay_tag_coin = pay_tag_coin;
    }

    public List<ReturnPhoneBillNameListBean> getReturn_phone_bill_name_list() {
        return return_phone_bill_name_list;
    }

    public void setReturn_phone_bill_name_list(List<ReturnPhoneBillNameListBean> return_phone_bill_name_list) {
        this.return_phone_bill_name_list = return_phone_bill_name_list;
    }

    public List<VipPrivilegesBean> getVip_privileges() {
        return vip_privileges;
    }

    public void setVip_privileges(List<VipPrivilegesBean> vip_privileges) {
        this.vip_privileges = vip_privileges;
    }

    /**
     * Price entry whose amount is the whole-number int price_rmb. Display text such as price_text
     * and moneysymbol is kept in separate fields, so nothing here keeps the shown text in step
     * with the numeric price.
     */
    public static class PayTagBean implements Serializable{

        private String price_text;
        private String descr;
        private String text;
        private String country;
        private String moneysymbol;
        private String text2;
        private int type;
        private int price_rmb;
        private int isgive;
        private int isfree;
        private String text3;
        private int recommend;
        /**
         * id is a long here, while ReturnPhoneBillNameListBean.id is an int, so ids from the two
         * types should not be assumed to share a range.
         */
        private long id;
        private String text4;
        private int return_phone_bill;
        private String return_phone_bill_tips;
        private String return_phone_bill_tips2;
        private String text5;
        /**
         * isSubscribe is camelCase, unlike its snake_case neighbours, and exists only on this
         * type. A PayTagBean filled from a PayTagCoinBean has no source value for it, so it keeps
         * 0 unless set.
         */
        private int isSubscribe;

        public String getPrice_text() {
            return price_text;
        }

        public void setPrice_text(String price_text) {
            this.price_text = price_text;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getMoneysymbol() {
            return moneysymbol;
        }

        public void setMoneysymbol(String moneysymbol) {
            this.moneysymbol = moneysymbol;
        }

        public String getText2() {
            return text2;
        }

        public void setText2(String text2) {
            this.text2 = text2;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPrice_rmb() {
            return price_rmb;
        }

        public void setPrice_rmb(int price_rmb) {
            this.price_rmb = price_rmb;
        }

        public int getIsgive() {
            return isgive;
        }

        public void setIsgive(int isgive) {
            this.isgive = isgive;
        }

        public int getIsfree() {
            return isfree;
        }

        public void setIsfree(int isfree) {
            this.isfree = isfree;
        }

        public String getText3() {
            return text3;
        }

        public void setText3(String text3) {
            this.text3 = text3;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getText4() {
            return text4;
        }

        public void setText4(String text4) {
            this.text4 = text4;
        }

        public int getReturn_phone_bill() {
            return return_phone_bill;
        }

        public void setReturn_phone_bill(int return_phone_bill) {
            this.return_phone_bill = return_phone_bill;
        }

        public String getReturn_phone_bill_tips() {
            return return_phone_bill_tips;
        }

        public void setReturn_phone_bill_tips(String return_phone_bill_tips) {
            this.return_phone_bill_tips = return_phone_bill_tips;
        }

        public String getReturn_phone_bill_tips2() {
            return return_phone_bill_tips2;
        }

        public void setReturn_phone_bill_tips2(String return_phone_bill_tips2) {
            this.return_phone_bill_tips2 = return_phone_bill_tips2;
        }

        public String getText5() {
            return text5;
        }

        public void setText5(String text5) {
            this.text5 = text5;
        }

        public int getIsSubscribe() {
            return isSubscribe;
        }

        public void setIsSubscribe(int isSubscribe) {
            this.isSubscribe = isSubscribe;
        }
    }

    /**
     * Mirrors PayTagBean field for field, except that price_rmb becomes price_Hcoin and
     * isSubscribe is absent. A change to one of the two classes does not reach the other, so
     * shared fields must be edited in both.
     */
    public static class PayTagCoinBean implements Serializable{

        private String price_text;
        private String descr;
        private String text;
        private String country;
        private String moneysymbol;
        private String text2;
        private int type;
        /**
         * price_Hcoin has a capital H in the middle, so its accessors are getPrice_Hcoin and
         * setPrice_Hcoin, and a by-name mapper needs that exact casing.
         */
        private int price_Hcoin;
        private int isgive;
        private int isfree;
        private String text3;
        private int recommend;
        private long id;
        private String text4;
        private int return_phone_bill;
        private String return_phone_bill_tips;
        private String return_phone_bill_tips2;
        private String text5;

        public String getPrice_text() {
            return price_text;
        }

        public void setPrice_text(String price_text) {
            this.price_text = price_text;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getMoneysymbol() {
            return moneysymbol;
        }

        public void setMoneysymbol(String moneysymbol) {
            this.moneysymbol = moneysymbol;
        }

        public String getText2() {
            return text2;
        }

        public void setText2(String text2) {
            this.text2 = text2;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPrice_Hcoin() {
            return price_Hcoin;
        }

        public void setPrice_Hcoin(int price_Hcoin) {
            this.price_Hcoin = price_Hcoin;
        }

        public int getIsgive() {
            return isgive;
        }

        public void setIsgive(int isgive) {
            this.isgive = isgive;
        }

        public int getIsfree() {
            return isfree;
        }

        public void setIsfree(int isfree) {
            this.isfree = isfree;
        }

        public String getText3() {
            return text3;
        }

        public void setText3(String text3) {
            this.text3 = text3;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getText4() {
            return text4;
        }

        public void setText4(String text4) {
            this.text4 = text4;
        }

        public int getReturn_phone_bill() {
            return return_phone_bill;
        }

        public void setReturn_phone_bill(int return_phone_bill) {
            this.return_phone_bill = return_phone_bill;
        }

        public String getReturn_phone_bill_tips() {
            return return_phone_bill_tips;
        }

        public void setReturn_phone_bill_tips(String return_phone_bill_tips) {
            this.return_phone_bill_tips = return_phone_bill_tips;
        }

        public String getReturn_phone_bill_tips2() {
            return return_phone_bill_tips2;
        }

        public void setReturn_phone_bill_tips2(String return_phone_bill_tips2) {
            this.return_phone_bill_tips2 = return_phone_bill_tips2;
        }

        public String getText5() {
            return text5;
        }

        public void setText5(String text5) {
            this.text5 = text5;
        }
    }

    /**
     * Describes one privilege with a title, two image strings and a list of content lines. content
     * is a list rather than a single String, so each line stays separate, and it is null until
     * set.
     */
    public static class VipPrivilegesBean implements Serializable{

        private String title;
        private String img;
        /**
         * img and ios_img are independent fields, and nothing here falls back from one to the
         * other when one is null.
         */
        private String ios_img;
        private List<String> content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIos_img() {
            return ios_img;
        }

        public void setIos_img(String ios_img) {
            this.ios_img = ios_img;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }
    }

    /**
     * Smallest entry type in this file: an int id and two strings, username and content. Nothing
     * in this code links it to the return_phone_bill fields on the price beans.
     */
    public static class ReturnPhoneBillNameListBean implements Serializable{

        private int id;
        private String username;
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
