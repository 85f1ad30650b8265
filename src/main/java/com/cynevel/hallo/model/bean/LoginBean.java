/*
 * Holds the result of a login call: a UserBean record plus three String fields, token, login_name
 * and rctoken. UserBean carries profile data, two separate coin counters and a longitude/latitude
 * pair. Like the other beans in this package it is filled only through setters and read through
 * getters, with no checks, so any field not set keeps the Java default of null, 0 or 0.0.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

public class LoginBean extends BaseBean {

    private UserBean user;
    /**
     * Null until setToken is called, and the same holds for login_name and rctoken below.
     */
    private String token;
    private String login_name;
    private String rctoken;

    public UserBean getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public String getLogin_name() {
        return login_name;
    }

    public String getRctoken() {
        return rctoken;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public void setRctoken(String rctoken) {
        this.rctoken = rctoken;
    }

    /**
     * Static nested class, named from outside as LoginBean.UserBean, and created without an
     * enclosing LoginBean instance.
     */
    public static class UserBean {

        private long user_id;
        private String name;
        /**
         * Named with a capital F, unlike the other fields. JavaBeans introspection derives the
         * property name fcoin from getFcoin and setFcoin, so the field name and the bean property
         * name differ in case.
         */
        private int Fcoin;
        private String head_url;
        private String head_url_src;
        private int sex;
        private String birthday;
        private String city;
        /**
         * A separate int from Fcoin; setting one never changes the other.
         */
        private int coin;
        private int vip_level;
        /**
         * Both coordinates default to 0.0, which is itself a valid position, so a user whose
         * location was never set cannot be told apart from one at exactly 0,0.
         */
        private double longitude;
        private double latitude;

        public long getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public int getFcoin() {
            return Fcoin;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getHead_url_src() {
            return head_url_src;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCity() {
            return city;
        }

        public int getCoin() {
            return coin;
        }

        public int getVip_level() {
            return vip_level;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setFcoin(int Fcoin) {
            this.Fcoin = Fcoin;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public void setHead_url_src(String head_url_src) {
            this.head_url_src = head_url_src;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }
    }
}
