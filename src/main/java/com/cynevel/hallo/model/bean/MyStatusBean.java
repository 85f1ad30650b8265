/*
 * Plain data holder for a page of posts: an int last_id and a has_next flag sit beside json, a
 * list of DynamicBean entries. Each entry nests its author (UserBean), likers (ZanListBean),
 * comments (CommentBean), topics (TopicBean) and images (ImgFileListBean). No method computes
 * anything: every getter returns its field and every setter overwrites it. Values therefore keep
 * Java defaults (0, false, null) until set, except UserBean.hello_step, which starts at -1.
 * Counters and the lists they seem to count are stored side by side and are never reconciled here.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.util.List;

/**
 * Extends BaseBean, so any fields declared there are carried along with the three declared here.
 */
public class MyStatusBean extends BaseBean {

    /**
     * last_id is an int, so it cannot hold a value past Integer.MAX_VALUE, unlike dynamic_id and
     * the user ids below, which are long.
     */
    private int last_id;
    /**
     * Reads false until setHas_next is called with true.
     */
    private boolean has_next;
    /**
     * Null, not empty, until set, so code iterating it needs a null check first.
     */
    private List<DynamicBean> json;

    public int getLast_id() {
        return last_id;
    }

    public void setLast_id(int last_id) {
        this.last_id = last_id;
    }

    public boolean isHas_next() {
        return has_next;
    }

    public void setHas_next(boolean has_next) {
        this.has_next = has_next;
    }

