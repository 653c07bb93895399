/*
 * Shows product titles with a check image and keeps a single selection. The selection is stored in
 * each item's check flag, not in the adapter, so whoever holds the list can read the chosen
 * product from it.
 */
package com.garlanix.tg.parent.ui.course_in_progress.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseInProgressDetailBean;

import java.util.List;

/**
 * The products of a multi-specification renewal; one can be checked at a time.
 */
public class RvMultiAdapter extends RecyclerView.Adapter<RvMultiAdapter.ViewHolder> {

    private Context context;
    private List<CourseInProgressDetailBean.CourseProductList> mList;

    public RvMultiAdapter(Context context, List<CourseInProgressDetailBean.CourseProductList> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_multi_specification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The check image reflects the item's own flag. Before any tap, the list is shown with
        // whatever flags it came with, even several checked.
        CourseInProgressDetailBean.CourseProductList item = mList.get(position);
        holder.tvProductTitle.setText(item.getProductTitle());
        // setSelected switches the image's selected drawable state, which draws the checked look.
        holder.imgCheck.setSelected(item.isCheck());
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time, since the row may have moved. If it is -1 (NO_POSITION), the loop
            // unchecks every item.
            int checked = holder.getAdapterPosition();
            // Sets true only at the tapped index and false elsewhere. After a tap on row 2 of 4,
            // the flags are false, false, true, false.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCheck(i == checked);
            }
            // Full refresh so every row's check image matches the new flags.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductTitle;
        ImageView imgCheck;

        ViewHolder(View itemView) {
            super(itemView);
            tvProductTitle = itemView.findViewById(R.id.tv_product_title);
            imgCheck = itemView.findViewById(R.id.img_check);
        }
    }
}
