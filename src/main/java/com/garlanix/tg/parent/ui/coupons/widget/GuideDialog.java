/*
 * Shows a cancelable dialog that lists the coupon stacking rules, with an OK button that closes
 * it. Its views are bound by ButterKnife inside onCreate, so setTvContent and setTvTitle only
 * reach real views after the dialog has been created, for example after show(). The default text
 * is written in onCreate, so a later setTvContent call replaces it.
 */
package com.garlanix.tg.parent.ui.coupons.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.StringUtils;

public class GuideDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_btn_ok)
    TextView tvBtnOk;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Context mContext;

    public GuideDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
        mContext = context;
    }

    private void initView() {
        tvContent.setText("1.平台券和商家券可叠加使用。\n\n" +
                "2.同类型券不可叠加使用。\n\n" +
                "3.优惠券金额大于订单应付金额时，差额不予退回。\n\n" +
                "4.订单内容需要在优惠券的可用类型、可用门店覆盖范围内才能使用。");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_dialog_layout);
        // Binding must follow setContentView, because the lookups search the content that was just
        // set.
        ButterKnife.bind(this);
        setCancelable(true);
        // Runs after binding, since it writes to the bound tvContent.
        initView();
    }

    @OnClick(R.id.tv_btn_ok)
    public void onViewClicked() {
        dismiss();
    }

    public void setTvContent(String tvContent) {
        this.tvContent.setText(tvContent);
    }

    public void setTvTitle(String tvTitle) {
        // Any title that StringUtils.isEmpty accepts hides the title view instead of showing it
        // empty.
        if (StringUtils.isEmpty(tvTitle)) {
            this.tvTitle.setVisibility(View.GONE);
        } else {
            this.tvTitle.setVisibility(View.VISIBLE);
            this.tvTitle.setText(tvTitle);
        }
    }
}
