/*
 * Shows brand tags from EducationBrandV2VosBean as single-choice filter chips for one filter group
 * and reports choices to a Vip4FilterListener. The inherited mTag holds the selected position, or
 * -1; only group 0 starts with its first chip selected. A tap on the selected chip clears it and
 * reports an empty name with a null bean. A tap on another chip selects it and reports its name
 * and a TagBean built from name and id, along with the group index and the type set in
 * setFilterListener.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.ui.newstore.bean.TagBean;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4Bean;
import com.garlanix.tg.parent.ui.newstore.contract.Vip4FilterHolder;
import com.garlanix.tg.parent.ui.newstore.contract.Vip4FilterListener;

import java.util.List;

public class Vip4BrandFilterAdapter extends CommonAdapter<Vip4FilterHolder> {

    private List<Vip4Bean.TagVoListBean.BrandTagBean.EducationBrandV2VosBean> mList;
    private Vip4FilterListener filterListener;
    private int mType;
    /**
     * Group index from the constructor, reported first in every listener call.
     */
    private int mPositon;

    public Vip4BrandFilterAdapter(List<Vip4Bean.TagVoListBean.BrandTagBean.EducationBrandV2VosBean> educationBrandV2VosBean, int position) {
        mList = educationBrandV2VosBean;
        mPositon = position;
        // Example: for group 0 the first brand is highlighted before any tap, though the listener
        // hears nothing until a tap.
        if (position == 0) {
            mTag = 0;
        } else {
            mTag = -1;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setFilterListener(Vip4FilterListener listener, int type) {
        this.filterListener = listener;
        this.mType = type;
    }

    @Override
    public void onBindViewHolder(@NonNull Vip4FilterHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.mTvTag.setText(mList.get(position).getName());
        holder.mTvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterListener != null) {
                    // Toggle rule: tapping the current selection clears it to -1, and tapping any
                    // other chip replaces it, so at most one chip is selected.
                    if (mTag == position) {
                        mTag = -1;
                        filterListener.onClick(mPositon, mType, "", null);
                    } else {
                        mTag = position;
                        TagBean bean = new TagBean(mList.get(position).getName(), mList.get(position).getId());
                        filterListener.onClick(mPositon, mType, mList.get(position).getName(), bean);
                    }
                }
            }
        });

        if (mTag == position) {
            holder.mTvTag.setBackgroundResource(R.drawable.shape_radius_15_filter_yes);
            holder.mTvTag.setTextColor(BaseApplication.appContext.getResources().getColor(R.color.color_filer_yes));
        } else {
            holder.mTvTag.setBackgroundResource(R.drawable.shape_radius_15_filter_no);
            holder.mTvTag.setTextColor(BaseApplication.appContext.getResources().getColor(R.color.color_filer_no));
        }
    }

    @NonNull
    @Override
    public Vip4FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vip4FilterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_label, parent, false));
    }
}
