/*
 * Keeps GiftActivity's page dots on the selected page and redraws every grid page so each page's
 * outline matches selectedGift. Only onPageSelected does any work.
 */
package com.cysaro.plugin.body.ui.videodating;

import android.support.v4.view.ViewPager;
import android.widget.GridView;

class GiftPageChangeListener implements ViewPager.OnPageChangeListener {
    final GiftActivity activity;

    GiftPageChangeListener(GiftActivity context) {
        activity = context;
    }

    public void onPageScrollStateChanged(int arg0) {

    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    public void onPageSelected(int arg0) {
        // pagerAdapter and pageIndicator are both set by setupPager before this listener is added.
        for (Object obj : activity.pagerAdapter.getViews()) {
            activity.pageIndicator.setSelectedPage(arg0);
            GridView grid = (GridView)obj;
            GiftActivity.GiftPagerAdapter.GiftGridAdapter gridAdapter = ( GiftActivity.GiftPagerAdapter.GiftGridAdapter)grid.getAdapter();
            gridAdapter.notifyDataSetChanged();
        }
    }
}
