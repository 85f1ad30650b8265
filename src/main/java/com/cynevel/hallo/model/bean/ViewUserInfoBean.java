/*
 * Holds one response payload describing a viewed user's profile as a tree of plain serializable
 * beans. The outer object carries three int flags, single nested objects for dynamic, gift,
 * last_date and user, and lists of pic entries and untyped equipment entries. No method here
 * computes anything: each getter returns the stored reference and each setter replaces it, so the
 * code that fills the bean and the code that reads it share the same nested objects and lists. The
 * outer class extends BaseBean, so whatever fields and behavior BaseBean defines come along with
 * these. Every nested type also implements Serializable, so the whole tree can go through Java
 * serialization as long as the list implementations placed in it are serializable too.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Field names keep their snake_case spelling and the accessors mirror them exactly, as in
 * getIs_follow and setLast_date. Anything that maps external keys to fields or properties by name
 * therefore depends on these spellings, and renaming one changes which key it binds to.
 */
public class ViewUserInfoBean extends BaseBean implements Serializable{

    private DynamicBean dynamic;
    private GiftBean gift;
    /**
     * The three is_ fields are ints rather than booleans, so a reader must compare them against
     * specific values, and they stay 0 when nothing sets them.
     */
    private int is_follow;
    private int is_black;
    private int is_storepraise;
    private LastDateBean last_date;
    /**
     * The nested objects dynamic, gift, last_date and user have no defaults here and are null
     * until a setter runs, so readers need a null check before drilling into them.
     */
    private UserBean user;
    /**
     * Lists are stored and returned as the same reference with no copy, so changing the list
     * obtained from getPic changes this bean's contents. Both lists are null, not empty, until a
     * setter runs.
     */
    private List<PicBean> pic;
    /**
     * The element type is a wildcard, so nothing about the entries is fixed at compile time.
     * Callers must cast each element to whatever type the filler actually put there, and a wrong
     * cast fails only at runtime with a ClassCastException.
     */
    private List<?> equipment;

    public DynamicBean getDynamic() {
        return dynamic;
    }

    public void setDynamic(DynamicBean dynamic) {
        this.dynamic = dynamic;
    }

