/*
 * Drop-down filter panel attached inside an anchor ViewGroup. The first showAsDropDown measures
 * the offset and adds the root view below a menu strip of the given height; later calls only
 * replay the enter animations. The content container slides down while the blank area fades in,
 * and tapping the blank area runs the reverse, after which the root is hidden and the listener
 * told. showFilterMenu shows the window and switches which panel view is visible in the container,
 * so several filters share one window.
 */
package com.garlanix.tg.parent.ui.teacher.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.store.utils.CommonUtils;
import com.garlanix.tg.parent.ui.store.widget.filter.IFilterMenuListener;

public class FilterPopupWindow implements View.OnClickListener {

    // 动画时长
    public static final long DURATION = 500;
    /**
     * Height of the menu strip above the panel. It must be set before the first showAsDropDown,
     * since the offset and margin are computed only once.
     */
    private int mMenuHeight;
    /**
     * Distance the content container slides, from its hidden offset above to its resting place.
     */
    private int mTranslationY;
    private Context mContext;
    private ObjectAnimator mHeadStartAnim; // 头部向下出现
    private ObjectAnimator mHeadHiddenAnim; // 头部向上消失
    private ObjectAnimator mContentStartAnim; // 容器向下出现
    private ObjectAnimator mContentHiddenAnim; // 容器向上消失
    private View mRootView; // 根布局
    private LinearLayout mExpandContainer; // 下部筛选部分
    private View mEmptyView; // 空白部分
    /**
     * True once the root view is attached to the anchor; guards against adding it twice.
     */
    private boolean mAdded;
    private IFilterMenuListener mFilterMenuListener;

    public FilterPopupWindow(Context context) {
        init(context);
    }

    private void addExpandView(View expandView) {
        // Every other child is hidden, so exactly one panel view shows; a view seen before is made
        // visible again rather than added twice.
        boolean alreadyAdd = false;
        if (mExpandContainer.getChildCount() > 0) {
            for (int i = 0; i < mExpandContainer.getChildCount(); i++) {
                if (expandView == mExpandContainer.getChildAt(i)) {
                    alreadyAdd = true;
                } else {
                    mExpandContainer.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
        if (alreadyAdd) {
            expandView.setVisibility(View.VISIBLE);
        } else {
            mExpandContainer.addView(expandView);
        }
    }

    private void init(Context context) {
        mContext = context;
        if (mRootView == null) {
            mRootView = LayoutInflater.from(context).inflate(R.layout.layout_filter_window_1, null);
            mExpandContainer = mRootView.findViewById(R.id.id_ll_content);
            mEmptyView = mRootView.findViewById(R.id.id_ll_empty);
            mEmptyView.setOnClickListener(this);
        }
    }

    private void show() {

        // The fade-in animator is built once and reused, while the slide animator is rebuilt each
        // time from the current offset.
        if (mHeadStartAnim == null) {
            mHeadStartAnim = ObjectAnimator.ofFloat(mEmptyView, "alpha", 0f, 1f);
            mHeadStartAnim.setDuration(DURATION);
        }
        // 容器向下出现
        mContentStartAnim = ObjectAnimator.ofFloat(mExpandContainer, "translationY", -mTranslationY, 0f);
        mContentStartAnim.setDuration(DURATION);
        mHeadStartAnim.start();
        mContentStartAnim.start();
        mRootView.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        // The running check keeps each hide to one animator and one end listener.
        if (isShow() && (mContentHiddenAnim == null || !mContentHiddenAnim.isRunning())) {
            if (mHeadHiddenAnim == null) {
                mHeadHiddenAnim = ObjectAnimator.ofFloat(mEmptyView, "alpha", 1f, 0f);
                mHeadHiddenAnim.setDuration(DURATION);
            }
            mContentHiddenAnim = ObjectAnimator.ofFloat(mExpandContainer, "translationY", 0f, -mTranslationY);
            mContentHiddenAnim.setDuration(DURATION);
            mContentHiddenAnim.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Hiding and notifying the listener wait for the slide-up animation to end;
                    // isShow stays true until then, while a second dismiss is ignored.
                    mRootView.setVisibility(View.GONE);
                    if (mFilterMenuListener != null) {
                        mFilterMenuListener.dismiss();
                    }
                }

            });
            mContentHiddenAnim.start();
            mHeadHiddenAnim.start();
        }
    }

    public boolean isShow() {
        return mRootView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_ll_empty) {
            dismiss();
        }
    }

    public void setFilterMenuListener(IFilterMenuListener filterMenuListener) {
        this.mFilterMenuListener = filterMenuListener;
    }

    public void setMenuHeight(int menuHeight) {
        this.mMenuHeight = menuHeight;
    }

    public void showAsDropDown(View anchorView) {
        if (!mAdded) {
            // Example: a display height of 1920, an anchor top at 200 and a menu height of 120
            // give an offset of 1600, so the container starts 1600 px above its place.
            Point point = CommonUtils.getDisplaySize(mContext);
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            // 下方筛选部分离底部的距离
            mTranslationY = point.y - location[1] - mMenuHeight;
            // 蒙层高度
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.topMargin = mMenuHeight;
            ((ViewGroup) anchorView).addView(mRootView, params);
            mRootView.setVisibility(View.GONE);
            mAdded = true;
        }
        if (mContentHiddenAnim != null && mContentHiddenAnim.isRunning()) {
            // Listeners are removed before cancel because cancelling fires onAnimationEnd, which
            // would hide the root and report a dismiss while the window is reopening.
            mContentHiddenAnim.removeAllListeners();
            mContentHiddenAnim.cancel();
            // The fade-out animator always exists here, because dismiss creates it together with
            // the slide-out one.
            mHeadHiddenAnim.cancel();
            mRootView.setVisibility(View.GONE);
        }
        if (!isShow()) {
            show();
        }
    }

    /**
     * @param anchorView 锚点
     * @param expandView 对应展开条件的View
     */
    public void showFilterMenu(View anchorView, View expandView) {
        showAsDropDown(anchorView);
        addExpandView(expandView);
    }
}
