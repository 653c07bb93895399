/*
 * Shows a course evaluation form for one course and submits it through the injected presenter. The
 * listeners update fragment state or a label: the three overall-level rows, the anonymity toggle
 * and the three rating bars. postEvaluate then reads evaluateLevel, isAnonymity, the rating bars
 * and the description to validate the form and build a CourseEvaluateModel. The course arrives in
 * the arguments bundle, so the course constructor must be used before initEventAndData runs. On a
 * successful submitFinish the form is replaced by the success fragment and an EvaluateRefreshEvent
 * is posted.
 */
package com.garlanix.tg.parent.ui.course_in_progress.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.garlanix.tg.parent.ui.course_in_progress.bean.EvaluateRefreshEvent;
import com.garlanix.tg.parent.ui.course_in_progress.bean.ProgressListBean;
import com.garlanix.tg.parent.ui.course_in_progress.contract.CourseEvaluateContract;
import com.garlanix.tg.parent.ui.course_in_progress.presenter.CourseEvaluatePresenter;

import org.greenrobot.eventbus.EventBus;

public class CourseEvaluateFragment extends MVPFragment<CourseEvaluatePresenter> implements CourseEvaluateContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_evaluate_best)
    LinearLayout llEvaluateBest;
    @BindView(R.id.iv_evaluate_best)
    ImageView ivEvaluateBest;
    @BindView(R.id.tv_evaluate_best)
    TextView tvEvaluateBest;
    @BindView(R.id.ll_evaluate_good)
    LinearLayout llEvaluateGood;
    @BindView(R.id.iv_evaluate_good)
    ImageView ivEvaluateGood;
    @BindView(R.id.tv_evaluate_good)
    TextView tvEvaluateGood;
    @BindView(R.id.ll_evaluate_bad)
    LinearLayout llEvaluateBad;
    @BindView(R.id.iv_evaluate_bad)
    ImageView ivEvaluateBad;
    @BindView(R.id.tv_evaluate_bad)
    TextView tvEvaluateBad;
    @BindView(R.id.tv_anonymity)
    TextView tvAnonymity;
    @BindView(R.id.rb_course_quality)
    RatingBar rbCourseQuality;
    @BindView(R.id.tv_course_quality)
    TextView tvCourseQuality;
    @BindView(R.id.rb_platform_serve)
    RatingBar rbPlatformServe;
    @BindView(R.id.tv_platform_serve)
    TextView tvPlatformServe;
    @BindView(R.id.rb_experience)
    RatingBar rbExperience;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_description_count)
    TextView tvDescriptionCount;

    /**
     * Overall level: 0 means nothing chosen yet, and 1, 2 and 3 are set by the best, good and bad
     * rows. Once a row is tapped the level can only move to another row, never back to 0, and
     * postEvaluate refuses to submit while it is 0.
     */
    int evaluateLevel = 0;
    /**
     * Starts true and is flipped by each tap on tvAnonymity; postEvaluate sends it as 1 for true
     * and 0 for false.
     */
    boolean isAnonymity = true;
    /**
     * Filled from the arguments in initEventAndData; used for the header texts and for the course
     * id sent on submit.
     */
    ProgressListBean courseInfo;

    /**
     * A fragment built with this constructor must get arguments holding courseInfo before
     * initEventAndData runs, since that method reads them without a null check.
     */
    public CourseEvaluateFragment(){
    }

    /**
     * The course is kept in the arguments, so a fragment recreated by the system still has it;
     * initEventAndData and postEvaluate read its fields, so it must not be null.
     */
    public CourseEvaluateFragment(ProgressListBean courseInfo){
        Bundle args = new Bundle();
        args.putSerializable("courseInfo", courseInfo);
        setArguments(args);
    }

    @Override
    protected void initEventAndData() {
        // Reads the course stored under the same key the constructor used; the header texts below
        // depend on it.
        courseInfo = (ProgressListBean) getArguments().getSerializable("courseInfo");
        setToolBar(toolbar,"课程评价");
        txtToolbarTitle.setTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提交");
        tvRight.setTextColor(Color.parseColor("#0064F4"));
        // The toolbar's right-hand text serves as the submit button.
        tvRight.setOnClickListener(view -> postEvaluate());
        tvTitle.setText(courseInfo.getMerchantName());
        // Child name and semester joined by one space, e.g. values A and S show as "A S".
        tvContent.setText(courseInfo.getChildName()+" "+courseInfo.getSemester());
        tvAddress.setText(courseInfo.getSchoolName());

        // 最赞
        llEvaluateBest.setOnClickListener(view -> {
            // The check skips restyling when the row already selected is tapped again; the good
            // and bad rows below follow the same pattern.
            if(evaluateLevel != 1){
                setEvaluateLevel(1);
            }
        });

        // 满意
        llEvaluateGood.setOnClickListener(view -> {
            if(evaluateLevel != 2){
                setEvaluateLevel(2);
            }
        });

        // 失望
        llEvaluateBad.setOnClickListener(view -> {
            if(evaluateLevel != 3){
                setEvaluateLevel(3);
            }
        });

        // 是否匿名
        tvAnonymity.setOnClickListener(view -> {
            // Each tap flips the flag and swaps the right-hand drawable so the check icon matches
            // the value postEvaluate will send.
            if(isAnonymity){
                isAnonymity = false;
                tvAnonymity.setCompoundDrawablesWithIntrinsicBounds(null,null, getResources().getDrawable(R.mipmap.check_no_new_icon),null);
            }else {
                isAnonymity = true;
                tvAnonymity.setCompoundDrawablesWithIntrinsicBounds(null,null, getResources().getDrawable(R.mipmap.check_yes_new_icon),null);
            }
        });

        // 描述评价星级反馈
        rbCourseQuality.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The second argument picks the label setRatingBarChange updates: 0 for this bar,
                // 1 for rbPlatformServe, 2 for rbExperience. fromUser is ignored, so rating
                // changes made in code also update the label.
                setRatingBarChange(rating, 0);
            }
        });

        rbPlatformServe.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                setRatingBarChange(rating,1);
            }
        });

        rbExperience.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                setRatingBarChange(rating,2);
            }
        });

        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters after trimming, so leading and trailing spaces are left out: "
                // ab " shows "2/100". The counter only displays the count.
                tvDescriptionCount.setText(s.toString().trim().length()+"/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void load() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_evaluate;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectCourseEvaluateFragment(this);
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns, so one
     * message appears per tap and nothing is sent until an overall level and all three ratings are
     * set.
     */
    void postEvaluate(){
        if(evaluateLevel == 0){
            showToast("请进行课程评价");
            return;
        }else if(Math.round(rbCourseQuality.getRating()) == 0){
            showToast("请对课程质量评分");
            return;
        }else if(Math.round(rbPlatformServe.getRating()) == 0){
            showToast("请对平台服务评分");
            return;
        }else if(Math.round(rbExperience.getRating()) == 0){
            showToast("请对报名体验评分");
            return;
        }
        // Each star count is rounded and doubled, so 4 stars become 8 and 5 stars give 10. The
        // arguments go course quality, then experience, then platform service, an order unlike the
        // checks above, so keep it when editing. A course id that is not an integer string throws
        // NumberFormatException here.
        CourseEvaluateModel model = new CourseEvaluateModel(null,
                etDescription.getText().toString(),//评价
                Math.round(rbCourseQuality.getRating())*2,//课程质量评分
                Math.round(rbExperience.getRating())*2,//报名体验评分
                Math.round(rbPlatformServe.getRating())*2,//平台服务评分
                evaluateLevel,//总体评价
                isAnonymity?(1):(0),//是否匿名
                Integer.parseInt(courseInfo.getId())
        );
        // The presenter reports the outcome through submitFinish.
        mPresenter.postCourseEvaluate(model);
    }


    /**
     * Resets all three rows to grey background, grey text and unchecked icons, then highlights
     * only the chosen one, so exactly one row looks selected; a level outside 1 to 3 is still
     * stored but leaves all rows reset.
     */
    void setEvaluateLevel(int level){
        evaluateLevel = level;
        llEvaluateBest.setBackgroundResource(R.drawable.selector_rounded_18_grey);
        llEvaluateGood.setBackgroundResource(R.drawable.selector_rounded_18_grey);
        llEvaluateBad.setBackgroundResource(R.drawable.selector_rounded_18_grey);
        tvEvaluateBest.setTextColor(Color.parseColor("#999999"));
        tvEvaluateGood.setTextColor(Color.parseColor("#999999"));
        tvEvaluateBad.setTextColor(Color.parseColor("#999999"));
        ivEvaluateBest.setBackgroundResource(R.mipmap.icon_evaluate_best);
        ivEvaluateGood.setBackgroundResource(R.mipmap.icon_evaluate_good);
        ivEvaluateBad.setBackgroundResource(R.mipmap.icon_evaluate_bad);
        switch (level){
            case 1:
                llEvaluateBest.setBackgroundResource(R.drawable.selector_rounded_18_yellow);
                tvEvaluateBest.setTextColor(Color.parseColor("#333333"));
                ivEvaluateBest.setBackgroundResource(R.mipmap.icon_evaluate_best_check);
                break;
            case 2:
                llEvaluateGood.setBackgroundResource(R.drawable.selector_rounded_18_yellow);
                tvEvaluateGood.setTextColor(Color.parseColor("#333333"));
                ivEvaluateGood.setBackgroundResource(R.mipmap.icon_evaluate_good_check);
                break;
            case 3:
                llEvaluateBad.setBackgroundResource(R.drawable.selector_rounded_18_pink);
                tvEvaluateBad.setTextColor(Color.parseColor("#333333"));
                ivEvaluateBad.setBackgroundResource(R.mipmap.icon_evaluate_bad_check);
                break;
        }
    }


    /**
     * Rounds the rating to a whole star and picks its label, e.g. 3.5 rounds to 4 and shows "满意".
     * A rating that rounds to 0 or outside 1 to 5 keeps the empty string, which clears the label.
     */
    void setRatingBarChange(float currentRating, int type){
        String strTip= "";
        switch (Math.round(currentRating)){
            case 1:
                strTip = "非常差";
                break;
            case 2:
                strTip = "差";
                break;
            case 3:
                strTip = "一般";
                break;
            case 4:
                strTip = "满意";
                break;
            case 5:
                strTip = "非常满意";
                break;
        }

        // Codes 0, 1 and 2 match those passed by the three rating bar listeners; any other value
        // changes no label.
        switch (type){
            case 0:
                tvCourseQuality.setText(strTip);
                break;
            case 1:
                tvPlatformServe.setText(strTip);
                break;
            case 2:
                tvExperience.setText(strTip);
                break;
        }
    }

    @Override
    public void submitFinish(boolean isSuccess) {
        // A failed submit leaves the form on screen with its values unchanged.
        if(isSuccess){
            FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
            // Replaces whatever the host activity holds in fragmentContainer, so the host layout
            // must contain that id.
            ft.replace(R.id.fragmentContainer, CourseEvaluateSucceedFragment.newInstance());
            ft.commit();

            // Posted after the transaction is scheduled, telling subscribers to refresh their
            // data.
            EventBus.getDefault().post(new EvaluateRefreshEvent(true));
        }
    }
}
