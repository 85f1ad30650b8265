package com.cynevel.hallo.others.agora;

import android.content.Context;

import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.appinfo.HalloUserData;
import com.cynevel.hallo.config.ChannelConfig;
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
        return PrefsHelper.getString(HalloApplication.application, TALK_ACCOUNT, null);
    }

    public static boolean isAgoraOnline() {
        return AgoraSignalClient.getInstance().isOnline();
    }

    public static boolean isOpenAgora() {
        return PrefsHelper.getBoolean(HalloApplication.application, IS_OPEN_AGORA, false);
    }

    public static void loginAgora() {
        if(HalloUserData.isVip() && !isAgoraOnline()) {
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

    public static void initAgora(Context context) {
        if(ChannelConfig.isAgoraEnabled() && HalloUserData.isVip()) {
            AgoraSignalClient.getInstance().init(context);
        }
    }

}
