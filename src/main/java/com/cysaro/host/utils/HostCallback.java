package com.cysaro.host.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.cysaro.host.utils.common.ILiveCloseListener;

import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * 宿主提供给插件的能力，宿主实现后通过 HostCommUtils.setHostCallback 注册
 */
public interface HostCallback {

    void LogOut();

    void addEventHandler(Handler handler);

    void removeEventHandler(Handler handler);

    void doPay(String productId, int type, Handler handler, Activity activity);

    void connectRongIM(Context context);

    String getToken();

    void joinChatRoom(String roomId, int type, RongIMClient.OperationCallback callback);

    void quitChatRoom(RongIMClient.OperationCallback callback);

    boolean isVip();

    void onEvent(int id, String... texts);

    void setUserCoins(double coins);

    double getUserCoins();

    void insertRongMessage(String targetId, TextMessage message, String nick, String headImg);

    int getUnreadMsgCount();

    int getPayCode(int type);

    String getAPKChannel();

    void openVipActivity(Activity activity);

    boolean isRechargeSuccess();

    void liveOut();

    void livein();

    ILiveCloseListener getLiveCloseListener();

    void openPresentDialog(Activity activity, Bundle bundle);

    String getString(int resId);

    void openRechargeActivity(Activity activity, int requestCode);

    void sendErrorMsg();

    void openVideoPayActivity(Activity activity, Bundle bundle);

    void startSearchActivity();

    void openUserInfoActivity(Bundle bundle);

    /** 插件登录结果：19 成功，20 失败；endTime 为登录结束时间 */
    void sendPluginLoginResult(int resultCode, long endTime);

    /** 发送信令：0 邀请 1 接受 2 拒绝 3 取消 4 连麦消息 5 连麦申请 */
    void sendSignature(int type, Map<String, Object> params);

    void registerMessageType(Class<? extends MessageContent> clazz);

    void openConversationWindow(Bundle bundle);

    void sendMessage(MessageContent message);

    void startLiveActivity(HotBean hotBean);

    void checkSignalingAlive(int type);

    void sendUserModel(UserMode userMode);
}
