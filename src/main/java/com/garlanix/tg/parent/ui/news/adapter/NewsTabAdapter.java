/*
 * Feeds a ViewPager one NewsListFragment per NewsTab and pairs the two lists by position. The
 * fragment list supplies the pages, and the tab list supplies the count, the page titles and the
 * custom tab views. Both lists must be the same length and in the same order, because getCount
 * reads only mNewsTabList while getItem indexes fragmentList.
 */
package com.garlanix.tg.parent.ui.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.news.bean.NewsTab;
import com.garlanix.tg.parent.ui.news.fragment.NewsListFragment;

import java.util.List;

public class NewsTabAdapter extends FragmentPagerAdapter {
    private List<NewsListFragment> fragmentList;
    private Context mContext;
    private List<NewsTab> mNewsTabList;

    public NewsTabAdapter(FragmentManager fm, Context context, List<NewsListFragment> fragmentList, List<NewsTab> newsTabList) {
        super(fm);
        this.mContext = context;
        this.fragmentList = fragmentList;
        mNewsTabList = newsTabList;
    }

    /**
     * Returns the list given to the constructor, so callers reach the same page fragments the
     * pager uses.
     */
    public List<NewsListFragment> getFragments() {
        return fragmentList;
    }

    @Override
    public int getCount() {
        return mNewsTabList.size();
    }

    @Override
    public NewsListFragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mNewsTabList.get(position).getTab();
    }

    public View getTabView(int position) {
        // Inflates a fresh view with no parent on every call, showing the tab's name in tv_title;
        // the view is not cached.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_layout_text, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(mNewsTabList.get(position).getTab());
        return view;
    }
}
