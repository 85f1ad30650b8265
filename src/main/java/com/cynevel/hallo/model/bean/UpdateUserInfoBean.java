/*
 * Holds an rctoken string, a UserBean and an equipment list of unspecified element type, with no
 * logic beyond getters and setters. The nested UserBean groups profile values such as name, age,
 * birthday, job and head images with level values and two separate double amounts, coin and Fcoin.
 * This UserBean is its own type, distinct from StatusBean.DynamicBean.UserBean, and neither can be
 * assigned to the other.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.util.List;

public class UpdateUserInfoBean extends BaseBean {

    private String rctoken;
    private UserBean user;
    /**
     * Typed as List<?>, so elements are read as Object and need a cast, and only null can be added
     * through this type.
     */
    private List<?> equipment;

    public List<?> getEquipment() {
        return equipment;
    }

    public String getRctoken() {
        return rctoken;
    }

    public UserBean getUser() {
        return user;
    }

    public void setEquipment(List<?> equipment) {
        this.equipment = equipment;
    }

    public void setRctoken(String rctoken) {
        this.rctoken = rctoken;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {

        private int age;
        private int sex;
        /**
         * birthday and vip_endtime are Strings, so no date parsing or checking happens in this
         * bean.
         */
        private String birthday;
        private String signature;
        private int worth_level;
        private String hobby;
        /**
         * coin and Fcoin are different fields. getCoin and setCoin touch coin, while getFcoin and
         * setFcoin touch Fcoin, so mixing up the two accessor pairs changes the wrong value.
         */
        private double coin;
        private String name;
        private String job;
        /**
         * date_address, hobby, job and signature are free Strings stored as given, null until set.
         */
        private String date_address;
        private String head_url;
        private String head_url_src;
        private int vip_level;
        /**
         * An int here, unlike the long user_id in StatusBean's UserBean, so this field can hold at
         * most 2147483647.
         */
        private int user_id;
        private String vip_endtime;
        private double Fcoin;



        public int getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public double getCoin() {
            return coin;
        }

        public String getDate_address() {
            return date_address;
        }

        public double getFcoin() {
            return Fcoin;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getHead_url_src() {
            return head_url_src;
        }

        public String getHobby() {
            return hobby;
        }

        public String getJob() {
            return job;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getVip_endtime() {
            return vip_endtime;
        }

        public int getVip_level() {
            return vip_level;
        }

        public int getWorth_level() {
            return worth_level;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCoin(double coin) {
            this.coin = coin;
        }

        public void setDate_address(String date_address) {
            this.date_address = date_address;
        }

        public void setFcoin(double fcoin) {
            // The parameter fcoin differs in case from the field Fcoin, so the plain assignment
            // reaches the field without needing this.
            Fcoin = fcoin;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public void setHead_url_src(String head_url_src) {
            this.head_url_src = head_url_src;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setVip_endtime(String vip_endtime) {
            this.vip_endtime = vip_endtime;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public void setWorth_level(int worth_level) {
            this.worth_level = worth_level;
        }
    }
}
