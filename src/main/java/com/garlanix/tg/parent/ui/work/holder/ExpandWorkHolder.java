/*
 * Shows a homework's text and media like WorkHolder, and folds long ones behind an expand button.
 * Each bindData call first resets the info block to full height and unlimited lines. A one-shot
 * layout listener then measures the result, decides with isSupportExpand whether folding applies,
 * and stores the real and computed folded heights. toggleExpand animates the info block between
 * those two stored heights with ExpandHeightAnimation. It therefore depends on at least one layout
 * pass having run after bindData.
 */
package com.garlanix.tg.parent.ui.work.holder;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.parent.R;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.DisplayUtils;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.ui.work.model.IHomework;

public class ExpandWorkHolder  extends WorkHolder  {

    /**
     * Height of the fully expanded info block, taken from the first layout after a bind; it is the
     * target height when expanding.
     */
    private int mRealHeight;
    /**
     * Estimated folded height from computeCollapsedHeight; it is the target height when folding.
     */
    private int mCollapsedHeight;
    /**
     * True means folded. bindData resets it because the view starts folded whenever folding
     * applies.
     */
    private boolean mCollapsed = true;

    private TextView mTvExpand;
    private ImageView mIvExpand;
    private LinearLayout mLlExpand;
    private LinearLayout mLlExpandInfo;

    /**
     * super runs initViews, so mTvContent is already found before the expand views are looked up
     * here.
     */
    public ExpandWorkHolder(Context context,View view) {
        super(context,view);

        mTvExpand = view.findViewById(R.id.tv_expand);
        mIvExpand = view.findViewById(R.id.iv_expand);
        mLlExpand = view.findViewById(R.id.ll_expand);
        mLlExpandInfo = view.findViewById(R.id.ll_homework_info);

        mLlExpand.setOnClickListener(v -> {
            toggleExpand();
        });
    }

    /**
     * Cancels any height animation still attached, so a new one starts from its own start height.
     */
    private void clearAnimation() {
        mLlExpandInfo.clearAnimation();
    }

    //根据图片视频音频，计算折叠高度
    private int computeCollapsedHeight(IHomework homework) {
        // Available text width: screen width minus 20dp of horizontal margin.
        int textWidth = DisplayUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 20);
        int lineHeight = DensityUtils.dpToPx(mContext, 25);
        // Read after layout with unlimited max lines, so this is the full wrapped line count, not
        // the folded one.
        int lineCount = mTvContent.getLineCount();


        int collapsedHeight = 0;
        //计算内容高度
        if (!StringUtils.isEmpty(homework.getContent())) {
            TextPaint paint = new TextPaint();
            paint.setTextSize(app.common.util.DensityUtils.dpToPx(14));

            // Average line height is the measured full text height divided by the line count, then
            // multiplied by at most 2 lines, plus 10dp. For example, 300px over 5 lines gives 60px
            // per line, so 120px plus 10dp.
            collapsedHeight += measureTextHeight(homework.getContent(), textWidth) / mTvContent.getLineCount() * (lineCount > 2 ? 2 : lineCount) + app.common.util.DensityUtils.dpToPx(10);
        }

        //根据作业计算折叠高度
        //计算图片高度
        if (!ListUtils.isEmpty(homework.getPhotoList())) {
            // Only the first non-empty media kind counts: photos, then videos, then audio. For
            // photos it is one 4-column grid cell, (width - 32dp) / 4, plus one line height for
            // spacing.
            int size = (textWidth - DensityUtils.dpToPx(mContext, 32)) / 4;
            collapsedHeight += size + lineHeight;
        }//计算视频高度
        else if (!ListUtils.isEmpty(homework.getVideoList())) {
            int videoWidth = textWidth - DensityUtils.dpToPx(mContext, 20);
            // width / 32 * 9 equals half the width times 9/16, the height of one 16:9 tile in a
            // two-column grid. With 640px: 640 / 32 = 20, and 20 * 9 = 180. Integer division
            // truncates first.
            int size = videoWidth / 32 * 9;
            collapsedHeight += size + lineHeight;
        }//计算音频高度
        else if (!ListUtils.isEmpty(homework.getAudioList())) {
            // At most two 50dp audio rows are shown folded. Five clips give 2 * 50dp plus one line
            // height.
            int size = homework.getAudioList().size() > 2 ? 2 : homework.getAudioList().size();
            collapsedHeight += DensityUtils.dpToPx(mContext, 50) * size + lineHeight;
        }

        // Adds 10dp of bottom padding whatever the content is.
        collapsedHeight += DensityUtils.dpToPx(mContext, 10);

