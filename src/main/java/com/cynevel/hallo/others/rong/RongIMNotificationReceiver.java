/*
 * Rong push callbacks: on arrival the notification's object name is logged, and both callbacks
 * return false so the SDK keeps its default behavior.
 */
package com.cynevel.hallo.others.rong;

import android.content.Context;

import com.cynevel.hallo.util.Logger;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 推送消息的回调处理
 */
public class RongIMNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        /**
         * 推送通知到达的回调
         *
         * @param pushNotificationMessage 推送通知消息类型。
         */
        if (pushNotificationMessage != null) {
            Logger.log(pushNotificationMessage.getObjectName());
        }
        // Returning false leaves display to the Rong SDK's default notification instead of
        // claiming it here.
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        /**
         * @param pushNotificationMessage 推送通知消息类型。
         */
        return false;
    }
}
