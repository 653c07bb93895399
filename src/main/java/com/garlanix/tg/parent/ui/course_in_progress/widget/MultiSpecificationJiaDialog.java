/*
 * A dialog at the bottom of the screen, at full width, for picking one product specification from
 * a list. The adapter and the confirm handler work on the same list objects, so confirm reads each
 * item's isCheck() state as it stands when tapped. Confirm passes the chosen productId and
 * productCatalogId to the OnClicks listener and dismisses the dialog; cancel only dismisses it.
 */
package com.garlanix.tg.parent.ui.course_in_progress.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.ui.course_in_progress.adapter.RvMultiAdapter;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseInProgressDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 多规格商品选择dialog
 */
public class MultiSpecificationJiaDialog extends Dialog {
    private RvMultiAdapter multiAdapter;
    public OnClicks onClicks;
    @BindView(R.id.rv_multi)
    RecyclerView rvMulti;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * The constructor replaces this empty default with the caller's list.
     */
    private List<CourseInProgressDetailBean.CourseProductList> courseProductLists = new ArrayList<>();

    public MultiSpecificationJiaDialog(@NonNull Context context, List<CourseInProgressDetailBean.CourseProductList> courseProductLists) {
        super(context);
        this.courseProductLists = courseProductLists;
    }

    private void setRvMulti() {
        if (multiAdapter == null) {
            multiAdapter = new RvMultiAdapter(getContext(), courseProductLists);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            rvMulti.setAdapter(multiAdapter);
            rvMulti.setLayoutManager(manager);
        } else {
            multiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires. The transparent background removes
        // the default dialog frame.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.multi_specification_jia_dialog);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        setRvMulti();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String productId = "";
                String productCatalogId = "";
                // Each checked item overwrites the previous one, so when several are checked the
                // last one in list order wins. For example, if items 0 and 2 are checked, item 2's
                // ids are used.
                for (int i = 0; i < courseProductLists.size(); i++) {
                    if (courseProductLists.get(i).isCheck()) {
                        productId = courseProductLists.get(i).getProductId();
                        productCatalogId = courseProductLists.get(i).getProductCatalogId();
                    }
                }
                // If no item is checked, or the checked item has a null or empty id, a toast is
                // shown and the dialog stays open.
                if (productId == null || productId.equals("")) {
                    ToastHelper.showToast("请选择商品");
                    return;
                } else {
                    if (onClicks != null) {
                        onClicks.onConfirm(productId, productCatalogId);
                    }
                }
                // After a valid choice the dialog closes even when no listener is set.
                dismiss();
            }
        });

    }
    public void  setOnClicks(OnClicks onClicks){
        this.onClicks=onClicks;
    }

    public interface OnClicks {
        void onConfirm(String productId, String productCatalogId);
    }
}