    public GiftBean getGift() {
        return gift;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public int getIs_storepraise() {
        return is_storepraise;
    }

    public void setIs_storepraise(int is_storepraise) {
        this.is_storepraise = is_storepraise;
    }

    public LastDateBean getLast_date() {
        return last_date;
    }

    public void setLast_date(LastDateBean last_date) {
        this.last_date = last_date;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<PicBean> getPic() {
        return pic;
    }

    public void setPic(List<PicBean> pic) {
        this.pic = pic;
    }

    public List<?> getEquipment() {
        return equipment;
    }

    public void setEquipment(List<?> equipment) {
        this.equipment = equipment;
    }

    /**
     * Holds one content entry: text, an image reference and a time, all kept as Strings. content
     * and content_replace are separate fields, and nothing in this class derives one from the
     * other.
     */
    public static class DynamicBean implements Serializable {

        private String content;
        private String img;
        private String time;
        private String content_replace;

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent_replace() {
            return content_replace;
        }

        public void setContent_replace(String content_replace) {
            this.content_replace = content_replace;
        }
    }

    /**
     * Pairs an int gift_no with a list of strings gift_img. The class does not tie gift_no to the
     * size of gift_img, so the two can disagree, and code should not index the list by gift_no
     * without checking its bounds.
     */
    public static class GiftBean implements Serializable {

        private int gift_no;
        private List<String> gift_img;

        public int getGift_no() {
            return gift_no;
        }

        public void setGift_no(int gift_no) {
            this.gift_no = gift_no;
        }

        public List<String> getGift_img() {
            return gift_img;
        }

        public void setGift_img(List<String> gift_img) {
            this.gift_img = gift_img;
        }
    }

    /**
     * Mixes String fields with the int fields pay_type, date_no_all and is_limit. datetime stays a
     * raw String, so any parsing or formatting happens in the code that reads it and depends on
     * the text the sender used.
     */
    public static class LastDateBean implements Serializable {

        private String date_type;
        private int pay_type;
        private String theme;
        private int date_no_all;
        private String datetime;
        private String address;
        private int is_limit;

        public String getDate_type() {
            return date_type;
        }

        public void setDate_type(String date_type) {
            this.date_type = date_type;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public int getDate_no_all() {
            return date_no_all;
        }

        public void setDate_no_all(int date_no_all) {
            this.date_no_all = date_no_all;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIs_limit() {
            return is_limit;
        }

        public void setIs_limit(int is_limit) {
            this.is_limit = is_limit;
        }
    }

    /**
     * Flat record of many profile attributes, mostly ints and Strings. The setters do no
     * validation, so a value such as age or height is whatever the source supplied. Unset ints
     * read as 0 and unset Strings as null, except hello_step.
     */
    public static class UserBean implements Serializable {

        /**
         * user_id and date_reply_id are long, while date_id and date_replygift_id are int. Values
         * past the int range fit only the long fields, so keep these widths when copying ids
         * between fields.
         */
        private long user_id;
        private String head_url;
        private int age;
        private String name;
        private String city;
        private int vip_level;
        /**
         * distance is a double, the only floating-point field in this class, and any rounding or
         * formatting for display is left to callers.
         */
        private double distance;
        private int isrbt;
        private int headimg_audit;
        private int personaldata_audit;
        private int temperament;
        private int credit;
        private int emotional_state;
        private int weight;
        private int height;
        private String job;
        private int fans_no;
        private int follows_no;
        private String signature;
        private String online_time;
        private String birthday;
        private String head_url_src;
        private int sex;
        private String hobby;
        private int online_type;
        private String province;
        private String loc_province;
        private String loc_city;
        private int date_id;
        private long date_reply_id;
        private int date_replygift_id;
        private int worth_level;
        private int praiseScore;
        private String date_address;
        /**
         * hello_step starts at 1 instead of the default 0. A UserBean built through its
         * constructor and never given this field reads 1, so changing the initializer changes what
         * every such instance reports.
         */
        private int hello_step=1;

        public long getUser_id() {
            return user_id;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getVip_level() {
            return vip_level;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getIsrbt() {
            return isrbt;
        }

        public void setIsrbt(int isrbt) {
            this.isrbt = isrbt;
        }

        public int getHeadimg_audit() {
            return headimg_audit;
        }

        public void setHeadimg_audit(int headimg_audit) {
            this.headimg_audit = headimg_audit;
        }

        public int getPersonaldata_audit() {
            return personaldata_audit;
        }

        public void setPersonaldata_audit(int personaldata_audit) {
            this.personaldata_audit = personaldata_audit;
        }

        public int getTemperament() {
            return temperament;
        }

        public void setTemperament(int temperament) {
            this.temperament = temperament;
        }

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public int getEmotional_state() {
            return emotional_state;
        }

        public void setEmotional_state(int emotional_state) {
            this.emotional_state = emotional_state;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public int getFans_no() {
            return fans_no;
        }

        public void setFans_no(int fans_no) {
            this.fans_no = fans_no;
        }

        public int getFollows_no() {
            return follows_no;
        }

        public void setFollows_no(int follows_no) {
            this.follows_no = follows_no;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getOnline_time() {
            return online_time;
        }

        public void setOnline_time(String online_time) {
            this.online_time = online_time;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getHead_url_src() {
            return head_url_src;
        }

        public void setHead_url_src(String head_url_src) {
            this.head_url_src = head_url_src;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public int getOnline_type() {
            return online_type;
        }

        public void setOnline_type(int online_type) {
            this.online_type = online_type;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getLoc_province() {
            return loc_province;
        }

        public void setLoc_province(String loc_province) {
            this.loc_province = loc_province;
        }

        public int getDate_id() {
            return date_id;
        }

        public void setDate_id(int date_id) {
            this.date_id = date_id;
        }

        public long getDate_reply_id() {
            return date_reply_id;
        }

        public void setDate_reply_id(long date_reply_id) {
            this.date_reply_id = date_reply_id;
        }

        public int getDate_replygift_id() {
            return date_replygift_id;
        }

        public void setDate_replygift_id(int date_replygift_id) {
            this.date_replygift_id = date_replygift_id;
        }

        public int getWorth_level() {
            return worth_level;
        }

        public void setWorth_level(int worth_level) {
            this.worth_level = worth_level;
        }

        public int getPraiseScore() {
            return praiseScore;
        }

        public void setPraiseScore(int praiseScore) {
            this.praiseScore = praiseScore;
        }

        public String getDate_address() {
            return date_address;
        }

        public void setDate_address(String date_address) {
            this.date_address = date_address;
        }

        public int getHello_step() {
            return hello_step;
        }

        public void setHello_step(int hello_step) {
            this.hello_step = hello_step;
        }

        /**
         * The loc_city accessors sit after hello_step rather than beside loc_province, but they
         * work like the others and simply read and replace the field.
         */
        public String getLoc_city() {
            return loc_city;
        }

        public void setLoc_city(String loc_city) {
            this.loc_city = loc_city;
        }
    }

    /**
     * Holds one picture entry: an int type and an img_url string. Nothing checks that the URL is
     * present or that type has any particular value.
     */
    public static class PicBean implements Serializable{

        private int type;
        private String img_url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
