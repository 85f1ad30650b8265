/*
 * Holds a response model whose values are grouped into nested static beans. Each bean is a set of
 * private fields with one getter and one setter per field and no other logic. The outer class
 * extends BaseBean and keeps one reference per nested bean plus one String, so callers reach inner
 * values by chaining, as in getFinance().getFcoin(). Nothing is computed, validated or copied:
 * each setter stores what it is given and each getter returns the stored value. Unset references
 * stay null, and unset numbers and flags stay at 0, 0.0 or false.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

/**
 * Each accessor name is get, is or set followed by the field name with only its first letter
 * capitalised. Bean-style property names derived from these accessors therefore equal the
 * snake_case field names, for example getTalk_config gives talk_config. Renaming a field without
 * its accessors, or the reverse, makes the two names disagree for any reflection-based mapping.
 */
public class MyDataConfigBean extends BaseBean{

    /**
     * Every section reference starts as null. A chained call such as getUserinfo().getVip_level()
     * throws a NullPointerException unless setUserinfo or a mapper has filled this field first.
     */
    private  UserinfoBean userinfo;
    /**
     * talk_config and the later talk_data use two distinct classes whose five fields have
     * identical names and types. This object can hold different values in each, and nothing here
     * copies one into the other or compares them.
     */
    private  TalkConfigBean talk_config;
    private  HelloConfigBean hello_config;
    private  DateConfigBean date_config;
    private  AddrdateConfigBean addrdate_config;
    /**
     * channel_config and the later channel_data are likewise separate classes. ChannelConfigBean
     * carries the same sixteen fields as ChannelDataBean plus rc_log, rc_log_start and
     * rc_log_time.
     */
    private  ChannelConfigBean channel_config;
    private  PresentConfigBean present_config;
    private  ChannelDataBean channel_data;
    private  TalkDataBean talk_data;
    private  DateinfoConfigBean dateinfo_config;
    /**
     * Balances live in their own bean, so reading them needs a non-null finance reference first.
     */
    private  FinanceBean finance;
    /**
     * ym_city is the only value kept directly on the outer class rather than in a nested bean; it
     * is null until set.
     */
    private  String ym_city;

    /**
     * Like every getter in this file, this returns the stored reference itself, not a copy.
     * Changes made through the returned bean are visible to later readers of this object.
     */
    public AddrdateConfigBean getAddrdate_config() {
        return addrdate_config;
    }

    public ChannelConfigBean getChannel_config() {
        return channel_config;
    }

    public ChannelDataBean getChannel_data() {
        return channel_data;
    }

    public DateConfigBean getDate_config() {
        return date_config;
    }

    public DateinfoConfigBean getDateinfo_config() {
        return dateinfo_config;
    }

    public FinanceBean getFinance() {
        return finance;
    }

    public HelloConfigBean getHello_config() {
        return hello_config;
    }

    public PresentConfigBean getPresent_config() {
        return present_config;
    }

    public TalkConfigBean getTalk_config() {
        return talk_config;
    }

