/*
 * Shows a list of Advertisement menu entries as swipeable pages of five-column grids, with a row
 * of dots beneath. initGrids splits the list into pages of 5 × line items and builds one grid view
 * per page into mMenuGrids. It sizes the pager to 78dp when every page fits one row, or 160dp
 * otherwise, then attaches the shared pager adapter and rebuilds the dots. The pager adapter
 * serves the views in mMenuGrids directly, and this layout listens to page changes to move the
 * highlighted dot. Taps on a grid cell go to the registered OnMenuItemClickListener with the
 * tapped entry.
 */
package com.garlanix.tg.parent.ui.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.util.DensityUtils;
import app.common.util.ListUtils;

import com.garlanix.tg.framework.widget.scroll.NoScrollGridView;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.ui.store.adapter.GridMenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页品类导航栏
 */
public class HomeMenuLayout extends LinearLayout implements ViewPager.OnPageChangeListener {


    private Context mContext;

    private ViewPager mViewPager;
    /**
     * 分页的原点
     */
    private LinearLayout mIndicatorContainer;
    /**
     * Number of pages from the last initGrids call; 0 or 1 means no dots are shown and page
     * changes are ignored.
     */
    private int mCount;
    /**
     * Pixel margin put on both the left and right of every dot, derived from 2.5dp.
     */
    private int mIndicatorMargin;

    /**
     * 原点集合
     */
    private List<ImageView> mIndicatorImages;

    /**
     * One grid view per page, rebuilt by initGrids and read by GridPagerAdapter by position, so
     * list order is page order.
     */
    private List<View> mMenuGrids;
    private GridPagerAdapter mAdapter;
    /**
     * May be null, in which case grid taps do nothing.
     */
    private OnMenuItemClickListener mOnMenuItemClickListener;

    public HomeMenuLayout(Context context) {
        this(context, null);
    }

    public HomeMenuLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMenuLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public interface OnMenuItemClickListener {

        void onMenuItemClick(Advertisement content);
    }

    /**
     * 初始化点
     */
    private void initIndicator() {
        // 清空原始数据
        mIndicatorImages.clear();
        // Removing the old dots first keeps the dot count equal to mCount when initGrids runs
        // again with a different list.
        mIndicatorContainer.removeAllViews();
        // 无需创建指示器信息
        if (mCount <= 1) {
            mIndicatorContainer.setVisibility(View.GONE);
            return;
        }
        // 重新初始化
        mIndicatorContainer.setVisibility(View.VISIBLE);
        // 创建对应的imageView数目
        for (int index = 0; index < mCount; index++) {
            // 添加图片
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = params.rightMargin = mIndicatorMargin;
            // 添加到集合中
            mIndicatorImages.add(imageView);
            // 第一个默认选中
            if (index == 0) {
                // The first dot starts focused; onPageSelected moves the focus afterwards.
                imageView.setImageResource(R.drawable.shape_home_menu_indicator_focus);
            } else {
                imageView.setImageResource(R.drawable.shape_home_menu_indicator_normal);
            }
            // 加入到容器中
            mIndicatorContainer.addView(imageView, params);
        }
    }

    /**
     * 初始化界面
     *
     * @param context
     */
    private void initViews(Context context) {
        mContext = context;
        mMenuGrids = new ArrayList<>();
        mIndicatorImages = new ArrayList<>();
        // Inflates with attach set to true, so the pager and dot container become children of this
        // layout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_home_menu, this, true);
        mViewPager = (ViewPager) rootView.findViewById(R.id.menu_pager);
        mIndicatorContainer = (LinearLayout) rootView.findViewById(R.id.menu_indicator_container);
        mIndicatorMargin = DensityUtils.dpToPx(2.5f);
        // The pager adapter and page listener are set up once here, and every initGrids call
        // reuses this same adapter.
        if (mAdapter == null) {
            mAdapter = new GridPagerAdapter();
            // 注册页面改变监听器
            mViewPager.addOnPageChangeListener(this);
        }
    }

