package com.cynevel.hallo.custom.topfloatingview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 顶部悬浮的未读消息提示: 每个Activity一个, 加在 android.R.id.content 上
 */
public class FloatingViewManager {

    private static volatile FloatingViewManager instance;
    private final Map<Activity, TextView> views = new WeakHashMap<>();

    private FloatingViewManager() {
    }

    public static FloatingViewManager getInstance() {
        if (instance == null) {
            synchronized (FloatingViewManager.class) {
                if (instance == null) instance = new FloatingViewManager();
            }
        }
        return instance;
    }

    /**
     * 显示悬浮view (没有时创建)
     */
    public void show(Activity activity) {
        if (activity == null) return;
        TextView view = views.get(activity);
        if (view == null) {
            FrameLayout content = activity.findViewById(android.R.id.content);
            if (content == null) return;
            view = createView(activity);
            content.addView(view);
            views.put(activity, view);
        }
        bindCount(view, FloatingViewUtils.getUnreadCount());
        view.setVisibility(View.VISIBLE);
    }

    public void hide(Activity activity) {
        TextView view = activity == null ? null : views.get(activity);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    TextView getView(Activity activity) {
        return views.get(activity);
    }

    /**
     * 刷新所有已显示的悬浮view的未读数
     */
    void updateAll(int count) {
        for (TextView view : views.values()) {
            if (view != null) bindCount(view, count);
        }
    }

    private static void bindCount(TextView view, int count) {
        view.setText(count > 0 ? String.valueOf(count) : "");
        view.getBackground().setAlpha(count > 0 ? 255 : 0);   // no unread message: nothing to show
    }

    private static TextView createView(Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        TextView view = new TextView(activity);
        int size = (int) (36 * density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
        lp.topMargin = (int) (80 * density);
        lp.rightMargin = (int) (12 * density);
        view.setLayoutParams(lp);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(Color.parseColor("#FF4A6C"));
        view.setBackground(bg);
        return view;
    }
}