    public TalkDataBean getTalk_data() {
        return talk_data;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public String getYm_city() {
        return ym_city;
    }

    /**
     * Like every setter in this file, this stores the argument as given. Passing null clears the
     * section, and the caller and this object then share whatever instance was passed in.
     */
    public void setAddrdate_config(AddrdateConfigBean addrdate_config) {
        this.addrdate_config = addrdate_config;
    }

    public void setChannel_config(ChannelConfigBean channel_config) {
        this.channel_config = channel_config;
    }

    public void setChannel_data(ChannelDataBean channel_data) {
        this.channel_data = channel_data;
    }

    public void setDate_config(DateConfigBean date_config) {
        this.date_config = date_config;
    }

    public void setDateinfo_config(DateinfoConfigBean dateinfo_config) {
        this.dateinfo_config = dateinfo_config;
    }

    public void setFinance(FinanceBean finance) {
        this.finance = finance;
    }

    public void setHello_config(HelloConfigBean hello_config) {
        this.hello_config = hello_config;
    }

    public void setPresent_config(PresentConfigBean present_config) {
        this.present_config = present_config;
    }

    public void setTalk_config(TalkConfigBean talk_config) {
        this.talk_config = talk_config;
    }

    public void setTalk_data(TalkDataBean talk_data) {
        this.talk_data = talk_data;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * The text is stored without trimming or checking, so an empty string and null stay distinct
     * values.
     */
    public void setYm_city(String ym_city) {
        this.ym_city = ym_city;
    }


    /**
     * Static nested, so it can be created and filled without an outer MyDataConfigBean instance.
     * The same holds for every bean below.
     */
    public static class UserinfoBean{

        /**
         * vip_endtime is kept as raw text. Any comparison against a clock time needs the caller to
         * parse it, and to handle null when it was never set.
         */
        private  String vip_endtime;
        private  int vip_level;
        /**
         * worth is the only long in this file, so it can exceed Integer.MAX_VALUE (2147483647),
         * while vip_level and worth_level beside it are int.
         */
        private  long worth;
        private  int worth_level;

        public String getVip_endtime() {
            return vip_endtime;
        }

        public int getVip_level() {
            return vip_level;
        }

        public long getWorth() {
            return worth;
        }

        public int getWorth_level() {
            return worth_level;
        }

        public void setVip_endtime(String vip_endtime) {
            this.vip_endtime = vip_endtime;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public void setWorth(long worth) {
            this.worth = worth;
        }

        public void setWorth_level(int worth_level) {
            this.worth_level = worth_level;
        }
    }


    /**
     * Four int fields and one String. TalkDataBean has exactly the same five fields, but nothing
     * links the two classes, so a field added to one does not appear in the other.
     */
    public static class TalkConfigBean{

        private  int audio_talk_pay_timeunit;
        private  int audio_talk_buyvip_give_fcoin;
        private  int audio_talk_pay_fcoin;
        /**
         * The only reference-typed field here. It reads as null when unset, while the four int
         * fields read as 0.
         */
        private  String agora_account;
        private  int audio_talk_review;

        public String getAgora_account() {
            return agora_account;
        }

        public int getAudio_talk_buyvip_give_fcoin() {
            return audio_talk_buyvip_give_fcoin;
        }

        public int getAudio_talk_pay_fcoin() {
            return audio_talk_pay_fcoin;
        }

        public int getAudio_talk_pay_timeunit() {
            return audio_talk_pay_timeunit;
        }

        public int getAudio_talk_review() {
            return audio_talk_review;
        }

        public void setAgora_account(String agora_account) {
            this.agora_account = agora_account;
        }

        public void setAudio_talk_buyvip_give_fcoin(int audio_talk_buyvip_give_fcoin) {
            this.audio_talk_buyvip_give_fcoin = audio_talk_buyvip_give_fcoin;
        }

        public void setAudio_talk_pay_fcoin(int audio_talk_pay_fcoin) {
            this.audio_talk_pay_fcoin = audio_talk_pay_fcoin;
        }

        public void setAudio_talk_pay_timeunit(int audio_talk_pay_timeunit) {
            this.audio_talk_pay_timeunit = audio_talk_pay_timeunit;
        }

        public void setAudio_talk_review(int audio_talk_review) {
            this.audio_talk_review = audio_talk_review;
        }
    }


    /**
     * Two text values and one int. hello_gift_switch is an int rather than a boolean, so it can
     * carry values other than 0 and 1, and callers decide which values they treat as on.
     */
    public static class HelloConfigBean{

        private  String hello_gift_str;
        private  String hello_charge_vip;
        private  int hello_gift_switch;

        public String getHello_charge_vip() {
            return hello_charge_vip;
        }

        public String getHello_gift_str() {
            return hello_gift_str;
        }

        public int getHello_gift_switch() {
            return hello_gift_switch;
        }

        public void setHello_charge_vip(String hello_charge_vip) {
            this.hello_charge_vip = hello_charge_vip;
        }

        public void setHello_gift_str(String hello_gift_str) {
            this.hello_gift_str = hello_gift_str;
        }

        public void setHello_gift_switch(int hello_gift_switch) {
            this.hello_gift_switch = hello_gift_switch;
        }
    }


    /**
     * Thirteen int fields and no logic. Most names pair a limit with a count, such as
     * invitated_limit_today with invitated_num_today. The class never compares them, so a
     * remaining allowance must be worked out by the caller: a limit of 5 with a count of 3 leaves
     * 2. Nothing stops a count from exceeding its limit or going negative.
     */
    public static class DateConfigBean{

        private  int invitated_limit_today;

        /**
         * The three *_privilege_price fields are plain ints with no unit attached here; their
         * meaning comes from whoever fills them.
         */
        private  int agree_privilege_price;

        private  int freetochat_num_today;

        /**
         * handwrite_relationship_limit and handwrite_relationship_num also appear in
         * ChannelConfigBean and ChannelDataBean. The three copies are separate fields, set
         * independently, and may hold different values.
         */
        private  int handwrite_relationship_limit;

        private  int handwrite_relationship_num;

        private  int freetoagree_limit_today;

        private  int invitated_num_today;

        private  int freetoagree_num_today;

        /**
         * publish_limit_today pairs with published_num_today, whose spelling differs; search for
         * both names when changing this pair.
         */
        private  int publish_privilege_price;

        private  int publish_limit_today;

        private  int freetochat_limit_today;

        private  int published_num_today;

        private  int invitated_privilege_price;

        public int getAgree_privilege_price() {
            return agree_privilege_price;
        }

        public int getFreetoagree_limit_today() {
            return freetoagree_limit_today;
        }

        public int getFreetoagree_num_today() {
            return freetoagree_num_today;
        }

        public int getFreetochat_limit_today() {
            return freetochat_limit_today;
        }

        public int getFreetochat_num_today() {
            return freetochat_num_today;
        }

        public int getHandwrite_relationship_limit() {
            return handwrite_relationship_limit;
        }

        public int getHandwrite_relationship_num() {
            return handwrite_relationship_num;
        }

        public int getInvitated_limit_today() {
            return invitated_limit_today;
        }

        public int getInvitated_num_today() {
            return invitated_num_today;
        }

        public int getInvitated_privilege_price() {
            return invitated_privilege_price;
        }

        public int getPublish_limit_today() {
            return publish_limit_today;
        }

        public int getPublish_privilege_price() {
            return publish_privilege_price;
        }

        public int getPublished_num_today() {
            return published_num_today;
        }

        public void setAgree_privilege_price(int agree_privilege_price) {
            this.agree_privilege_price = agree_privilege_price;
        }

        public void setFreetoagree_limit_today(int freetoagree_limit_today) {
            this.freetoagree_limit_today = freetoagree_limit_today;
        }

        public void setFreetoagree_num_today(int freetoagree_num_today) {
            this.freetoagree_num_today = freetoagree_num_today;
        }

        public void setFreetochat_limit_today(int freetochat_limit_today) {
            this.freetochat_limit_today = freetochat_limit_today;
        }

        public void setFreetochat_num_today(int freetochat_num_today) {
            this.freetochat_num_today = freetochat_num_today;
        }

        public void setHandwrite_relationship_limit(int handwrite_relationship_limit) {
            this.handwrite_relationship_limit = handwrite_relationship_limit;
        }

        public void setHandwrite_relationship_num(int handwrite_relationship_num) {
            this.handwrite_relationship_num = handwrite_relationship_num;
        }

        public void setInvitated_limit_today(int invitated_limit_today) {
            this.invitated_limit_today = invitated_limit_today;
        }

        public void setInvitated_num_today(int invitated_num_today) {
            this.invitated_num_today = invitated_num_today;
        }

        public void setInvitated_privilege_price(int invitated_privilege_price) {
            this.invitated_privilege_price = invitated_privilege_price;
        }

        public void setPublish_limit_today(int publish_limit_today) {
            this.publish_limit_today = publish_limit_today;
        }

        public void setPublish_privilege_price(int publish_privilege_price) {
            this.publish_privilege_price = publish_privilege_price;
        }

        public void setPublished_num_today(int published_num_today) {
            this.published_num_today = published_num_today;
        }
    }


    /**
     * Three text values returned exactly as stored, with no formatting or defaulting; each is null
     * until set.
     */
    public static class AddrdateConfigBean{

        private  String addrdate_ui_sendmsg;
        private  String addrdate_over_ui;
        private  String addrdate_charge_vip;

        public String getAddrdate_charge_vip() {
            return addrdate_charge_vip;
        }

        public String getAddrdate_over_ui() {
            return addrdate_over_ui;
        }

        public String getAddrdate_ui_sendmsg() {
            return addrdate_ui_sendmsg;
        }

        public void setAddrdate_charge_vip(String addrdate_charge_vip) {
            this.addrdate_charge_vip = addrdate_charge_vip;
        }

        public void setAddrdate_over_ui(String addrdate_over_ui) {
            this.addrdate_over_ui = addrdate_over_ui;
        }

        public void setAddrdate_ui_sendmsg(String addrdate_ui_sendmsg) {
            this.addrdate_ui_sendmsg = addrdate_ui_sendmsg;
        }
    }


    /**
     * Nineteen fields mixing int, boolean and String. Boolean fields are read through is-prefixed
     * getters and int fields through get-prefixed ones, so values that behave as switches may
     * appear in either form. Only this class holds rc_log, rc_log_start and rc_log_time; the rest
     * mirrors ChannelDataBean field for field.
     */
    public static class ChannelConfigBean{

        private  int usestamp_chat;

        private  int beforevip_intercept_vip_setting;

        private  int handwrite_relationship_num;

        private  int beforevip_myfcoin_buy;

        /**
         * For a boolean field the default is false. An unset value and an explicit false therefore
         * look the same to any caller.
         */
        private  boolean content_audit;

        private  boolean vip_open_h5_date_list;

        private  boolean newplan_recall_strategy;

        private  int stamp_enter;

        private  int beforevip_buyfcoin_setting;

        private  boolean hidden_vipservice_entrance;

        private  boolean voice_novipservice_strategy;

        /**
         * stamp_unitprice is text while FinanceBean.stamp is an int. A caller doing arithmetic
         * must parse it first and must handle null or non-numeric text, which would make
         * Integer.parseInt or Double.parseDouble throw.
         */
        private  String stamp_unitprice;

        /**
         * bookstore_redeemcode_switch is an int, like several other switch-like fields here, so it
         * is read with get rather than is.
         */
        private  int bookstore_redeemcode_switch;
        /**
         * rc_log and the two Strings after it exist only in this class. Code that switches between
         * channel_config and channel_data cannot read them from the latter.
         */
        private boolean rc_log;
        /**
         * rc_log_start and rc_log_time are stored as unparsed text; this class does no time or
         * number conversion on them.
         */
        private String rc_log_start;
        private String rc_log_time;
        private boolean open_new_strategy;
        private int beforevip_buyfcoin_window;
        private int handwrite_relationship_limit;



        public int getBeforevip_buyfcoin_setting() {
            return beforevip_buyfcoin_setting;
        }

        public int getBeforevip_buyfcoin_window() {
            return beforevip_buyfcoin_window;
        }

        public int getBeforevip_intercept_vip_setting() {
            return beforevip_intercept_vip_setting;
        }

        public int getBeforevip_myfcoin_buy() {
            return beforevip_myfcoin_buy;
        }

        public int getBookstore_redeemcode_switch() {
            return bookstore_redeemcode_switch;
        }

        /**
         * The is prefix on a boolean getter still yields the property name content_audit, matching
         * the field name.
         */
        public boolean isContent_audit() {
            return content_audit;
        }

        public int getHandwrite_relationship_limit() {
            return handwrite_relationship_limit;
        }

        public int getHandwrite_relationship_num() {
            return handwrite_relationship_num;
        }

        public boolean isHidden_vipservice_entrance() {
            return hidden_vipservice_entrance;
        }

        public boolean isNewplan_recall_strategy() {
            return newplan_recall_strategy;
        }

        public boolean isOpen_new_strategy() {
            return open_new_strategy;
        }

        /**
         * Returns false both when rc_log was explicitly set false and when it was never set.
         */
        public boolean isRc_log() {
            return rc_log;
        }

        public int getStamp_enter() {
            return stamp_enter;
        }

        public String getRc_log_start() {
            return rc_log_start;
        }

        public String getRc_log_time() {
            return rc_log_time;
        }

        public String getStamp_unitprice() {
            return stamp_unitprice;
        }

        public int getUsestamp_chat() {
            return usestamp_chat;
        }

        public boolean isVip_open_h5_date_list() {
            return vip_open_h5_date_list;
        }

        public boolean isVoice_novipservice_strategy() {
            return voice_novipservice_strategy;
        }


        /**
         * The setters below mirror the getters one for one and, like those in the outer class,
         * accept any value without range checks.
         */
        public void setBeforevip_buyfcoin_setting(int beforevip_buyfcoin_setting) {
            this.beforevip_buyfcoin_setting = beforevip_buyfcoin_setting;
        }

        public void setBeforevip_buyfcoin_window(int beforevip_buyfcoin_window) {
            this.beforevip_buyfcoin_window = beforevip_buyfcoin_window;
        }

        public void setBeforevip_intercept_vip_setting(int beforevip_intercept_vip_setting) {
            this.beforevip_intercept_vip_setting = beforevip_intercept_vip_setting;
        }

        public void setBeforevip_myfcoin_buy(int beforevip_myfcoin_buy) {
            this.beforevip_myfcoin_buy = beforevip_myfcoin_buy;
        }

        public void setBookstore_redeemcode_switch(int bookstore_redeemcode_switch) {
            this.bookstore_redeemcode_switch = bookstore_redeemcode_switch;
        }

        public void setContent_audit(boolean content_audit) {
            this.content_audit = content_audit;
        }

        public void setHandwrite_relationship_limit(int handwrite_relationship_limit) {
            this.handwrite_relationship_limit = handwrite_relationship_limit;
        }

        public void setHandwrite_relationship_num(int handwrite_relationship_num) {
            this.handwrite_relationship_num = handwrite_relationship_num;
        }

        public void setHidden_vipservice_entrance(boolean hidden_vipservice_entrance) {
            this.hidden_vipservice_entrance = hidden_vipservice_entrance;
        }

        public void setNewplan_recall_strategy(boolean newplan_recall_strategy) {
            this.newplan_recall_strategy = newplan_recall_strategy;
        }

        public void setOpen_new_strategy(boolean open_new_strategy) {
            this.open_new_strategy = open_new_strategy;
        }

        public void setRc_log(boolean rc_log) {
            this.rc_log = rc_log;
        }

        public void setStamp_enter(int stamp_enter) {
            this.stamp_enter = stamp_enter;
        }

        public void setRc_log_start(String rc_log_start) {
            this.rc_log_start = rc_log_start;
        }

        public void setRc_log_time(String rc_log_time) {
            this.rc_log_time = rc_log_time;
        }

        public void setStamp_unitprice(String stamp_unitprice) {
            this.stamp_unitprice = stamp_unitprice;
        }

        public void setUsestamp_chat(int usestamp_chat) {
            this.usestamp_chat = usestamp_chat;
        }

        public void setVip_open_h5_date_list(boolean vip_open_h5_date_list) {
            this.vip_open_h5_date_list = vip_open_h5_date_list;
        }
        public void setVoice_novipservice_strategy(boolean voice_novipservice_strategy) {
            this.voice_novipservice_strategy = voice_novipservice_strategy;
        }
    }



    /**
     * Holds a single int. Two states are distinguishable to callers: getPresent_config() returning
     * null means the section is absent, while a present bean that was never set reads
     * present_is_close as 0.
     */
    public static class PresentConfigBean{

        private  int present_is_close;

        public int getPresent_is_close() {
            return present_is_close;
        }

        public void setPresent_is_close(int present_is_close) {
            this.present_is_close = present_is_close;
        }
    }


    /**
     * Sixteen fields with the same names and types as in ChannelConfigBean minus the rc_log trio.
     * It is a separate class, so changes to one do not reach the other.
     */
    public static class ChannelDataBean{

        private  int usestamp_chat;

        private  int beforevip_intercept_vip_setting;

        private  int handwrite_relationship_num;

        private  int beforevip_myfcoin_buy;

        private  boolean content_audit;

        private  boolean vip_open_h5_date_list;

        private  boolean newplan_recall_strategy;

        private  int stamp_enter;

        private  int beforevip_buyfcoin_setting;

        private  boolean hidden_vipservice_entrance;

        private  boolean voice_novipservice_strategy;

        private  String stamp_unitprice;

        private  int bookstore_redeemcode_switch;

        /**
         * open_new_strategy and the two fields after it are declared last in both channel classes.
         * Declaration order has no effect on the accessors.
         */
        private  boolean open_new_strategy;

        private  int beforevip_buyfcoin_window;

        private  int handwrite_relationship_limit;

        public int getBeforevip_buyfcoin_setting() {
            return beforevip_buyfcoin_setting;
        }

        public int getBeforevip_buyfcoin_window() {
            return beforevip_buyfcoin_window;
        }

        public int getBeforevip_intercept_vip_setting() {
            return beforevip_intercept_vip_setting;
        }

        public int getBeforevip_myfcoin_buy() {
            return beforevip_myfcoin_buy;
        }

        public int getBookstore_redeemcode_switch() {
            return bookstore_redeemcode_switch;
        }

        public boolean isContent_audit() {
            return content_audit;
        }

        public int getHandwrite_relationship_limit() {
            return handwrite_relationship_limit;
        }

        public int getHandwrite_relationship_num() {
            return handwrite_relationship_num;
        }

        public boolean isHidden_vipservice_entrance() {
            return hidden_vipservice_entrance;
        }

        public boolean isNewplan_recall_strategy() {
            return newplan_recall_strategy;
        }

        public boolean isOpen_new_strategy() {
            return open_new_strategy;
        }

        public int getStamp_enter() {
            return stamp_enter;
        }

        public String getStamp_unitprice() {
            return stamp_unitprice;
        }

        public int getUsestamp_chat() {
            return usestamp_chat;
        }

        public boolean isVip_open_h5_date_list() {
            return vip_open_h5_date_list;
        }

        public boolean isVoice_novipservice_strategy() {
            return voice_novipservice_strategy;
        }

        public void setBeforevip_buyfcoin_setting(int beforevip_buyfcoin_setting) {
            this.beforevip_buyfcoin_setting = beforevip_buyfcoin_setting;
        }

        public void setBeforevip_buyfcoin_window(int beforevip_buyfcoin_window) {
            this.beforevip_buyfcoin_window = beforevip_buyfcoin_window;
        }

        public void setBeforevip_intercept_vip_setting(int beforevip_intercept_vip_setting) {
            this.beforevip_intercept_vip_setting = beforevip_intercept_vip_setting;
        }

        public void setBeforevip_myfcoin_buy(int beforevip_myfcoin_buy) {
            this.beforevip_myfcoin_buy = beforevip_myfcoin_buy;
        }

        public void setBookstore_redeemcode_switch(int bookstore_redeemcode_switch) {
            this.bookstore_redeemcode_switch = bookstore_redeemcode_switch;
        }

        public void setContent_audit(boolean content_audit) {
            this.content_audit = content_audit;
        }

        public void setHandwrite_relationship_limit(int handwrite_relationship_limit) {
            this.handwrite_relationship_limit = handwrite_relationship_limit;
        }

        public void setHandwrite_relationship_num(int handwrite_relationship_num) {
            this.handwrite_relationship_num = handwrite_relationship_num;
        }

        public void setHidden_vipservice_entrance(boolean hidden_vipservice_entrance) {
            this.hidden_vipservice_entrance = hidden_vipservice_entrance;
        }

        public void setNewplan_recall_strategy(boolean newplan_recall_strategy) {
            this.newplan_recall_strategy = newplan_recall_strategy;
        }

        public void setOpen_new_strategy(boolean open_new_strategy) {
            this.open_new_strategy = open_new_strategy;
        }

        public void setStamp_enter(int stamp_enter) {
            this.stamp_enter = stamp_enter;
        }

        public void setStamp_unitprice(String stamp_unitprice) {
            this.stamp_unitprice = stamp_unitprice;
        }

        public void setUsestamp_chat(int usestamp_chat) {
            this.usestamp_chat = usestamp_chat;
        }

        public void setVip_open_h5_date_list(boolean vip_open_h5_date_list) {
            this.vip_open_h5_date_list = vip_open_h5_date_list;
        }

        public void setVoice_novipservice_strategy(boolean voice_novipservice_strategy) {
            this.voice_novipservice_strategy = voice_novipservice_strategy;
        }
    }


    /**
     * Same five fields as TalkConfigBean, held in a distinct class so that talk_config and
     * talk_data can carry different values.
     */
    public static class TalkDataBean{

        private  int audio_talk_pay_timeunit;

        private  int audio_talk_buyvip_give_fcoin;

        private  int audio_talk_pay_fcoin;

        private  String agora_account;

        /**
         * audio_talk_review is an int, not a boolean, in both talk beans, so any int value is
         * stored unchanged.
         */
        private  int audio_talk_review;

        public String getAgora_account() {
            return agora_account;
        }

        public int getAudio_talk_buyvip_give_fcoin() {
            return audio_talk_buyvip_give_fcoin;
        }

        public int getAudio_talk_pay_fcoin() {
            return audio_talk_pay_fcoin;
        }

        public int getAudio_talk_pay_timeunit() {
            return audio_talk_pay_timeunit;
        }

        public int getAudio_talk_review() {
            return audio_talk_review;
        }

        public void setAgora_account(String agora_account) {
            this.agora_account = agora_account;
        }

        public void setAudio_talk_buyvip_give_fcoin(int audio_talk_buyvip_give_fcoin) {
            this.audio_talk_buyvip_give_fcoin = audio_talk_buyvip_give_fcoin;
        }

        public void setAudio_talk_pay_fcoin(int audio_talk_pay_fcoin) {
            this.audio_talk_pay_fcoin = audio_talk_pay_fcoin;
        }

        public void setAudio_talk_pay_timeunit(int audio_talk_pay_timeunit) {
            this.audio_talk_pay_timeunit = audio_talk_pay_timeunit;
        }

        public void setAudio_talk_review(int audio_talk_review) {
            this.audio_talk_review = audio_talk_review;
        }
    }



    /**
     * Three text values, each null until set; no parsing or formatting happens here.
     */
    public static class DateinfoConfigBean{

        private  String date_agree;
        private  String date_answer;
        private  String date_charge_vip;

        public String getDate_agree() {
            return date_agree;
        }

        public String getDate_answer() {
            return date_answer;
        }

        public String getDate_charge_vip() {
            return date_charge_vip;
        }

        public void setDate_agree(String date_agree) {
            this.date_agree = date_agree;
        }

        public void setDate_answer(String date_answer) {
            this.date_answer = date_answer;
        }

        public void setDate_charge_vip(String date_charge_vip) {
            this.date_charge_vip = date_charge_vip;
        }
    }

    /**
     * coin and fcoin are doubles while stamp is an int. Binary doubles do not hold most decimal
     * fractions exactly: 0.1 + 0.2 gives 0.30000000000000004. Equality checks or display of these
     * balances need rounding or a tolerance on the caller's side.
     */
    public static class FinanceBean{

        private  double coin;
        /**
         * stamp is whole-numbered, unlike the two double balances beside it.
         */
        private  int stamp;
        private  double fcoin;

        public double getCoin() {
            return coin;
        }

        public double getFcoin() {
            return fcoin;
        }

        public int getStamp() {
            return stamp;
        }

        public void setCoin(double coin) {
            this.coin = coin;
        }

        public void setFcoin(double fcoin) {
            this.fcoin = fcoin;
        }

        public void setStamp(int stamp) {
            this.stamp = stamp;
        }
    }

}
