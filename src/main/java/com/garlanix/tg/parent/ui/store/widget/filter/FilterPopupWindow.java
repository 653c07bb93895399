/*
 * Shows a drop-down panel without a PopupWindow: a root view, inflated once, is added to the
 * anchor's parent and switched between visible and gone. showFilterMenu attaches the root on first
 * use, fades in the empty area and slides the content container down, then puts the given view
 * into the container. dismiss plays the reverse, hides the root when the slide ends and then calls
 * the menu listener; tapping the empty area also dismisses. The root's visibility is the only open
 * or closed state, and isShow reads it.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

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

import app.common.util.DensityUtils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.store.utils.CommonUtils;

public class FilterPopupWindow implements View.OnClickListener {
    /**
     * Length in milliseconds of each show and hide animation.
     */
    private static final long DURATION = 500;
    private Context mContext;
    private View mRootView;
    private LinearLayout mExpandContainer;
    private View mEmptyView;
    private ObjectAnimator mHeadStartAnim;
    private ObjectAnimator mContentStartAnim;
    private ObjectAnimator mHeadHiddenAnim;
    private ObjectAnimator mContentHiddenAnim;
    private IFilterMenuListener mFilterMenuListener;
    private boolean mAdded;
    /**
     * Slide distance in pixels, computed once in showAsDropDown.
     */
    private int mTranslationY;
    private float mTopHeight;
    private VipStoreListener vipStoreListener;

    public FilterPopupWindow(Context context) {
        init(context);
    }

    public FilterPopupWindow(Context context, float topHeight) {
        init(context);
        mTopHeight = topHeight;
    }

    private void addExpandView(View expandView) {
        // Skips re-adding the view already shown so it is not detached; any other view replaces
        // the current content.
        if (hasChildView(mExpandContainer, expandView)) {
            return;
        }
        mExpandContainer.removeAllViews();
        mExpandContainer.addView(expandView);
    }

    private boolean hasChildView(ViewGroup container, View expandView) {
        boolean flag = false;
        if (container.getChildCount() == 0) {
            return flag;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) == expandView) {
                flag = true;

                break;
            }
        }
        return flag;
    }

    private void init(Context context) {
        mContext = context;
        if (mRootView == null) {
            mRootView = LayoutInflater.from(context).inflate(R.layout.layout_filter_window_1, null);
            mExpandContainer = (LinearLayout) mRootView.findViewById(R.id.id_ll_content);
            mEmptyView = mRootView.findViewById(R.id.id_ll_empty);
            mEmptyView.setOnClickListener(this);
        }
    }

    /**
     * The fade-in is built once and reused, while the slide is rebuilt on each call from the
     * current mTranslationY.
     */
    private void show() {
        if (mHeadStartAnim == null) {
            mHeadStartAnim = ObjectAnimator.ofFloat(mEmptyView, "alpha", new float[]{0.0f, 1.0f});
            mHeadStartAnim.setDuration(DURATION);
        }
        mContentStartAnim = ObjectAnimator.ofFloat(mExpandContainer, "translationY", new float[]{-mTranslationY, 0.0f});
        mContentStartAnim.setDuration(DURATION);
        mHeadStartAnim.start();
        mContentStartAnim.start();
        mRootView.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        // Ignored when already hidden or while a hide slide is running, so repeated taps start
        // only one hide.
        if (isShow() && (mContentHiddenAnim == null || !mContentHiddenAnim.isRunning())) {
            // The store listener is told about the close when the hide starts, before the
            // animation runs.
            if (vipStoreListener != null){
                vipStoreListener.onClick();
            }
            if (mHeadHiddenAnim == null) {
                mHeadHiddenAnim = ObjectAnimator.ofFloat(mEmptyView, "alpha", new float[]{1.0f, 0.0f});
                mHeadHiddenAnim.setDuration(DURATION);
            }

            mContentHiddenAnim = ObjectAnimator.ofFloat(mExpandContainer, "translationY", new float[]{0.0f, -mTranslationY});
            mContentHiddenAnim.setDuration(DURATION);

            // Each dismiss creates a new animator with its own listener, so the end callback runs
            // once per dismiss.
            mContentHiddenAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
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
        mFilterMenuListener = filterMenuListener;
    }

    public void setOnVipStoreListener(VipStoreListener storeListener) {
        this.vipStoreListener = storeListener;
    }

    public void showAsDropDown(View anchor) {
        // Attaches the root only once; the anchor's parent must be a ViewGroup, and the root
        // starts gone so that show() runs next.
        if (!mAdded) {
            Point point = CommonUtils.getDisplaySize(mContext);

            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // mTopHeight is in dp, and 0 means 44.5 dp. The slide distance is the screen height
            // minus the anchor's top and the margin, for example 1920 − 300 − 100 = 1520 px, so
            // the content starts 1520 px above its resting place.
            int topMargin = DensityUtils.dpToPx(mTopHeight == 0 ? 44.5f : mTopHeight);
            mTranslationY = point.y - location[1] - topMargin;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = topMargin;
            ((ViewGroup) anchor.getParent()).addView(mRootView, layoutParams);
            mRootView.setVisibility(View.GONE);
            mAdded = true;
        }
        // Handles a show during a running hide. Listeners are removed before cancel because cancel
        // still fires onAnimationEnd, which would hide the root and call the menu listener. The
        // root is then set gone so that show() below runs again.
        if (mContentHiddenAnim != null && mContentHiddenAnim.isRunning()) {
            mContentHiddenAnim.removeAllListeners();
            mContentHiddenAnim.cancel();
            mHeadHiddenAnim.cancel();
            mRootView.setVisibility(View.GONE);
        }
        if (!isShow()) {
            show();
        }
    }

    /**
     * The root is shown before the content is swapped, so a different view replaces the old one
     * while the slide-in plays.
     */
    public void showFilterMenu(View anchor, View view) {
        showAsDropDown(anchor);
        addExpandView(view);
    }


    public interface VipStoreListener {
        void onClick();
    }
}
