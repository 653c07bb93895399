/*
 * Feeds the order list ViewPager. Pages come from the caller's fragment list, and titles come from
 * a fixed five-entry array that getPageTitle, getTabView and getCount all read.
 */
package com.garlanix.tg.parent.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlanix.tg.parent.R;

import java.util.List;

public class OrderTabAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    private final List<Fragment> fragmentList;
    /**
     * Title i pairs with fragmentList element i. The list must follow this order and hold at least
     * five fragments, or getItem throws IndexOutOfBoundsException.
     */
    private String[] titles = {"全部", "待付款", "待发货", "待收货", "已完成"};

    public OrderTabAdapter(FragmentManager fm, Context context, List<Fragment> list) {
        super(fm);
        mContext = context;
        fragmentList = list;
    }

    @Override
    public int getCount() {
        // Count comes from the titles, not the fragment list, so extra fragments beyond five are
        // never shown.
        return titles.length;
    }

    public List<Fragment> getFragments() {
        return fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public View getTabView(int index) {
        // Inflated with a null parent, so the layout's root parameters apply only once the caller
        // attaches the view somewhere.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_layout_text, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_title);
        tv.setText(titles[index]);
        return view;
    }
}
