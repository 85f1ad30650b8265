/*
 * Page indicator that fills a LinearLayout with one dot ImageView per page, with 3 dp margins on
 * each side, and marks the first dot as selected. As a ViewPager page listener it restyles every
 * dot on each selection, so exactly one dot shows the selected drawable. It ignores scroll offsets
 * and scroll state.
 */
package com.cynevel.hallo.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynevel.hallo.R;
import com.cynevel.hallo.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {
    private int selectedDrawable = R.drawable.indicator_round_select;

    private int unselectedDrawable = R.drawable.indicator_round_unselect;

    private List<ImageView> indicatorViews = new ArrayList<ImageView>();

    private int pageCount;


    public ViewPagerIndicator(Context context, LinearLayout indicatorLayout, int pageCount) {
        this.pageCount = pageCount;
        // Clears earlier dots, so building again for the same layout does not add duplicates.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.leftMargin = params.rightMargin = DensityUtil.dp2px(context, 3.0f);
            if (i == 0) {
                imageView.setBackgroundResource(selectedDrawable);
            } else {
                imageView.setBackgroundResource(unselectedDrawable);
            }
            indicatorLayout.addView(imageView, params);
            indicatorViews.add(imageView);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        for (int index = 0; index < pageCount; index++) {
            // The modulo maps page numbers beyond pageCount back onto the dots: page 7 with 3 dots
            // selects dot 1. With pageCount 0 the loop never runs, so no division by zero happens.
            if ((i % pageCount) == index) {
                indicatorViews.get(index).setBackgroundResource(selectedDrawable);
            } else {
                indicatorViews.get(index).setBackgroundResource(unselectedDrawable);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
