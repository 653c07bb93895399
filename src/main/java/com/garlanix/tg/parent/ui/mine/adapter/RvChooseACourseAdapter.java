/*
 * Turns ChooseACourseBean entries into course rows in a RecyclerView, one row per list element.
 * Each row shows the title, the child's name joined to the semester, and one line of lesson
 * counts. The adapter keeps only the list and the context used to inflate rows, and it has no
 * setter. The caller therefore owns the list contents and the size that getItemCount reports.
 */
package com.garlanix.tg.parent.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.mine.bean.ChooseACourseBean;

import java.util.List;

/**
 * Rows of the chosen courses: title, child and semester, and the lesson counts. Shows the list it
 * was given, so changes to that list appear after notifyDataSetChanged.
 */
public class RvChooseACourseAdapter extends RecyclerView.Adapter<RvChooseACourseAdapter.ViewHolder> {

    private final List<ChooseACourseBean> mList;
    private final Context mContext;

    public RvChooseACourseAdapter(List<ChooseACourseBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choose_a_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChooseACourseBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // Two spaces separate the name from the semester. Because this is string concatenation, a
        // null from either getter prints as the text null.
        holder.tvChild.setText(bean.getChildName() + "  " + bean.getSemester());
        // The three %s slots take the done, leave and suspended counts in that order. For example,
        // counts of 12, 1 and 0 give 已上12节 请假1节 停课0节. %s accepts any type, so a null count shows
        // as null.
        holder.tvCount.setText(String.format("已上%s节 请假%s节 停课%s节", bean.getDoneTimetableCount(),
                bean.getLeaveTimetableCount(), bean.getSuspendedTimetableCount()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvChild;
        final TextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvChild = itemView.findViewById(R.id.tv_child_name);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }
}
