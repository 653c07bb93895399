/*
 * Builds a filter panel with three switchable sections (age, course content and brand), each a
 * vertical stack of rows that show a label and a RecyclerView of chips. setData fills each section
 * through its own builder, which puts an "全部" (all) entry with id -1 before the real options and
 * inflates one row per group. Each builder registers this view as the filter listener on its
 * adapters and stores those adapters as one group in mBaseAdapterList. A chip click comes back
 * through onClick, which refreshes the clicked row's adapter, clears the other rows in that group,
 * and forwards the bean to the choose listener. showView then picks which section is visible.
 */
package com.garlanix.tg.parent.ui.newstore.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.DensityUtils;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.newstore.adapter.CommonAdapter;
import com.garlanix.tg.parent.ui.newstore.adapter.Vip4AgeFilterAdapter;
import com.garlanix.tg.parent.ui.newstore.adapter.Vip4BrandFilterAdapter;
import com.garlanix.tg.parent.ui.newstore.adapter.Vip4CurseFilterAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.TagBean;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4Bean;
import com.garlanix.tg.parent.ui.newstore.contract.Vip4FilterChooseListener;
import com.garlanix.tg.parent.ui.newstore.contract.Vip4FilterListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the Vip4FilterListener for every adapter it creates, so chip clicks from all three
 * sections arrive at this one onClick.
 */
public class CommonFilterDataView extends LinearLayout implements Vip4FilterListener {
    private LinearLayout mLlTag;
    private LinearLayout mLlTag2;
    private LinearLayout mLlTag3;
    /**
     * Top margin in pixels for the first row of each section, set from 10dp in the constructor.
     */
    private int mTopHeight;
    private Context mContext;
    private View mRootView;
    /**
     * Section containers indexed by type: 0 is age, 1 is course content, 2 is brand, matching the
     * type passed to each builder and to setChooseListener's callback.
     */
    private LinearLayout[] mLlArray;
    private Vip4FilterChooseListener listener;
    /**
     * One inner list per section built by setData, in build order, holding that section's row
     * adapters in row order.
     */
    private List<List<CommonAdapter>> mBaseAdapterList;

    public CommonFilterDataView(Context context) {
        super(context);
    }

