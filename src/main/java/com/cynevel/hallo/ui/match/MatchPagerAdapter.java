/*
 * Builds one MatchUserDetailsFragment per person and pages through them. setPersons rebuilds the
 * list and first removes the old fragments from the FragmentManager. Because getItemPosition
 * always returns POSITION_NONE, the ViewPager discards and re-requests every page when notified of
 * a change. setPersons does not send that notification, so callers must call notifyDataSetChanged
 * afterwards.
 */
package com.cynevel.hallo.ui.match;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.cynevel.hallo.model.bean.LocalPersonBean;
import com.cynevel.hallo.ui.match.fragment.MatchUserDetailsFragment;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 匹配用户详情页的 ViewPager 适配器
 */
public class MatchPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;
    private FragmentManager mFragmentManager;

    /**
     * Fragments are created eagerly, one per person, in list order.
     */
    public MatchPagerAdapter(FragmentManager fragmentManager, List<LocalPersonBean.PersonsBean> persons) {
        super(fragmentManager);
        mFragmentManager = fragmentManager;
        fragments = new ArrayList<Fragment>();
        int personSize = persons.size();

        for (int i = 0; i < personSize; i++) {
            fragments.add(MatchUserDetailsFragment.Companion.newInstance(persons.get(i)));
        }
    }

    public void setPersons(List<LocalPersonBean.PersonsBean> persons) {
        ArrayList<Fragment> newerFragments = new ArrayList<>();
        int personSize = persons.size();
        for (int i = 0; i < personSize; i++) {
            newerFragments.add(MatchUserDetailsFragment.Companion.newInstance(persons.get(i)));
        }
        replaceFragments(newerFragments);
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        // POSITION_NONE marks every existing page as stale, so all pages are rebuilt from getItem
        // after notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * FragmentPagerAdapter finds fragments it has already added by a tag built from the position.
     * If the old fragments stayed in the manager, they would be reattached in place of the new
     * ones. They are removed in one transaction, and executePendingTransactions makes the removal
     * finish before the pager asks for the new pages.
     */
    private void replaceFragments(ArrayList<Fragment> newFragments) {
        if (fragments != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            for (Fragment f : fragments) {
                ft.remove(f);
            }
            ft.commit();
            mFragmentManager.executePendingTransactions();
        }
        fragments = newFragments;
    }
}
