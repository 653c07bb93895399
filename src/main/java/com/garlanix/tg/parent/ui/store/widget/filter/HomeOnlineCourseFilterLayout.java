/*
 * Adapts the course filter bar for online courses. initMenus builds two sort menus, AI and
 * POPULARITY, and can add a multi-page option menu whose pages show grade, subject and lesson-mode
 * categories. initMenu(List) stores those categories before calling initMenu(true), and the option
 * menu reads them by index 0, 1 and 2, so the list needs at least three entries in that order.
 * getFilterOption rewrites the parent's option map into request parameters: the sort type becomes
 * a numeric sortName, the "all" placeholder values are removed, and the lesson mode becomes a
 * numeric code.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.util.DensityUtils;

import com.garlanix.tg.framework.widget.filter.FilterGridView;
import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.framework.widget.filter.OnFilterItemListener;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.course.bean.SortType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class HomeOnlineCourseFilterLayout extends HomeCourseFilterLayout {

    public HomeOnlineCourseFilterLayout(Context context) {
        super(context);
    }

    public HomeOnlineCourseFilterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LinearLayout.LayoutParams generalMenuLayoutParams(SortType menuType) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DensityUtils.dpToPx(60.0F), DensityUtils.dpToPx(20.0F));
        if (menuType == SortType.AI) {
            layoutParams.leftMargin = DensityUtils.dpToPx(15.0F);
        }
        layoutParams.rightMargin = DensityUtils.dpToPx(8.0F);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        return layoutParams;
    }

    @Override
    protected TextMenuView generalTextMenuView(SortType menuType) {
        // The third argument marks the AI menu, matching the flag initMenus passes. The text stays
        // white in both states, so only the background drawable shows which menu is selected.
        return new TextMenuView(mContext, menuType, menuType == SortType.AI) {
            @Override
            protected void updateSelectUI(TextView menuView, boolean isSelect) {
                if (isSelect) {
                    menuView.setTextColor(Color.WHITE);
                    menuView.setBackgroundResource(R.drawable.shape_home_filter_menu_selected);
                } else {
                    menuView.setTextColor(Color.WHITE);
                    menuView.setBackgroundResource(R.drawable.shape_home_filter_menu_normal);
                }
            }
        };
    }

    /**
     * 重写父类方法，转换过滤参数
     * @return 过滤参数
     */
    @Override
    public Map<String, String> getFilterOption() {
        // An empty map is returned unchanged. Otherwise the parent's map is edited in place and
        // returned.
        Map<String, String> option = super.getFilterOption();
        if (option.isEmpty()) {
            return option;
        }
        // The sort type is replaced by a numeric sortName: AI gives "2" and POPULARITY gives "3".
        // Any other value gets no sortName, but sortType is still removed; for example {sortType:
        // AI's type} becomes {sortName: "2"}.
        if (option.containsKey("sortType")) {
            String sortType = option.get("sortType");
            if (StringUtils.isEqual(sortType, SortType.AI.getType())) {
                option.put("sortName", String.valueOf(2));
            } else if (StringUtils.isEqual(sortType, SortType.POPULARITY.getType())) {
                option.put("sortName", String.valueOf(3));
            }
            option.remove("sortType");
        }
        // The "all grades" and "all subjects" placeholders are dropped, so choosing them sends no
        // constraint for that field.
        if (option.containsKey("gradeStr")
                && StringUtils.isEqual(option.get("gradeStr"), "全部年级")) {
            option.remove("gradeStr");
        }
        if (option.containsKey("courseContentStr")
                && StringUtils.isEqual(option.get("courseContentStr"), "全部科目")) {
            option.remove("courseContentStr");
        }
        // "全部" removes the key, "直播" maps to "2", and any other value maps to "1". For example
        // {onlineType: "直播"} becomes {onlineType: "2"}.
        if (option.containsKey("onlineType")) {
            String onlineStr = option.get("onlineType");
            if (StringUtils.isEqual(onlineStr, "全部")) {
                option.remove("onlineType");
            } else {
                int online;
                if (StringUtils.isEqual("直播", onlineStr)) {
                    online = 2;
                } else {
                    online = 1;
                }
                option.put("onlineType", String.valueOf(online));
            }
        }
        return option;
    }

    @Override
    protected List<IFilterMenuView> initMenus(boolean isAddFilterMenu) {
        List<IFilterMenuView> menus = new ArrayList<>();
        SortType[] sortTypes = new SortType[]{SortType.AI, SortType.POPULARITY};
        for (SortType sortType : sortTypes) {
            TextMenuView textMenuView;
            if (sortType == SortType.AI) {
                // Only the AI menu is built with the extra true flag, the same flag
                // generalTextMenuView derives from menuType.
                textMenuView = new TextMenuView(mContext, sortType, true);
            } else {
                textMenuView = new TextMenuView(mContext, sortType);
            }
            addTextMenu(textMenuView, sortType);
            menus.add(textMenuView);
        }
        if (isAddFilterMenu) {
            // Builds its pages from mFilterCategoryList each time getFilterLayouts is called, so
            // the list has to be set beforehand.
            MultiPageOptionMenuView optionMenuView = new MultiPageOptionMenuView(mContext) {

                @Override
                protected List<HomeFilterLayout> getFilterLayouts() {
                    List<HomeFilterLayout> layouts = new ArrayList<>();

                    // 年级
                    {
                        HomeFilterLayout layout = new HomeFilterLayout(mContext, R.layout.item_home_online_course_filter_container);
                        // Index 0 is taken as the grade category.
                        IFilterView gradeFilterView = new FilterGridView(mFilterCategoryList.get(0));
                        layout.setTitle("选择年级");
                        gradeFilterView.showLabel(true);
                        layout.setFilters(Arrays.asList(gradeFilterView));
                        // The click listener keeps "全部年级" exclusive. Clicking it clears every
                        // other item, while clicking another item adds that item and clears only
                        // the "all" item, so earlier picks stay selected. With A selected,
                        // clicking B leaves A and B selected. It returns true for an item that is
                        // already selected, and false after changing the selection and refreshing
                        // the adapter.
                        layout.setOnFilterItemListener(new OnFilterItemListener() {
                            @Override
                            public boolean onItemClick(IFilterItem item) {
                                // The all-item is recognized by comparing its id, not its name,
                                // with the display text.
                                if (StringUtils.isEqual("全部年级", item.getId())) {
                                    if (item.isSelect()) {
                                        return true;
                                    }
                                    for (IFilterItem i : gradeFilterView.getFilterCategory().getFilterItems()) {
                                        if (i == item) {
                                            i.setSelect(true);
                                        } else {
                                            i.setSelect(false);
                                        }
                                    }
                                    gradeFilterView.getFilterAdapter().notifyDataSetChange();
                                    return false;
                                } else {
                                    if (item.isSelect()) {
                                        return true;
                                    }
                                    for (IFilterItem i : gradeFilterView.getFilterCategory().getFilterItems()) {
                                        if (i == item) {
                                            i.setSelect(true);
                                        } else if (StringUtils.isEqual("全部年级", i.getId())) {
                                            i.setSelect(false);
                                        }
                                    }
                                    gradeFilterView.getFilterAdapter().notifyDataSetChange();
                                    return false;
                                }
                            }

                            @Override
                            public void onItemSelect(IFilterItem item) {

                            }
                        });
                        layouts.add(layout);
                    }

                    // 科目
                    {
                        HomeFilterLayout layout = new HomeFilterLayout(mContext, R.layout.item_home_online_course_filter_container);
                        // Index 1 is the subject category, and its listener uses the same
                        // exclusivity rule keyed on "全部科目".
                        IFilterView subjectFilterView = new FilterGridView(mFilterCategoryList.get(1));
                        layout.setTitle("选择科目");
                        subjectFilterView.showLabel(true);
                        layout.setFilters(Arrays.asList(subjectFilterView));
                        layout.setOnFilterItemListener(new OnFilterItemListener() {
                            @Override
                            public boolean onItemClick(IFilterItem item) {
                                if (StringUtils.isEqual("全部科目", item.getId())) {
                                    if (item.isSelect()) {
                                        return true;
                                    }
                                    for (IFilterItem i : subjectFilterView.getFilterCategory().getFilterItems()) {
                                        if (i == item) {
                                            i.setSelect(true);
                                        } else {
                                            i.setSelect(false);
                                        }
                                    }
                                    subjectFilterView.getFilterAdapter().notifyDataSetChange();
                                    return false;
                                } else {
                                    if (item.isSelect()) {
                                        return true;
                                    }
                                    for (IFilterItem i : subjectFilterView.getFilterCategory().getFilterItems()) {
                                        if (i == item) {
                                            i.setSelect(true);
                                        } else if (StringUtils.isEqual("全部科目", i.getId())) {
                                            i.setSelect(false);
                                        }
                                    }
                                    subjectFilterView.getFilterAdapter().notifyDataSetChange();
                                    return false;
                                }
                            }

                            @Override
                            public void onItemSelect(IFilterItem item) {

                            }
                        });
                        layouts.add(layout);
                    }

                    // 上课方式
                    {
                        HomeFilterLayout layout = new HomeFilterLayout(mContext, R.layout.item_home_online_course_filter_container);
                        // Index 2 is the lesson-mode category. No click listener is set on this
                        // page, and its values are mapped to codes later in getFilterOption.
                        IFilterView onlineFilterView = new FilterGridView(mFilterCategoryList.get(2));
                        layout.setTitle("上课方式");
                        onlineFilterView.showLabel(true);
                        layout.setFilters(Arrays.asList(onlineFilterView));
                        layouts.add(layout);
                    }
                    return layouts;
                }
            };
            addOptionMenu(optionMenuView);
            menus.add(optionMenuView);
        }
        return menus;
    }

    /**
     * Set only by initMenu(List) and read lazily by the option menu's pages.
     */
    private List<IFilterCategory> mFilterCategoryList;

    public void initMenu(List<IFilterCategory> filterCategories) {
        // The list is stored before initMenu(true) so it is in place when the option menu pages
        // read it.
        mFilterCategoryList = filterCategories;
        initMenu(true);
    }
}
