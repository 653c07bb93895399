/*
 * Builds the care-type tab strip and links it to a ViewPager. getIndicator creates a
 * CommonNavigator whose adapter makes one title per CareType.getAllTypes() entry, sets it on the
 * MagicIndicator, and binds the indicator to the pager so scrolling and tab state stay in step.
 * Tapping a title moves the pager to that title's index.
 */
package com.garlanix.tg.parent.ui.home.component;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.ResourceUtils;
import com.garlanix.tg.parent.enums.CareType;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MoreTypeIndicator {

    public static CommonNavigator getIndicator(Context context, MagicIndicator magicIndicator, final ViewPager viewPager) {
        // Read once and captured by the adapter, so the titles are fixed once the navigator is
        // built.
        final String[] careTypes = CareType.getAllTypes();
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null array yields no tabs.
                return careTypes == null ? 0 : careTypes.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                // Each title inflates its own layout, and its TextView is captured so the change
                // listener restyles only that tab.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.item_main_title, null);
                final TextView title = customLayout.findViewById(R.id.txt_main_title);
                title.setText(careTypes[index]);
                titleView.setContentView(customLayout);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        title.setTextColor(ResourceUtils.getColor(R.color.text_selected));
                        title.setTextSize(18);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        title.setTextColor(ResourceUtils.getColor(R.color.text_unselected));
                        title.setTextSize(17);
                    }

                    // Scroll progress is ignored; only selection changes restyle a title.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no underline or other indicator is drawn beneath the
                // titles.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scroll and selection events to the indicator, which in turn
        // drives the title listeners above.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        return commonNavigator;
    }
}
