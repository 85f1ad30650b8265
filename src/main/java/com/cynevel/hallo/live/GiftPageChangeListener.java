/*
 * On each page change, highlights the selected page's dot in the activity's indicator. It then
 * calls notifyDataSetChanged on every grid page's adapter, so each grid redraws its cells with the
 * current selection border. Scroll callbacks are ignored.
 */
package com.cynevel.hallo.live;

import android.support.v4.view.ViewPager;
import android.widget.GridView;

import java.util.Iterator;

class GiftPageChangeListener implements ViewPager.OnPageChangeListener {
    final VideoGiftActivity activity;

    GiftPageChangeListener(VideoGiftActivity videoGiftActivity) {
        this.activity = videoGiftActivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        Iterator it = this.activity.pagerAdapter.getPages().iterator();
        while (it.hasNext()) {
            this.activity.indicator.highlightPage(i);
            ((VideoGiftActivity.GiftPagerAdapter.GiftGridAdapter) ((GridView) it.next()).getAdapter()).notifyDataSetChanged();
        }
    }
}
