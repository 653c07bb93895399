/*
 * Pager adapter for the order tabs. The titles array supplies the tab labels through getTabView
 * and the page count through getCount, while getItem returns pages from the fragment list passed
 * in by OrdersActivity.
 */
package com.garlanix.tg.parent.ui.orders.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.parent.R;

import java.util.List;

public class OrdersAdapter extends FragmentPagerAdapter {

    /**
     * These titles are indexed by position alongside the fragment list, so both must keep the same
     * order and length of seven.
     */
    private String[] titles = new String[] {"已支付", "待支付", "上课中", "参观", "体验", "退费", "全部"};
    private List<Fragment> fragmentList;
    private Context mContext;

    public OrdersAdapter(FragmentManager fm, Context context, List<Fragment> list) {
        super(fm);
        mContext = context;
        fragmentList = list;
    }

    public View getTabView(int position) {
        // Inflating with a null root means the layout root's own layout params are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_layout_text, null);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText(titles[position]);
        return view;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from titles, not fragmentList. A shorter list makes getItem throw
        // IndexOutOfBoundsException for the missing positions.
        return titles.length;
    }
}
