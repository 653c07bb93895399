/*
 * Shows one row per teacher with name and phone. Each row's call text hands that teacher's phone
 * to CallPhoneUtils.callPhone with the adapter's context.
 */
package com.garlanix.tg.parent.ui.course_in_progress.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.CallPhoneUtils;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseInProgressDetailBean;

import java.util.List;

/**
 * The teachers of a class with their phone numbers; tapping call dials the number.
 */
public class RvContactTeacherAdapter extends RecyclerView.Adapter<RvContactTeacherAdapter.ViewHolder> {

    /**
     * A null list gives zero rows. The list is read by reference, so outside changes show only
     * after a notify call.
     */
    private List<CourseInProgressDetailBean.TeacherInfo> mList;
    private Context context;

    public RvContactTeacherAdapter(List<CourseInProgressDetailBean.TeacherInfo> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contact_teacher, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured by the click lambda below. Because the listener is set again on every bind, a
        // recycled row always dials the teacher it currently shows.
        CourseInProgressDetailBean.TeacherInfo item = mList.get(position);
        holder.tvTeacherName.setText(item.getTeacherName());
        holder.tvTeacherPhone.setText(item.getTeacherPhone());
        // Only the call text is clickable. Tapping elsewhere in the row does nothing.
        holder.tvCall.setOnClickListener(v -> CallPhoneUtils.callPhone(context, item.getTeacherPhone()));
    }

    @Override
    public int getItemCount() {
        // Null-safe count. onBindViewHolder is only reached when this is above zero.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTeacherName;
        TextView tvTeacherPhone;
        TextView tvCall;

        ViewHolder(View itemView) {
            super(itemView);
            tvTeacherName = itemView.findViewById(R.id.tv_teacher_name);
            tvTeacherPhone = itemView.findViewById(R.id.tv_teacher_phone);
            tvCall = itemView.findViewById(R.id.tv_call);
        }
    }
}
