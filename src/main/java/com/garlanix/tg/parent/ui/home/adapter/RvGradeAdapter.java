/*
 * Grade column of the course filter panel: the inherited check logic calls onChecked with the
 * grade list, and this passes it to OnClicks.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.content.Context;

import com.garlanix.tg.parent.ui.home.bean.AgeTypeListBean;

import java.util.List;

/**
 * Grade options of the course filter panel.
 */
public class RvGradeAdapter extends RvFilterCheckAdapter<AgeTypeListBean> {

    private OnClicks onClicks;

    public RvGradeAdapter(List<AgeTypeListBean> ageTypeListBeans, Context context) {
        super(ageTypeListBeans, context);
    }

    public void setOnClicks(OnClicks onClicks) {
        this.onClicks = onClicks;
    }

    @Override
    protected void onChecked(List<AgeTypeListBean> ageTypeListBeans) {
        // With no listener set, the checked grades are not reported.
        if (onClicks != null) {
            onClicks.setText(ageTypeListBeans);
        }
    }

    public interface OnClicks {
        void setText(List<AgeTypeListBean> ageTypeListBeans);
    }
}
