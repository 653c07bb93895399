/*
 * Coupon dialog that is set up in two phases: onCreate builds the adapter and the list, then
 * onAttachedToWindow sizes the window and the background from the number of coupons present at
 * that moment. Tapping a coupon's use button hands that coupon to the registered listener and
 * dismisses the dialog. The exit icon also dismisses, while setCancelable(false) stops back
 * presses and outside taps from closing it.
 */
package com.garlanix.tg.parent.ui.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.widget.recycle.MyLinearLayoutManager;
import com.garlanix.tg.parent.ui.store.adapter.HomeCouponsListAdapter;
import com.garlanix.tg.parent.ui.store.model.HomeCouponsBean;

import java.util.List;

/**
 * 首页优惠券弹框
 */
public class HomeCouponsDialog extends Dialog {


    @BindView(R.id.rv_coupons_list)
    RecyclerView rvCouponsList;
    @BindView(R.id.iv_coupons_exit)
    ImageView ivCouponsExit;
    @BindView(R.id.bg_coupon)
    ImageView mBgCoupon;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;

    private Context mContext;
    private HomeCouponsListAdapter couponsListAdapter;

    /**
     * Null until setOnclickListener is called; while it is null, use-button taps are ignored and
     * the dialog stays open.
     */
    HomeCouponsDialog.OnClickListener mListener;

    public HomeCouponsDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Scales the background to the given width, keeping its aspect ratio. The bottom is cropped
     * when the scaled height exceeds height; for example, a scale of 1.5 on a 400 px bitmap gives
     * 600, which is cut to 500 if height is 500. The crop converts that height back to source
     * pixels before passing it to createBitmap. Any failure
     * falls back to the unscaled resource.
     */
    private void postCouponBg(int width, int height) {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_hongban_youhuiquan);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // Multiplying by 1f keeps the ratio fractional; for example, 963 / 642 gives 1.5
            // instead of 1.
            float scale = width * 1f / bitmapWidth;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            int newHeight = (int) (scale * bitmapHeight);
            // 如果缩放的高度超过限制。则截取掉多余的高度
            if (height > 0 && newHeight > height) {
                newHeight = height;
            }
            int sourceHeight = Math.min(bitmapHeight, (int) (newHeight / scale));
            mBgCoupon.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, sourceHeight, matrix, false));
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            if (mBgCoupon != null) {
                mBgCoupon.setImageResource(R.mipmap.bg_hongban_youhuiquan);
            }
        }
    }

    /**
     * Example: 2 coupons give 130 + 2 × 82 = 294 dp for the background and 354 dp for the window.
     * 5 coupons are capped at 3, giving 376 dp and 436 dp. With no items, only the 130 dp base is
     * used.
     */
    private void setUIAndBeforeShow() {
        // 根据优惠券数量设置窗口高度
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int defaultWidth = DensityUtils.dpToPx(mContext, 321);
        int defaultHeight = DensityUtils.dpToPx(mContext, 130);
        int itemHeight = DensityUtils.dpToPx(mContext, 82);
        if (couponsListAdapter != null && !ListUtils.isEmpty(couponsListAdapter.getItems())) {
            int itemCount = couponsListAdapter.getItemCount();
            // 超过3张优惠券卷 固定3张的高度，可以通过滑动操作
            itemCount = itemCount <= 3 ? itemCount : 3;
            defaultHeight = defaultHeight + (itemHeight * itemCount);
        }
        postCouponBg(defaultWidth, defaultHeight);

        int couponsViewHeight = defaultHeight;
        // 底部预留高度
        int couponBgWidth = DensityUtils.dpToPx(mContext, 60);
        couponsViewHeight += couponBgWidth;
        // Only the height is written; the window keeps its default width, while the background is
        // scaled to 321 dp.
        attributes.height = couponsViewHeight;
        window.setAttributes(attributes);
    }

    /**
     * Runs after onCreate, so the adapter exists; items added after this point do not resize the
     * window.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUIAndBeforeShow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.home_coupons_dialog);
        ButterKnife.bind(this);
        setCancelable(false);
        // The null check keeps a single adapter, and its items, if onCreate runs again.
        if (couponsListAdapter == null) {
            couponsListAdapter = new HomeCouponsListAdapter();
            couponsListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.tv_btn_used) {
                    if (mListener != null) {
                        mListener.onClick(couponsListAdapter.getItem(position));
                        dismiss();
                    }
                }
            });
        }
        rvCouponsList.setLayoutManager(new MyLinearLayoutManager(mContext));
        rvCouponsList.setAdapter(couponsListAdapter);
    }

    @OnClick(R.id.iv_coupons_exit)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * The adapter is created in onCreate, so data passed before the dialog is first shown is
     * dropped.
     */
    public void setAdapterData(List<HomeCouponsBean> beanList) {
        if (couponsListAdapter != null) {
            couponsListAdapter.addItems(beanList);
            couponsListAdapter.notifyDataSetChanged();
        }
    }

    public void setOnclickListener(HomeCouponsDialog.OnClickListener onclickListener) {
        this.mListener = onclickListener;
    }

    public interface OnClickListener {
        void onClick(HomeCouponsBean item);
    }
}
