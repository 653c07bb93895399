/*
 * Shows ChildInfo rows for picking a child and reports the tapped row's position and child id.
 * setData copies a non-empty list into the adapter's own list and rebinds all rows.
 * onBindViewHolder fills in the name, id number and school name, and attaches the click listener,
 * if one is set, to the whole row.
 */
package com.garlanix.tg.parent.ui.child.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.FormatUtils;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择孩子adapter
 */
public class SelectChildAdapter extends RecyclerView.Adapter<SelectChildAdapter.ChildInfoViewHolder> {
    /**
     * The list starts empty, so getItemCount is 0 until setData is given a non-empty list.
     */
    private List<ChildInfo> items = new ArrayList<>();

    private OnItemClickListener mListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<ChildInfo> getItems() {
        return items;
    }

    /**
     * 设置Data数据
     *
     * @param list
     */
    public void setData(List<ChildInfo> list) {
        // An empty or null list returns early, leaving the rows already shown unchanged rather
        // than clearing them.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 设置item点击事件
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(final ChildInfoViewHolder holder, final int position) {
        final ChildInfo info = items.get(position);
        holder.childName.setText(info.getName());

        // Setting blank text for a missing id number also overwrites text left over from a
        // recycled holder.
        if (TextUtils.isEmpty(info.getId_card())) {
            holder.idCard.setText("");
        } else {
            holder.idCard.setText(FormatUtils.maskMiddle(info.getId_card()));
        }

        holder.schoolName.setText(info.getSchool_name());


        if (mListener != null) {
            holder.itemView.setOnClickListener(view -> {
                // The position comes from getLayoutPosition at tap time, while the id comes from
                // the ChildInfo captured at bind time.
                mListener.onItemClick(holder.getLayoutPosition(), info.getId());
            });
        }
    }

    @Override
    public ChildInfoViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_child, viewGroup, false);
        return new ChildInfoViewHolder(view);
    }

    public static class ChildInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_child_name)
        TextView childName;//宝贝的名字
        @BindView(R.id.txt_id_card)
        TextView idCard;//身份证号码
        @BindView(R.id.txt_school_name)
        TextView schoolName;//学校名字


        public ChildInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * item点击回调
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Long childId);
    }
}
