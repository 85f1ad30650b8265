/*
 * Keeps voice call settings in shared preferences through PrefsHelper with the application
 * context, and gates start-up and login of the signalling client. saveTalkConfig writes the
 * server's talk config in one go; loginAgora then signs in with the stored talk account, but only
 * for VIP users who are not yet online.
 */
package com.cynevel.hallo.others.agora;

import android.content.Context;
import android.text.TextUtils;

import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.appinfo.HalloUserData;
import com.cynevel.hallo.config.ChannelConfig;
import com.cynevel.hallo.model.bean.MyDataConfigBean;
import com.cynevel.hallo.util.PrefsHelper;

public class CallPrefs {

    public final static String IS_OPEN_AGORA = "isOpenAgora";
    public final static String TALK_ACCOUNT = "talk_account";
    public static final String AUDIO_TALK_PAY_FCOIN = "audio_talk_pay_fcoin";
    public static final String AUDIO_TALK_PAY_TIMEUNIT = "audio_talk_pay_timeunit";

    public static void setOpenAgora(boolean isOpenAgora) {
        PrefsHelper.putBoolean(HalloApplication.application, IS_OPEN_AGORA, isOpenAgora);
    }

    public static void setPayTimeUnit(int time) {
        PrefsHelper.putInt(HalloApplication.application, AUDIO_TALK_PAY_TIMEUNIT, time);
    }

    public static String getTalkAccount() {
        // Null when no account has been saved.
        return PrefsHelper.getString(HalloApplication.application, TALK_ACCOUNT, null);
    }

    public static boolean isAgoraOnline() {
        return AgoraSignalClient.getInstance().isOnline();
    }

    public static boolean isOpenAgora() {
        return PrefsHelper.getBoolean(HalloApplication.application, IS_OPEN_AGORA, false);
    }

    public static void loginAgora() {
        // initAgora skips init unless ChannelConfig.isAgoraEnabled is also true, and
        // AgoraSignalClient.login does nothing while no signal object exists, so with the flag off
        // and no earlier init this call has no effect.
        if(HalloUserData.isVip() && !isAgoraOnline()) {
            initAgora(HalloApplication.application);
            AgoraSignalClient.getInstance().login(getTalkAccount());
        }
    }


    public static void setTalkAccount(String id) {
        PrefsHelper.putString(HalloApplication.application, TALK_ACCOUNT, id);
    }

    public static int getPayTimeUnit() {
        return PrefsHelper.getInt(HalloApplication.application, AUDIO_TALK_PAY_TIMEUNIT, 0);
    }

    public static void setPayFcoin(int fcoin) {
        PrefsHelper.putInt(HalloApplication.application, AUDIO_TALK_PAY_FCOIN, fcoin);
    }

    public static int getPayFcoin() {
        return PrefsHelper.getInt(HalloApplication.application, AUDIO_TALK_PAY_FCOIN, 0);
    }

    /**
     * 保存 /mydataconfig 的 talk_config：声网账号、语音通话价格和计费时长，审核中(audio_talk_review=1)不开放通话
     */
    public static void saveTalkConfig(MyDataConfigBean.TalkConfigBean config) {
        // A null config leaves all previously stored values untouched.
        if (config == null) {
            return;
        }
        setTalkAccount(config.getAgora_account());
        setPayFcoin(config.getAudio_talk_pay_fcoin());
        setPayTimeUnit(config.getAudio_talk_pay_timeunit());
        // Calling is opened only with a non-empty account and review not equal to 1: account set
        // and review 0 gives true, review 1 gives false, and a null or empty account gives false
        // whatever the review value.
        setOpenAgora(!TextUtils.isEmpty(config.getAgora_account()) && config.getAudio_talk_review() != 1);
    }

    public static void initAgora(Context context) {
        if(ChannelConfig.isAgoraEnabled() && HalloUserData.isVip()) {
            AgoraSignalClient.getInstance().init(context);
        }
    }

}
