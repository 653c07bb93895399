/*
 * Shows a price breakdown read entirely from the launch intent: the total plus course, insurance
 * and meal fees, each sent as a float extra. onCreate sets the layout, binds the views with
 * ButterKnife and only then calls initView, because initView writes to the bound fields.
 */
package com.garlanix.tg.parent.ui.comment.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;

public class PriceDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_course)
    TextView txtCourse;
    @BindView(R.id.txt_food)
    TextView txtFood;
    @BindView(R.id.txt_safety)
    TextView txtSafety;
    @BindView(R.id.txt_price_sum)
    TextView txtPriceSum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setToolBar(toolbar, "查看明细");
        Intent intent = getIntent();
        // Missing extras default to 0.0f, so a bare launch shows 0.0 in every field; the total is
        // read on its own and is not summed from the three fees.
        float amount = intent.getFloatExtra("amount", 0.0f);
        float courseFee = intent.getFloatExtra("course_fee", 0.0f);
        float insuranceFee = intent.getFloatExtra("insurance_fee", 0.0f);
        float mealFee = intent.getFloatExtra("meal_fee", 0.0f);

        // Float concatenation uses Java's default formatting, so 12.5f shows as 12.5 and 30f as
        // 30.0; only the three fee rows get the currency suffix.
        txtPriceSum.setText(amount + "");
        txtCourse.setText(courseFee + "元");
        txtSafety.setText(insuranceFee + "元");
        txtFood.setText(mealFee + "元");
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked() {

    }
}
