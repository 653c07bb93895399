package com.garlanix.tg.parent.common.widget.keyboard;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pages are the given View objects themselves. Each view is added to the pager when shown and
 * removed when destroyed.
 */
public class ExpressionPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ExpressionPagerAdapter(List<View> paramList) {
        this.views = paramList;
    }

    @Override
    public void destroyItem(View paramView, int paramInt, Object paramObject) {
        ((ViewPager) paramView).removeView(this.views.get(paramInt));
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public Object instantiateItem(View paramView, int paramInt) {
        ((ViewPager) paramView).addView(this.views.get(paramInt));
        return this.views.get(paramInt);
    }

    @Override
    public boolean isViewFromObject(View paramView, Object paramObject) {
        return paramView == paramObject;
    }
}
