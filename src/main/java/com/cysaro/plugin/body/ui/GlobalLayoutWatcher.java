package com.cysaro.plugin.body.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 监听内容区布局变化：软键盘弹出/收起时把内容高度调整为可见区域高度，避免输入框被遮挡
 */
class GlobalLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    private final BaseActivity activity;
    private final View contentView;
    private int usableHeightPrevious;

    GlobalLayoutWatcher(BaseActivity activity, View contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public void onGlobalLayout() {
        if (!(contentView instanceof FrameLayout) || ((FrameLayout) contentView).getChildCount() == 0) {
            return;
        }
        View child = ((FrameLayout) contentView).getChildAt(0);
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom - r.top;
        if (usableHeight <= 0 || usableHeight == usableHeightPrevious) {
            return;
        }
        int fullHeight = child.getRootView().getHeight();
        int heightDifference = fullHeight - usableHeight;
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (heightDifference > fullHeight / 4) {
            // 软键盘弹出
            lp.height = fullHeight - heightDifference;
        } else {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        child.requestLayout();
        usableHeightPrevious = usableHeight;
    }
}
