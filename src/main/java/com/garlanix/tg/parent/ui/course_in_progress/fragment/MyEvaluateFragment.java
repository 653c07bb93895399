/*
 * Shows the evaluation loaded for one course. The course card comes from the ProgressListBean
 * stored in the fragment arguments, and the presenter is asked for the evaluation by that course's
 * id. When the presenter answers through onLoadFinish, the bound views receive the evaluation
 * type, the anonymity flag, three scores and the optional text. getLevel turns each score into a
 * star level, and setLevelText turns that level into a label. The evaluate button swaps this
 * fragment for CourseEvaluateFragment in the activity's fragmentContainer.
 */
package com.garlanix.tg.parent.ui.course_in_progress.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseEvaluateModel;
import com.garlanix.tg.parent.ui.course_in_progress.bean.ProgressListBean;
import com.garlanix.tg.parent.ui.course_in_progress.contract.MyEvaluateContract;
import com.garlanix.tg.parent.ui.course_in_progress.presenter.MyEvaluatePresenter;

public class MyEvaluateFragment extends MVPFragment<MyEvaluatePresenter> implements MyEvaluateContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.tv_anonymity)
    TextView tvAnonymity;
    @BindView(R.id.tv_course_quality)
    TextView tvCourseQuality;
    @BindView(R.id.rb_course_quality)
    RatingBar rbCourseQuality;
    @BindView(R.id.tv_platform_serve)
    TextView tvPlatformServe;
    @BindView(R.id.rb_platform_serve)
    RatingBar rbPlatformServe;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.rb_experience)
    RatingBar rbExperience;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.iv_evaluate)
    ImageView ivEvaluate;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_to_evaluate)
    TextView tvToEvaluate;
    @BindView(R.id.view_line)
    View view_line;
    /**
     * Set from the arguments in initEventAndData. The course id, the card text and the evaluate
     * button all read it, so nothing may use it before that method runs.
     */
    ProgressListBean courseInfo;

    /**
     * Leaves the arguments unset. initEventAndData reads courseInfo from them, so a fragment built
     * this way needs arguments holding "courseInfo" before it starts.
     */
    public MyEvaluateFragment() {
    }

    /**
     * The course passed to the constructor is kept in the arguments, so a fragment recreated by
     * the system still has its courseInfo.
     */
    public MyEvaluateFragment(ProgressListBean courseInfo) {
        Bundle args = new Bundle();
        args.putSerializable("courseInfo", courseInfo);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_evaluate;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectMyEvaluateFragment(this);
    }

    @Override
    protected void load() {


    }

    @Override
    protected void initEventAndData() {

        // Reads back the course stored by the one-argument constructor. The key must match the one
        // passed to putSerializable there.
        courseInfo = (ProgressListBean) getArguments().getSerializable("courseInfo");
        setToolBar(toolbar, "我的评价");
        txtToolbarTitle.setTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        // The evaluation is requested only when a presenter was injected; without one the card
        // text below is still filled, but no scores appear. The id is a String in the bean and is
        // parsed here, so a non-numeric id throws NumberFormatException.
        if (mPresenter != null) {

            mPresenter.getMyEvaluate(Integer.parseInt(courseInfo.getId()));

        }

        tvTitle.setText(courseInfo.getMerchantName());
        tvContent.setText(courseInfo.getChildName() + " " + courseInfo.getSemester());
        tvAddress.setText(courseInfo.getSchoolName());
        // replace puts CourseEvaluateFragment in place of this one rather than on top of it. The
        // transaction is not added to the back stack.
        tvToEvaluate.setOnClickListener(view -> {

            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentContainer, new CourseEvaluateFragment(courseInfo));
            transaction.commit();
        });
    }

    @Override
    public void onLoadFinish(boolean success, CourseEvaluateModel courseEvaluateModel) {
        // On failure no view is touched, so the values from the layout stay visible.
        if (success) {

            int evaluation = courseEvaluateModel.getEvaluation();
            // Evaluation codes 1, 2 and 3 each pick a background, a label and an icon; any other
            // code leaves the layout defaults in place. Codes 1 and 2 share the yellow background
            // and differ only in text and icon.
            switch (evaluation) {
                case 1:
                    llEvaluate.setBackgroundResource(R.drawable.selector_rounded_18_yellow);
                    tvEvaluate.setText("好评");
                    ivEvaluate.setBackgroundResource(R.mipmap.icon_evaluate_best_check);
                    break;
                case 2:
                    llEvaluate.setBackgroundResource(R.drawable.selector_rounded_18_yellow);
                    tvEvaluate.setText("中评");
                    ivEvaluate.setBackgroundResource(R.mipmap.icon_evaluate_good_check);
                    break;
                case 3:
                    llEvaluate.setBackgroundResource(R.drawable.selector_rounded_18_pink);
                    tvEvaluate.setText("差评");
                    ivEvaluate.setBackgroundResource(R.mipmap.icon_evaluate_bad_check);
                    break;
            }
            // Only a flag of exactly 1 shows the anonymity marker; 0 or any other value hides it.
            if (courseEvaluateModel.getAnonymous() == 1) {
                //匿名评价
                tvAnonymity.setVisibility(View.VISIBLE);
            } else {
                tvAnonymity.setVisibility(View.GONE);
            }

            // Both the star count and the rating are set to the level, so every star shown is
            // filled; for example, score 8 gives level 4, which means four filled stars. The same
            // level picks the label text.
            int courseQualityScore = getLevel(courseEvaluateModel.getCourseQualityScore());
            rbCourseQuality.setNumStars(courseQualityScore);
            rbCourseQuality.setRating(courseQualityScore);
            tvCourseQuality.setText(setLevelText(courseQualityScore));

            int platformServiceScore = getLevel(courseEvaluateModel.getPlatformServiceScore());
            rbPlatformServe.setNumStars(platformServiceScore);
            rbPlatformServe.setRating(platformServiceScore);
            tvPlatformServe.setText(setLevelText(platformServiceScore));

            int orderExperienceScore = getLevel(courseEvaluateModel.getOrderExperienceScore());
            rbExperience.setNumStars(orderExperienceScore);
            rbExperience.setRating(orderExperienceScore);
            tvExperience.setText(setLevelText(orderExperienceScore));

            // Null or empty text hides both the description and view_line. When text is present
            // this code never makes those views visible, so they keep whatever visibility the
            // layout gives them.
            if (courseEvaluateModel.getContent() != null && !courseEvaluateModel.getContent().isEmpty()) {
                tvDescription.setText(courseEvaluateModel.getContent());
            } else {
                view_line.setVisibility(View.GONE);
                tvDescription.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rescales a score out of 10 to a level out of 5 and truncates toward zero. For example, 8
     * gives 4.0 and so 4, 7 gives 3.5 and so 3, and 10 gives 5. A score above 10 yields a level
     * above 5.
     */
    int getLevel(int curScore) {

        return (int) (curScore / 10.0 * 5);
    }

    /**
     * Only levels 1 to 5 have a label. Any other level returns an empty string, such as level 0,
     * which comes from a score of 0 or 1.
     */
    String setLevelText(int level) {
        switch (level) {
            case 5:
                return "非常满意";
            case 4:
                return "满意";
            case 3:
                return "一般";
            case 2:
                return "差";
            case 1:
                return "非常差";
            default:
                return "";
        }
    }
}