    public List<DynamicBean> getJson() {
        return json;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits through either reference show up
     * in both.
     */
    public void setJson(List<DynamicBean> json) {
        this.json = json;
    }

    /**
     * Static nested class, so entries hold no reference to an enclosing MyStatusBean and can be
     * created or kept on their own.
     */
    public static class DynamicBean {

        private int view_no;
        private int dynamic_type;
        /**
         * Kept as raw text; nothing here parses or checks its format.
         */
        private String create_time;
        /**
         * Boolean named is_zan, so its accessors are isIs_zan and setIs_zan; renaming the field
         * does not rename them.
         */
        private boolean is_zan;
        /**
         * zan_no is stored independently of zan_list; nothing here keeps the count equal to the
         * list's size, so code that adds or removes a like has to update both.
         */
        private int zan_no;
        private int share_reward;
        private int dynamic_audit;
        /**
         * Like zan_no, comment_no is a separate counter and can differ from comments.size().
         */
        private int comment_no;
        /**
         * The post id is a long, wider than the int used for last_id and TopicBean.topic_id.
         */
        private long dynamic_id;
        private UserBean user;
        private String content;
        /**
         * A single image string held alongside img_file_list; the two are not linked, so setting
         * one leaves the other untouched.
         */
        private String img;
        /**
         * This list and the three below all start null rather than empty.
         */
        private List<ZanListBean> zan_list;
        private List<CommentBean> comments;
        private List<TopicBean> topic;
        private List<ImgFileListBean> img_file_list;

        public int getView_no() {
            return view_no;
        }

        public void setView_no(int view_no) {
            this.view_no = view_no;
        }

        public int getDynamic_type() {
            return dynamic_type;
        }

        public void setDynamic_type(int dynamic_type) {
            this.dynamic_type = dynamic_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public boolean isIs_zan() {
            return is_zan;
        }

        public void setIs_zan(boolean is_zan) {
            this.is_zan = is_zan;
        }

        public int getZan_no() {
            return zan_no;
        }

        public void setZan_no(int zan_no) {
            this.zan_no = zan_no;
        }

        public int getShare_reward() {
            return share_reward;
        }

        public void setShare_reward(int share_reward) {
            this.share_reward = share_reward;
        }

        public int getDynamic_audit() {
            return dynamic_audit;
        }

        public void setDynamic_audit(int dynamic_audit) {
            this.dynamic_audit = dynamic_audit;
        }

        public int getComment_no() {
            return comment_no;
        }

        public void setComment_no(int comment_no) {
            this.comment_no = comment_no;
        }

        public long getDynamic_id() {
            return dynamic_id;
        }

        public void setDynamic_id(long dynamic_id) {
            this.dynamic_id = dynamic_id;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public List<ZanListBean> getZan_list() {
            return zan_list;
        }

        public void setZan_list(List<ZanListBean> zan_list) {
            this.zan_list = zan_list;
        }

        public List<CommentBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentBean> comments) {
            this.comments = comments;
        }

        public List<TopicBean> getTopic() {
            return topic;
        }

        public void setTopic(List<TopicBean> topic) {
            this.topic = topic;
        }

        public List<ImgFileListBean> getImg_file_list() {
            return img_file_list;
        }

        public void setImg_file_list(List<ImgFileListBean> img_file_list) {
            this.img_file_list = img_file_list;
        }

        /**
         * Author details of a post; ZanListBean and CommentBean carry a trimmed subset of the same
         * data.
         */
        public static class UserBean {

            private String name;
            private int age;
            private int temperament;
            private int sex;
            private int isrbt;
            private String city;
            /**
             * A double with no unit fixed by this code.
             */
            private double distance;
            private String head_url;
            /**
             * Starts at -1 instead of 0, so an instance whose step was never set reads -1;
             * CommentBean.hello_step has no initializer and reads 0 in the same situation, so code
             * comparing the two must allow for the different defaults.
             */
            private int hello_step=-1;
            private int worth_level;
            private String province;
            private int vip_level;
            /**
             * long id, the same type as ZanListBean.user_id and CommentBean.user_id, so authors,
             * likers and commenters can be matched by value.
             */
            private long user_id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public int getTemperament() {
                return temperament;
            }

            public void setTemperament(int temperament) {
                this.temperament = temperament;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getIsrbt() {
                return isrbt;
            }

            public void setIsrbt(int isrbt) {
                this.isrbt = isrbt;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public String getHead_url() {
                return head_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public int getHello_step() {
                return hello_step;
            }

            public void setHello_step(int hello_step) {
                this.hello_step = hello_step;
            }

            public int getWorth_level() {
                return worth_level;
            }

            public void setWorth_level(int worth_level) {
                this.worth_level = worth_level;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public int getVip_level() {
                return vip_level;
            }

            public void setVip_level(int vip_level) {
                this.vip_level = vip_level;
            }

            public long getUser_id() {
                return user_id;
            }

            public void setUser_id(long user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * One liker: id, avatar URL and name, typed the same as the matching UserBean fields.
         */
        public static class ZanListBean {
            private long user_id;
            private String head_url;
            private String name;

            public String getHead_url() {
                return head_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
            public long getUser_id() {
                return user_id;
            }

            public void setUser_id(long user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * One comment, identified by its long comment_id together with the commenter's user_id and
         * name.
         */
        public static class CommentBean {
            private long user_id;
            private long comment_id;
            /**
             * No initializer, so it defaults to 0, unlike UserBean.hello_step.
             */
            private int hello_step;
            private String name;
            /**
             * Online state is an int rather than a boolean, so callers compare it against numbers
             * instead of testing true or false.
             */
            private int isonline;

            public long getUser_id() {
                return user_id;
            }

            public void setUser_id(long user_id) {
                this.user_id = user_id;
            }

            public long getComment_id() {
                return comment_id;
            }

            public void setComment_id(long comment_id) {
                this.comment_id = comment_id;
            }

            public int getHello_step() {
                return hello_step;
            }

            public void setHello_step(int hello_step) {
                this.hello_step = hello_step;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getIsonline() {
                return isonline;
            }

            public void setIsonline(int isonline) {
                this.isonline = isonline;
            }
        }

        /**
         * A topic label with an int id.
         */
        public static class TopicBean {

            private String topic_content;
            private int topic_id;

            public String getTopic_content() {
                return topic_content;
            }

            public void setTopic_content(String topic_content) {
                this.topic_content = topic_content;
            }

            public int getTopic_id() {
                return topic_id;
            }

            public void setTopic_id(int topic_id) {
                this.topic_id = topic_id;
            }
        }

        /**
         * One image of a post with full and small URLs, a position img_idx and float dimensions.
         */
        public static class ImgFileListBean {

            /**
             * Width and height default to 0f; float division by an unset width gives Infinity or
             * NaN rather than throwing, so aspect-ratio math needs a zero check.
             */
            private float img_width;
            private String img_small_url;
            /**
             * img_idx is only stored; the list is not ordered by it here.
             */
            private int img_idx;
            private String img_url;
            private float img_height;

            public float getImg_width() {
                return img_width;
            }

            public void setImg_width(float img_width) {
                this.img_width = img_width;
            }

            public String getImg_small_url() {
                return img_small_url;
            }

            public void setImg_small_url(String img_small_url) {
                this.img_small_url = img_small_url;
            }

            public int getImg_idx() {
                return img_idx;
            }

            public void setImg_idx(int img_idx) {
                this.img_idx = img_idx;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public float getImg_height() {
                return img_height;
            }

            public void setImg_height(float img_height) {
                this.img_height = img_height;
            }
        }
    }
}
