/*
 * Dialog that shows a child's semester, name and grade from an AcademicUpgradeBean and lets the
 * user pick a class before confirming. Tapping the class row opens SelectClassPopupWindow over the
 * bean's class list, and the chosen name is kept in className and shown. Confirm hands className,
 * which is null if none was picked, to the caller's listener and leaves the dialog open. The close
 * icon dismisses it, and outside taps do not.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.PreferenceHelper;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.ui.home.bean.AcademicUpgradeBean;

public class SemesterUpgradeDialog extends Dialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_upgrade)
    LinearLayout ll_upgrade;

    @BindView(R.id.tv_semester)
    TextView tvSemester;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_class)
    TextView tvClass;

    /**
     * Null until a class is picked; it is the value passed on confirm.
     */
    private String className;

    private OnClickListener onClickConfirm;

    private Activity mActivity;

    private AcademicUpgradeBean upgradeBean;

    public SemesterUpgradeDialog(@NonNull Activity context, AcademicUpgradeBean upgradeBean) {
        super(context, R.style.dialog_common_new);
        this.mActivity = context;
        this.upgradeBean = upgradeBean;
    }

    private void initView() {
        tvSemester.setText(upgradeBean.getSemester());
        tvName.setText(upgradeBean.getChildName());
        tvGrade.setText(upgradeBean.getGrade());
        // A picked class shows in dark text; otherwise a placeholder shows in light gray.
        if (className != null && !className.isEmpty()) {
            tvClass.setText(className);
            tvClass.setTextColor(Color.parseColor("#FF333333"));
        } else {
            tvClass.setText("请选择");
            tvClass.setTextColor(Color.parseColor("#FFCCCCCC"));
        }

        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // A stored color flag of 1 sets saturation 0, rendering the upgrade area in grayscale
        // through a hardware layer. The default 0 keeps saturation 1, which leaves colors
        // unchanged.
        String color = new PreferenceHelper(getContext(), "changeColor").getString("color", "0");
        if (color.equals("1")) {
            cm.setSaturation(0);
        } else {
            cm.setSaturation(1);
        }
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        ll_upgrade.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    public interface OnClickListener {
        void onClick(String className);
    }

    public void setOnClickConfirm(OnClickListener onClickConfirm) {
        this.onClickConfirm = onClickConfirm;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Views are bound after the layout is set and before initView reads them.
        setContentView(R.layout.dialog_semester_upgrade);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        initView();
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm, R.id.tv_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                if (onClickConfirm != null) {
                    onClickConfirm.onClick(className);
                }
                break;
            case R.id.tv_class:
                // A null or empty class list stops here with a toast, so the picker is never built
                // with no entries.
                if (upgradeBean.getClassName() == null || upgradeBean.getClassName().size() == 0) {
                    ToastHelper.showToast("班级列表为空");
                    return;
                }
                SelectClassPopupWindow selectClassPopupWindow = new SelectClassPopupWindow(mActivity, upgradeBean.getClassName());
                selectClassPopupWindow.setListener((pos) -> {
                    // pos indexes the same list the picker was built from; picking index 1 of two
                    // classes stores the second name.
                    className = upgradeBean.getClassName().get(pos);
                    tvClass.setText(className);
                    tvClass.setTextColor(Color.parseColor("#FF333333"));
                });
                selectClassPopupWindow.show();
                break;
        }
    }
}
