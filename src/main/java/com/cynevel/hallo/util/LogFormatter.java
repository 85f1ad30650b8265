package com.cynevel.hallo.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天记录日志的一行：时间、方向(1收到 2发出)、标记、内容
 */
public class LogFormatter {

    public static String format(int direction, long time, String json, int flag) {
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
        return date + " " + (direction == 1 ? "receive" : "send") + " [" + flag + "] " + json;
    }
}
