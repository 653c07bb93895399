/*
 * Icon with a numeric badge, inflated from layout_notify. initView fills the icon and badge from
 * the RedPointIcon XML attributes. Without attributes it shows the logo and hides the badge, and
 * callers then change both through the setters.
 */
package com.garlanix.tg.parent.common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.parent.R;

/**
 * 消息数量气泡Icon
 */

public class RedPointIcon extends RelativeLayout {

    private TextView pointView;
    private ImageView icon;

    /**
     * This constructor builds the view without attributes, so it shows the logo and hides the
     * badge.
     */
    public RedPointIcon(Context context) {
        super(context, null);
        initView(context, null);
    }

    public RedPointIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RedPointIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_notify, this);
        icon = view.findViewById(R.id.iv_icon);
        pointView = view.findViewById(R.id.tv_point);

        if (null != attrs) {
            // Attributes are read by their position in the generated RedPointIcon styleable array.
            // A missing count defaults to 0, which hides the badge, and a missing drawable falls
            // back to the logo.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RedPointIcon);
            Drawable drawable = typedArray.getDrawable(0);
            int pointNum = typedArray.getInt(1, 0);
            setPointNum(pointNum);
            setIconDrawable(drawable);
        } else {
            setPointNum(0);
            setIconResource(R.mipmap.ic_logo);
        }

    }


    public ImageView getIconImageView() {
        return icon;
    }

    public void setIconBitmap(Bitmap bm) {
        icon.setImageBitmap(bm);
    }

    public void setIconDrawable(Drawable drawable) {
        // A null drawable shows the logo rather than clearing the image.
        if (null != drawable) {
            icon.setImageDrawable(drawable);
        } else {
            icon.setImageResource(R.mipmap.ic_logo);
        }
    }

    public void setIconResource(int iconResource) {
        icon.setImageResource(iconResource);
    }

    /**
     * 0 hides the badge, and counts above 99 show "99+", so 150 shows "99+" while 42 shows "42".
     * Negative values are shown as written.
     */
    public void setPointNum(int ponitNum) {
        if (ponitNum == 0) {
            pointView.setVisibility(View.GONE);
        } else {
            pointView.setVisibility(View.VISIBLE);
            if (ponitNum > 99) {
                pointView.setText("99+");
            } else {
                pointView.setText(ponitNum + "");
            }
        }
    }


}
