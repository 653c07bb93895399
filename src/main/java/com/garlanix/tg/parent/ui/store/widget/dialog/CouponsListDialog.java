/*
 * Bottom-anchored, full-width dialog that lists a store's coupons in a RecyclerView and reports
 * which coupon's use button was tapped. onCreate sets up the window, inflates the content, binds
 * views with ButterKnife and creates the list adapter. setAdapterData and setOnclickListener then
 * feed it data and a callback. The adapter exists only after onCreate, which runs when the dialog
 * is first shown or created, so data must be set after that.
 */
package com.garlanix.tg.parent.ui.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.recycle.MyLinearLayoutManager;
import com.garlanix.tg.parent.ui.store.adapter.StoreCouponsListAdapter;
import com.garlanix.tg.parent.ui.store.model.MerchantCouponList;

import java.util.List;

public class CouponsListDialog extends Dialog {

    private Context mContext;
    /**
     * Created once in onCreate and null before then.
     */
    private StoreCouponsListAdapter couponsListAdapter;

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.rv_coupons_list)
    RecyclerView rvCouponsList;


    public CouponsListDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public CouponsListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected CouponsListDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent background and zero decor padding let the content reach the screen edges.
        // With match-parent width, wrap-content height and bottom gravity, the dialog sits as a
        // sheet along the bottom.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = getWindow();
        window.setWindowAnimations(R.style.Animation_Bottom_Coupons);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        setContentView(R.layout.dialog_coupons_list);
        setCanceledOnTouchOutside(true);
        // Binding must follow setContentView, since the views it looks up come from that layout.
        ButterKnife.bind(this);

        if (couponsListAdapter == null) {
            couponsListAdapter = new StoreCouponsListAdapter(mContext);
            // Only taps on the tv_btn_used child are forwarded, with the coupon at that row; other
            // child ids are ignored, as is any tap while no listener is set.
            couponsListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.tv_btn_used:
                        if (mListener != null) {
                            mListener.onClick(couponsListAdapter.getItem(position));
                        }
                        break;
                }
            });
        }

        rvCouponsList.setLayoutManager(new MyLinearLayoutManager(mContext));
        rvCouponsList.setAdapter(couponsListAdapter);

    }

    /**
     * Does nothing if called before onCreate, because the adapter does not exist yet; the list is
     * not kept for later.
     */
    public void setAdapterData(List<MerchantCouponList> merchantCouponLists) {
        if (couponsListAdapter != null) {
            couponsListAdapter.setItems(merchantCouponLists);
        }
    }

    @OnClick(R.id.iv_cancel)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Null until setOnclickListener is called.
     */
    OnClickListener mListener;

    public interface OnClickListener {
        void onClick(MerchantCouponList couponList);
    }

    public void setOnclickListener(OnClickListener onOnclickListener) {
        this.mListener = onOnclickListener;
    }
}
