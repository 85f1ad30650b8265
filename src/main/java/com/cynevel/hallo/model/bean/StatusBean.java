/*
 * Groups a notice, a list of TopicBean, a list of DynamicBean entries, the ad list with its
 * ad_isshow value, two image strings, and the page and has_next values. Each DynamicBean nests its
 * own UserBean and a list of TopicBeanX, so one StatusBean carries the author and topics of every
 * entry. All classes here are plain holders: values are stored exactly as set, and nothing derives
 * one field from another. None of these classes implements Serializable.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.util.List;

public class StatusBean extends BaseBean {

    private NoticeBean notice;
    /**
     * Lists stay null until set. The getters return the stored list itself, so edits made through
     * a getter change this bean.
     */
    private List<TopicBean> topic;

    private int page;
    /**
     * Stored as given; nothing here computes it from page or from the size of dynamic.
     */
    private boolean has_next;
    private List<DynamicBean> dynamic;
    /**
     * An int, not a boolean, so callers decide which values mean anything. The bean keeps whatever
     * integer it receives.
     */
    private int ad_isshow;
    /**
     * Typed as List<?>, so elements come back as Object and each must be cast by the caller.
     * Through this type, nothing but null can be added.
     */
    private List<?> ad;
    private String ranking_img;
    private String nearby_img;

    public List<?> getAd() {
        return ad;
    }

    public int getAd_isshow() {
        return ad_isshow;
    }

    public List<DynamicBean> getDynamic() {
        return dynamic;
    }

    public String getNearby_img() {
        return nearby_img;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public int getPage() {
        return page;
    }

    public String getRanking_img() {
        return ranking_img;
    }

    public List<TopicBean> getTopic() {
        return topic;
    }

    public boolean isHas_next() {
        return has_next;
    }

    public void setAd(List<?> ad) {
        this.ad = ad;
    }

    public void setAd_isshow(int ad_isshow) {
        this.ad_isshow = ad_isshow;
    }

    public void setDynamic(List<DynamicBean> dynamic) {
        this.dynamic = dynamic;
    }

    public void setHas_next(boolean has_next) {
        this.has_next = has_next;
    }


    public void setNearby_img(String nearby_img) {
        this.nearby_img = nearby_img;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRanking_img(String ranking_img) {
        this.ranking_img = ranking_img;
    }

    public void setTopic(List<TopicBean> topic) {
        this.topic = topic;
    }

    /**
     * One entry of the dynamic list. It holds text, counters, two image strings (img and img2)
     * each with its own width and height, the author as a UserBean, and its topics as TopicBeanX.
     */
    public static class DynamicBean {

        /**
         * Image sizes are floats, so a width-to-height ratio needs no integer division. For
         * img_width 300 and img_height 200, img_width / img_height gives 1.5.
         */
        private float img_height;
        private int view_no;
        private String create_time;
        private int zan_no;
        private String content;
        private int dynamic_type;
        private String img;
        private float img_width;
        private UserBean user;
        private String img2;
        /**
         * A long, so ids beyond the int range are kept whole.
         */
        private long dynamic_id;
        private boolean is_zan;
        private int comment_no;
        private float img2_height;
        private float img2_width;
        /**
         * Stored independently of img and img2; nothing here ties this count to how many image
         * strings are set.
         */
        private int img_list_size;
        /**
         * The element type is unspecified, as with ad, so callers must cast each element.
         */
        private List<?> comments;
        private List<TopicBeanX> topic;

        public int getComment_no() {
            return comment_no;
        }

        public List<?> getComments() {
            return comments;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public long getDynamic_id() {
            return dynamic_id;
        }

        public int getDynamic_type() {
            return dynamic_type;
        }

        public String getImg() {
            return img;
        }

        public String getImg2() {
            return img2;
        }

        public float getImg2_height() {
            return img2_height;
        }

        public float getImg2_width() {
            return img2_width;
        }

        public float getImg_height() {
            return img_height;
        }

        public int getImg_list_size() {
            return img_list_size;
        }

        public float getImg_width() {
            return img_width;
        }

        public List<TopicBeanX> getTopic() {
            return topic;
        }

        public UserBean getUser() {
            return user;
        }

        public int getView_no() {
            return view_no;
        }

        public int getZan_no() {
            return zan_no;
        }

        /**
         * Returns is_zan, which stays false until setIs_zan(true) is called.
         */
        public boolean isIs_zan() {
            return is_zan;
        }

        public void setComment_no(int comment_no) {
            this.comment_no = comment_no;
        }

        public void setComments(List<?> comments) {
            this.comments = comments;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDynamic_id(long dynamic_id) {
            this.dynamic_id = dynamic_id;
        }

        public void setDynamic_type(int dynamic_type) {
            this.dynamic_type = dynamic_type;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }

        public void setImg2_height(float img2_height) {
            this.img2_height = img2_height;
        }

        public void setImg2_width(float img2_width) {
            this.img2_width = img2_width;
        }

        public void setImg_height(float img_height) {
            this.img_height = img_height;
        }

        public void setImg_list_size(int img_list_size) {
            this.img_list_size = img_list_size;
        }

        public void setImg_width(float img_width) {
            this.img_width = img_width;
        }

        public void setIs_zan(boolean is_zan) {
            this.is_zan = is_zan;
        }

        public void setTopic(List<TopicBeanX> topic) {
            this.topic = topic;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setView_no(int view_no) {
            this.view_no = view_no;
        }

        public void setZan_no(int zan_no) {
            this.zan_no = zan_no;
        }

        /**
         * Separate from UpdateUserInfoBean.UserBean despite the shared name. This one keeps
         * user_id as a long, adds distance, city, province, temperament and hello_step, and has no
         * coin fields.
         */
        public static class UserBean {

            private int vip_level;
            private int worth_level;
            private int sex;
            private String head_url;
            private String name;
            private long user_id;
            private String city;
            private String province;
            /**
             * A double, stored as received; no unit conversion or rounding happens here.
             */
            private double distance;

            private int age;

            public int getAge() {
                return age;
            }

            public String getCity() {
                return city;
            }

            public double getDistance() {
                return distance;
            }

            public String getHead_url() {
                return head_url;
            }

            public int getHello_step() {
                return hello_step;
            }

            public String getName() {
                return name;
            }

            public String getProvince() {
                return province;
            }

            public int getSex() {
                return sex;
            }

            public int getTemperament() {
                return temperament;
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

            /**
             * Declared between the getters and setters. Java runs field initializers in textual
             * order before the constructor body, so the placement has no effect, and without an
             * initializer this field starts at 0.
             */
            private int temperament;
            public void setAge(int age) {
                this.age = age;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public void setHello_step(int hello_step) {
                this.hello_step = hello_step;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setTemperament(int temperament) {
                this.temperament = temperament;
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
            /**
             * Starts at -1 rather than 0, so a UserBean whose setHello_step is never called
             * reports -1 from getHello_step. A check for 0 would not catch an unset value.
             */
            private int hello_step = -1;
        }

        /**
         * Holds only topic_id and topic_content, a subset of TopicBean's fields. The two classes
         * are unrelated types, so one cannot stand in for the other.
         */
        public static class TopicBeanX {

            private String topic_content;
            private int topic_id;

            public String getTopic_content() {
                return topic_content;
            }

            public int getTopic_id() {
                return topic_id;
            }

            public void setTopic_content(String topic_content) {
                this.topic_content = topic_content;
            }

            public void setTopic_id(int topic_id) {
                this.topic_id = topic_id;
            }
        }
    }

    /**
     * Adds type and topic_img to the id and content that TopicBeanX also holds.
     */
    public static class TopicBean {

        private int topic_id;
        private String topic_content;
        private int type;
        private String topic_img;

        public String getTopic_content() {
            return topic_content;
        }

        public int getTopic_id() {
            return topic_id;
        }

        public String getTopic_img() {
            return topic_img;
        }

        public int getType() {
            return type;
        }

        public void setTopic_content(String topic_content) {
            this.topic_content = topic_content;
        }

        public void setTopic_id(int topic_id) {
            this.topic_id = topic_id;
        }

        public void setTopic_img(String topic_img) {
            this.topic_img = topic_img;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Holds an int type and a content string. The whole notice is null until setNotice is called.
     */
    public static class NoticeBean {

        private int type;
        private String content;

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
