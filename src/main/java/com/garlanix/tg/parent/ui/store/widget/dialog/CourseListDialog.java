/*
 * Bottom-anchored course picker. An indicator row has one tab per inner list of the supplied
 * course groups, and tapping a tab swaps the list area to that group's single-select flow view,
 * which is built on first visit and cached by tab index. Choosing a course stores it in
 * mCourseBean, redraws the fee line, the attribute rows and the bonus section, and refreshes every
 * cached list so that highlights follow the one shared selection across tabs. The sign button
 * passes the selection to the registered listener and closes the dialog. onCreate must bind views
 * before initView, because the indicator and the containers are bound fields.
 */
package com.garlanix.tg.parent.ui.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.util.DensityUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.framework.widget.filter.CourseFilterFlowAdapter;
import com.garlanix.tg.framework.widget.filter.DefaultFilterItemListener;
import com.garlanix.tg.framework.widget.filter.FilterFlowView;
import com.garlanix.tg.framework.widget.filter.FilterList;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterItemAdapter;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.ui.course.bean.DisplayAttribute;
import com.garlanix.tg.parent.ui.course.bean.DisplayProductAttribute;
import com.garlanix.tg.parent.ui.course.model.CourseModel;
import com.garlanix.tg.parent.ui.course.model.SimpleCourseProductModel;
import com.garlanix.tg.parent.ui.course.utils.ConvertUtils;
import com.garlanix.tg.parent.ui.course.utils.CourseHelper;
import com.garlanix.tg.parent.ui.store.component.StoreHelper;
import com.garlanix.tg.parent.ui.store.model.BonusItemVoList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CourseListDialog extends Dialog {

    @BindView(R.id.rv_course_list)
    LinearLayout rvCourseList;

    @BindView(R.id.tv_course_fee)
    TextView tvCourseFee;

    @BindView(R.id.course_indicator)
    MagicIndicator mCourseIndicator;

    @BindView(R.id.ll_course_attribute)
    LinearLayout mLlCourseAttribute;

    @BindView(R.id.ll_allowance)
    LinearLayout llAllowance;
    @BindView(R.id.tv_allowance_tip)
    TextView tvAllowanceTip;

    private Context mContext;

    /**
     * One inner list per indicator tab; the outer index is the tab position used by
     * setCurrentCourseIndicator and as the key of mFilterViewMap.
     */
    private List<List<SimpleCourseProductModel>> mAllCourseGroupList;

    /**
     * Created at the end of initCourseIndicator and used by setCurrentCourseIndicator, so the
     * indicator must be built before any tab is shown.
     */
    private FragmentContainerHelper mCourseHelper;
    /**
     * Current selection, or null when nothing is chosen; read by every adapter's isItemSelected
     * and by the sign button.
     */
    private SimpleCourseProductModel mCourseBean;
    private OnClickListener mListener;

    /**
     * Cache of flow views keyed by tab index, filled lazily so each group is turned into filter
     * items only once.
     */
    private Map<Integer, IFilterView> mFilterViewMap;

    /**
     * Only stores state; nothing is inflated or bound until onCreate runs.
     */
    public CourseListDialog(@NonNull Context context, List<List<SimpleCourseProductModel>> allCourseGroupList) {
        super(context, R.style.dialog_common);
        this.mContext = context;
        this.mAllCourseGroupList = allCourseGroupList;
        this.mFilterViewMap = new HashMap<>();
    }

    /**
     * Turns the group at position into a single-select FilterFlowView. Offline courses use
     * getTitle and getId with the last constructor flag true; online courses use the online name
     * and id, with the flag true only when getOnlineCourseSubscribedStatus returns 2. Clicks go to
     * the item listener's onItemClick first, and only a true result leads to selection and a
     * refresh of all tabs.
     */
    private IFilterView getFilterView(int position) {
        List<SimpleCourseProductModel> courseList = mAllCourseGroupList.get(position);

        FilterList filterList = new FilterList();
        List<IFilterItem> itemList = new ArrayList<>();

        CourseModel bean;
        for (SimpleCourseProductModel simpleCourseProductBean : courseList) {
            String title;
            if (!simpleCourseProductBean.isOnlineCourse()) {
                title = simpleCourseProductBean.getTitle();
                bean = new CourseModel(title, simpleCourseProductBean.getId(), false, simpleCourseProductBean, true);
                itemList.add(bean);
            } else {
                title = simpleCourseProductBean.getOnlineCourseName();
                bean = new CourseModel(title, simpleCourseProductBean.getOnlineCourseId(), false, simpleCourseProductBean, simpleCourseProductBean.getOnlineCourseSubscribedStatus() == 2);
                itemList.add(bean);
            }
        }
        filterList.setMultiSelect(false);
        filterList.setFilterItems(itemList);

        FilterFlowView filterFlowView = new FilterFlowView(filterList) {
            @Override
            protected IFilterItemAdapter generateFilterAdapter(Context context, List<IFilterItem> items) {
                CourseFilterFlowAdapter adapter = new CourseFilterFlowAdapter(context, items) {
                    @Override
                    protected int getItemLayoutId() {
                        return super.getItemLayoutId();
                    }

                    @Override
                    protected boolean isItemSelected(IFilterItem filterItem) {
                        // Offline items are built with getId and online items with
                        // getOnlineCourseId, so the selection is compared using the id of its own
                        // kind.
                        return mCourseBean != null && StringUtils.isEquals(filterItem.getId(), !mCourseBean.isOnlineCourse() ? mCourseBean.getId() : mCourseBean.getOnlineCourseId());
                    }
                };
                //自定义点击事件
                adapter.setOnItemClickListener(position1 -> onItemClicked(adapter, position1));
                return adapter;
            }

            @Override
            protected int getFilterContainerLayoutId() {
                return R.layout.item_course_filter_container;
            }

            // notifyAllFilter follows onItemSelect so the highlight changes in every cached tab,
            // including the tab that holds the previous choice.
            private void onItemClicked(CourseFilterFlowAdapter adapter, int position) {
                if (mOnFilterItemListener != null) {
                    if (mOnFilterItemListener.onItemClick(adapter.getItem(position))) {
                        mOnFilterItemListener.onItemSelect(adapter.getItem(position));
                        CourseListDialog.this.notifyAllFilter();
                    }
                }
            }
        };

        //添加item被选择监听
        filterFlowView.setOnFilterItemListener(new DefaultFilterItemListener() {
            @Override
            public void onItemSelect(IFilterItem filterItem) {
                super.onItemSelect(filterItem);
                CourseModel bean = (CourseModel) filterItem;
                // 已报名的在线课程不可再选择
                if (bean.getCourseListBean().isOnlineCourse() && bean.getCourseListBean().getOnlineCourseSubscribedStatus() == 1) {
                    ToastHelper.showToast("\u60a8\u5df2\u7ecf\u62a5\u8fc7\u540d\u4e86");
                    // Returning here leaves mCourseBean unchanged, so the refresh that follows
                    // redraws the earlier selection.
                    return;
                }
                if (mCourseBean != null) {
                    // 再次点击则取消选中
                    if (StringUtils.isEquals(mCourseBean.getId(), filterItem.getId())) {
                        // initData(null) clears the stored selection and also resets the fee line
                        // and hides the attribute and bonus views.
                        initData(null);
                    } else {
                        initData(bean.getCourseListBean());
                    }
                } else {
                    initData(bean.getCourseListBean());
                }
            }
        });
        return filterFlowView;
    }

    /**
     * Builds a scrollable title strip with one title per name from
     * StoreHelper.getCourseDialogIndicator; a title click goes to setCurrentCourseIndicator, which
     * also moves the underline through mCourseHelper.
     */
    private void initCourseIndicator() {
        List<String> indicatorNames = StoreHelper.getCourseDialogIndicator(mAllCourseGroupList);
        CommonNavigator navigator = new CommonNavigator(mContext);
        // With adjust mode off, titles keep their own widths and the strip scrolls instead of
        // squeezing every group into the screen width.
        navigator.setAdjustMode(false);
        navigator.setScrollPivotX(0.25f);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return indicatorNames.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 30 dp underline whatever the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtils.dpToPx(5f));
                indicator.setRoundRadius(1);
                indicator.setLineWidth(DensityUtils.dpToPx(30f));
                indicator.setLineHeight(DensityUtils.dpToPx(2f));
                indicator.setColors(Color.parseColor("#FF4E00"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(indicatorNames.get(index));
                // Normal and selected colors are the same, so only the underline marks the current
                // tab.
                titleView.setNormalColor(0xFF333333);
                titleView.setSelectedColor(0xFF333333);
                titleView.setTextSize(12);
                titleView.setOnClickListener(v -> {
                    onTitleClick(index, v);
                });
                return titleView;
            }

            private void onTitleClick(final int index, View v) {
                setCurrentCourseIndicator(index);
            }
        });

        mCourseIndicator.setNavigator(navigator);


        // Lets the indicator be driven without a ViewPager; handlePageSelected in
        // setCurrentCourseIndicator moves the underline.
        mCourseHelper = new FragmentContainerHelper(mCourseIndicator);
    }

    /**
     * Makes item the selection and rebuilds every view that depends on it. Null resets the fee
     * line to a fixed prompt and hides the attributes and bonuses.
     */
    private void initData(SimpleCourseProductModel item) {
        mCourseBean = item;
        // 清空属性
        if (mLlCourseAttribute.getChildCount() > 0) {
            mLlCourseAttribute.removeAllViews();
        }
        if (item == null) { // cancel选择课程
            mLlCourseAttribute.setVisibility(View.GONE);
            tvCourseFee.setText("\u8bf7\u9009\u62e9\u8bfe\u7a0b");
        } else {
            mLlCourseAttribute.setVisibility(View.VISIBLE);
            // If the converter returns null, the fee text keeps its previous value and the
            // attribute area stays visible but empty.
            DisplayProductAttribute attribute = ConvertUtils.convertDisplayAttribute(item);
            if (attribute != null) {
                tvCourseFee.setText(attribute.getDisplayPriceAttribute());
                if (!ListUtils.isEmpty(attribute.getDisplayAttributeList())) {
                    for (DisplayAttribute attributeBean : attribute.getDisplayAttributeList()) {
                        CourseHelper.bindAttribute(mLlCourseAttribute, R.layout.item_dialog_course_attribute, attributeBean.getLabel(), attributeBean.getName());
                    }
                }
            }
        }
        // The bonus section is shown only for a non-empty bonus list, which showSingleView also
        // needs because it reads element 0.
        if (item == null || item.getBonusItemVoList() == null || item.getBonusItemVoList().isEmpty()) {
            tvAllowanceTip.setVisibility(View.GONE);
            llAllowance.setVisibility(View.GONE);
        } else {
            tvAllowanceTip.setVisibility(View.VISIBLE);
            llAllowance.setVisibility(View.VISIBLE);
            showSingleView(item.getBonusItemVoList());
        }
    }

    /**
     * The order matters: mCourseHelper must exist before the first tab is shown. With an empty
     * group list, index 0 is greater than size - 1 = -1, so no list is shown.
     */
    private void initView() {
        initCourseIndicator();
        setCurrentCourseIndicator(0);
    }

    /**
     * Redraws each cached list so that isItemSelected is checked again against the new
     * mCourseBean. Tabs not yet opened are built later and already see the current selection.
     */
    private void notifyAllFilter() {
        if (mFilterViewMap.isEmpty()) {
            return;
        }
        Set<Map.Entry<Integer, IFilterView>> entries = mFilterViewMap.entrySet();
        for (Map.Entry<Integer, IFilterView> entry : entries) {
            entry.getValue().getFilterAdapter().notifyDataSetChange();
        }
    }

    private void setCurrentCourseIndicator(int index) {
        // Only the upper bound is checked; callers pass indicator positions, which start at 0.
        if (index > mAllCourseGroupList.size() - 1) {
            return;
        }
        IFilterView iFilterView = mFilterViewMap.get(index);
        if (iFilterView == null) {
            iFilterView = getFilterView(index);
            mFilterViewMap.put(index, iFilterView);
        }
        mCourseHelper.handlePageSelected(index);
        View filterView = iFilterView.getFilterView(mContext);
        rvCourseList.removeAllViews();
        // A group with no items shows the empty-state layout instead of the flow view.
        if (iFilterView.getFilterAdapter().getCount() > 0) {
            rvCourseList.addView(filterView);
        } else {
            View allowanceItemView = LayoutInflater.from(mContext).inflate(R.layout.layout_store_course_dialog_empty, null);
            rvCourseList.addView(allowanceItemView);
        }
    }

    /**
     * The window is made transparent, full-screen and bottom-anchored with no decor padding.
     * setContentView must come before ButterKnife.bind so the bound ids can be found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置窗口样式
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.Animation_Bottom_Coupons);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_course_list);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The sign button does nothing while no listener is registered, not even the prompt toast.
     * With a listener set, a missing selection shows a toast and keeps the dialog open. The mask
     * view only dismisses.
     */
    @OnClick({R.id.tv_course_sign, R.id.mask})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_course_sign) {
            if (mListener != null) {
                if (mCourseBean != null) {
                    mListener.onClick(mCourseBean);
                    dismiss();
                } else {
                    ToastHelper.showToast("\u8bf7\u9009\u62e9\u62a5\u540d\u8bfe\u7a0b");
                }
            }
        } else if (view.getId() == R.id.mask) {
            dismiss();
        }
    }

    public void setOnclickListener(OnClickListener onclickListener) {
        this.mListener = onclickListener;
    }

    /**
     * Receives the selected course when the sign button is pressed with a selection present.
     */
    public interface OnClickListener {
        void onClick(SimpleCourseProductModel item);
    }


    /**
     * Expanded bonus view with one row per bonus and content capped at two lines. Only the last
     * row shows the up arrow, which collapses the view back through showSingleView.
     */
    private void showMultiView(final List<BonusItemVoList> allowanceBeanList) {
        // 清空显示内容
        if (llAllowance.getChildCount() > 0) {
            llAllowance.removeAllViews();
        }

        for (int i = 0; i < allowanceBeanList.size(); i++) {
            View allowanceItemView = LayoutInflater.from(mContext).inflate(R.layout.allowance_item_layout, null);
            LinearLayout llItem = (LinearLayout) allowanceItemView;
            TextView tvType = allowanceItemView.findViewById(R.id.tv_allowance_type);
            TextView tvContent = allowanceItemView.findViewById(R.id.tv_allowance_text);
            tvContent.setMaxLines(2);
            tvContent.setEllipsize(TextUtils.TruncateAt.END);

            ImageView ivSignal = allowanceItemView.findViewById(R.id.iv_allowance_more);
            tvType.setText(allowanceBeanList.get(i).getTitle());
            tvContent.setText(allowanceBeanList.get(i).getContent());

            if (i + 1 == allowanceBeanList.size()) {
                ivSignal.setVisibility(View.VISIBLE);
                ivSignal.setImageResource(R.mipmap.icon_base_arrow_up);
                ivSignal.setOnClickListener(v -> {
                    showSingleView(allowanceBeanList);
                });
            } else {
                ivSignal.setVisibility(View.GONE);
            }
            llAllowance.addView(llItem);
        }
    }

    /**
     * Collapsed bonus view that shows only the first bonus. Its arrow expands to showMultiView
     * with the same list, so the two methods toggle each other. The list must be non-empty.
     */
    private void showSingleView(final List<BonusItemVoList> allowanceBeanList) {
        // 清空显示内容
        if (llAllowance.getChildCount() > 0) {
            llAllowance.removeAllViews();
        }
        View allowanceItemView = LayoutInflater.from(mContext).inflate(R.layout.allowance_item_layout, null);
        LinearLayout llItem = (LinearLayout) allowanceItemView;
        TextView tvType = allowanceItemView.findViewById(R.id.tv_allowance_type);
        TextView tvContent = allowanceItemView.findViewById(R.id.tv_allowance_text);
        ImageView ivSignal = allowanceItemView.findViewById(R.id.iv_allowance_more);
        ivSignal.setOnClickListener(v -> {
            showMultiView(allowanceBeanList);
        });
        tvType.setText(allowanceBeanList.get(0).getTitle());
        tvContent.setText(allowanceBeanList.get(0).getContent());
        ivSignal.setVisibility(View.VISIBLE);
        llAllowance.addView(llItem);
    }

}
