/*
 * Pager adapter that shows each HomeFilterLayout as one page. instantiateItem places the layout's
 * view in a vertical container inside a ScrollView and returns that ScrollView as the page key.
 * isViewFromObject and destroyItem work on the same ScrollView, and page titles come from each
 * layout's title.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class HomeFilterPagerAdapter extends PagerAdapter {

    private List<HomeFilterLayout> mFilterViews;

    private Context mContext;
    private LinearLayout.LayoutParams mFilterLayoutParams;

    public HomeFilterPagerAdapter(Context context, List<HomeFilterLayout> filterLayouts) {
        mFilterViews = filterLayouts;
        mContext = context;
        mFilterLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public int getCount() {
        return mFilterViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the ScrollView it added as the page key.
        return object == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.e("FilterPager", "destroyItem");
        // Removes only the ScrollView wrapper. The filter layout stays in it until a later
        // instantiateItem detaches it.
        container.removeView((View) object);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mFilterViews.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.e("FilterPager", "instantiateItem");
        ScrollView scrollPage = new ScrollView(mContext);
        LinearLayout pageContainer = new LinearLayout(mContext);
        pageContainer.setOrientation(LinearLayout.VERTICAL);
        // Each call adds the same filter layout view into a new container, so it is first
        // detached from any previous parent.
        View filterLayout = mFilterViews.get(position).getFilterLayout();
        if (filterLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) filterLayout.getParent()).removeView(filterLayout);
        }
        // Full width, with height following the content so the ScrollView can scroll tall filter
        // lists.
        pageContainer.addView(filterLayout, mFilterLayoutParams);
        scrollPage.addView(pageContainer);

        container.addView(scrollPage);
        return scrollPage;
    }
}
