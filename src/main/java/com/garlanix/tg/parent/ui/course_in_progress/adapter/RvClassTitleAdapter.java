/*
 * Lists course names, drawing the row at checkIndex orange (#FF8A00) and the others dark grey
 * (#333333). A tap moves checkIndex to the tapped row, redraws every row so both the old and new
 * highlight update, then reports the index to the OnClicks listener if one is set.
 */
package com.garlanix.tg.parent.ui.course_in_progress.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseInProgressDetailBean;

import java.util.List;

/**
 * Course names of a class to pick from; the checked one is highlighted.
 */
public class RvClassTitleAdapter extends RecyclerView.Adapter<RvClassTitleAdapter.ViewHolder> {

    /**
     * Held by reference, not copied. A null list gives zero rows.
     */
    private List<CourseInProgressDetailBean.CourseList> mList;
    private Context context;
    /**
     * Not checked against the list size. A value outside the rows highlights none of them.
     */
    private int checkIndex;
    private OnClicks onClicks;

    public RvClassTitleAdapter(List<CourseInProgressDetailBean.CourseList> mList, Context context, int checkIndex) {
        this.mList = mList;
        this.context = context;
        this.checkIndex = checkIndex;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_class_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvClassTitle.setText(mList.get(position).getCourseName());
        // The color depends only on whether this position equals checkIndex, so a row becomes grey
        // again when it is rebound.
        holder.tvClassTitle.setTextColor(position == checkIndex ? Color.parseColor("#FF8A00") : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time, since the row may have moved after binding. It is -1
            // (NO_POSITION) if the row is being removed, which leaves nothing highlighted and
            // passes -1 to the listener.
            checkIndex = holder.getAdapterPosition();
            // A full refresh is needed because the previously highlighted row also has to be
            // rebound in grey.
            notifyDataSetChanged();
            if (onClicks != null) {
                onClicks.onClick(checkIndex);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Optional. Without a listener, a tap still moves the highlight.
     */
    public void setOnClicks(OnClicks onClicks) {
        this.onClicks = onClicks;
    }

    public interface OnClicks {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvClassTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvClassTitle = itemView.findViewById(R.id.tv_class_title);
        }
    }
}
