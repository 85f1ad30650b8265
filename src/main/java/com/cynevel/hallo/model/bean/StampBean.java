/*
 * Holds two lists of entries plus a stamp_detail string, with no logic beyond getters and setters.
 * StampConfigListBean and StampCfListBean share most fields (country, creatrtime, is_program,
 * is_vip_price, mark, moneysymbol, recharge_type, rmb, stamp). They are still separate classes
 * with no common parent, so one cannot be passed where the other is expected, and code moving
 * values between them must copy field by field. StampCfListBean also holds aft_tax_price, company
 * and the boolean isSelect, and widens id to long.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.util.List;

public class StampBean extends BaseBean {

    /**
     * Both lists stay null until their setters run. The getters return the stored list itself, not
     * a copy.
     */
    private List<StampCfListBean> stamp_cf_list;
    private List<StampConfigListBean> stamp_config_list;
    private String stamp_detail;

    public List<StampCfListBean> getStamp_cf_list() {
        return stamp_cf_list;
    }

    public List<StampConfigListBean> getStamp_config_list() {
        return stamp_config_list;
    }

    public String getStamp_detail() {
        return stamp_detail;
    }

    public void setStamp_cf_list(List<StampCfListBean> stamp_cf_list) {
        this.stamp_cf_list = stamp_cf_list;
    }

    public void setStamp_config_list(List<StampConfigListBean> stamp_config_list) {
        this.stamp_config_list = stamp_config_list;
    }

    public void setStamp_detail(String stamp_detail) {
        this.stamp_detail = stamp_detail;
    }

    /**
     * Not Serializable, unlike the beans in SoulSubjectBean, so instances cannot go through Java
     * serialization as they stand.
     */
    public static class StampConfigListBean {

        private String country;
        /**
         * creatrtime is held as a String, so no date parsing or validation happens in this bean.
         */
        private String creatrtime;
        /**
         * An int id, while StampCfListBean uses long, so values larger than Integer.MAX_VALUE fit
         * only in the other class.
         */
        private int id;
        /**
         * is_program and is_vip_price are ints rather than booleans, so any integer is kept
         * unchanged and the meaning of each value is left to callers.
         */
        private int is_program;
        private int is_vip_price;
        private String mark;
        private String moneysymbol;
        private int recharge_type;
        private int rmb;
        private int stamp;

        public String getCountry() {
            return country;
        }

        public String getCreatrtime() {
            return creatrtime;
        }

        public int getId() {
            return id;
        }

        public int getIs_program() {
            return is_program;
        }

        public int getIs_vip_price() {
            return is_vip_price;
        }

        public String getMark() {
            return mark;
        }

        public String getMoneysymbol() {
            return moneysymbol;
        }

        public int getRecharge_type() {
            return recharge_type;
        }

        public int getRmb() {
            return rmb;
        }

        public int getStamp() {
            return stamp;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCreatrtime(String creatrtime) {
            this.creatrtime = creatrtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_program(int is_program) {
            this.is_program = is_program;
        }

        public void setIs_vip_price(int is_vip_price) {
            this.is_vip_price = is_vip_price;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setMoneysymbol(String moneysymbol) {
            this.moneysymbol = moneysymbol;
        }

        public void setRecharge_type(int recharge_type) {
            this.recharge_type = recharge_type;
        }

        public void setRmb(int rmb) {
            this.rmb = rmb;
        }

        public void setStamp(int stamp) {
            this.stamp = stamp;
        }
    }

    public static class StampCfListBean {

        /**
         * Kept as a String, unlike the int rmb beside it, so arithmetic or comparison with rmb
         * needs parsing first. A null or non-numeric value would make Integer.parseInt throw
         * NumberFormatException.
         */
        private String aft_tax_price;
        private String company;
        private String country;
        private String creatrtime;
        /**
         * A long here. Copying it into StampConfigListBean's int id would need a narrowing cast,
         * which drops the high bits of values beyond the int range.
         */
        private long id;
        /**
         * Defaults to false and is changed only by setSelect. Like company and aft_tax_price, it
         * has no counterpart in StampConfigListBean.
         */
        private boolean isSelect;
        private int is_program;
        private int is_vip_price;
        private String mark;
        private String moneysymbol;
        private int recharge_type;
        private int rmb;
        private int stamp;
        public String getAft_tax_price() {
            return aft_tax_price;
        }

        public String getCompany() {
            return company;
        }

        public String getCountry() {
            return country;
        }

        public String getCreatrtime() {
            return creatrtime;
        }

        public long getId() {
            return id;
        }

        public int getIs_program() {
            return is_program;
        }

        public int getIs_vip_price() {
            return is_vip_price;
        }

        public String getMark() {
            return mark;
        }

        public String getMoneysymbol() {
            return moneysymbol;
        }

        public int getRecharge_type() {
            return recharge_type;
        }

        public int getRmb() {
            return rmb;
        }

        public int getStamp() {
            return stamp;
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

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCreatrtime(String creatrtime) {
            this.creatrtime = creatrtime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIs_program(int is_program) {
            this.is_program = is_program;
        }

        public void setIs_vip_price(int is_vip_price) {
            this.is_vip_price = is_vip_price;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setMoneysymbol(String moneysymbol) {
            this.moneysymbol = moneysymbol;
        }

        public void setRecharge_type(int recharge_type) {
            this.recharge_type = recharge_type;
        }

        public void setRmb(int rmb) {
            this.rmb = rmb;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setStamp(int stamp) {
            this.stamp = stamp;
        }
    }
}
