/*
 * A ViewPager adapter over a list of prebuilt page views: each page is added to the pager when
 * instantiated and removed on destroy, and the view itself serves as the page key, so
 * isViewFromObject compares by identity.
 */
package com.garlanix.tg.parent.common.widget.keyboard;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ExpressionPagerAdapter extends PagerAdapter {
    private List<View> views;

    /**
     * The list reference is kept as given.
     */
    public ExpressionPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(this.views.get(position));
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(this.views.get(position));
        return this.views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
