package com.cynevel.hallo.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双向滑动的范围选择条 (匹配筛选年龄 18-60)
 */
public class DoubleSlideSeekBar extends View {

    public interface OnRangeListener {
        void onRangeChanged(float min, float max);
    }

    private float minValue = 18f;
    private float maxValue = 60f;
    private float smallValue = minValue;
    private float bigValue = maxValue;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float thumbRadius;

    /** 0 = 未拖动, 1 = 左滑块, 2 = 右滑块 */
    private int dragging = 0;
    private OnRangeListener onRangeListener;

    public DoubleSlideSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(3 * density);
        rangePaint.setColor(Color.parseColor("#FE6F99"));
        rangePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.parseColor("#FE6F99"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRangeListener(OnRangeListener listener) {
        this.onRangeListener = listener;
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(float value) {
        return left() + (value - minValue) / (maxValue - minValue) * (right() - left());
    }

    private float xToValue(float x) {
        float width = right() - left();
        if (width <= 0) return minValue;
        float ratio = Math.max(0f, Math.min(1f, (x - left()) / width));
        return Math.round(minValue + ratio * (maxValue - minValue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() - getPaddingBottom() - thumbRadius - density;
        float x1 = valueToX(smallValue);
        float x2 = valueToX(bigValue);
        canvas.drawLine(left(), cy, right(), cy, linePaint);
        canvas.drawLine(x1, cy, x2, cy, rangePaint);
        canvas.drawCircle(x1, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(x2, cy, thumbRadius, thumbPaint);
        float ty = cy - thumbRadius - 4 * density;
        canvas.drawText(String.valueOf((int) smallValue), x1, ty, textPaint);
        canvas.drawText(String.valueOf((int) bigValue), x2, ty, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 选离手指最近的滑块
                dragging = Math.abs(x - valueToX(smallValue)) <= Math.abs(x - valueToX(bigValue)) ? 1 : 2;
                if (smallValue == bigValue) dragging = x < valueToX(smallValue) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(x);
                dragging = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        if (dragging == 0) return;
        float value = xToValue(x);
        if (dragging == 1) {
            value = Math.min(value, bigValue);
            if (value == smallValue) return;
            smallValue = value;
        } else {
            value = Math.max(value, smallValue);
            if (value == bigValue) return;
            bigValue = value;
        }
        invalidate();
        if (onRangeListener != null) {
            onRangeListener.onRangeChanged(smallValue, bigValue);
        }
    }
}
