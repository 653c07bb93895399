/*
 * setUrlList copies the URLs and rebuilds one ImageView child per shown URL, handing each one to
 * displayImage. onMeasure gives every child the same square cell, and onLayout places the children
 * row by row from each child's measured width. setIsShowAll must be called before setUrlList,
 * because the number of children is fixed when they are built. The text fields are only stored
 * here, for subclasses to pass on when an image is tapped.
 */
package com.garlanix.tg.parent.utils.NineGridImage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine images (three per row; a single image is shown larger). Subclasses load
 * each image and handle its click.
 */
public abstract class NineGridLayout extends ViewGroup {

    /**
     * Limit on children unless mIsShowAll is set: 12 URLs show only the first 9.
     */
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    protected final List<String> mUrlList = new ArrayList<>();
    protected boolean mIsShowAll = false;
    protected boolean mIsVideo = false;
    protected String mUserName = "";
    protected String mGoodsInfo = "";
    protected String mTextContext = "";
    /**
     * Gap of 3dp in pixels, used both between columns and between rows.
     */
    private final int mSpacing;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setIsShowAll(boolean isShowAll) {
        mIsShowAll = isShowAll;
    }

    public void setIsVideo(boolean isVideo) {
        mIsVideo = isVideo;
    }

    public void setUserName(String userName) {
        mUserName = userName == null ? "" : userName;
    }

    public void setGoodsInfo(String goodsInfo) {
        mGoodsInfo = goodsInfo == null ? "" : goodsInfo;
    }

    public void setTextContext(String textContext) {
        mTextContext = textContext == null ? "" : textContext;
    }

    /**
     * Replaces the images; without setIsShowAll(true) only the first nine are shown.
     */
    public void setUrlList(List<String> urlList) {
        // The copy is the list given to onClickImage, so later changes to the caller's list do not
        // shift what a tap opens.
        mUrlList.clear();
        if (urlList != null) {
            mUrlList.addAll(urlList);
        }
        // Old children are dropped on every call, so repeated calls replace the images instead of
        // stacking them.
        removeAllViews();
        int count = mIsShowAll ? mUrlList.size() : Math.min(mUrlList.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the full list, including any URLs beyond the ninth that have no cell.
                    onClickImage(position, mUrlList.get(position), mUrlList);
                }
            });
            addView(imageView);
            displayImage(imageView, mUrlList.get(i));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width is used; the height spec is ignored and the height is computed from the
        // rows.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // One image takes two thirds of the width; otherwise three cells and two gaps share it.
        // With width 300 and spacing 6: a single image gets 200, and any other count gets
        // (300-12)/3 = 96.
        int cell = count == 1 ? width * 2 / 3 : (width - mSpacing * (COLUMNS - 1)) / COLUMNS;
        // Ceiling division: 4 images give 2 rows, 9 give 3.
        int rows = count == 0 ? 0 : (count + COLUMNS - 1) / COLUMNS;
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // Two rows of 96 with a gap of 6 give 198; with no children the grid is 0 high.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mSpacing;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            // Column is i%3 and row is i/3: index 4 with cell 96 and spacing 6 sits at (102, 102).
            int left = (i % COLUMNS) * (cell + mSpacing);
            int top = (i / COLUMNS) * (cell + mSpacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    protected abstract void displayImage(ImageView imageView, String url);

    protected abstract void onClickImage(int position, String url, List<String> urlList);
}
