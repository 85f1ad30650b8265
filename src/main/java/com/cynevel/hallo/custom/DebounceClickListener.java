/*
 * Click listener base that forwards a click to onDebouncedClick only if more than 1000 ms have
 * passed since the last forwarded click, dropping the clicks in between.
 */
package com.cynevel.hallo.custom;

import android.view.View;

import java.util.Calendar;

public abstract class DebounceClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_INTERVAL = 1000;

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The test is strict, so a click exactly 1000 ms later is still dropped.
        if (currentTime - lastClickTime > MIN_CLICK_INTERVAL) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
