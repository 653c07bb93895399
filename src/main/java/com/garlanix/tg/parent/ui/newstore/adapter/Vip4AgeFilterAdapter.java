/*
 * Shows age tags as single-choice filter chips within one filter group and reports each choice to
 * a Vip4FilterListener. The inherited mTag holds the selected position, or -1 for none; the
 * constructor preselects the first chip only for group 0. A tap toggles that chip. It passes the
 * group index, the type given in setFilterListener, the tag name and a TagBean of name and id, or
 * an empty name and a null bean when the chip is deselected.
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

public class Vip4AgeFilterAdapter extends CommonAdapter<Vip4FilterHolder> {
    private List<Vip4Bean.TagVoListBean.AgeTagBean.AgeDetailTagVoBean.AgeTypeJsonBean> mList;
    private Vip4FilterListener filterListener;
    /**
     * This value is passed back unchanged with every click and is set only through
     * setFilterListener.
     */
    private int mType;
    /**
     * Index of this filter group, given at construction and reported as the listener's first
     * argument.
     */
    private int mPositon;

    public Vip4AgeFilterAdapter(List<Vip4Bean.TagVoListBean.AgeTagBean.AgeDetailTagVoBean.AgeTypeJsonBean> list, int position) {
        mList = list;
        mPositon = position;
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
                // With no listener set, a tap changes nothing, not even the selection.
                if (filterListener != null) {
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

        // Colours come from mTag at bind time, so a new selection shows once the rows are bound
        // again.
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
