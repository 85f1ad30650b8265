/*
 * Serves the pages of a ViewPager from a list of fragments supplied at construction and indexed by
 * position. The list is kept as given, and a null or empty list reports zero pages.
 */
package com.cynevel.hallo.ui.exam.register;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ExamRegisterPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<? extends Fragment> fragments;


    public ExamRegisterPagerAdapter(ArrayList<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Guarding against null here means the pager can be given no list and simply shows
        // nothing.
        return fragments != null && !fragments.isEmpty() ? fragments.size() : 0;
    }


}
