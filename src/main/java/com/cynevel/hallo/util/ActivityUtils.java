package com.cynevel.hallo.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.cynevel.hallo.R;

public class ActivityUtils {

    /**
     * 收起软键盘
     */
    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * activity 为空、正在关闭或已销毁
     */
    public static boolean isDestroyed(Activity activity) {
        if (activity == null || activity.isFinishing()) return true;
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

    /**
     * 当前是否正在通话(来电/通话界面在最上层), 此时拒绝新的邀请
     */
    public static boolean isBusy(Activity activity) {
        return !isDestroyed(activity) && "TelephoneActivity".equals(activity.getClass().getSimpleName());
    }

    /**
     * 在文字左边显示性别图标 (0 女, 其它 男)
     */
    public static void setSexIcon(Context context, TextView textView, int sex) {
        Drawable drawable = ContextCompat.getDrawable(context, sex == 0 ? R.drawable.general_icon_woman : R.drawable.general_icon_man);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    public static void setSexDrawable(Context context, TextView textView, int sex) {
        setSexIcon(context, textView, sex);
    }

    /**
     * 透明状态栏时, 内容下移一个状态栏的高度
     */
    public static void fitStatusBar(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + StatusBarUtils.getStatusBarHeight(activity),
                    root.getPaddingRight(), root.getPaddingBottom());
        }
    }

    /**
     * 来电界面: 锁屏时也显示并点亮屏幕
     */
    public static void setup(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
