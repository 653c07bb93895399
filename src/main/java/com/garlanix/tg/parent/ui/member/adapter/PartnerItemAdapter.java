/*
 * Shows region entries as rows of text and passes the tapped row's region values to an optional
 * listener. The adapter keeps the caller's list reference, so item count and binding read that
 * list directly, and the list must not be null. onCreateViewHolder inflates item_area rows, whose
 * holder binds txt_area through ButterKnife. onBindViewHolder fills in the name and adds a click
 * handler only if a listener is already set at bind time.
 */
package com.garlanix.tg.parent.ui.member.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.common.tools.region.model.RegionEntity;
import com.garlanix.tg.parent.R;

import java.util.List;

/**
 * 业务类：地区选择
 */
public class PartnerItemAdapter extends RecyclerView.Adapter<PartnerItemAdapter.SchoolAreaItemViewHolder> {


    private List<RegionEntity> regionList;

    public PartnerItemAdapter(List<RegionEntity> data) {
        this.regionList = data;
    }

    @Override
    public int getItemCount() {
        return regionList.size();
    }

    @Override
    public void onBindViewHolder(final SchoolAreaItemViewHolder holder, final int position) {
        holder.txtArea.setText(regionList.get(position).getName());


        if (mListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The handler reads the list at the captured position when the row is tapped, so
                // it reports whatever entry is at that index at that moment.
                mListener.onItemClick(regionList.get(position).getId(), regionList.get(position).getPId(), regionList.get(position).getType(), regionList.get(position).getName());
            });
        }
    }

    @Override
    public SchoolAreaItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SchoolAreaItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_area, viewGroup, false));
    }

    /*****
     * 设置点击事件
     */
    private PartnerItemAdapter.OnItemClickListener mListener;

    public interface OnItemClickListener {
        /**
         * Called with a region's id, getPId value, type and name, in that order.
         */
        void onItemClick(int pjHomeworkID, int supervisonHomeworkID, int statusType, String homeworkStatus);

    }

    public void setOnItemClickListener(PartnerItemAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 地区 item
     */
    class SchoolAreaItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_area)
        TextView txtArea;


        public SchoolAreaItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