    /**
     * Cuts the list into consecutive chunks, starting a new chunk whenever the running index is a
     * multiple of countPerPage; e.g. 12 items with countPerPage 10 give pages of 10 and 2. An
     * empty list gives no pages, and a countPerPage of 0 makes the modulo throw
     * ArithmeticException.
     */
    private List<List<Advertisement>> splitGridMenu(List<Advertisement> gridMenuList, int countPerPage) {
        List<List<Advertisement>> gridMenuGroup = new ArrayList<>();
        List<Advertisement> pageList = null;
        int index = 0;
        for (Advertisement menu : gridMenuList) {
            if (index % countPerPage == 0) {
                pageList = new ArrayList<>();
                gridMenuGroup.add(pageList);
            }
            pageList.add(menu);
            index++;
        }
        return gridMenuGroup;
    }

    public void initGrids(List<Advertisement> gridMenuList, final int line, final int itemRes) {

        initGrids(gridMenuList, line, itemRes, false);


    }


    public void initGrids(List<Advertisement> gridMenuList, final int line, final int itemRes, final boolean isDisplayGuideView) {
        // When ListUtils reports the list empty, the whole layout is hidden and the earlier pages
        // and dots are left as they were.
        if (ListUtils.isListEmpty(gridMenuList)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        mMenuGrids.clear();

        // Page size is five columns times line rows, so line must be above zero.
        List<List<Advertisement>> pages = splitGridMenu(gridMenuList, 5 * line);
        boolean needChange = true;
        for (final List<Advertisement> list : pages) {
            GridView gridView = new NoScrollGridView(mContext);

            gridView.setNumColumns(5);
            gridView.setVerticalSpacing(DensityUtils.dpToPx(10f));
            final GridMenuAdapter adapter = new GridMenuAdapter(mContext, list, itemRes, isDisplayGuideView);
            gridView.setAdapter(adapter);

            gridView.setOnItemClickListener((parent, view, position, id) -> {
                if (mOnMenuItemClickListener != null) {
                    // The tapped row id is used as an index into this page's own list, not into
                    // the full list.
                    mOnMenuItemClickListener.onMenuItemClick(list.get((int) id));
                }
            });
            needChange = needChange && ListUtils.sizeOf(list) <= 5;
            mMenuGrids.add(gridView);
        }
        mCount = pages.size();
        if (needChange) {
            mViewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(78f)));
        } else {
            mViewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(160f)));
        }
        // The adapter is attached only after mMenuGrids and mCount hold the new pages, so the
        // pager reads the new count; the dots are then rebuilt to match.
        mViewPager.setAdapter(mAdapter);
        initIndicator();
    }


    public void initGrids(List<Advertisement> gridMenuList, final int line) {
        // Uses item_home_menu_grid as the cell layout and no guide view.
        initGrids(gridMenuList, line, R.layout.item_home_menu_grid);
    }


    public void initGrids(List<Advertisement> gridMenuList) {
        // Defaults to one row per page.
        initGrids(gridMenuList, 1);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mCount <= 1) {
            return;
        }
        // Focuses the dot whose index equals the selected page and resets all the others.
        for (int index = 0; index < mIndicatorImages.size(); index++) {
            if (index == position) {
                mIndicatorImages.get(index).setImageResource(R.drawable.shape_home_menu_indicator_focus);
            } else {
                mIndicatorImages.get(index).setImageResource(R.drawable.shape_home_menu_indicator_normal);
            }
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }


    /**
     * Pages are the prebuilt views from mMenuGrids, and each view is also its own key object,
     * which isViewFromObject checks by identity.
     */
    class GridPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mMenuGrids.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Adds the prebuilt grid to the pager and returns it as the key that destroyItem later
            // removes.
            container.addView(mMenuGrids.get(position));
            return mMenuGrids.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

}
