/*
 * Course-content column of the filter panel: the inherited check logic calls onChecked with the
 * content list, and this forwards it to OnClicks.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.content.Context;

import com.garlanix.tg.parent.ui.home.bean.ContentListBean;

import java.util.List;

/**
 * Course-content options of the course filter panel.
 */
public class RvCourseRelatedContentAdapter extends RvFilterCheckAdapter<ContentListBean> {

    private OnClicks onClicks;

    public RvCourseRelatedContentAdapter(List<ContentListBean> contentListBeans, Context context) {
        super(contentListBeans, context);
    }

    public void setOnClicks(OnClicks onClicks) {
        this.onClicks = onClicks;
    }

    @Override
    protected void onChecked(List<ContentListBean> contentListBeans) {
        // When no listener has been set, the checked list goes nowhere.
        if (onClicks != null) {
            onClicks.setText(contentListBeans);
        }
    }

    public interface OnClicks {
        void setText(List<ContentListBean> contentListBeans);
    }
}
