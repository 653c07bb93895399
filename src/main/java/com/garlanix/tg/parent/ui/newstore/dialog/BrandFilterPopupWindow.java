/*
 * Drop-down popup listing brand tags as chips below an anchor view, filled through setData and
 * reporting a tapped brand through FilterListener. Only the constructor taking a selected position
 * inflates the layout and creates the adapter; the attribute-set constructors do neither. A tag
 * tap or a tap on the background view closes the popup. showPopupWindow toggles it open or closed,
 * and the static createAnimation slides any view in or out vertically and can fade a background.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.UiUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.newstore.adapter.BrandTagAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.BrandBean;

import java.util.ArrayList;
import java.util.List;

public class BrandFilterPopupWindow extends PopupWindow {

    /**
     * Not read by the code shown; createAnimation uses ANIMATION_IN_TIME for both directions.
     */
    public static final int ANIMATION_OUT_TIME = 500;
    public static final int ANIMATION_IN_TIME = 500;
    private FilterListener filterListener;
    private Context mContext;
    private View mViewBg;
    private View mRootView;
    private RecyclerView mRvBrand;
    private BrandTagAdapter mBrandTagAdapter;


    /**
     * The adapter is built on this list, so setData changes it in place rather than replacing it.
     */
    private List<BrandBean.BrandVoListBean> mBrandVoListBeans;

    /**
     * positionSelected goes to the adapter as the initially chosen tag. Outside touches dismiss
     * the popup and the transparent background removes the default window frame.
     */
    public BrandFilterPopupWindow(Context context, int positionSelected) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;
        mBrandVoListBeans = new ArrayList<>();
        mRootView = LayoutInflater.from(context).inflate(R.layout.popup_brand, null);
        setContentView(mRootView);
        mRvBrand = mRootView.findViewById(R.id.rv_brand);
        mViewBg = mRootView.findViewById(R.id.view_bg);
        // 设置可以触摸弹出框以外的区域
        setOutsideTouchable(true);  // 设置触摸外面时消失
        setTouchable(true);
        // 设置弹出窗体可获得焦点
        setFocusable(true);
        setAnimationStyle(R.style.animation_drop_down_popup);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);


        if (mBrandTagAdapter == null) {
            mBrandTagAdapter =new BrandTagAdapter(mBrandVoListBeans,positionSelected);

            // Chips wrap onto new rows with scrolling turned off, so every tag is laid out inside
            // the popup's content height.
            RecyclerView.LayoutManager layoutManager = ChipsLayoutManager.newBuilder(context)
                                                                         .setScrollingEnabled(false)
                                                                         .build();
            mRvBrand.setLayoutManager(layoutManager);
            mRvBrand.setAdapter(mBrandTagAdapter);
            mBrandTagAdapter.setTagListener(new BrandTagAdapter.TagListener() {
                @Override
                public void onClick(int position, String brandName) {
                    // A tag with an empty name only closes the popup. Any other tag calls
                    // filterListener with no null check, so setOnFilterListener must come before
                    // such a tap.
                    if (!StringUtils.isEmpty(brandName)) {
                        filterListener.onClick(position,brandName);
                    }
                    dismiss();

                }
            });
        }

        mViewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public BrandFilterPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandFilterPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }


    /**
     * 创建位移动画
     *
     * @param show 动画显示/消失标识
     */
    public static void createAnimation(final boolean show, final View bgView, final View view, final AnimInterface animInterface) {
        // Show moves the view's Y from -h to 0 and hide from 0 to -h over 500 ms, where h is the
        // view height from UiUtils.
        int h = UiUtils.getViewHeight(view);
        ValueAnimator animator = ValueAnimator.ofFloat(
                show ? -h : 0,
                !show ? -h : 0);
        animator.setDuration(BrandFilterPopupWindow.ANIMATION_IN_TIME);
        animator.setRepeatCount(0);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float val = (Float) animation.getAnimatedValue();
                view.setY(val);
                if (!show) {
                    float value = val;
                    // On hide the fade divides by the duration, not the height: at Y -250 with 500
                    // ms, alpha is 1 - 250/500 = 0.5, and a 400 px view ends at 0.2.
                    float alpha = 1 - (Math.abs(value) / (float) animation.getDuration());
                    bgView.setAlpha(alpha);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (animInterface != null) {
                    animInterface.animEnd();
                }
            }
        });
        animator.start();
    }

    public interface AnimInterface {
        void animEnd();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void dismissPopup() {
        super.dismiss();
    }


    /**
     * Requires the adapter from the positioned constructor; a popup built with an attribute-set
     * constructor has none.
     */
    public void setData(List<BrandBean.BrandVoListBean> brandBeanList) {
        mBrandVoListBeans.clear();
        mBrandVoListBeans.addAll(brandBeanList);
        mBrandTagAdapter.notifyDataSetChanged();
    }

    public void setOnFilterListener(FilterListener listener) {
        filterListener = listener;
    }

    /**
     * Calling this while the popup is showing closes it instead. On API level 24 only, the height
     * becomes the distance from the anchor's visible bottom to the screen bottom, so with a 1920
     * px screen and bottom 400 it is 1520.
     */
    public void showPopupWindow(View anchor) {
        if (!isShowing()) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            showAsDropDown(anchor);
        } else {
            dismiss();
        }
    }

    public interface FilterListener {
        void onClick(int positon, String brandName);
    }


}
