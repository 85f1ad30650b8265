/*
 * Holds the result for a single item's detail: one DateDetailBean, a has_next flag, a list of
 * CommentsBean and an untyped reply_person list. DateDetailBean in turn holds its own nested
 * SponsorBean, giving a tree of plain records filled in through setters and read through getters.
 * No method validates, converts or derives a value, so every read returns exactly what was last
 * written, or the Java default of 0, false or null. The nested classes resemble those in
 * InvitationBean but are separate types with their own field sets, so data cannot be passed
 * between the two trees without copying field by field.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.util.List;

/**
 * Extends BaseBean like the other result classes in this package; nothing declared here overrides
 * anything it inherits.
 */
public class InviteDetailBean extends BaseBean {

    /**
     * Null until setDate_detail is called, so getDate_detail().getTheme() or any other chained
     * read fails with a NullPointerException on a bean that was never filled.
     */
    private DateDetailBean date_detail;
    private boolean has_next;
    /**
     * The element type CommentsBean declares no fields, so each element carries no data of its
     * own.
     */
    private List<CommentsBean> comments;
    /**
     * A wildcard list whose elements can only be read back as Object; setReply_person accepts a
     * List of any element type.
     */
    private List<?> reply_person;

    public DateDetailBean getDate_detail() {
        return date_detail;
    }
    /**
     * Returns the stored list itself, so changes made through it alter this bean, and it returns
     * null if setComments was never called.
     */
    public List<CommentsBean> getComments() {
        return comments;
    }

    public List<?> getReply_person() {
        return reply_person;
    }

    /**
     * Starts false until setHas_next is called, so an unset bean and one explicitly set to false
     * read the same.
     */
    public boolean isHas_next() {
        return has_next;
    }

    public void setDate_detail(DateDetailBean date_detail) {
        this.date_detail = date_detail;
    }

