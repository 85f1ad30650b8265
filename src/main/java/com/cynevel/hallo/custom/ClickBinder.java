package com.cynevel.hallo.custom;

import android.view.View;

/**
 * 给多个view绑定防抖点击, 统一回调到 {@link ClickAction}
 */
public class ClickBinder {

    public interface ClickAction {
        void onAction(Object sender);
    }

    public static void bind(final ClickAction action, View... views) {
        for (View view : views) {
            if (view == null) continue;
            view.setOnClickListener(new DebounceClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    action.onAction(v);
                }
            });
        }
    }
}
