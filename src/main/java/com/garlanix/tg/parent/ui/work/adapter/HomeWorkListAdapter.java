/*
 * Renders one student homework entry per row with its title, the student's name, the creation
 * time, the completion status and a marker dot. The getItemViewType and onCreateViewHolder
 * overrides only call the base. clear empties the list in place.
 */
package com.garlanix.tg.parent.ui.work.adapter;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.blankj.utilcode.util.TimeUtils;
import com.garlanix.tg.parent.ui.work.model.StudentHomeworkItemList;

public class HomeWorkListAdapter extends MyBaseQuickAdapter<StudentHomeworkItemList> {
    public HomeWorkListAdapter() {
        super(R.layout.home_work_list_item_layout, null);
    }

    @Override
    public void clear() {
        getData().clear();
        removeAllFooterView();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public MyBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);

    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, StudentHomeworkItemList item) {
        // Creation time is read as epoch milliseconds and formatted to the second. A completion
        // status of 2 shows the submitted label in blue; any other value, including 0, shows
        // unfinished in red. The dot is visible only when the approval check status equals exactly
        // 1.
        helper.setText(R.id.tv_home_work_title, item.getHomeworkModel().getTitle())
                .setText(R.id.tv_home_work_student, item.getStudentName() + "的作业")
                .setText(R.id.tv_home_work_time, TimeUtils.millis2String(Long.valueOf(item.getCreatedTime()), "yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.tv_home_work_status, item.getCompletionStatus() == 2 ? "已提交" : "未完成")
                .setTextColor(R.id.tv_home_work_status, Color.parseColor(item.getCompletionStatus() == 2 ? "#01A1ED" : "#E81717"))
                .setVisible(R.id.view_dot, item.getApprovalCheckStatus() == 1);

    }
}
