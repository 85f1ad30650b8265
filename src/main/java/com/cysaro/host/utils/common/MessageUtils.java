package com.cysaro.host.utils.common;

import android.os.Message;

/**
 * 生成 Handler 消息
 */
public final class MessageUtils {

    private MessageUtils() {
    }

    public static Message getMessage(int what) {
        Message msg = Message.obtain();
        msg.what = what;
        return msg;
    }

    public static Message getMessage(int what, Object obj) {
        Message msg = getMessage(what);
        msg.obj = obj;
        return msg;
    }

    public static Message getMessage(int what, int arg1, int arg2) {
        Message msg = getMessage(what);
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        return msg;
    }

    public static Message getMessage(int what, int arg1, Object obj) {
        Message msg = getMessage(what, obj);
        msg.arg1 = arg1;
        return msg;
    }

    public static Message getMessage(int what, int arg1, int arg2, Object obj) {
        Message msg = getMessage(what, arg1, arg2);
        msg.obj = obj;
        return msg;
    }
}
