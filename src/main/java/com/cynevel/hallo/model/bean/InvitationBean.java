/*
 * Holds a paged listing result built only through its setters: a page number, a last id, a
 * has_next flag, a list of JsonBean entries and an untyped themepush list. Each JsonBean entry
 * carries its own nested SponsorBean record, so the data forms a three-level tree of
 * InvitationBean, then JsonBean, then SponsorBean. No method computes, validates or converts
 * anything. Every getter returns the stored field as is and every setter overwrites it, so no call
 * order is needed beyond setting a value before reading it.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.util.List;

/**
 * Extends BaseBean, so whatever state or behaviour BaseBean declares comes along with every
 * instance; nothing in this class overrides any of it.
 */
public class InvitationBean extends BaseBean{

    /**
     * Starts at 0 until setLast_id is called, and as an int it cannot hold values above
     * Integer.MAX_VALUE.
     */
    private int last_id;
    private int page;
    /**
     * A boolean field defaults to false, so a bean whose flag was never set reads the same as one
     * explicitly set to false.
     */
    private boolean has_next;
    /**
     * Stays null until setJson is called, so callers of getJson must handle null as well as an
     * empty list.
     */
    private List<JsonBean> json;
    /**
     * The wildcard type means elements can only be read back as Object, and setThemepush accepts a
     * List of any element type.
     */
    private List<?> themepush;

    /**
     * Returns the field itself rather than a copy, so adding or removing items through the
     * returned list changes this bean's contents.
     */
    public List<JsonBean> getJson() {
        return json;
    }

    public int getLast_id() {
        return last_id;
    }

    public int getPage() {
        return page;
    }

    public List<?> getThemepush() {
        return themepush;
    }

    /**
     * A boolean getter named with the "is" prefix follows the JavaBeans pattern, which gives it
     * the property name has_next, matching the field.
     */
    public boolean isHas_next() {
        return has_next;
    }

    public void setHas_next(boolean has_next) {
        this.has_next = has_next;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public void setLast_id(int last_id) {
        this.last_id = last_id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setThemepush(List<?> themepush) {
        this.themepush = themepush;
    }
    /**
     * Static nested class, so an instance holds no reference to an enclosing InvitationBean and
     * can be created on its own as new InvitationBean.JsonBean().
     */
    public static class JsonBean {

        /**
         * Declared long here, while InviteDetailBean.DateDetailBean declares its date_id as int,
         * so moving a value from this field into that one needs an explicit narrowing cast.
         */
        private long date_id;
        private String create_at;
        private String theme;
        /**
         * Typed as JsonBean.SponsorBean, a different class from
         * InviteDetailBean.DateDetailBean.SponsorBean even though the simple names match; the two
         * cannot be assigned to each other. It is null until set.
         */
        private SponsorBean sponsor;
        /**
         * A double that defaults to 0.0, so an entry whose distance was never set cannot be told
         * apart from one set to exactly zero.
         */
        private double distance;
        private String img_url;
        private String address;
        private String datetime;
        private String date_type;
        private int read_no;
        /**
         * Plain ints with no range check, so setIs_limit and the similar setters further down
         * store any int given, including negatives.
         */
        private int is_limit;
        private int comment_no;
        private int coin;
        private int reply_no;
        private int by_car;
        private int status;
        private int is_reply;
        /**
         * Held as an int rather than a boolean, so any code testing it must compare against a
         * number.
         */
        private int has_video;
        private int pay_type;
        private int theme_id;

        public long getDate_id() {
            return date_id;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getTheme() {
            return theme;
        }

        public SponsorBean getSponsor() {
            return sponsor;
        }

        public double getDistance() {
            return distance;
        }

        public String getImg_url() {
            return img_url;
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

        public int getReply_no() {
            return reply_no;
        }

        public int getBy_car() {
            return by_car;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_reply() {
            return is_reply;
        }

        public int getHas_video() {
            return has_video;
        }

        public int getPay_type() {
            return pay_type;
        }

        public int getTheme_id() {
            return theme_id;
        }

        public void setDate_id(long date_id) {
            this.date_id = date_id;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public void setSponsor(SponsorBean sponsor) {
            this.sponsor = sponsor;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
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

        public void setReply_no(int reply_no) {
            this.reply_no = reply_no;
        }

        public void setBy_car(int by_car) {
            this.by_car = by_car;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIs_reply(int is_reply) {
            this.is_reply = is_reply;
        }

        public void setHas_video(int has_video) {
            this.has_video = has_video;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public void setTheme_id(int theme_id) {
            this.theme_id = theme_id;
        }

        /**
         * Nested inside JsonBean, so outside code names it InvitationBean.JsonBean.SponsorBean.
         * Like its enclosing class it is static and needs no outer instance.
         */
        public static class SponsorBean {

            /**
             * A long, the same width as the user_id fields in the other sponsor and person classes
             * in this package.
             */
            private long user_id;
            private String name;
            private int age;
            private int sex;
            private int vip_level;
            private int isrbt;
            private String head_url;
            /**
             * Stored next to head_url as a separate String; the two are independent fields and
             * setting one never touches the other.
             */
            private String head_url_source;
            private int credit;
            private int worth_level;
            private int temperament;
            /**
             * A wildcard list, so badge entries are only readable as Object; it stays null until
             * setBadge is called.
             */
            private List<?> badge;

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

            public String getHead_url_source() {
                return head_url_source;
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

            public List<?> getBadge() {
                return badge;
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

            public void setHead_url_source(String head_url_source) {
                this.head_url_source = head_url_source;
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
             * Stores the given list reference as is, so later changes the caller makes to that
             * list show up through getBadge.
             */
            public void setBadge(List<?> badge) {
                this.badge = badge;
            }
        }
    }
}
