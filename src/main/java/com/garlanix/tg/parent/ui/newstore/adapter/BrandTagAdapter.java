/*
 * Shows brand names as a row of tag chips, with one highlighted chip whose index is held in mTag.
 * A tap on a different chip moves mTag, rebinds every row so the old and new chips swap styles,
 * and then reports the new index and name to the TagListener set by the owner.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.ui.newstore.bean.BrandBean;

import java.util.List;

public class BrandTagAdapter extends RecyclerView.Adapter<BrandTagAdapter.BrandTagHolder> {

    private List<BrandBean.BrandVoListBean> mList;
    /**
     * Index of the highlighted chip. The constructor's position argument sets the first one.
     */
    private int mTag = 0;
    private TagListener mTagListener;

    public BrandTagAdapter(List<BrandBean.BrandVoListBean> data, int position) {
        this.mList = data;
        mTag = position;

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setTagListener(TagListener tagListener) {
        this.mTagListener = tagListener;
    }

    /**
     * Each bind installs a fresh click listener that captures this position. A tap calls
     * notifyDataSetChanged, which rebinds every row, so each captured index stays current after a
     * selection change.
     */
    @Override
    public void onBindViewHolder(@NonNull BrandTagHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tvTag.setText(mList.get(position).getName());

        holder.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while no listener is set and on the chip that is already
                // selected. Example: mTag is 0 and chip 2 is tapped, so mTag becomes 2, chip 2
                // redraws as filter_yes, chip 0 as filter_no, and the listener receives 2 and chip
                // 2's name.
                if (mTagListener != null && mTag != position) {
                    mTag = position;
                    notifyDataSetChanged();
                    mTagListener.onClick(position, mList.get(position).getName());
                }
            }
        });
        // Both branches set the background and the text colour, so a recycled holder always drops
        // the other state's style.
        if (mTag == position) {
            holder.tvTag.setBackgroundResource(R.drawable.shape_radius_15_filter_yes);
            holder.tvTag.setTextColor(BaseApplication.appContext.getResources().getColor(R.color.color_filer_yes));
        } else {
            holder.tvTag.setBackgroundResource(R.drawable.shape_radius_15_filter_no);
            holder.tvTag.setTextColor(BaseApplication.appContext.getResources().getColor(R.color.color_filer_no));
        }
    }


    @NonNull
    @Override
    public BrandTagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrandTagHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_education_brand_tag, parent, false));
    }

    public static class BrandTagHolder extends RecyclerView.ViewHolder {
        private TextView tvTag;

        public BrandTagHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }

    public interface TagListener {
        void onClick(int position, String name);
    }
}
