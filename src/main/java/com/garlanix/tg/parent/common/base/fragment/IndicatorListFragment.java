/*
 * Builds a tabbed screen from titled child fragments that subclasses supply through
 * getFragmentList, which onCreateView fetches once before wiring the views. initView installs the
 * toolbar as the host activity's action bar and backs the ViewPager with those fragments. It also
 * fills a MagicIndicator with one clickable title per pair and a rounded line highlight. Titles
 * and pages follow the same list order, and binding the indicator to the pager keeps swipes and
 * taps in step.
 */
package com.garlanix.tg.parent.common.base.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.ResourceUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public abstract class IndicatorListFragment extends SimpleFragment {

    private MagicIndicator mIndicator;
    private Toolbar mToolbar;
    private ViewPager mViewPager;
    /**
     * Pairs of tab title and page fragment; index i supplies both the i-th title and the i-th
     * page.
     */
    private List<Pair<String,Fragment>> fragmentList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fetched before initView because both adapters built there read this list.
        fragmentList = getFragmentList();
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        mToolbar = (Toolbar) rootView.findViewById(R.id.toolbar_indicator);
        // Clearing the navigation icon leaves the toolbar without a back arrow.
        mToolbar.setNavigationIcon(null);
        ((BaseActivity) getActivity()).setSupportActionBar(mToolbar);
        mIndicator = (MagicIndicator) rootView.findViewById(R.id.indicator_in_toolbar);
        mViewPager = (ViewPager) rootView.findViewById(R.id.view_pager_with_indicator);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Returns the fragment instance stored in the list rather than creating a new one
                // for the position.
                return  fragmentList.get(position).second;
            }

            @Override
            public int getCount() {
                return  fragmentList.size();
            }
        });
        mIndicator.setBackgroundResource(R.drawable.bg_indicator_blue_30);
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero titles here.
                return fragmentList == null ? 0 : fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(fragmentList.get(index).first);
                clipPagerTitleView.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                // Title text is primary-coloured, and the part overlapped by the indicator is
                // drawn white, so the selected tab reads white on the filled line.
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping the title at index 2 moves the
                        // pager to page 2.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = DensityUtils.dip2px(getActivity(), 30);
                float borderWidth = UIUtil.dip2px(context, 1);
                // The line fills the bar height minus a border at top and bottom: with both values
                // converted at a density of 2, 60 - 2*2 = 56 px, so the radius is 28 and the
                // offset 2.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(ResourceUtils.getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        // Keeps up to three pages on each side of the current one alive; setPagerLimitSize can
        // change this later.
        mViewPager.setOffscreenPageLimit(3);
        mIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator so the highlight
        // follows swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * Called once per view creation; each pair's first is the tab title and second the page.
     */
    protected abstract List<Pair<String,Fragment>> getFragmentList();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragments_indicator;
    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * Only usable after onCreateView, since mViewPager is assigned in initView.
     */
    protected void setPagerLimitSize(int size){
        mViewPager.setOffscreenPageLimit(size);
    }
}
