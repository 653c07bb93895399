/*
 * Feeds a ViewPager with fragments from a list given by the caller and with titles from a fixed
 * two-entry array.
 */
package com.garlanix.tg.parent.ui.order.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of the discover tab: 关注 then 发现; the fragment list must be in the same order.
 */
public class FindNewTabAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    private final List<Fragment> fragmentList;
    private String[] titles = {"关注", "发现"};

    public FindNewTabAdapter(FragmentManager fm, Context context, List<Fragment> list) {
        super(fm);
        mContext = context;
        fragmentList = list;
    }

    @Override
    public int getCount() {
        // The page count comes from the list, while titles are looked up by the same position: 0
        // gives 关注 and 1 gives 发现.
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page only when its fragment is not already in the
        // FragmentManager.
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
