/*
 * Lists region entries by name and reports a tapped entry's id, parent id, type and name to an
 * OnItemClickListener. The adapter keeps the caller's list as given, and getItemCount and binding
 * read it directly. It has no method to replace the list or to announce changes to it.
 */
package com.garlanix.tg.parent.ui.child.adapter;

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

public class SchoolAreaItemAdapter extends RecyclerView.Adapter<SchoolAreaItemAdapter.SchoolAreaItemViewHolder> {

    /**
     * The list is held by reference, not copied, so changes the caller makes to it show up on the
     * next bind.
     */
    private List<RegionEntity> regionList;

    private OnItemClickListener mListener;

    public SchoolAreaItemAdapter(List<RegionEntity> list) {
        this.regionList = list;
    }

    @Override
    public int getItemCount() {
        return regionList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(final SchoolAreaItemViewHolder holder, final int position) {

        holder.txtArea.setText(regionList.get(position).getName());


        // The listener is attached only if it was set before binding. The lambda keeps the
        // bind-time position and looks the row up again at tap time, so it reads whichever entry
        // sits at that index when tapped.
        if (mListener != null) {
            holder.itemView.setOnClickListener(view -> {
                mListener.onItemClick(regionList.get(position).getId(), regionList.get(position).getPId(), regionList.get(position).getType(), regionList.get(position).getName());
            });
        }
    }

    @Override
    public SchoolAreaItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_area, viewGroup, false);
        return new SchoolAreaItemViewHolder(view);
    }

    class SchoolAreaItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_area)
        TextView txtArea;//地区名称

        public SchoolAreaItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * item点击回调
     */
    public interface OnItemClickListener {
        void onItemClick(int id, int pId, int type, String name);
    }
}