    /**
     * Inflates layout_filter, adds it as the only child, and creates mLlArray and
     * mBaseAdapterList, which the builders, onClick and showView all index.
     */
    public CommonFilterDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_filter, this, false);
        mLlTag = (LinearLayout) mRootView.findViewById(R.id.ll_tag);
        mLlTag2 = (LinearLayout) mRootView.findViewById(R.id.ll_tag2);
        mLlTag3 = (LinearLayout) mRootView.findViewById(R.id.ll_tag3);
        mLlArray = new LinearLayout[]{mLlTag, mLlTag2, mLlTag3};
        mTopHeight = DensityUtils.dpToPx(10.0F);
        addView(mRootView);
        mBaseAdapterList = new ArrayList<>();
    }

    public CommonFilterDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inserts the "all" row at index 0 of the caller's list, so the passed list itself grows by
     * one; with two age groups the section gets three rows, with adapter indices 0 to 2.
     */
    private void addFilerViewAge(int type, List<Vip4Bean.TagVoListBean.AgeTagBean.AgeDetailTagVoBean> beanList) {
        List<CommonAdapter> list = new ArrayList<>();
        List<Vip4Bean.TagVoListBean.AgeTagBean.AgeDetailTagVoBean.AgeTypeJsonBean> temp=new ArrayList<>();
        Vip4Bean.TagVoListBean.AgeTagBean.AgeDetailTagVoBean.AgeTypeJsonBean defaultBean=new Vip4Bean.TagVoListBean.AgeTagBean.AgeDetailTagVoBean.AgeTypeJsonBean();
        defaultBean.setName("全部");
        defaultBean.setId(-1);
        temp.add(defaultBean);
        Vip4Bean.TagVoListBean.AgeTagBean.AgeDetailTagVoBean bean=new Vip4Bean.TagVoListBean.AgeTagBean.AgeDetailTagVoBean();
        bean.setAgeTypeJson(temp);
        bean.setName("全部");
        beanList.add(0,bean);
        for (int i = 0; i < beanList.size(); i++) {
            View mFilterView = LayoutInflater.from(mContext).inflate(R.layout.layout_ll_filter, this, false);
            TextView tvName = (TextView) mFilterView.findViewById(R.id.tv_name);
            RecyclerView rvTag = (RecyclerView) mFilterView.findViewById(R.id.rv_tag);
            // The first row gets the rvTag layout params with a top margin of mTopHeight, and
            // those params are also set on the label. The name check below runs afterwards and
            // sets visibility again, so the inserted "all" row, whose name is set, ends up with
            // its label shown.
            if (i == 0) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rvTag.getLayoutParams();
                linearParams.topMargin = mTopHeight;
                tvName.setLayoutParams(linearParams);
                tvName.setVisibility(GONE);
            }
            if (TextUtils.isEmpty(beanList.get(i).getName())) {
                tvName.setVisibility(GONE);
            } else {
                tvName.setText(beanList.get(i).getName());
                tvName.setVisibility(VISIBLE);
            }
            rvTag.setLayoutManager(ChipsLayoutManager.newBuilder(mContext).setScrollingEnabled(false).build());
            // Each adapter gets its row index i along with its items, and type tells onClick which
            // section the click came from.
            Vip4AgeFilterAdapter adapter = new Vip4AgeFilterAdapter(beanList.get(i).getAgeTypeJson(), i);
            adapter.setFilterListener(this, type);
            rvTag.setAdapter(adapter);
            list.add(adapter);
            mLlArray[type].addView(mFilterView);
        }

        mBaseAdapterList.add(list);

    }

    /**
     * Unlike the age and course builders, it leaves the caller's list untouched and always makes
     * exactly two rows: row 0 holds only the "all" bean and row 1 holds the whole passed list.
     */
    private void addFilerViewBrand(int type, List<Vip4Bean.TagVoListBean.BrandTagBean.EducationBrandV2VosBean> beanList) {
        List<CommonAdapter> list = new ArrayList<>();
        Vip4Bean.TagVoListBean.BrandTagBean.EducationBrandV2VosBean bean=new Vip4Bean.TagVoListBean.BrandTagBean.EducationBrandV2VosBean();
        bean.setName("全部");
        bean.setId(-1);
        List<Vip4Bean.TagVoListBean.BrandTagBean.EducationBrandV2VosBean> temp=new ArrayList<>();
        temp.add(bean);
        List<List<Vip4Bean.TagVoListBean.BrandTagBean.EducationBrandV2VosBean>> beanGroups=new ArrayList<>();
        beanGroups.add(temp);
        beanGroups.add(beanList);
        for (int i = 0; i < beanGroups.size(); i++) {
            View mFilterView = LayoutInflater.from(mContext).inflate(R.layout.layout_ll_filter, this, false);
            TextView tvName = (TextView) mFilterView.findViewById(R.id.tv_name);
            RecyclerView rvTag = (RecyclerView) mFilterView.findViewById(R.id.rv_tag);
            if (i == 0) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rvTag.getLayoutParams();
                linearParams.topMargin = mTopHeight;
                tvName.setLayoutParams(linearParams);
            }
            // Brand rows never show a label, whatever the bean names are.
            tvName.setVisibility(GONE);
            rvTag.setLayoutManager(ChipsLayoutManager.newBuilder(mContext).setScrollingEnabled(false).build());
            Vip4BrandFilterAdapter adapter = new Vip4BrandFilterAdapter(beanGroups.get(i), i);
            adapter.setFilterListener(this, type);
            rvTag.setAdapter(adapter);
            list.add(adapter);
            mLlArray[type].addView(mFilterView);
        }
        mBaseAdapterList.add(list);


    }

    /**
     * Like the age builder, it inserts the "all" bean at index 0 of the caller's list. Its id is
     * the string "-1", and its single option is "全部", so the first row shows one "all" chip.
     */
    private void addFilerViewoCurse(int type, List<Vip4Bean.TagVoListBean.ContentTagBean.VpProductContentTypeJsonListBean> beanList) {
        List<CommonAdapter> list = new ArrayList<>();
        Vip4Bean.TagVoListBean.ContentTagBean.VpProductContentTypeJsonListBean bean=new Vip4Bean.TagVoListBean.ContentTagBean.VpProductContentTypeJsonListBean();
        bean.setName("全部");
        bean.setId("-1");
        List<String> optionList=new ArrayList<>();
        optionList.add("全部");
        bean.setOptionList(optionList);
        beanList.add(0,bean);
        for (int i = 0; i < beanList.size(); i++) {
            View mFilterView = LayoutInflater.from(mContext).inflate(R.layout.layout_ll_filter, this, false);
            TextView tvName = (TextView) mFilterView.findViewById(R.id.tv_name);
            RecyclerView rvTag = (RecyclerView) mFilterView.findViewById(R.id.rv_tag);
            if (i == 0) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rvTag.getLayoutParams();
                linearParams.topMargin = mTopHeight;
                tvName.setLayoutParams(linearParams);
            }
            if (TextUtils.isEmpty(beanList.get(i).getName())) {
                tvName.setVisibility(GONE);
            } else {
                tvName.setVisibility(VISIBLE);
                tvName.setText(beanList.get(i).getName());
            }
            rvTag.setLayoutManager(ChipsLayoutManager.newBuilder(mContext).setScrollingEnabled(false).build());
            // Chips here are the bean's option strings, not beans, so a row's chips come from
            // getOptionList.
            Vip4CurseFilterAdapter adapter = new Vip4CurseFilterAdapter(beanList.get(i).getOptionList(), i);
            adapter.setFilterListener(this, type);
            rvTag.setAdapter(adapter);
            list.add(adapter);
            mLlArray[type].addView(mFilterView);
        }

        mBaseAdapterList.add(list);


    }

    /**
     * Only removes the section's views; the adapter groups are reset for all sections at the start
     * of setData.
     */
    private void clearList(int type) {
        mLlArray[type].removeAllViews();
    }

    /**
     * Within the group whose index equals type, the adapter at index position is refreshed and
     * every other adapter in that group gets noChoose, so only one row keeps a selection. Groups
     * for other sections are left alone.
     */
    @Override
    public void onClick(int position, int type, String tag, TagBean bean) {
        for (int i = 0; i < mBaseAdapterList.size(); i++) {
            for (int j = 0; j < mBaseAdapterList.get(i).size(); j++) {
                if (i == type) {
                    if (j == position) {
                        mBaseAdapterList.get(i).get(j).notifyDataSetChanged();
                    } else {
                        mBaseAdapterList.get(i).get(j).noChoose();
                    }
                }
            }
        }
        // The bean goes into the argument slot for its section, with null in the other two; a type
        // outside 0 to 2 sends no callback. The listener is used without a null check, so
        // setChooseListener must be called before any click.
        switch (type) {
            case 0:
                listener.onClickFilter(bean, null, null, type);
                break;
            case 1:
                listener.onClickFilter(null, bean, null, type);
                break;
            case 2:
                listener.onClickFilter(null, null, bean, type);
                break;
        }

    }


    public void setChooseListener(Vip4FilterChooseListener vip4FilterChooseListener) {
        listener = vip4FilterChooseListener;
    }

    /**
     * Clears every stored adapter group, then rebuilds each section whose list is non-null, in the
     * order age, course and brand. A null list leaves that section's current rows on screen, but
     * their adapters are no longer in mBaseAdapterList.
     */
    public void setData(List<Vip4Bean.TagVoListBean.AgeTagBean.AgeDetailTagVoBean> leftLists,
                        List<Vip4Bean.TagVoListBean.ContentTagBean.VpProductContentTypeJsonListBean> centerLists,
                        List<Vip4Bean.TagVoListBean.BrandTagBean.EducationBrandV2VosBean> rightLists) {
        mBaseAdapterList.clear();
        if (leftLists != null) {
            clearList(0);
            addFilerViewAge(0, leftLists);
        }

        if (centerLists != null) {
            clearList(1);
            addFilerViewoCurse(1, centerLists);
        }

        if (rightLists != null) {
            clearList(2);
            addFilerViewBrand(2, rightLists);
        }

    }

    /**
     * Shows only the container at position and hides the rest; a position outside 0 to 2 hides all
     * three.
     */
    public void showView(int position) {
        for (int i = 0; i < mLlArray.length; i++) {
            if (i == position) {
                mLlArray[i].setVisibility(VISIBLE);
            } else {
                mLlArray[i].setVisibility(GONE);
            }
        }
    }
}
