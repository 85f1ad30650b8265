// Stand-in for SmartRefreshLayout 1.x's class of this name (not served by any registry),
// written from the app's own calls. A FrameLayout around its content view: pulling the
// content down at its top starts a refresh, pulling it up at its bottom a load more (or
// autoRefresh() / autoLoadMore()); each calls the registered listener and shows a spinner
// until the app calls finishRefresh() / finishLoadMore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = IDLE;

    private final ProgressBar header;
    private final ProgressBar footer;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    /** 1 while the content is pulled down, -1 while pulled up, 0 otherwise. */
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * density);
        header = indicator(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL, (int) (8 * density));
        footer = indicator(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, (int) (8 * density));
    }

    private static ProgressBar indicator(Context context, int gravity, int margin) {
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        bar.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        lp.topMargin = margin;
        lp.bottomMargin = margin;
        bar.setLayoutParams(lp);
        return bar;
    }

    // The spinners go after the content so that they are drawn over it.
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addIndicators();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addIndicators();
    }

    private void addIndicators() {
        if (header.getParent() == null) {
            addView(header);
        }
        if (footer.getParent() == null) {
            addView(footer);
        }
    }

    /** The first child that is not one of the spinners. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    // ---- API used by the app ----

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** While set, load more is not offered. A new refresh clears it. */
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    public boolean isLoading() {
        return state == LOADING;
    }

    /** Starts a refresh as if pulled; false when refresh is disabled or something is running. */
    public boolean autoRefresh() {
        if (!canRefresh()) {
            return false;
        }
        state = REFRESHING;
        noMoreData = false;
        header.setVisibility(VISIBLE);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** Starts a load more as if pulled; false when it is disabled, there is no more data or something is running. */
    public boolean autoLoadMore() {
        if (!canLoadMore()) {
            return false;
        }
        state = LOADING;
        footer.setVisibility(VISIBLE);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            header.setVisibility(GONE);
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            footer.setVisibility(GONE);
        }
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    private boolean canRefresh() {
        return enableRefresh && state == IDLE;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && state == IDLE;
    }

    // ---- pull gesture ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragDirection = pullDirection(ev.getY() - downY);
                return dragDirection != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (!isEnabled() || content == null) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The content did not take the touch: follow it from here.
                downY = ev.getY();
                dragDirection = 0;
                return state == IDLE;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = pullDirection(dy);
                }
                if (dragDirection != 0) {
                    float offset = dy / 2;
                    offset = dragDirection > 0
                            ? Math.max(0, Math.min(offset, 2 * triggerDistance))
                            : Math.min(0, Math.max(offset, -2 * triggerDistance));
                    content.setTranslationY(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulledFarEnough = Math.abs(content.getTranslationY()) >= triggerDistance
                        && ev.getActionMasked() == MotionEvent.ACTION_UP;
                int direction = dragDirection;
                dragDirection = 0;
                content.animate().translationY(0).setDuration(200).start();
                if (pulledFarEnough && direction > 0) {
                    autoRefresh();
                } else if (pulledFarEnough && direction < 0) {
                    autoLoadMore();
                }
                return true;
            default:
                return true;
        }
    }

    /** 1 for a pull down at the content's top, -1 for a pull up at its bottom, 0 otherwise. */
    private int pullDirection(float dy) {
        View content = content();
        if (!isEnabled() || content == null || state != IDLE) {
            return 0;
        }
        if (dy > touchSlop && canRefresh() && refreshListener != null && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && canLoadMore() && loadMoreListener != null && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }
}
