/*
 * Singleton that holds the signed-in user's session and notifies registered screens of login and
 * logout through in-process local broadcasts. A caller registers a LoginCallback under a tag,
 * which creates one login receiver and one logout receiver, and unregister with the same tag
 * removes both. The static login and logout methods first update HalloUserData, then send the
 * matching broadcast, then handle the RongIM connection. Because delivery is asynchronous,
 * callbacks see the updated data.
 */
package com.cynevel.hallo.appinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cynevel.hallo.model.bean.LoginBean;
import com.cynevel.hallo.others.rong.RongIMHelper;
import com.cynevel.hallo.util.DateFormats;
import com.cynevel.hallo.util.PrefsHelper;

import com.cynevel.hallo.util.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class LoginManager {

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile LoginManager instance;
    private static final String loginAction = "android.intent.action.LOGIN";
    private static final String logoutAction = "android.intent.action.LOGOUT";

    /**
     * Holds two entries per registered tag, one for each receiver; it is changed only inside the
     * synchronized register and unregister.
     */
    private List<ReceiverEntry> receivers = new ArrayList<>();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Not synchronized itself; it is only called from the synchronized register.
     */
    private void registerLoginReceiver(Context context, String tag, LoginCallback listener) {
        Logger.d(tag + "：注册登录广播");
        BroadcastReceiver receiver = new LoginReceiver(this, tag, listener);
        IntentFilter filter = new IntentFilter(loginAction);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        ReceiverEntry entry = new ReceiverEntry(tag, receiver);
        receivers.add(entry);
    }

    private void registerLogoutReceiver(Context context, String tag, LoginCallback listener) {
        Logger.d(tag + "：注册登出广播");
        BroadcastReceiver receiver = new LogoutReceiver(this, tag, listener);
        IntentFilter filter = new IntentFilter(logoutAction);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        ReceiverEntry entry = new ReceiverEntry(tag, receiver);
        receivers.add(entry);
    }

    /**
     * Sent through the application context, so it does not depend on any live activity;
     * LocalBroadcastManager delivers later on the main thread.
     */
    private static void sendLoginBroadcast() {
        Intent intent = new Intent(loginAction);
        LocalBroadcastManager.getInstance(HalloApplication.application).sendBroadcast(intent);
    }

    private static void sendLogoutBroadcast() {
        Intent intent = new Intent(logoutAction);
        LocalBroadcastManager.getInstance(HalloApplication.application).sendBroadcast(intent);
    }

    //登出
    public static void logout() {
        // The session is cleared before the broadcast, so onLogout callbacks already see the
        // cleared user data.
        clearUserSession();
        // 发送登出广播
        sendLogoutBroadcast();
        RongIMHelper.logoutRong();
    }

    //清空用户登录信息（保留device_id）
    private static void clearUserSession() {
        // device_id is read before clear and written back after it, so it survives logout and
        // re-login; if none was stored, the null that was read is written back.
        String device_id=PrefsHelper.getString(HalloApplication.application,"device_id",null);
        HalloUserData.getInstance().clear();
        PrefsHelper.putString(HalloApplication.application,"device_id",device_id);
    }

    /**
     * A tag that is already in the list is ignored, so registering it twice adds no duplicate
     * receivers and no double callbacks.
     */
    public synchronized void register(Context context, String tag, LoginCallback listener) {
        if (isNotRegistered(tag)) {
            registerLoginReceiver(context, tag, listener);
            registerLogoutReceiver(context, tag, listener);
        }
    }

    private static void saveLoginInfo(LoginBean loginBean) {
        //保存用户信息
        HalloUserData.getInstance().setRegisterDate(DateFormats.getDayFormat().format(new Date()));
        HalloUserData.getInstance().setToken(loginBean.getToken());
        HalloUserData.getInstance().setRctoken(loginBean.getRctoken());
        HalloUserData.getInstance().setName(loginBean.getUser().getName());
        HalloUserData.getInstance().setUserId(loginBean.getUser().getUser_id());
        HalloUserData.getInstance().setHeadUrl(loginBean.getUser().getHead_url());
        //设置vip
        HalloUserData.getInstance().setVipLevel(loginBean.getUser().getVip_level());
        // The custom service tag is 2 for VIP users and 1 otherwise, based on the VIP level set
        // just above.
        if (HalloUserData.isVip()) {
            HalloUserData.getInstance().setCustomServiceTag(2);
        } else {
            HalloUserData.getInstance().setCustomServiceTag(1);
        }
        //设置经度 纬度
        if (TextUtils.isEmpty(HalloUserData.getInstance().getLatitude())) {
            HalloUserData.getInstance().setLatitude(loginBean.getUser().getLatitude() + "");
        }
        if (TextUtils.isEmpty(HalloUserData.getInstance().getLongitude())) {
            HalloUserData.getInstance().setLongitude(loginBean.getUser().getLongitude() + "");
        }
        //保存
        if (TextUtils.isEmpty(HalloUserData.getInstance().getCity())) {
            HalloUserData.getInstance().setCity(loginBean.getUser().getCity());
        }
        //设置性别
        HalloUserData.getInstance().setSex(loginBean.getUser().getSex());
    }

    public synchronized void unregister(Context context, String tag) {
        // Removes every entry with this tag, so both the login and logout receivers go, and an
        // unknown tag does nothing. Removing through the iterator avoids a
        // ConcurrentModificationException.
        Iterator<ReceiverEntry> iterator = receivers.iterator();
        while (iterator.hasNext()) {
            ReceiverEntry entry = iterator.next();
            if (entry.tag.equals(tag)) {
                Logger.d(tag + "：解注册登录或登出广播");
                LocalBroadcastManager.getInstance(context).unregisterReceiver(entry.receiver);
                iterator.remove();
            }
        }
    }

    private boolean isNotRegistered(String tag) {
        for (ReceiverEntry entry : receivers) {
            if (entry.tag.equals(tag)) {
                return false;
            }
        }
        return true;
    }

    public interface LoginCallback {
        void onLogin();
        void onLogout();
    }

    private class ReceiverEntry {
        String tag;
        BroadcastReceiver receiver;

        ReceiverEntry(String tag, BroadcastReceiver receiver) {
            this.tag = tag;
            this.receiver = receiver;
        }
    }

    //登录（保存用户信息，发送登录广播,连接融云
    public static void login(@NonNull LoginBean loginBean) {
        //先清理旧状态
        clearUserSession();
        //保存
        saveLoginInfo(loginBean);
        // 发送登录广播
        sendLoginBroadcast();
        //连接融云
        RongIMHelper.logoutRong();
        // login clears the old session, saves the new data, broadcasts, then logs out of RongIM
        // before connecting, so any earlier RongIM session is closed before the new one opens.
        RongIMHelper.connectWithToken();

    }


}
