/*
 * Backs the swipeable exam screen with a list of fragments supplied at construction, returning the
 * fragment at each requested position. The list is kept as given, and a null or empty list reports
 * zero pages.
 */
package com.cynevel.hallo.ui.exam.soul;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 考试界面滑动 的适配器
 */
public class SoulExamRegisterPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<? extends Fragment> fragments;

    public SoulExamRegisterPagerAdapter(ArrayList<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so no page is ever requested from it.
        return fragments != null && !fragments.isEmpty() ? fragments.size() : 0;
    }


}
