/*
 * A ViewPager whose dragging can be switched off: while scrollable is false both touch hooks
 * return false, so a drag is neither intercepted from children nor turned into a page change. When
 * scrollable is true, a pager on item 0 with no child views also refuses touches; otherwise the
 * stock ViewPager handling runs.
 */
package com.cynevel.hallo.custom.banner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BannerViewPager extends ViewPager {

    /**
     * Checked on each touch event, so setScrollable takes effect from the next event.
     */
    private boolean scrollable=true;//是否可以拖动，默认可以

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(scrollable) {
            int page = getCurrentItem();
            int count= this.getChildCount();// 子视图数
            // 没有子视图时不能滑动
            if (page == 0 && count == 0) {
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        }else{
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(scrollable) {
            int page = getCurrentItem();
            int count= this.getChildCount();// 子视图数
            // 没有子视图时不能滑动
            if (page == 0 && count == 0) {
                return false;
            }
            return super.onTouchEvent(event);
        }else{
            return false;
        }
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
