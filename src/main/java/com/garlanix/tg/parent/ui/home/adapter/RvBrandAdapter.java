/*
 * Brand column of the course filter panel: the inherited check logic calls onChecked with the
 * brand list, and this hands it to the OnClicks listener.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.content.Context;

import com.garlanix.tg.parent.ui.home.bean.BrandListBean;

import java.util.List;

/**
 * Brand options of the course filter panel.
 */
public class RvBrandAdapter extends RvFilterCheckAdapter<BrandListBean> {

    private OnClicks onClicks;

    public RvBrandAdapter(List<BrandListBean> brandListBeans, Context context) {
        super(brandListBeans, context);
    }

    public void setOnClicks(OnClicks onClicks) {
        this.onClicks = onClicks;
    }

    @Override
    protected void onChecked(List<BrandListBean> brandListBeans) {
        // Without a listener the checked list is simply not reported.
        if (onClicks != null) {
            onClicks.setText(brandListBeans);
        }
    }

    public interface OnClicks {
        void setText(List<BrandListBean> brandListBeans);
    }
}
