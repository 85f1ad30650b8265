/*
 * Holds one result made of a time_mark value, a has_next flag and a list of PersonsBean records,
 * each describing one person with numeric status fields and String profile fields. Both the outer
 * class and PersonsBean implement java.io.Serializable, so an instance can be written with Java
 * object serialization as long as every object it holds can be too. Values enter only through
 * setters and leave through getters, with no validation or conversion. PersonsBean also overrides
 * toString to list every one of its fields.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable alongside extending BaseBean, so how the inherited state is written
 * depends on whether BaseBean is itself serializable.
 */
public class LocalPersonBean extends BaseBean implements Serializable {

    /**
     * An int that defaults to 0 until setTime_mark is called.
     */
    private int time_mark;
    private boolean has_next;
    /**
     * When this bean is serialized, the list object and each element in it are written too; an
     * element that is not serializable makes writing fail with NotSerializableException.
     */
    private List<PersonsBean> persons;

    public List<PersonsBean> getPersons() {
        return persons;
    }

    public int getTime_mark() {
        return time_mark;
    }

    public boolean isHas_next() {
        return has_next;
    }

    public void setHas_next(boolean has_next) {
        this.has_next = has_next;
    }

    public void setPersons(List<PersonsBean> persons) {
        this.persons = persons;
    }

    public void setTime_mark(int time_mark) {
        this.time_mark = time_mark;
    }

    /**
     * Implements Serializable on its own, because Java serialization of persons writes each
     * element, not just the enclosing bean. No serialVersionUID is declared, so the runtime
     * computes one from the class shape, and adding or removing fields changes it and stops older
     * serialized data from being read back.
     */
    public static class PersonsBean implements Serializable {

        private double distance;
        private String signature;
        private int sex;
        private int isrbt;
        /**
         * A long, wider than any int field here, so values beyond Integer.MAX_VALUE fit.
         */
        private long date_id;
        private int online_type;
        private String head_url;
        private long user_id;
        private int temperament;
        private String name;
        private int vip_level;
        private int worth_level;
        private int age;
        private String head_url_source;
        /**
         * contact_status and hello_status are plain ints with no range check; they default to 0
         * until set.
         */
        private int contact_status;
        private int hello_status;

        public double getDistance() {
            return distance;
        }

        public String getSignature() {
            return signature;
        }

        public int getSex() {
            return sex;
        }

        public int getIsrbt() {
            return isrbt;
        }

        public long getDate_id() {
            return date_id;
        }

        public int getOnline_type() {
            return online_type;
        }

        public String getHead_url() {
            return head_url;
        }

        public long getUser_id() {
            return user_id;
        }

        public int getTemperament() {
            return temperament;
        }

        public String getName() {
            return name;
        }

        public int getVip_level() {
            return vip_level;
        }

        public int getWorth_level() {
            return worth_level;
        }

        public int getAge() {
            return age;
        }

        public String getHead_url_source() {
            return head_url_source;
        }

        public int getContact_status() {
            return contact_status;
        }

        public int getHello_status() {
            return hello_status;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setIsrbt(int isrbt) {
            this.isrbt = isrbt;
        }

        public void setDate_id(long date_id) {
            this.date_id = date_id;
        }

        public void setOnline_type(int online_type) {
            this.online_type = online_type;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public void setTemperament(int temperament) {
            this.temperament = temperament;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public void setWorth_level(int worth_level) {
            this.worth_level = worth_level;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setHead_url_source(String head_url_source) {
            this.head_url_source = head_url_source;
        }

        public void setContact_status(int contact_status) {
            this.contact_status = contact_status;
        }

        public void setHello_status(int hello_status) {
            this.hello_status = hello_status;
        }

        /**
         * Builds one line listing every field in declaration order, putting single quotes around
         * String values only. For example, a signature that was never set prints as
         * signature='null', which looks the same as the four-character string "null".
         */
        @Override
        public String toString() {
            return "PersonsBean{" +
                    "distance=" + distance +
                    ", signature='" + signature + '\'' +
                    ", sex=" + sex +
                    ", isrbt=" + isrbt +
                    ", date_id=" + date_id +
                    ", online_type=" + online_type +
                    ", head_url='" + head_url + '\'' +
                    ", user_id=" + user_id +
                    ", temperament=" + temperament +
                    ", name='" + name + '\'' +
                    ", vip_level=" + vip_level +
                    ", worth_level=" + worth_level +
                    ", age=" + age +
                    ", head_url_source='" + head_url_source + '\'' +
                    ", contact_status=" + contact_status +
                    ", hello_status=" + hello_status +
                    '}';
        }
    }
}
