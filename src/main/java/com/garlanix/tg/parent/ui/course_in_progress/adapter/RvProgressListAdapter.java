/*
 * Feeds a RecyclerView with one card per ProgressListBean and supports a multi-select edit mode
 * over those cards. The adapter keeps the caller's list plus selectList, the beans the user has
 * checked. selectAll, selectItem and setEditMode change each bean's checkStatus and selectList
 * together, then ask RecyclerView to redraw. onBindViewHolder reads checkStatus and editMode back
 * to style each row. Taps on a card, its evaluate button or its renew button go, with the row
 * position, to the OnClicks listener given to setOnClicks. Rows are recycled, so onBindViewHolder
 * sets visibility and colors explicitly in both arms of its branches, since a reused row still
 * carries the previous item's settings.
 */
package com.garlanix.tg.parent.ui.course_in_progress.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.course_in_progress.bean.ProgressListBean;

import java.util.ArrayList;
import java.util.List;

public class RvProgressListAdapter extends RecyclerView.Adapter<RvProgressListAdapter.ViewHolder> {

    /**
     * The caller's list, stored without copying. Changes the caller makes to it appear after the
     * next notify call. Positions passed to selectItem and to the click callbacks index into this
     * list.
     */
    private List<ProgressListBean> progressListBeans;
    private Context context;
    /**
     * Read by onBindViewHolder to choose between the checkbox area and the normal operation bar.
     * Set it through setEditMode, which also refreshes the rows, rather than by writing the public
     * field.
     */
    public boolean editMode = false;
    /**
     * Beans currently checked, in the order they were checked. selectAll, selectItem and
     * setEditMode keep it in step with checkStatus: a bean enters when moving from 0 to 1 and
     * leaves when moving from 1 to 0.
     */
    public List<ProgressListBean> selectList = new ArrayList<>();

    public RvProgressListAdapter(List<ProgressListBean> progressListBeans,Context context) {
        this.progressListBeans = progressListBeans;
        this.context =  context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return progressListBeans == null ? 0 : progressListBeans.size();
    }

    /**
     * With flag true, each bean whose checkStatus is 0 becomes checked; with flag false, each bean
     * at 1 becomes unchecked. Beans at other statuses such as -1 are left alone. Beans already at
     * the target status are skipped, so this path adds no duplicates to selectList. Example:
     * statuses [0, 1, -1] with flag true become [1, 1, -1], and only the first bean is appended.
     */
    public void selectAll(boolean flag){
        if(flag){
            for(ProgressListBean bean : progressListBeans){
                if(bean.getCheckStatus() == 0){
                    bean.setCheckStatus(1);
                    selectList.add(bean);
                    Log.d("选择-全选状态",bean.getSchoolStudentId());
                }
            }
        }else{
            for(ProgressListBean bean : progressListBeans){
                if(bean.getCheckStatus() == 1){
                    bean.setCheckStatus(0);
                    // List.remove(Object) matches by equals and removes only the first matching
                    // entry.
                    selectList.remove(bean);
                    Log.d("选择-全选状态",bean.getSchoolStudentId());
                }
            }
        }
        // A full refresh, since any number of rows may have changed.
        notifyDataSetChanged();
    }

    /**
     * Toggles one row between 0 and 1 and redraws only that row. A status of -1, or any value
     * other than 0 or 1, leaves the row unchanged. position must be a valid index into the list.
     * Example: position 2 at status 0 becomes 1, its bean is appended to selectList, and only row
     * 2 is rebound.
     */
    public void selectItem(int position){
        int checkStatus = progressListBeans.get(position).getCheckStatus();
        if(checkStatus == -1){
            return;
        }else if(checkStatus == 0){
            progressListBeans.get(position).setCheckStatus(1);
            selectList.add(progressListBeans.get(position));
            notifyItemChanged(position);
        }else if(checkStatus == 1){
            progressListBeans.get(position).setCheckStatus(0);
            selectList.remove(progressListBeans.get(position));
            notifyItemChanged(position);
        }
    }