        return collapsedHeight;
    }

    //判断是否支持折叠,超过2行，或者图片超过4张、视频或音频超过2个
    private boolean isSupportExpand(IHomework homework) {
        // Folding applies when the text exceeds 2 lines, or there are more than 4 photos, more
        // than 2 videos or more than 2 audio clips.
        if (StringUtils.isEmpty(homework.getContent())) {
            if (ListUtils.size(homework.getPhotoList()) > 4) {
                return true;
            }
            if (ListUtils.size(homework.getVideoList()) > 2) {
                return true;
            }
            if (ListUtils.size(homework.getAudioList()) > 2) {
                return true;
            }
        }

        // Valid only after layout, which holds because the only caller is the layout-change
        // listener.
        if (mTvContent.getLineCount() > 2) {
            return true;
        }

        if (ListUtils.size(homework.getPhotoList()) > 4) {
            return true;
        }

        if (ListUtils.size(homework.getVideoList()) > 2) {
            return true;
        }

        if (ListUtils.size(homework.getAudioList()) > 2) {
            return true;
        }

        return false;
    }

    /**
     * Wraps the text at the given width with a 14dp paint, a line spacing multiplier of 1.0, no
     * extra spacing and no font padding, then returns the laid-out pixel height.
     */
    public static int measureTextHeight(String text, int textWith) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(app.common.util.DensityUtils.dpToPx(14));
        StaticLayout staticLayout = new StaticLayout(text, paint, textWith, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        return staticLayout.getHeight();
    }

    private void startAnimation(Animation animation) {
        mLlExpandInfo.startAnimation(animation);
    }

    @Override
    public void bindData(IHomework homework) {
        super.bindData(homework);
        mCollapsed = true;
        // A reused holder may still be folded from its previous item. Unlimited lines and
        // WRAP_CONTENT let the next layout measure the real full height.
        mTvContent.setMaxLines(Integer.MAX_VALUE);
        mTvExpand.setText("查看全部信息");
        mIvExpand.setImageResource(R.mipmap.ic_shaixuan_down);
        ViewGroup.LayoutParams infoParams = mLlExpandInfo.getLayoutParams();
        infoParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLlExpandInfo.setLayoutParams(infoParams);
        if (StringUtils.isEmpty(homework.getContent())) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(homework.getContent());
        }

        // Added on every bind and removed after its first callback, so it runs once per bind, on
        // the first layout after the reset.
        mLlExpandInfo.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (isSupportExpand(homework)) {
                    // Deferred with post, so the button's visibility changes after the current
                    // layout pass rather than inside it.
                    mLlExpand.post(() -> {
                        showExpandButton();
                    });
                    // The bounds from this layout are still the unfolded ones, because the
                    // collapse is applied only below.
                    mRealHeight = bottom - top;
                    mCollapsedHeight = computeCollapsedHeight(homework);

                    ViewGroup.LayoutParams layoutParams = mLlExpandInfo.getLayoutParams();
                    //计算计算折叠高度
                    layoutParams.height = mCollapsedHeight;
                    mTvContent.setMaxLines(2);
                    // The layout params were changed in place, so requestLayout is what applies
                    // the folded height.
                    mLlExpandInfo.requestLayout();

                } else {
                    //隐藏展开按钮
                    mLlExpand.post(() -> {
                        hideExpandButton();
                    });
                    //还原为原始高度
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlExpandInfo.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    mLlExpandInfo.setLayoutParams(layoutParams);
                }

                // Removing itself keeps the requestLayout above from firing this listener again
                // and re-measuring the folded size as the real height.
                mLlExpandInfo.removeOnLayoutChangeListener(this);
            }

            private void showExpandButton() {
                mLlExpand.setVisibility(View.VISIBLE);
            }

            private void hideExpandButton() {
                mLlExpand.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Flips the state, then animates from the real height to the folded one, or back. Text lines,
     * label and arrow switch at once, before the height animation runs.
     */
    protected void toggleExpand() {
        mCollapsed = !mCollapsed;
        Animation animation;

        if (mCollapsed) {
            animation = new ExpandHeightAnimation(mLlExpandInfo, mRealHeight, mCollapsedHeight);
        } else {
            animation = new ExpandHeightAnimation(mLlExpandInfo, mCollapsedHeight, mRealHeight);
        }

        // Keeps the final frame applied after the animation ends.
        animation.setFillAfter(true);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Detaches the finished animation; the last height written to the layout params
                // stays.
                clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mTvContent.setMaxLines(mCollapsed ? 2 : Integer.MAX_VALUE);
        mTvExpand.setText(mCollapsed ? "查看全部信息" : "收起");

        mIvExpand.setImageResource(mCollapsed ? R.mipmap.ic_shaixuan_down : R.mipmap.ic_shaixuan_up);

        // Clearing first lets rapid taps restart from the stored height instead of stacking
        // animations.
        clearAnimation();
        startAnimation(animation);
    }

    /**
     * Changes a view's layout height linearly over 300ms by rewriting its layout params on every
     * frame.
     */
    class ExpandHeightAnimation extends Animation {

        private final View targetView;
        private final int startHeight;
        private final int endHeight;

        public ExpandHeightAnimation(View targetView, int startHeight, int endHeight) {
            this.targetView = targetView;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(300);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            // With a start of 200 and an end of 600, an interpolated time of 0.5 gives 200 + 400 *
            // 0.5 = 400.
            layoutParams.height = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            targetView.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
