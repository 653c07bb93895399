/*
 * Renders service feedback entries as RecyclerView rows. setData replaces and addData appends to
 * an internal list, and each call triggers a full redraw. For every row, onBindViewHolder fills
 * the child's avatar, name, a school, grade and sex line, the care type, the time and a styled
 * remark. It then uses care_type_id to choose which sections are visible and which of createNoon,
 * createFullDay or createNight fills them. Those helpers build their texts by sorting the entry's
 * details by numeric select_type codes and its knowledges by subject_id.
 */
package com.garlanix.tg.parent.ui.child.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.child.FeedbackList;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.TimeUtil;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.enums.CareType;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务反馈适配器
 */
public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder> {

    /**
     * These values are compared with care_type_id in onBindViewHolder to choose the visible
     * sections and the helper that fills them.
     */
    public static final int TYPE_NOON = 1;      //午托
    public static final int TYPE_NIGHT = 2;     //晚托
    public static final int TYPE_FULL_DAY = 3;  //白托

    //午托
    private static final int NAP_QUALITY = 21;      //午休质量
    /**
     * NAP_QUALITY (21) and NAP_LENGTH (22) are select_type codes that createNoon collects into the
     * nap text, and PICKY (41) and LUNCH_HOW (42) into the lunch text.
     */
    private static final int NAP_LENGTH = 22;       //午休时长
    private static final int PICKY = 41;            //挑食
    private static final int LUNCH_HOW = 42;        //午餐程度

    //晚托
    private static final int WORD_SPEED = 11;           //识字速度
    /**
     * WORD_SPEED through WORD_DONE_SCALE (11 to 14) are the select_type codes that createNight
     * joins into the txtWord text.
     */
    private static final int WORD_QUALITY = 12;           //识字质量
    private static final int WORD_DISCIPLINE = 13;      //纪律表现
    private static final int WORD_DONE_SCALE = 14;      //作业完成情况

    //课本知识点
    private static final int TYPE_CHINESE = 1;
    /**
     * TYPE_CHINESE through TYPE_CHEMISTRY (1 to 5) are matched against a knowledge's subject_id,
     * not against care_type_id, so reusing the values of TYPE_NOON and others causes no clash.
     */
    private static final int TYPE_MATH = 2;
    private static final int TYPE_ENGLISH = 3;
    private static final int TYPE_PHYSICS = 4;
    private static final int TYPE_CHEMISTRY = 5;

    //白托
    private static final int MOOD = 1;      //情绪

    /**
     * Used to load avatars and to look up the remark label colour.
     */
    private Context mCotext;

    /**
     * Created once in the constructor and only filled through clear and addAll, so this reference
     * never changes and is never null.
     */
    private List<FeedbackList> mFeedbackList;

    public FeedbackAdapter(Context context) {
        this.mCotext = context;
        mFeedbackList = new ArrayList<>();
    }

    /**
     * Replaces the rows only when ListUtils.isEmpty reports the new list as non-empty; otherwise
     * nothing changes, so an empty result keeps the rows already shown.
     */
    public void setData(List<FeedbackList> list) {
        if (!ListUtils.isEmpty(list)) {
            mFeedbackList.clear();
            mFeedbackList.addAll(list);
            notifyDataSetChanged();
        }
    }


    /**
     * Appends without an emptiness check; ArrayList.addAll throws on a null list.
     * notifyDataSetChanged redraws every row, not only the new ones.
     */
    public void addData(List<FeedbackList> list) {
        mFeedbackList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new FeedbackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_list, parent, false));
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder holder, int position) {

        FeedbackList feedbackList = mFeedbackList.get(position);

        //头像
        ImageHelper.loadAvatar(mCotext, feedbackList.getHead_url(), holder.imgHeader, true, false);
        holder.txtName.setText(feedbackList.getC_name());

        String school = feedbackList.getC_school();
        String grade = feedbackList.getC_grade();
        String sex = feedbackList.getC_gender();

        StringBuilder builder = new StringBuilder();

        // The line is hidden only when all three parts are empty; its text is still set below, to
        // an empty string in that case.
        if (TextUtils.isEmpty(school) && TextUtils.isEmpty(grade) && TextUtils.isEmpty(sex)) {
            holder.txtSchoolGradeSex.setVisibility(View.GONE);
        } else {
            holder.txtSchoolGradeSex.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(school)) {
            builder.append(school);
        }
        //年级
        if (!TextUtils.isEmpty(grade)) {
            // A separator is added only if something precedes it. For example, an empty school
            // with grade G and sex M gives "G | M", with no leading bar.
            if (builder.length() > 0) {
                builder.append(" | ");
            }
            builder.append(grade);

        }
        //性别
        if (!TextUtils.isEmpty(sex)) {
            if (builder.length() > 0) {
                builder.append(" | ");
            }

            builder.append(sex);
        }


        holder.txtSchoolGradeSex.setText(builder.toString());
        holder.txtCareType.setText(CareType.getType((feedbackList.getCare_type_id())));
        holder.txtTime.setText(TimeUtil.getStringForMillis(feedbackList.getCtime(), "MM月dd日 HH:mm"));
        //补充说明
        StringBuilder summary = new StringBuilder();
        // The label 备注: is exactly three characters, followed by two spaces, so the spans over
        // 0..3 below style only the label. A null summary leaves just the label.
        summary.append("备注:  ");
        if (feedbackList.getSummary() != null) {
            summary.append(feedbackList.getSummary());
        }

        SpannableStringBuilder summaryBuilder = new SpannableStringBuilder(summary);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mCotext.getResources().getColor(R.color.text_content));
        // The size is 12 in density-independent units, because the second argument is true. The
        // spans are added after the text is complete, so their inclusive end flag never widens
        // them.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
        summaryBuilder.setSpan(sizeSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        summaryBuilder.setSpan(colorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.txtSummary.setText(summaryBuilder);

        int type = feedbackList.getCare_type_id();
        // Every branch sets all three sections, because recycled holders keep the visibility left
        // by the row they showed before.
        if (type == TYPE_NOON) {
            //午托
            holder.layoutNoonFullday.setVisibility(View.VISIBLE);
            holder.layoutNight.setVisibility(View.GONE);
            holder.layoutOther.setVisibility(View.GONE);
            createNoon(holder, feedbackList);
        } else if (type == TYPE_FULL_DAY) {
            //全托
            holder.layoutNoonFullday.setVisibility(View.VISIBLE);
            holder.layoutNight.setVisibility(View.GONE);
            holder.layoutOther.setVisibility(View.VISIBLE);
            createFullDay(holder, feedbackList);
        } else if (type == TYPE_NIGHT) {
            //晚托
            holder.layoutNight.setVisibility(View.VISIBLE);
            holder.layoutNoonFullday.setVisibility(View.GONE);
            holder.layoutOther.setVisibility(View.GONE);
            createNight(holder, feedbackList);
        }


    }


    /**
     * 创建午托视图
     */
    private void createNoon(FeedbackViewHolder holder, FeedbackList feedbackList) {
        // Walks the details once and sorts each entry into lunch or nap text by its select_type,
        // joining names with a full-width comma. For example, details 42 A, 21 B, 41 C give the
        // lunch text "A，C" and the nap text "B". Other codes are skipped, and getDetails must not
        // return null.
        StringBuilder builderLunch = new StringBuilder();
        StringBuilder builderNap = new StringBuilder();
        List<FeedbackList.DetailsBean> list = feedbackList.getDetails();

        for (FeedbackList.DetailsBean detailsBean : list) {
            int select_type = detailsBean.getSelect_type();

            if (select_type == LUNCH_HOW || select_type == PICKY) {
                //午餐程度 挑食
                if (builderLunch.length() > 0) {
                    builderLunch.append("，");
                }
                builderLunch.append(detailsBean.getSelect_name());
            } else if (select_type == NAP_QUALITY || select_type == NAP_LENGTH) {
                //午休
                if (builderNap.length() > 0) {
                    builderNap.append("，");
                }
                builderNap.append(detailsBean.getSelect_name());
            }
        }
        holder.txtLunch.setText(builderLunch.toString());
        holder.txtNap.setText(builderNap.toString());
    }

    /**
     * 晚托
     */
    private void createNight(FeedbackViewHolder holder, FeedbackList feedbackList) {
        // Word text gathers the names of details with codes 11 to 14. Knowledge text gives each
        // entry as subject(content: score分), so subject 2 with content X and score 80 gives "数学(X:
        // 80分)", with entries separated by a full-width comma.
        StringBuilder builderWord = new StringBuilder();
        StringBuilder builderKen = new StringBuilder();
        List<FeedbackList.DetailsBean> detailsBeans = feedbackList.getDetails();
        for (FeedbackList.DetailsBean detail : detailsBeans
                ) {
            int select_type = detail.getSelect_type();
            if (select_type == WORD_SPEED || select_type == WORD_QUALITY || select_type == WORD_DISCIPLINE
                    || select_type == WORD_DONE_SCALE) {
                if (builderWord.length() > 0) {
                    builderWord.append("，");
                }
                builderWord.append(detail.getSelect_name());
            }
        }

        //课本知识点
        List<FeedbackList.KnowledgesBean> kenList = feedbackList.getKnowledges();
        for (FeedbackList.KnowledgesBean knowledgesBean : kenList) {
            int type = knowledgesBean.getSubject_id();

            if (builderKen.length() > 0) {
                builderKen.append("，");
            }

            if (type == TYPE_CHINESE) {
                builderKen.append("语文(");
            } else if (type == TYPE_MATH) {
                builderKen.append("数学(");
            } else if (type == TYPE_ENGLISH) {
                builderKen.append("英语(");
            } else if (type == TYPE_PHYSICS) {
                builderKen.append("物理(");
            } else if (type == TYPE_CHEMISTRY) {
                builderKen.append("化学(");
            }

            builderKen.append(knowledgesBean.getContent() + ": ");
            builderKen.append(knowledgesBean.getScore() + "分)");
        }

        holder.txtWord.setText(builderWord.toString());
        holder.txtKen.setText(builderKen.toString());
    }

    /**
     * 创建全天托视图
     */
    private void createFullDay(FeedbackViewHolder holder, FeedbackList feedbackList) {
        //全天托 午餐午休和情绪
        createNoon(holder, feedbackList);

        StringBuilder moodBuilder = new StringBuilder();
        List<FeedbackList.DetailsBean> list = feedbackList.getDetails();
        for (FeedbackList.DetailsBean detailsBean : list) {
            int select_type = detailsBean.getSelect_type();
            if (select_type == MOOD) {
                //情绪
                if (moodBuilder.length() > 0) {
                    moodBuilder.append("，");
                }
                moodBuilder.append(detailsBean.getSelect_name());
            }
        }

        holder.txtMood.setText(moodBuilder.toString());
        // The counts are objects, which may be null: null shows an empty text, and otherwise the
        // number gets the unit 次, so 3 shows as 3次. The empty text also overwrites the value left
        // from a recycled row.
        if (feedbackList.getDrinks() == null) {
            holder.txtDrinks.setText("");
        } else {
            holder.txtDrinks.setText(feedbackList.getDrinks() + "次");
        }

        if (feedbackList.getUrines() == null) {
            holder.txtUrines.setText("");
        } else {
            holder.txtUrines.setText(feedbackList.getUrines() + "次");
        }
        if (feedbackList.getShits() == null) {
            holder.txtShits.setText("");
        } else {
            holder.txtShits.setText(feedbackList.getShits() + "次");
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 when ListUtils.isEmpty reports the list empty and the list size otherwise, so
        // the row count follows the list filled by setData and addData.
        return ListUtils.isEmpty(mFeedbackList) ? 0 : mFeedbackList.size();
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter. ButterKnife.bind fills the
     * annotated fields through FeedbackAdapter$FeedbackViewHolder_ViewBinding before any bind call
     * reads them.
     */
    class FeedbackViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_header)
        ImageView imgHeader;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_school_grade_sex)
        TextView txtSchoolGradeSex;
        @BindView(R.id.txt_care_type)
        TextView txtCareType;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_lunch)
        TextView txtLunch;
        @BindView(R.id.txt_nap)
        TextView txtNap;
        @BindView(R.id.layout_noon_fullday)
        LinearLayout layoutNoonFullday;
        @BindView(R.id.txt_mood)
        TextView txtMood;
        @BindView(R.id.txt_drinks)
        TextView txtDrinks;
        @BindView(R.id.txt_urines)
        TextView txtUrines;
        @BindView(R.id.txt_shits)
        TextView txtShits;
        @BindView(R.id.layout_other)
        LinearLayout layoutOther;
        @BindView(R.id.txt_word)
        TextView txtWord;
        @BindView(R.id.txt_ken)
        TextView txtKen;
        @BindView(R.id.layout_night)
        LinearLayout layoutNight;
        @BindView(R.id.txt_summary)
        TextView txtSummary;

        public FeedbackViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