    public void setHas_next(boolean has_next) {
        this.has_next = has_next;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public void setReply_person(List<?> reply_person) {
        this.reply_person = reply_person;
    }
    /**
     * Shares many field names with InvitationBean.JsonBean but has no common supertype with it, so
     * code cannot treat the two interchangeably and must copy between them one field at a time.
     */
    public static class DateDetailBean {

        /**
         * An int here but a long in InvitationBean.JsonBean. Casting a long to fit keeps only the
         * low 32 bits, so 3000000000L becomes -1294967296 after (int).
         */
        private int date_id;
        private String create_at;
        private String theme;
        /**
         * An int with no range check, so setDate_status, and setDate_audit below, store whatever
         * value is given.
         */
        private int date_status;
        private int date_audit;
        /**
         * Typed as DateDetailBean.SponsorBean, distinct from InvitationBean.JsonBean.SponsorBean
         * despite the shared simple name, and null until setSponsor is called.
         */
        private SponsorBean sponsor;
        /**
         * Defaults to 0.0, so an unset distance reads the same as a distance of zero.
         */
        private double distance;
        private String address;
        private String datetime;
        private String date_type;
        /**
         * An int that, like the rest of this class, gets no validation, so negative values are
         * stored as given.
         */
        private int number;
        private int read_no;
        private int is_limit;
        private int comment_no;
        private int coin;
        private int reply_worth;
        /**
         * Defaults to 0 until setMy_reply_id is called, so a bean where it was never set reads as
         * 0.
         */
        private int my_reply_id;
        private int pay_type;
        private int by_car;
        /**
         * Held as an int rather than a boolean, so code reading it must compare numbers.
         */
        private int is_delete;
        private int needpay;
        private int is_reply;
        private int date_type_id;

        public int getDate_id() {
            return date_id;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getTheme() {
            return theme;
        }

        public int getDate_status() {
            return date_status;
        }

        public int getDate_audit() {
            return date_audit;
        }

        public SponsorBean getSponsor() {
            return sponsor;
        }

        public double getDistance() {
            return distance;
        }

        public String getAddress() {
            return address;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getDate_type() {
            return date_type;
        }

        public int getNumber() {
            return number;
        }

        public int getRead_no() {
            return read_no;
        }

        public int getIs_limit() {
            return is_limit;
        }

        public int getComment_no() {
            return comment_no;
        }

        public int getCoin() {
            return coin;
        }

        public int getReply_worth() {
            return reply_worth;
        }

        public int getMy_reply_id() {
            return my_reply_id;
        }

        public int getPay_type() {
            return pay_type;
        }

        public int getBy_car() {
            return by_car;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public int getNeedpay() {
            return needpay;
        }

        public int getIs_reply() {
            return is_reply;
        }

        public int getDate_type_id() {
            return date_type_id;
        }

        public void setDate_id(int date_id) {
            this.date_id = date_id;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public void setDate_status(int date_status) {
            this.date_status = date_status;
        }

        public void setDate_audit(int date_audit) {
            this.date_audit = date_audit;
        }

        public void setSponsor(SponsorBean sponsor) {
            this.sponsor = sponsor;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setDate_type(String date_type) {
            this.date_type = date_type;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setRead_no(int read_no) {
            this.read_no = read_no;
        }

        public void setIs_limit(int is_limit) {
            this.is_limit = is_limit;
        }

        public void setComment_no(int comment_no) {
            this.comment_no = comment_no;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setReply_worth(int reply_worth) {
            this.reply_worth = reply_worth;
        }

        public void setMy_reply_id(int my_reply_id) {
            this.my_reply_id = my_reply_id;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public void setBy_car(int by_car) {
            this.by_car = by_car;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public void setNeedpay(int needpay) {
            this.needpay = needpay;
        }

        public void setIs_reply(int is_reply) {
            this.is_reply = is_reply;
        }

        public void setDate_type_id(int date_type_id) {
            this.date_type_id = date_type_id;
        }
        /**
         * Differs from the other SponsorBean: it adds online_type, city and province and has no
         * head_url_source or badge, so the two cannot be converted by a plain field-for-field
         * copy.
         */
        public static class SponsorBean {

            /**
             * Held as a long, matching the user_id width in the other sponsor and person classes.
             */
            private long user_id;
            private String name;
            private int age;
            private int sex;
            private int vip_level;
            private int isrbt;
            private String head_url;
            private int online_type;
            private int credit;
            private int worth_level;
            private int temperament;
            /**
             * Both Strings stay null until set; their getters and setters come after the int
             * accessors in the class body, which has no effect on behaviour.
             */
            private String city;
            private String province;

            public long getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public int getAge() {
                return age;
            }

            public int getSex() {
                return sex;
            }

            public int getVip_level() {
                return vip_level;
            }

            public int getIsrbt() {
                return isrbt;
            }

            public String getHead_url() {
                return head_url;
            }

            public int getOnline_type() {
                return online_type;
            }


            public int getCredit() {
                return credit;
            }

            public int getWorth_level() {
                return worth_level;
            }

            public int getTemperament() {
                return temperament;
            }

            public void setUser_id(long user_id) {
                this.user_id = user_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setVip_level(int vip_level) {
                this.vip_level = vip_level;
            }

            public void setIsrbt(int isrbt) {
                this.isrbt = isrbt;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public void setOnline_type(int online_type) {
                this.online_type = online_type;
            }


            public void setCredit(int credit) {
                this.credit = credit;
            }

            public void setWorth_level(int worth_level) {
                this.worth_level = worth_level;
            }

            public void setTemperament(int temperament) {
                this.temperament = temperament;
            }

            /**
             * Returns null when setCity was never called, so callers that build display text from
             * it need a null check.
             */
            public String getCity() {
                return city;
            }

            public String getProvince() {
                return province;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setProvince(String province) {
                this.province = province;
            }
        }
    }
    /**
     * Declares no fields or methods, so an instance carries no state and Java gives it only the
     * default no-argument constructor.
     */
    public static class CommentsBean { }
}
