package com.cynevel.hallo.config;

import android.text.TextUtils;

import com.cynevel.hallo.appinfo.AppChannel;
import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.model.bean.MyDataConfigBean;
import com.cynevel.hallo.others.agora.CallPrefs;
import com.cynevel.hallo.util.PrefsHelper;

/**
 * 渠道/服务端开关: 由 /mydataconfig 的 channel_config、talk_config、present_config 保存 (见 ConfigRepository.loadConfig),
 * 没拿到配置前用默认值
 */
public class ChannelConfig {

    private static final String KEY_REVIEW = "channel_audio_talk_review";
    private static final String KEY_CONTENT_AUDIT = "channel_content_audit";
    private static final String KEY_STAMP_ENTER = "channel_stamp_enter";
    private static final String KEY_FCOIN_BUY = "channel_beforevip_myfcoin_buy";
    private static final String KEY_HIDDEN_VIP = "channel_hidden_vipservice_entrance";
    private static final String KEY_NEW_STRATEGY = "channel_open_new_strategy";
    private static final String KEY_RECALL_STRATEGY = "channel_newplan_recall_strategy";
    private static final String KEY_PRESENT_CLOSE = "channel_present_is_close";

    /**
     * 保存服务端下发的配置
     */
    public static void save(MyDataConfigBean config) {
        if (config == null) return;
        MyDataConfigBean.ChannelConfigBean channel = config.getChannel_config();
        if (channel != null) {
            putBoolean(KEY_CONTENT_AUDIT, channel.isContent_audit());
            putInt(KEY_STAMP_ENTER, channel.getStamp_enter());
            putInt(KEY_FCOIN_BUY, channel.getBeforevip_myfcoin_buy());
            putBoolean(KEY_HIDDEN_VIP, channel.isHidden_vipservice_entrance());
            putBoolean(KEY_NEW_STRATEGY, channel.isOpen_new_strategy());
            putBoolean(KEY_RECALL_STRATEGY, channel.isNewplan_recall_strategy());
        }
        MyDataConfigBean.TalkConfigBean talk = config.getTalk_config();
        if (talk != null) {
            putInt(KEY_REVIEW, talk.getAudio_talk_review());
        }
        MyDataConfigBean.PresentConfigBean present = config.getPresent_config();
        if (present != null) {
            putInt(KEY_PRESENT_CLOSE, present.getPresent_is_close());
        }
    }

    /**
     * 渠道号的数字部分 (渠道名里没有数字时为0)
     */
    public static int getChannelId() {
        String channel = AppChannel.getChannel();
        String digits = channel == null ? "" : channel.replaceAll("\\D", "");
        if (TextUtils.isEmpty(digits)) return 0;
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 审核模式: 内容审核中或语音通话审核中, 隐藏收费内容
     */
    public static boolean isReviewMode() {
        return getBoolean(KEY_CONTENT_AUDIT, false) || getInt(KEY_REVIEW, 0) == 1;
    }

    /**
     * 声网(语音通话)可用: 有声网账号且不在审核中
     */
    public static boolean isAgoraEnabled() {
        return CallPrefs.isOpenAgora() && getInt(KEY_REVIEW, 0) != 1;
    }

    /** 通话入口开放 */
    public static boolean isCallEnabled() {
        return isAgoraEnabled();
    }

    public static boolean isVoiceCallEnabled() {
        return isAgoraEnabled();
    }

    /** 可以直接发起聊天通话 */
    public static boolean isChatEnabled() {
        return isAgoraEnabled();
    }

    /** 双通道: 融云和声网同时收发指令 */
    public static boolean isDualChannel() {
        return isAgoraEnabled();
    }

    /** 银币入口 */
    public static boolean isCoinEnabled() {
        return !isReviewMode() && getInt(KEY_FCOIN_BUY, 1) == 1;
    }

    /** 邮票入口 */
    public static boolean isStampEnabled() {
        return !isReviewMode() && getInt(KEY_STAMP_ENTER, 0) == 1;
    }

    /** 隐藏会员/付费入口 */
    public static boolean isPaymentHidden() {
        return getBoolean(KEY_HIDDEN_VIP, false);
    }

    /** 新消息策略 */
    public static boolean isStrategyEnabled() {
        return getBoolean(KEY_NEW_STRATEGY, false);
    }

    /** 会员7天召回策略 */
    public static boolean isVipSevenDayEnabled() {
        return getBoolean(KEY_RECALL_STRATEGY, false);
    }

    /** 礼物功能开放 */
    public static boolean isOpenGift() {
        return getInt(KEY_PRESENT_CLOSE, 0) == 0;
    }

    private static boolean getBoolean(String key, boolean def) {
        return PrefsHelper.getBoolean(HalloApplication.application, key, def);
    }

    private static int getInt(String key, int def) {
        return PrefsHelper.getInt(HalloApplication.application, key, def);
    }

    private static void putBoolean(String key, boolean value) {
        PrefsHelper.putBoolean(HalloApplication.application, key, value);
    }

    private static void putInt(String key, int value) {
        PrefsHelper.putInt(HalloApplication.application, key, value);
    }
}
