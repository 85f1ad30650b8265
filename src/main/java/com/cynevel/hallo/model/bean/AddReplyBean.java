/*
 * Holds a response that extends BaseBean with two int counts, a long reply id and a list of
 * ReplyPersonBean entries. Every accessor copies a value with no checks. Callers read the
 * top-level values and then iterate getReply_person() for the per-person data.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.util.List;

public class AddReplyBean extends BaseBean{


    private int coin;
    private int fcoin;
    /**
     * Kept as long so values above 2147483647 fit; keep it long wherever it is passed on.
     */
    private long reply_id;
    /**
     * Null when never set, so check for null before iterating, since a missing list and an empty
     * one are different values.
     */
    private List<ReplyPersonBean> reply_person;

    public int getCoin() {
        return coin;
    }

    public int getFcoin() {
        return fcoin;
    }

    public long getReply_id() {
        return reply_id;
    }

    public List<ReplyPersonBean> getReply_person() {
        return reply_person;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setFcoin(int fcoin) {
        this.fcoin = fcoin;
    }

    public void setReply_id(long reply_id) {
        this.reply_id = reply_id;
    }

    public void setReply_person(List<ReplyPersonBean> reply_person) {
        this.reply_person = reply_person;
    }

    /**
     * Static nested, so each list element can be created without an AddReplyBean instance.
     */
    public static class ReplyPersonBean{

        private int age;
        /**
         * Two separate image strings; nothing here relates head_url2 to head_url, and both are
         * stored as given.
         */
        private String head_url;
        private String head_url2;
        private String name;
        private int online_type;
        private int sex;
        /**
         * A long like reply_id, while the int fields such as sex and online_type read 0 when not
         * set.
         */
        private long user_id;
        private int worth_level;

        public int getAge() {
            return age;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getHead_url2() {
            return head_url2;
        }

        public String getName() {
            return name;
        }

        public int getOnline_type() {
            return online_type;
        }

        public int getSex() {
            return sex;
        }

        public long getUser_id() {
            return user_id;
        }

        public int getWorth_level() {
            return worth_level;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public void setHead_url2(String head_url2) {
            this.head_url2 = head_url2;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnline_type(int online_type) {
            this.online_type = online_type;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public void setWorth_level(int worth_level) {
            this.worth_level = worth_level;
        }
    }

}
