/*
 * Bottom sheet for choosing which meals are included, backed by one FoodBean per meal name from
 * FoodType and a FoodSelectorAdapter. The constructor builds the list, applies the enterprise
 * setting to each meal's enable flag and inflates the view once; showSelector then opens the popup
 * and preselects the meals named in a plus-separated string. Confirming joins the selected meal
 * names with plus signs and hands that string to the listener, so the same format goes both ways.
 */
package com.garlanix.tg.parent.ui.home.component;

import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowFactory;
import com.garlanix.tg.parent.enums.FoodType;
import com.garlanix.tg.parent.ui.course.bean.EntSettingBean;
import com.garlanix.tg.parent.ui.home.adapter.FoodSelectorAdapter;
import com.garlanix.tg.parent.ui.home.model.FoodBean;

import java.util.ArrayList;
import java.util.List;

public class FoodSelectorPopupWindow implements View.OnClickListener {
    private Activity mContext;
    private PopupWindow mPopupWindow;
    private View mView;
    private TextView mTitle;
    private RecyclerView mRecyclerView;
    private FoodSelectorAdapter mFoodAdapter;
    private List<FoodBean> mFoodBeanList;
    private EntSettingBean setting;

    /**
     * This constructor leaves mCareType at its default of 0 and setting null, so no enable flag is
     * taken from a setting.
     */
    public FoodSelectorPopupWindow(Activity context) {
        this.mContext = context;
        initDataAndView();
    }

    private OnSelectedListener mListener;

    private int mCareType;

    public FoodSelectorPopupWindow(Activity mContext, int mCareType) {
        this(mContext, mCareType, null);
    }

    /**
     * 带餐种类以及企业是否支持
     *
     * @param mContext
     * @param mCareType
     * @param setting
     */
    public FoodSelectorPopupWindow(Activity mContext, int mCareType, EntSettingBean setting) {
        this.mContext = mContext;
        this.mCareType = mCareType;
        this.setting = setting;
        initDataAndView();
    }

    private void initDataAndView() {
        mFoodBeanList = new ArrayList<>();
        String[] foods = FoodType.getAllFoods();
        for (String food : foods) {
            mFoodBeanList.add(new FoodBean(food, false));
        }
        // Indexes 0, 1 and 2 are treated as breakfast, lunch and dinner, so FoodType must list at
        // least three meals in that order; a meal is enabled only when its setting value is above
        // zero.
        if (setting != null) {
            if (setting.getBreakfast() > 0f) {
                mFoodBeanList.get(0).setEnable(true);
            } else {
                mFoodBeanList.get(0).setEnable(false);
            }
            if (setting.getLunch() > 0f) {
                mFoodBeanList.get(1).setEnable(true);
            } else {
                mFoodBeanList.get(1).setEnable(false);
            }
            if (setting.getDinner() > 0f) {
                mFoodBeanList.get(2).setEnable(true);
            } else {
                mFoodBeanList.get(2).setEnable(false);
            }
        }
        // The view is built once here and reused by every showSelector call.
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_selector, null);
        mTitle = (TextView) mView.findViewById(R.id.txt_title);
        mView.findViewById(R.id.txt_cancel).setOnClickListener(this);
        mView.findViewById(R.id.txt_ensure).setOnClickListener(this);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view_selector);
        mTitle.setText("含餐种类");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mFoodAdapter = new FoodSelectorAdapter(mFoodBeanList, mCareType);
        mRecyclerView.setAdapter(mFoodAdapter);
    }

    /**
     * 显示
     *
     * @param content
     */
    public void showSelector(String content) {
        mPopupWindow = PopupWindowFactory.getCommonPopupWindow(mContext, mView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // split takes a regex, so the plus is escaped; empty content gives one empty element,
        // which the check below skips.
        String[] items = content.split("\\+");
        if (null != items[0] && !"".equals(items[0])) {
            for (int i = 0; i < items.length; i++) {
                for (int j = 0; j < mFoodBeanList.size(); j++) {
                    // Matching is by substring, so one part can mark several meals whose names
                    // contain it. Earlier selections are never cleared here, so a repeat call only
                    // adds to them.
                    if (mFoodBeanList.get(j).getType().contains(items[i])) {
                        mFoodBeanList.get(j).setSelected(true);
                    }
                }
            }
        }
        // Needed because the flags were changed directly in the list, behind the adapter's back.
        mFoodAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel:
                PopupWindowFactory.closePopupWindow(mPopupWindow);
                break;
            case R.id.txt_ensure:
                // This is the same list built above, so it holds the toggles made in the rows.
                List<FoodBean> items = mFoodAdapter.foodBeanList;
                PopupWindowFactory.closePopupWindow(mPopupWindow);
                if (null != mListener) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            sb.append(items.get(i).getType());
                            sb.append("+");
                        }
                    }
                    // Drops the trailing plus, so selected meals A and B give A+B; with nothing
                    // selected the listener gets an empty string.
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    // The position argument is always 0 here.
                    mListener.onSelected(0, sb.toString());
                }
                break;
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.mListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(int position, String content);
    }

}
