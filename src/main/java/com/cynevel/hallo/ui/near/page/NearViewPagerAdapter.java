/*
 * Feeds a pager with a fixed list of fragments, one page per list entry, in list order.
 */
package com.cynevel.hallo.ui.near.page;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class NearViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<? extends Fragment> fragments;

    public NearViewPagerAdapter(ArrayList<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        if (fragments == null || fragments.isEmpty()) return 0;

        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position is used as a direct index, so it must lie within the list.
        return fragments.get(position);
    }
}
