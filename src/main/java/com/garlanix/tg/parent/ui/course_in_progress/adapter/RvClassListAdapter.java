/*
 * Shows timetable entries, one row per CourseTimetableBean.CourseInfo, and lets callers narrow the
 * rows by attendance status through getFilter. Two list references drive it: mSourceList holds
 * every entry, and mFilterList holds what is on screen and is what getItemCount and
 * onBindViewHolder read. The constructor points both at the caller's list. Filtering builds a
 * subset on the filter's worker thread, swaps it into mFilterList on the UI thread, then redraws
 * all rows. Each row's labels come from the entry's attendance, meal, course-count and class
 * status codes, and labelStatus decides whether the meal label shows at all.
 */
package com.garlanix.tg.parent.ui.course_in_progress.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseTimetableBean;

import java.util.ArrayList;
import java.util.List;

public class RvClassListAdapter extends RecyclerView.Adapter<RvClassListAdapter.ViewHolder> implements Filterable {


    /**
     * 列表数据源
     */
    private List<CourseTimetableBean.CourseInfo> mSourceList = new ArrayList<>();

    /**
     * 筛选后的数据
     */
    private List<CourseTimetableBean.CourseInfo> mFilterList = new ArrayList<>();
    private Context context;
    /**
     * Set once at construction; 1 hides the meal label on every row, and any other value shows it.
     */
    private int labelStatus;

    /**
     * Both fields receive the caller's list reference itself, not a copy, so until a filter runs
     * they are the same list.
     */
    public RvClassListAdapter(List<CourseTimetableBean.CourseInfo> mList, Context context, int labelStatus) {
        this.context = context;
        this.mSourceList=mList;
        mFilterList=mList;
        this.labelStatus = labelStatus;
    }

    /**
     * 创建检索器供外部调用
     */
    @Override
    public Filter getFilter() {
        // Each call returns a new Filter that always matches against mSourceList, so a later
        // filter starts from the full list again instead of narrowing the previous result.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String search = charSequence.toString();
                List<CourseTimetableBean.CourseInfo> result;

                // Empty text or "all" hands back the whole source list by reference, which undoes
                // any earlier filter.
                if (search.isEmpty() || search.equals("all")) {//列表数据源
                    // mFilterList itself is only set in publishResults, on the UI thread.
                    result = mSourceList;
                } else {//按考勤状态筛选

                    List<CourseTimetableBean.CourseInfo> filteredList = new ArrayList<>();
                    for (CourseTimetableBean.CourseInfo bean : mSourceList) {

                        // Matching uses the decimal text of the status. For example, search "-1"
                        // keeps entries whose attendanceStatus is -1, and "2" keeps those with 2.
                        // Text that is no such number keeps nothing and yields an empty list.
                        if ((bean.getAttendanceStatus() + "").equals(search)) {
                            filteredList.add(bean);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the reference and redrawing here, on the UI thread, keeps getItemCount
                // and onBindViewHolder reading the same list.
                mFilterList = (ArrayList<CourseTimetableBean.CourseInfo>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null == mFilterList ? 0 : mFilterList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseTimetableBean.CourseInfo mData = mFilterList.get(position);

        // Only the codes -1, 1, 0 and 2 set this label; any other code leaves the text and colors
        // that a recycled holder showed for its previous row.
        if (-1 == mData.getAttendanceStatus()) {
            holder.tvTypeOne.setText("已请假");
            holder.tvTypeOne.setBackgroundResource(R.drawable.src_text_blue);
            holder.tvTypeOne.setTextColor(Color.parseColor("#FF0064F4"));
        } else if (1 == mData.getAttendanceStatus()) {
            holder.tvTypeOne.setText("已签到");
            holder.tvTypeOne.setBackgroundResource(R.drawable.src_text_green);
            holder.tvTypeOne.setTextColor(Color.parseColor("#FF00BF26"));
        } else if (0 == mData.getAttendanceStatus()) {
            holder.tvTypeOne.setText("未考勤");
            holder.tvTypeOne.setBackgroundResource(R.drawable.src_text_red);
            holder.tvTypeOne.setTextColor(Color.parseColor("#FFFF0000"));
        } else if (2 == mData.getAttendanceStatus()){
            holder.tvTypeOne.setText("去上\n素质课");
            holder.tvTypeOne.setBackgroundResource(R.drawable.src_text_fff7eb);
            holder.tvTypeOne.setTextColor(Color.parseColor("#FFE58900"));
        }
        // String concatenation turns a null section into the text "null" rather than throwing.
        holder.tvClassName.setText(mData.getSection() + "");

        if (1 == labelStatus){ // 托育课程
            holder.tvMealStatus.setVisibility(View.GONE);
        } else {
            holder.tvMealStatus.setVisibility(View.VISIBLE);
            // A meal code other than 1, 2 or 3 makes the label visible but leaves its previous
            // text in place.
            if (1 == mData.getAllotmentStatus()) {
                holder.tvMealStatus.setText("已配餐");
            } else if (2 == mData.getAllotmentStatus()) {
                holder.tvMealStatus.setText("已用餐");
            } else if (3 == mData.getAllotmentStatus()) {
                holder.tvMealStatus.setText("不用餐");
            }
        }

        holder.tvTime.setText(mData.getWeekDayTime() + "");
        // The count shows in red only when the flag is 1 and more than one unit is consumed; for
        // example, flag 1 with 3 gives "本节消耗3课时". Flag 1 with 1, or flag 0 with any count, falls
        // back to the same gray class-status text.
        if (1 == mData.getShowCourseNumFlag()){
            if (mData.getUnitConsumedCourseNum() > 1) {
                holder.tvTypeTwo.setTextColor(Color.parseColor("#FF0000"));
                holder.tvTypeTwo.setText("本节消耗" + mData.getUnitConsumedCourseNum() + "课时");
            } else {
                holder.tvTypeTwo.setTextColor(Color.parseColor("#999999"));
                if (-1 == mData.getStatus()) { // 停课
                    holder.tvTypeTwo.setText("已停课");
                } else if (0 == mData.getStatus()) {// 未开始
                    holder.tvTypeTwo.setText("未开始");
                } else if (1 == mData.getStatus()) {
                    holder.tvTypeTwo.setText("上课中");
                } else if (2 == mData.getStatus()) {
                    holder.tvTypeTwo.setText("已结束");
                }
            }
        } else {
            holder.tvTypeTwo.setTextColor(Color.parseColor("#999999"));
            if (-1 == mData.getStatus()) { // 停课
                holder.tvTypeTwo.setText("已停课");
            } else if (0 == mData.getStatus()) {// 未开始
                holder.tvTypeTwo.setText("未开始");
            } else if (1 == mData.getStatus()) {
                holder.tvTypeTwo.setText("上课中");
            } else if (2 == mData.getStatus()) {
                holder.tvTypeTwo.setText("已结束");
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_class_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The fields are package-private because the generated binding class assigns them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type_one)
        TextView tvTypeOne;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type_two)
        TextView tvTypeTwo;
        @BindView(R.id.tv_meal_status)
        TextView tvMealStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the five fields from itemView; onBindViewHolder relies on this having run.
            ButterKnife.bind(this, itemView);
        }
    }

}
