package com.garlanix.tg.parent.ui.newstore.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One page per mall category. The caller refills the same fragment list and calls
 * notifyDataSetChanged, so every page is rebuilt from the list then.
 */
public class Vip4PagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The list is held, not copied, so the caller's edits show up at its next
     * notifyDataSetChanged.
     */
    private final List<Fragment> fragmentList;

    public Vip4PagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        fragmentList = list;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every page stale on notifyDataSetChanged, so pages whose category
        // was removed or replaced do not keep their old fragments.
        return POSITION_NONE;
    }
}
