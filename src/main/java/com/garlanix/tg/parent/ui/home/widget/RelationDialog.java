/*
 * Shows a bottom-anchored, full-width dialog that lists the given children and lets the parent
 * link one of them or go on signing up. The constructor only stores the list, the school name and
 * the activity. onCreate sizes the window, binds the views, fills the description and wires the
 * buttons. Tapping a row passes the child id to the OnClickRv callback if one is set. Continuing
 * opens RelationTipDialog with the same context and activity, then closes this dialog.
 */
package com.garlanix.tg.parent.ui.home.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.DensityUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.home.adapter.RvRelationAdapter;
import com.garlanix.tg.parent.ui.home.bean.AssociationReminderChildrenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联
 */
public class RelationDialog extends Dialog {
    /**
     * Used for the adapter and the layout manager, and handed on to RelationTipDialog.
     */
    private Context context;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_continue_to_sign_up)
    TextView tvContinueToSignUp;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rv_relation)
    RecyclerView rvRelation;
    @BindView(R.id.img_line)
    ImageView imgLine;
    /**
     * Only passed on to RelationTipDialog, which needs it for the customer-service login.
     */
    private Activity activity;
    /**
     * The empty default is replaced by the constructor argument, which may be null; onCreate
     * checks for both cases.
     */
    private String schoolName = "";
    /**
     * The constructor keeps the caller's list itself, not a copy, and the same reference is given
     * to the adapter.
     */
    private List<AssociationReminderChildrenBean> beans = new ArrayList<>();
    /**
     * Created lazily on the first setRvRelation call.
     */
    private RvRelationAdapter adapter;
    /**
     * Public and also set through setOnClickRv; stays null unless a caller sets it, and row taps
     * are then ignored.
     */
    public OnClickRv onClickRv;

    public RelationDialog(@NonNull Context context, List<AssociationReminderChildrenBean> beans, String schoolName
    , Activity activity) {
        super(context);
        this.context = context;
        this.beans = beans;
        this.schoolName = schoolName;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();

        window.setGravity(Gravity.BOTTOM);
        // Zero decor padding together with the MATCH_PARENT width lets the dialog reach both
        // screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_relation);
        setCancelable(true);
        // Bound after setContentView so that the annotated ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        // With a null or empty school name the layout's own description text stays.
        if (schoolName != null && schoolName.length() > 0) {
            tvDesc.setText(schoolName + "-已有在读的同名学生，请关联学生进行报名");
        }
        tvContinueToSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tip dialog is shown before this one is dismissed; both use the context
                // stored in this dialog.
                RelationTipDialog relationTipDialog = new RelationTipDialog(context,activity);
                relationTipDialog.show();
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setRvRelation();

    }

    private void setRvRelation() {
        // With fewer than three children, the spacer image takes 73 dp for each missing row: one
        // child gives (3 - 1) * 73 = 146 dp, so the dialog keeps the height of three rows. With
        // three or more children, or a null list, the list is capped at 219 dp (three rows) and
        // the spacer collapses to zero.
        if (beans != null && beans.size() < 3) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgLine.getLayoutParams();
            params.height = DensityUtils.dpToPx((3 - beans.size()) * 73);
            imgLine.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvRelation.getLayoutParams();
            params.height = DensityUtils.dpToPx(219.0F);
            rvRelation.setLayoutParams(params);
            LinearLayout.LayoutParams paramsLine = (LinearLayout.LayoutParams) imgLine.getLayoutParams();
            paramsLine.height = 0;
            paramsLine.leftMargin = DensityUtils.dpToPx(30.0F);
            paramsLine.leftMargin = DensityUtils.dpToPx(30.0F);
            imgLine.setLayoutParams(paramsLine);
        }
        // The first call builds the adapter and layout manager; a later call reuses the adapter
        // and only refreshes it.
        if (adapter == null) {
            adapter = new RvRelationAdapter(beans, context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rvRelation.setLayoutManager(linearLayoutManager);
            rvRelation.setAdapter(adapter);
            adapter.setOnClick(new RvRelationAdapter.OnClick() {
                @Override
                public void onClick(String childId, int position) {
                    // Only the child id is forwarded; the row position is dropped.
                    if (onClickRv != null) {
                        onClickRv.onClickRv(childId);
                    }
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnClickRv(OnClickRv onClickRv) {
        this.onClickRv = onClickRv;
    }

    public interface OnClickRv {
        void onClickRv(String childId);
    }
}
