/*
 * Centered coupon dialog that fills its views from a CouponsDialogInfo and drives a two-step
 * action button: first receive, then use. setContent writes the title, discount, scope, threshold
 * and validity rows and installs the button handler. setTvHandle later changes the button text,
 * and that text decides which listener method a tap calls. The constructor shows the dialog at
 * once, so onCreate has bound all views before any setter runs.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ResourceUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.coupons.model.CouponsDialogInfo;

public class ReceiveCouponDialog extends Dialog {
    /**
     * The caller's callback for the action button; without it, taps do nothing.
     */
    private OnDialogClickListener mDialog;
    TextView tvTitle;
    ImageView ivClose;
    TextView tvHandle;
    CouponsDialogInfo mCouponsDialogInfo;
    TextView tvCouponsScope;
    TextView tvUnit;
    TextView tvUnit1;
    TextView tvDiscount;
    TextView tvDiscountAmount;
    LinearLayout llDesc1;
    TextView tvNew1;
    TextView tvValidity1;
    LinearLayout llDesc2;
    TextView tvNew2;
    TextView tvValidity2;

    public interface OnDialogClickListener {
        void onReceiveClick(CouponsDialogInfo couponsDialogInfo);

        void onUseClick(CouponsDialogInfo couponsDialogInfo);
    }

    public ReceiveCouponDialog(Context context) {
        this(context, R.style.dialog_common);
    }

    /**
     * Calling show here runs onCreate immediately, so the view fields are set before setContent or
     * setTvHandle touch them.
     */
    public ReceiveCouponDialog(Context context, int themeResId) {
        super(context, themeResId);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_coupons_receive);
        setCanceledOnTouchOutside(false);
        tvTitle = findViewById(R.id.tv_title);
        tvCouponsScope = findViewById(R.id.tv_coupons_scope);
        tvUnit = findViewById(R.id.tv_unit);
        tvUnit1 = findViewById(R.id.tv_unit_1);
        tvDiscount = findViewById(R.id.tv_discount);
        tvDiscountAmount = findViewById(R.id.tv_discount_amount);
        llDesc1 = findViewById(R.id.ll_desc_1);
        tvNew1 = findViewById(R.id.tv_new_1);
        tvValidity1 = findViewById(R.id.tv_validity_1);
        llDesc2 = findViewById(R.id.ll_desc_2);
        tvNew2 = findViewById(R.id.tv_new_2);
        tvValidity2 = findViewById(R.id.tv_validity_2);


        tvHandle = findViewById(R.id.tv_handle);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.window_anima_scale);
        dialogWindow.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_transparent));
    }

    /**
     * The button's click handler is installed only here, so without setContent taps do nothing,
     * whatever setTvHandle writes.
     */
    public void setContent(final CouponsDialogInfo couponsDialogInfo) {
        mCouponsDialogInfo = couponsDialogInfo;
        // The title falls back in order: receivedTitle, then title, then the fixed new-user text
        // when both are blank.
        if (!StringUtils.isBlank(couponsDialogInfo.getReceivedTitle())) {
            tvTitle.setText(couponsDialogInfo.getReceivedTitle());
        } else {
            tvTitle.setText(StringUtils.isBlank(couponsDialogInfo.getTitle()) ? "恭喜获得新人券" : couponsDialogInfo.getTitle());
        }
        // Resets the button to the receive state; the click handler compares against this exact
        // text.
        tvHandle.setText("立即领取");
        String discountFormula = "";
        if (!StringUtils.isBlank(couponsDialogInfo.getDiscountFormula())) {
            discountFormula = StringUtils.formatAmount(couponsDialogInfo.getDiscountFormula());
        }
        String discountType = couponsDialogInfo.getDiscountType();
        // Type 1 shows tvUnit and type 2 shows tvUnit1 beside the same formatted amount. Any other
        // type leaves both units and the amount as laid out.
        if ("1".equals(discountType)) {
            tvUnit1.setVisibility(View.GONE);
            tvUnit.setVisibility(View.VISIBLE);
            tvDiscount.setText(discountFormula);
        } else if ("2".equals(discountType)) {
            tvUnit1.setVisibility(View.VISIBLE);
            tvUnit.setVisibility(View.GONE);
            tvDiscount.setText(discountFormula);
        }
        String productType = couponsDialogInfo.getProductType();//产品类型，0全平台，1指定商品，2指定分类',
        if ("0".equals(productType)) {
            tvCouponsScope.setText("全平台商品可用");
        } else if ("1".equals(productType)) {
            tvCouponsScope.setText("指定部分商品可用");
        } else if ("2".equals(productType)) {
            tvCouponsScope.setText("指定部分品类可用");
        }
        String thresholdAmount = couponsDialogInfo.getThresholdAmount();
        // Only the literal texts 0 and 0.00 count as no threshold. Any other non-blank value is
        // formatted into the minimum-spend text, and a blank value leaves the label unchanged.
        if ("0".equals(thresholdAmount) || "0.00".equals(thresholdAmount)) {
            tvDiscountAmount.setText("无门槛");
        } else if (!StringUtils.isBlank(couponsDialogInfo.getThresholdAmount())) {
            String text = StringUtils.formatAmount(couponsDialogInfo.getThresholdAmount());
            tvDiscountAmount.setText("满" + text + "元可用");
        }

        String couponName = couponsDialogInfo.getCouponName();
        // Both description rows get the same name and validity text, so validityType only chooses
        // which row is visible: 1 the first, 2 the second. Other values change neither row.
        tvNew1.setText(couponName);
        tvNew2.setText(couponName);
        tvValidity1.setText(couponsDialogInfo.getValidityTimeStr());
        tvValidity2.setText(couponsDialogInfo.getValidityTimeStr());

        if (couponsDialogInfo.getValidityType() == 1) {
            llDesc2.setVisibility(View.GONE);
            llDesc1.setVisibility(View.VISIBLE);
        } else if (couponsDialogInfo.getValidityType() == 2) {
            llDesc2.setVisibility(View.VISIBLE);
            llDesc1.setVisibility(View.GONE);
        }


        tvHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    // While the button still reads the receive text, a tap reports the coupon
                    // given to setContent and keeps the dialog open. After setTvHandle changes the
                    // text, a tap reports the latest info from setTvHandle and dismisses.
                    if (tvHandle.getText().toString().equals("立即领取")) {//未领取时，点击领取优惠券
                        mDialog.onReceiveClick(couponsDialogInfo);
                    } else {
                        mDialog.onUseClick(mCouponsDialogInfo);
                        dismiss();
                    }
                }
            }
        });
    }

    public void setOnDialogClickListener(OnDialogClickListener OnDialogClickListener) {
        this.mDialog = OnDialogClickListener;
    }

    /**
     * Switches the button to its use state. The title is replaced only when the new info has a
     * non-blank receivedTitle, and passing the receive text again keeps taps on the receive path.
     */
    public void setTvHandle(String title, CouponsDialogInfo couponsDialogInfo) {
        mCouponsDialogInfo = couponsDialogInfo;
        if (!StringUtils.isBlank(mCouponsDialogInfo.getReceivedTitle())) {
            tvTitle.setText(mCouponsDialogInfo.getReceivedTitle());
        }
        tvHandle.setText(title);

    }
}
