package com.cynevel.hallo.custom.topfloatingview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * 悬浮view的状态与未读数
 */
public class FloatingViewUtils {

    private static int unreadCount;

    /**
     * 当前Activity没有悬浮view或已隐藏
     */
    public static boolean isHidden(Activity activity) {
        TextView view = FloatingViewManager.getInstance().getView(activity);
        return view == null || view.getVisibility() != View.VISIBLE;
    }

    /**
     * 更新未读消息数 (所有悬浮view同步)
     */
    public static void setUnreadCount(int count) {
        unreadCount = count;
        FloatingViewManager.getInstance().updateAll(count);
    }

    public static int getUnreadCount() {
        return unreadCount;
    }
}
