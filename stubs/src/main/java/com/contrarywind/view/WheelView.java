/*
 * Stand-in for Android-PickerView's (com.contrarywind wheelview) class WheelView (the library is
 * not served by any registry), written from the app's own calls.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of text items drawn in code. The item in the middle row is the current one;
 * dragging, flinging or tapping a row scrolls the wheel, which then settles on an item and tells
 * the OnItemSelectedListener when that item changed.
 */
public class WheelView extends View {

    private static final int VISIBLE_ROWS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;

    private int currentItem;
    private int itemHeight = 1;
    /** Pixels scrolled: item i sits in the middle row when offset == i * itemHeight. */
    private int offset;

    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean dragged;
    private boolean flinging;
    private boolean settling;

    public WheelView(Context context) {
        super(context);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setTextSize(18f);
    }

    // ---------------------------------------------------------------- settings

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    getResources().getDisplayMetrics()));
            updateItemHeight();
        }
    }

    /** Row height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            updateItemHeight();
        }
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        stopScrolling();
        currentItem = clampIndex(currentItem);
        offset = currentItem * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        stopScrolling();
        this.currentItem = clampIndex(currentItem);
        offset = this.currentItem * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    // ---------------------------------------------------------------- helpers

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampIndex(int index) {
        int count = count();
        if (count == 0) {
            return Math.max(0, index);
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    private static int floorMod(int a, int b) {
        int m = a % b;
        return m < 0 ? m + b : m;
    }

    private static int floorDiv(int a, int b) {
        int q = a / b;
        return (a % b != 0 && (a < 0) != (b < 0)) ? q - 1 : q;
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }

    private void updateItemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        if (textHeight <= 0) {
            textHeight = textPaint.getTextSize();
        }
        itemHeight = Math.max(1, Math.round(textHeight * lineSpacingMultiplier));
        stopScrolling();
        offset = currentItem * itemHeight;
        requestLayout();
        invalidate();
    }

    private void stopScrolling() {
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        flinging = false;
        settling = false;
    }

    private int maxOffset() {
        return Math.max(0, (count() - 1) * itemHeight);
    }

    private void clampOffset() {
        if (!cyclic) {
            offset = Math.max(0, Math.min(offset, maxOffset()));
        }
    }

    private int centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
    }

    // ---------------------------------------------------------------- measure and draw

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        int count = count();
        for (int i = 0; i < count; i++) {
            widest = Math.max(widest, textPaint.measureText(textAt(i)));
        }
        int sidePadding = Math.round(16 * getResources().getDisplayMetrics().density);
        int width = (int) Math.ceil(widest) + 2 * sidePadding + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerY = centerY();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        int count = count();
        if (count > 0) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baselineShift = -(fm.ascent + fm.descent) / 2f;
            int first = floorDiv(offset, itemHeight);
            int within = offset - first * itemHeight;
            int rows = getHeight() / itemHeight / 2 + 1;
            for (int i = -rows; i <= rows + 1; i++) {
                int position = first + i;
                int index = cyclic ? floorMod(position, count) : position;
                if (index < 0 || index >= count) {
                    continue;
                }
                float itemCenterY = centerY + i * itemHeight - within;
                boolean inMiddle = Math.abs(itemCenterY - centerY) < itemHeight / 2f;
                textPaint.setColor(inMiddle ? textColorCenter : textColorOut);
                canvas.drawText(textAt(index), centerX, itemCenterY + baselineShift, textPaint);
            }
        }
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, dividerPaint);
        canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, dividerPaint);
    }

    // ---------------------------------------------------------------- touch and scrolling

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScrolling();
                lastY = downY = event.getY();
                dragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragged && Math.abs(y - downY) > touchSlop) {
                    dragged = true;
                }
                int dy = (int) (lastY - y);
                if (dy != 0) {
                    offset += dy;
                    lastY -= dy;
                    clampOffset();
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityY = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !dragged) {
                    // a tap on a row above or below the middle one moves that row to the middle
                    int rowsAway = Math.round((event.getY() - centerY()) / itemHeight);
                    int target = (Math.round(offset / (float) itemHeight) + rowsAway) * itemHeight;
                    if (!cyclic) {
                        target = Math.max(0, Math.min(target, maxOffset()));
                    }
                    smoothScrollTo(target);
                } else if (Math.abs(velocityY) > minFlingVelocity) {
                    flinging = true;
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : maxOffset();
                    scroller.fling(0, offset, 0, (int) -velocityY, 0, 0, min, max);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                return true;
            }
            default:
                return true;
        }
    }

    private void smoothScrollTo(int target) {
        if (target == offset) {
            finishScroll();
            return;
        }
        settling = true;
        scroller.startScroll(0, offset, 0, target - offset, 250);
        postInvalidateOnAnimation();
    }

    /** Scrolls to the nearest whole item. */
    private void settle() {
        smoothScrollTo(Math.round(offset / (float) itemHeight) * itemHeight);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            clampOffset();
            postInvalidateOnAnimation();
        } else if (flinging) {
            flinging = false;
            settle();
        } else if (settling) {
            settling = false;
            finishScroll();
        }
    }

    private void finishScroll() {
        int count = count();
        if (count == 0) {
            return;
        }
        int position = Math.round(offset / (float) itemHeight);
        int index = cyclic ? floorMod(position, count) : Math.max(0, Math.min(position, count - 1));
        offset = index * itemHeight;
        invalidate();
        if (index != currentItem) {
            currentItem = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!scroller.isFinished() || flinging || settling) {
            stopScrolling();
            finishScroll();
        }
    }
}
