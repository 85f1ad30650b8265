package com.cysaro.plugin.body.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

/**
 * 横向滚动的单行文字：从右侧进入、向左移出，循环播放
 */
public class HorizontalMarqueeView extends TextView {

    /** 滚动一遍的时长（秒） */
    private int animDuration = 10;
    private ObjectAnimator animator;

    public HorizontalMarqueeView(Context context) {
        this(context, null);
    }

    public HorizontalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    public void setAnimDuration(int seconds) {
        this.animDuration = seconds;
    }

    public void startMarquee() {
        post(() -> {
            stopMarquee();
            float textWidth = getPaint().measureText(getText().toString());
            float from = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            animator = ObjectAnimator.ofFloat(this, "translationX", from, -textWidth);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(animDuration * 1000L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        });
    }

    public void stopMarquee() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setTranslationX(0f);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopMarquee();
        super.onDetachedFromWindow();
    }
}
