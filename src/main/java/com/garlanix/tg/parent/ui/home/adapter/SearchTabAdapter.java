/*
 * Feeds a FragmentPagerAdapter from one list of title/fragment pairs: getItem gives a pair's
 * fragment and getPageTitle its title, by position. The list is kept by reference, not copied.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the search tab: each pair is a tab title with its page fragment.
 */
public class SearchTabAdapter extends FragmentPagerAdapter {

    private final List<Pair<String, Fragment>> mFragmentList;

    public SearchTabAdapter(FragmentManager fm, List<Pair<String, Fragment>> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment object on every call; FragmentPagerAdapter calls getItem only
        // for a position it has no fragment for yet.
        return mFragmentList.get(position).second;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentList.get(position).first;
    }
}