    /**
     * Turning edit mode off unchecks the beans in selectList and empties it, so the next edit
     * session starts with nothing selected. Turning it on keeps any existing selection. Either way
     * every row is redrawn to show or hide the checkbox area.
     */
    public void setEditMode(boolean editMode){
        this.editMode = editMode;
        if(!editMode){
            for(ProgressListBean bean : selectList){
                // Looked up by equals in the current list. A selected bean no longer in that list
                // gives -1 and is skipped, but the clear below still drops it from selectList.
                int index = progressListBeans.indexOf(bean);
                if(index == -1){
                    continue;
                }
                if(progressListBeans.get(index).getCheckStatus() == 1){
                    progressListBeans.get(index).setCheckStatus(0);
                }
            }
            selectList.clear();
        }
        notifyDataSetChanged();
    }

    //创建新View，被LayoutManager所调用
    @androidx.annotation.NonNull
    @Override
    public ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself. parent is
        // still passed so the row's layout parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_progress_list_item_v2, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    //获取数据并绑定到对应的view上
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull ViewHolder holder, int position) {
        ProgressListBean bean = progressListBeans.get(position);
        // Parsed on each bind. These are the grey, dark and red text colors that the styling below
        // chooses from.
        int normalNumColor = Color.parseColor("#FFCCCCCC");
        int darkColor = Color.parseColor("#FF333333");
        int colorN = Color.parseColor("#FF666666");
        int colorS = Color.parseColor("#FF999999");
        int redColor = Color.parseColor("#FFFF0000");

        // 填充
        if (position == (progressListBeans.size() - 1)) holder.imgBottom.setVisibility(View.VISIBLE);
        else holder.imgBottom.setVisibility(View.GONE);
        // Each listener captures the position given to this bind and reports that index. With no
        // OnClicks set, the tap is ignored. Setting the listeners on every bind replaces those
        // left from the row's previous item.
        holder.llAll.setOnClickListener(v -> {
            if (onClicks != null) onClicks.onClick(position);
        });
        holder.tvEvaluate.setOnClickListener(v -> {
            if (onClicks != null) onClicks.evaluateOnClick(position);
        });
        holder.tvRenew.setOnClickListener(v -> {
            if (onClicks != null) onClicks.renewOnClick(position);
        });

        // Concatenating with "" turns the numeric counts into text. For a null string field it
        // would show the word null.
        holder.tvTitle.setText("" + bean.getMerchantName());
        holder.tvName.setText(bean.getChildName());
        holder.tvSemester.setText(bean.getSemester());
        holder.tvSchoolName.setText("" + bean.getSchoolName());
        holder.tvCourseAttribute.setText(bean.getLabel());
        holder.tvAllClassNum.setText("" + bean.getMerchantCourseQuantity());
        holder.tvResidueNum.setText("" + bean.getOrderCourseQuantity());
        holder.tvAlreadyNum.setText("" + bean.getRemainingCourseQuantity());
        holder.tvYetMealNum.setText("" + bean.getConsumeMealQuantity());
        // Status label: status 0 shows 未报名 in red. Otherwise doneRenewNum 0 shows 已报名 in green,
        // and a nonzero count is written into the text in blue; for example, doneRenewNum 2 gives
        // 已续费2次.
        if(bean.getStatus() == 0){
            holder.tvType.setText("未报名");
            holder.tvType.setTextColor(Color.parseColor("#FFFF0000"));
            holder.tvType.setBackgroundResource(R.drawable.src_bm_not);
        }else {
            if(bean.getDoneRenewNum() == 0){
                holder.tvType.setText("已报名");
                holder.tvType.setTextColor(Color.parseColor("#FF00BF26"));
                holder.tvType.setBackgroundResource(R.drawable.src_bm_aready);
            }else{
                holder.tvType.setText("已续费"+bean.getDoneRenewNum()+"次");
                holder.tvType.setTextColor(Color.parseColor("#FF0064F4"));
                holder.tvType.setBackgroundResource(R.drawable.ffffff_3dp_all);
            }
        }

        // Runs after the status label, so overFlag 1 overwrites it with 已结课 in red and shows the
        // end-date line; for example, a course-over date D gives "• 已于D结课".
        if (bean.getOverFlag() == 1) {
            //已结课
            holder.tvEndTime.setVisibility(View.VISIBLE);
            holder.tvEndTime.setText("• 已于" + bean.getCourseOverDate() + "结课");
            holder.tvType.setText("已结课");
            holder.tvType.setTextColor(Color.parseColor("#FFFF0000"));
            holder.tvType.setBackgroundResource(R.drawable.src_bm_not);
        } else {
            holder.tvEndTime.setVisibility(View.GONE);
        }

        // labelStatus 2 uses the meal-only layout, which hides the course count rows, the evaluate
        // button and its separator and shows the meal rows. A positive oweMealQuantity shows that
        // debt in red with a 餐食缴费 button. Otherwise the remaining meals show in dark text, and the
        // renew button appears only when mealStatus is 1.
        if (bean.getLabelStatus() == 2) {
            holder.llAllClass.setVisibility(View.GONE);
            holder.llResidue.setVisibility(View.GONE);
            holder.llAlready.setVisibility(View.GONE);
            holder.llArrears.setVisibility(View.GONE);
            holder.llYetMeal.setVisibility(View.VISIBLE);
            holder.llResidueMeal.setVisibility(View.VISIBLE);
            holder.tvEvaluate.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
            if (bean.getOweMealQuantity() > 0) {
                holder.tvResidueMealNum.setText("" + bean.getOweMealQuantity());
                holder.tvResidueMealNum.setTextColor(redColor);
                holder.tvResidueMeal.setText("欠费(份)");
                holder.viewLineLevel.setVisibility(View.VISIBLE);
                holder.llOperation.setVisibility(View.VISIBLE);
                holder.tvRenew.setVisibility(View.VISIBLE);
                holder.tvRenew.setText("餐食缴费");
            } else {
                holder.tvResidueMealNum.setText("" + bean.getRemainMealQuantity());
                holder.tvResidueMealNum.setTextColor(darkColor);
                holder.tvResidueMeal.setText("剩余可用(份)");
                if(bean.getMealStatus() == 1){
                    holder.viewLineLevel.setVisibility(View.VISIBLE);
                    holder.llOperation.setVisibility(View.VISIBLE);
                    holder.tvRenew.setVisibility(View.VISIBLE);
                    holder.tvRenew.setText("餐食续费");
                }else{
                    holder.viewLineLevel.setVisibility(View.GONE);
                    holder.llOperation.setVisibility(View.GONE);
                    holder.tvRenew.setVisibility(View.GONE);
                }
            }
        } else {
            // Any other labelStatus uses the course layout. An oweCourseQuantity of 0 shows the
            // llAlready row; any other value replaces it with the arrears row and that count.
            // labelStatus 3 adds a meal row, with owed meals in red when positive and remaining
            // meals otherwise.
            holder.llAllClass.setVisibility(View.VISIBLE);
            holder.llResidue.setVisibility(View.VISIBLE);
            if (bean.getOweCourseQuantity() == 0) {
                holder.llArrears.setVisibility(View.GONE);
                holder.llAlready.setVisibility(View.VISIBLE);
            } else {
                holder.llArrears.setVisibility(View.VISIBLE);
                holder.llAlready.setVisibility(View.GONE);
                holder.tvArrearsNum.setText("" + bean.getOweCourseQuantity());
            }
            holder.llYetMeal.setVisibility(View.GONE);
            if (bean.getLabelStatus() == 3) {
                if (bean.getOweMealQuantity() > 0) {
                    holder.tvResidueMeal.setText("欠费餐次");
                    holder.tvResidueMealNum.setText("" + bean.getOweMealQuantity());
                    holder.tvResidueMealNum.setTextColor(redColor);
                } else {
                    holder.tvResidueMeal.setText("剩余餐次");
                    holder.tvResidueMealNum.setText("" + bean.getRemainMealQuantity());
                    holder.tvResidueMealNum.setTextColor(darkColor);
                }
                holder.llResidueMeal.setVisibility(View.VISIBLE);
            } else {
                holder.llResidueMeal.setVisibility(View.GONE);
            }
            holder.tvEvaluate.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.viewLineLevel.setVisibility(View.VISIBLE);
            holder.llOperation.setVisibility(View.VISIBLE);
            // Default text only; the checks below set visibility and may set the text again.
            holder.tvRenew.setText("课程续费");
            // evaluated 1 shows 我的评价; any other value shows 课程评价.
            if(bean.getEvaluated() == 1){
                holder.tvEvaluate.setText("我的评价");
            }else{
                holder.tvEvaluate.setText("课程评价");
            }
            // An orderCourseQuantity of 0 shows the button as 课程缴费. Otherwise the button and its
            // separator are hidden unless renewalFlag is 0, 4 or 7. Example: orderCourseQuantity 5
            // with renewalFlag 4 shows 课程续费, while renewalFlag 1 hides it.
            if (bean.getOrderCourseQuantity() == 0) {
                holder.tvRenew.setVisibility(View.VISIBLE);
                holder.viewLine.setVisibility(View.VISIBLE);
                holder.tvRenew.setText("课程缴费");
            }else if(bean.getRenewalFlag() != 0 && bean.getRenewalFlag() != 4 && bean.getRenewalFlag() != 7){
                holder.tvRenew.setVisibility(View.GONE);
                holder.viewLine.setVisibility(View.GONE);
            }else {
                holder.tvRenew.setVisibility(View.VISIBLE);
                holder.viewLine.setVisibility(View.VISIBLE);
                holder.tvRenew.setText("课程续费");
            }
        }
            // 处理状态

            if(editMode){
                // Edit mode shows the checkbox area and hides the operation bar, overriding the
                // layout branches above. This block runs last, so its colors also replace the meal
                // count colors chosen earlier.
                holder.llCheck.setVisibility(View.VISIBLE);
                holder.viewLineLevel.setVisibility(View.VISIBLE);
                holder.llOperation.setVisibility(View.GONE);

                // Statuses 0 and 1 use the same text colors. They differ only in the card
                // background, which is stroked when checked, and in the check icon.
                if(bean.getCheckStatus() == 0){
                    holder.ivBgLine.setBackgroundResource(R.mipmap.bg_progress_item_line);
                    holder.tvCourseAttribute.setBackgroundResource(R.mipmap.bg_progress_item_course);
                    holder.tvTitle.setTextColor(darkColor);
                    holder.tvName.setTextColor(colorN);
                    holder.tvSemester.setTextColor(colorS);
                    holder.tvSchoolName.setTextColor(colorS);
                    holder.tvAllClassNum.setTextColor(colorN);
                    holder.tvAllClass.setTextColor(colorN);
                    holder.tvResidueNum.setTextColor(colorN);
                    holder.tvResidue.setTextColor(colorN);
                    holder.tvArrearsNum.setTextColor(redColor);
                    holder.tvArrears.setTextColor(colorN);
                    holder.tvResidueMealNum.setTextColor(colorN);
                    holder.tvResidueMeal.setTextColor(colorN);
                    holder.tvAlreadyNum.setTextColor(colorN);
                    holder.tvAlready.setTextColor(colorN);
                    holder.tvYetMealNum.setTextColor(colorN);
                    holder.tvYetMeal.setTextColor(colorN);

                    holder.relAll.setBackgroundResource(R.drawable.ffffff_8dp_all);
                    holder.ivCheck.setBackgroundResource(R.mipmap.check_no_new_icon);
                    holder.tvDisable.setVisibility(View.INVISIBLE);
                    holder.tvDisableReason.setVisibility(View.INVISIBLE);
                    holder.ivCheck.setVisibility(View.VISIBLE);
                    holder.tvCheck.setVisibility(View.VISIBLE);
                }else if(bean.getCheckStatus() == 1){
                    holder.ivBgLine.setBackgroundResource(R.mipmap.bg_progress_item_line);
                    holder.tvCourseAttribute.setBackgroundResource(R.mipmap.bg_progress_item_course);
                    holder.tvTitle.setTextColor(darkColor);
                    holder.tvName.setTextColor(colorN);
                    holder.tvSemester.setTextColor(colorS);
                    holder.tvSchoolName.setTextColor(colorS);
                    holder.tvAllClassNum.setTextColor(colorN);
                    holder.tvAllClass.setTextColor(colorN);
                    holder.tvResidueNum.setTextColor(colorN);
                    holder.tvResidue.setTextColor(colorN);
                    holder.tvArrearsNum.setTextColor(redColor);
                    holder.tvArrears.setTextColor(colorN);
                    holder.tvResidueMealNum.setTextColor(colorN);
                    holder.tvResidueMeal.setTextColor(colorN);
                    holder.tvAlreadyNum.setTextColor(colorN);
                    holder.tvAlready.setTextColor(colorN);
                    holder.tvYetMealNum.setTextColor(colorN);
                    holder.tvYetMeal.setTextColor(colorN);

                    holder.relAll.setBackgroundResource(R.drawable.ffffff_8dp_all_stroke);
                    holder.ivCheck.setBackgroundResource(R.mipmap.check_yes_new_icon);
                    holder.tvDisable.setVisibility(View.INVISIBLE);
                    holder.tvDisableReason.setVisibility(View.INVISIBLE);
                    holder.ivCheck.setVisibility(View.VISIBLE);
                    holder.tvCheck.setVisibility(View.VISIBLE);
                }else{
                    holder.ivBgLine.setBackgroundResource(R.mipmap.bg_progress_item_line_grey);
                    holder.tvCourseAttribute.setBackgroundResource(R.mipmap.bg_progress_item_course_grey);
                    holder.tvTitle.setTextColor(normalNumColor);
                    holder.tvName.setTextColor(normalNumColor);
                    holder.tvSemester.setTextColor(normalNumColor);
                    holder.tvSchoolName.setTextColor(normalNumColor);
                    holder.tvAllClassNum.setTextColor(normalNumColor);
                    holder.tvAllClass.setTextColor(normalNumColor);
                    holder.tvResidueNum.setTextColor(normalNumColor);
                    holder.tvResidue.setTextColor(normalNumColor);
                    holder.tvArrearsNum.setTextColor(normalNumColor);
                    holder.tvArrears.setTextColor(normalNumColor);
                    holder.tvResidueMealNum.setTextColor(normalNumColor);
                    holder.tvResidueMeal.setTextColor(normalNumColor);
                    holder.tvAlreadyNum.setTextColor(normalNumColor);
                    holder.tvAlready.setTextColor(normalNumColor);
                    holder.tvYetMealNum.setTextColor(normalNumColor);
                    holder.tvYetMeal.setTextColor(normalNumColor);

                    holder.relAll.setBackgroundResource(R.drawable.ffffff_8dp_all);
                    holder.ivCheck.setBackgroundResource(R.mipmap.check_no_new_icon);
                    holder.tvDisable.setVisibility(View.VISIBLE);
                    holder.tvDisableReason.setVisibility(View.VISIBLE);
                    holder.tvDisableReason.setText(bean.getDisableReason());
                    holder.ivCheck.setVisibility(View.GONE);
                    holder.tvCheck.setVisibility(View.GONE);
                }
            }else{
                // Normal mode hides the checkbox area and decides the operation bar again, since
                // edit mode may have hidden it on this reused row.
                holder.llCheck.setVisibility(View.GONE);

                // 餐食课程 无欠费且不可续费时隐藏操作栏
                if (bean.getLabelStatus() == 2 && bean.getOweMealQuantity() <= 0 && bean.getMealStatus() != 1) {
                    // Repeats the meal-layout rule above: a meal course with no debt and a
                    // mealStatus other than 1 has no button, so no bar is shown.
                    holder.viewLineLevel.setVisibility(View.GONE);
                    holder.llOperation.setVisibility(View.GONE);
                } else {
                    holder.viewLineLevel.setVisibility(View.VISIBLE);
                    holder.llOperation.setVisibility(View.VISIBLE);
                }

                holder.ivBgLine.setBackgroundResource(R.mipmap.bg_progress_item_line);
                holder.tvCourseAttribute.setBackgroundResource(R.mipmap.bg_progress_item_course);
                holder.tvTitle.setTextColor(darkColor);
                holder.tvName.setTextColor(colorN);
                holder.tvSemester.setTextColor(colorS);
                holder.tvSchoolName.setTextColor(colorS);
                holder.tvAllClassNum.setTextColor(colorN);
                holder.tvAllClass.setTextColor(colorN);
                holder.tvResidueNum.setTextColor(colorN);
                holder.tvResidue.setTextColor(colorN);
                holder.tvArrearsNum.setTextColor(redColor);
                holder.tvArrears.setTextColor(colorN);
                // A positive meal debt stays red. Other values use the normal grey, replacing the
                // dark color set in the layout branch.
                if(bean.getOweMealQuantity() > 0){
                    holder.tvResidueMealNum.setTextColor(redColor);
                }else{
                    holder.tvResidueMealNum.setTextColor(colorN);
                }
                holder.tvResidueMeal.setTextColor(colorN);
                holder.tvAlreadyNum.setTextColor(colorN);
                holder.tvAlready.setTextColor(colorN);
                holder.tvYetMealNum.setTextColor(colorN);
                holder.tvYetMeal.setTextColor(colorN);

                holder.relAll.setBackgroundResource(R.drawable.ffffff_8dp_all);
                holder.ivCheck.setBackgroundResource(R.mipmap.check_no_new_icon);
                holder.tvDisable.setVisibility(View.INVISIBLE);
                holder.tvDisableReason.setVisibility(View.INVISIBLE);
                holder.ivCheck.setVisibility(View.VISIBLE);
            }
    }

    /**
     * Replaces any earlier listener. Passing null turns forwarding off, since each click handler
     * checks for null.
     */
    public void setOnClicks(OnClicks onClicks) {
        this.onClicks = onClicks;
    }

    //自定义一个ViewHolder，继承RecyclerView.ViewHolder,用里面的数据绑定到View上
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife.bind fills these fields through
         * RvProgressListAdapter$ViewHolder_ViewBinding, which assigns them directly, so they must
         * not be private.
         */
        @BindView(R.id.rel_all)
        RelativeLayout relAll;
        @BindView(R.id.ll_all)
        LinearLayout llAll;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_semester)
        TextView tvSemester;
        @BindView(R.id.ll_all_class)
        LinearLayout llAllClass;
        @BindView(R.id.tv_all_class_num)
        TextView tvAllClassNum;
        @BindView(R.id.ll_already)
        LinearLayout llAlready;
        @BindView(R.id.tv_already_num)
        TextView tvAlreadyNum;
        @BindView(R.id.ll_arrears)
        LinearLayout llArrears;
        @BindView(R.id.ll_operation)
        LinearLayout llOperation;
        @BindView(R.id.tv_arrears_num)
        TextView tvArrearsNum;
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.view_line_level)
        View viewLineLevel;
        @BindView(R.id.tv_renew)
        TextView tvRenew;
        @BindView(R.id.tv_course_attribute)
        TextView tvCourseAttribute;
        @BindView(R.id.img_bottom)
        ImageView imgBottom;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.iv_bg_line)
        ImageView ivBgLine;
        @BindView(R.id.ll_check)
        LinearLayout llCheck;
        @BindView(R.id.tv_all_class)
        TextView tvAllClass;
        @BindView(R.id.tv_residue)
        TextView tvResidue;
        @BindView(R.id.tv_already)
        TextView tvAlready;
        @BindView(R.id.tv_arrears)
        TextView tvArrears;
        @BindView(R.id.tv_residue_meal)
        TextView tvResidueMeal;
        @BindView(R.id.tv_residue_num)
        TextView tvResidueNum;
        @BindView(R.id.tv_residue_meal_num)
        TextView tvResidueMealNum;
        @BindView(R.id.tv_disable)
        TextView tvDisable;
        @BindView(R.id.tv_disable_reason)
        TextView tvDisableReason;
        @BindView(R.id.tv_check)
        TextView tvCheck;
        @BindView(R.id.tv_yet_meal_num)
        TextView tvYetMealNum;
        @BindView(R.id.tv_yet_meal)
        TextView tvYetMeal;
        @BindView(R.id.ll_yet_meal)
        LinearLayout llYetMeal;
        @BindView(R.id.ll_residue_meal)
        LinearLayout llResidueMeal;
        @BindView(R.id.ll_residue)
        LinearLayout llResidue;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;

        /**
         * Binding happens once, when the holder is created, not on each row bind. onBindViewHolder
         * therefore relies on the fields already being set.
         */
        public ViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //定义一个点击的接口
    public interface OnClicks {
        /**
         * Receives the position captured at bind time when the card's llAll area is tapped.
         */
        void onClick(int position);

        /**
         * The callback carries only the position. Whether the card showed 我的评价 or 课程评价 must be
         * worked out again from the bean at that index.
         */
        void evaluateOnClick(int position);

        /**
         * Fires for every renew button variant: 课程缴费, 课程续费, 餐食缴费 or 餐食续费. Which one was shown must
         * be derived again from the bean at the given position.
         */
        void renewOnClick(int position);
    }

    /**
     * Public and null until setOnClicks is called; while it is null, all three kinds of tap do
     * nothing.
     */
    public OnClicks onClicks;
}
