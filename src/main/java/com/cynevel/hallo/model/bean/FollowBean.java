/*
 * Holds one page of a person list on top of BaseBean: the page number, a has_next flag and
 * PersonsBean entries. isHas_next() is the only signal in the bean for whether more pages exist,
 * and nothing here keeps track of earlier pages. Each PersonsBean holds profile values and a
 * follow status.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.util.List;

public class FollowBean extends BaseBean{

    /**
     * The boolean getter is named isHas_next, the form that the getter for a boolean field named
     * has_next takes.
     */
    private boolean has_next;
    /**
     * Reads 0 when never set, which cannot be told apart from a real page 0.
     */
    private int page;
    /**
     * Null when absent; guard against null before iterating.
     */
    private List<PersonsBean> persons;

    public int getPage() {
        return page;
    }

    public List<PersonsBean> getPersons() {
        return persons;
    }

    public boolean isHas_next() {
        return has_next;
    }

    public void setHas_next(boolean has_next) {
        this.has_next = has_next;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPersons(List<PersonsBean> persons) {
        this.persons = persons;
    }

    public static class PersonsBean {
        private int age;
        /**
         * FollowOrUnfollowBean carries a field with the same name and type.
         */
        private int follow_status;
        private String head_url;
        private String name;
        private int sex;
        private String signature;
        /**
         * A long, like user_id in the other beans of this package; keep it long when passing it
         * on.
         */
        private long user_id;
        /**
         * vip_level and worth_level are separate ints, and both read 0 when not set.
         */
        private int vip_level;
        private int worth_level;

        public int getAge() {
            return age;
        }

        public int getFollow_status() {
            return follow_status;
        }

        public String getHead_url() {
            return head_url;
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

        public long getUser_id() {
            return user_id;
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

        public void setFollow_status(int follow_status) {
            this.follow_status = follow_status;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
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

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public void setWorth_level(int worth_level) {
            this.worth_level = worth_level;
        }
    }
}
