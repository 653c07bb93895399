/*
 * Notification list row built from layout_chat_item: an icon or a text avatar, a title, content, a
 * time, a count badge and a bottom line. Every constructor routes to initView, which finds the
 * child views, reads the XML attributes once and applies them through the same setters that
 * callers use later. isNameIcon switches between the image icon and a text avatar that shows the
 * last two characters of a name on a tinted background. It also overwrites the title text, so any
 * full title has to be set after it.
 */
package com.garlanix.tg.parent.common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.parent.R;

import java.util.Random;

/**
 * 消息通知item
 */

public class ChatNotifyItemView extends RelativeLayout {

    View mBottomLine;
    ImageView icon;
    TextView mTitle;
    TextView mPoint;
    TextView mContent;
    TextView mTime;
    TextView mNameIcon;
    private Context context;
    private String title;
    private String content;
    private boolean bottomLineVisible = true;
    private String time;
    private boolean nameIconEnabled;
    private int pointNum;
    private Drawable iconDrawable;
    private String fallbackName;

    /**
     * Five avatar backgrounds. getDrawableByRandom indexes this array with nextInt(5), so that
     * bound must match the array's length.
     */
    public static final int[] BACKGROUNDS = {R.drawable.shape_head_icon1, R.drawable.shape_head_icon2, R.drawable.shape_head_icon3, R.drawable.shape_head_icon4,
            R.drawable.shape_head_icon5};

    private int getDrawableByRandom() {
        Random random = new Random();
        return BACKGROUNDS[random.nextInt(5)];
    }

    public ImageView getIcon() {
        return icon;
    }

    /**
     * When enabled, this hides the image with INVISIBLE, so it still takes space, and shows the
     * text avatar. "Alice" shows "ce", "A" shows "A" and null shows "Name". The background
     * drawable's level is index % 5, so index 7 selects level 2. The title is set to name in both
     * branches.
     */
    public void isNameIcon(boolean nameIconEnabled, String name, int index) {
        if (nameIconEnabled) {
            icon.setVisibility(INVISIBLE);
            mNameIcon.setVisibility(VISIBLE);
            String realname = "Name";
            if (name != null) {
                realname = name.length() < 2 ? name : name.substring(name.length() - 2);
            }
            mNameIcon.setText(realname);
            Drawable mBackground = mNameIcon.getBackground();
            int level = index % 5;
            mBackground.setLevel(level);
        } else {
            icon.setVisibility(VISIBLE);
            mNameIcon.setVisibility(GONE);
        }
        mTitle.setText(name);
    }

    public ChatNotifyItemView(Context context) {
        // Builds the child views with no XML attributes.
        super(context, null);
        initView(context, null);
    }

    public ChatNotifyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ChatNotifyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_chat_item, this);
        icon = view.findViewById(R.id.iv_icon);
        mPoint = view.findViewById(R.id.tv_red_point);
        mTitle = view.findViewById(R.id.tv_title);
        mContent = view.findViewById(R.id.tv_content);
        mTime = view.findViewById(R.id.tv_time);
        mBottomLine = view.findViewById(R.id.bottom_line);
        mNameIcon = view.findViewById(R.id.tv_icon);

        if (attrs != null) {
            // Attributes are read by their position in the generated ChatNotifyItemView styleable
            // array, so these indices must track that array.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatNotifyItemView);
            bottomLineVisible = typedArray.getBoolean(5, true);
            title = typedArray.getString(7);
            content = typedArray.getString(1);
            time = typedArray.getString(6);
            pointNum = typedArray.getInt(4, 0);
            iconDrawable = typedArray.getDrawable(0);
            nameIconEnabled = typedArray.getBoolean(2, false);
            fallbackName = typedArray.getString(3);
            typedArray.recycle();
        }

        // Only non-empty attribute values are applied, so otherwise the inflated layout's defaults
        // stay in place.
        if (!TextUtils.isEmpty(content)) {
            setContent(content);
        }

        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        if (!TextUtils.isEmpty(time)) {
            setTime(time);
        }
        if (iconDrawable != null) {
            setIcon(iconDrawable);
        }

        // The title is cut to its last two characters before being passed on; isNameIcon sets the
        // title text to this short form, so the full title is set again afterwards.
        if (!TextUtils.isEmpty(title)) {
            String name;
            if (title.length() < 2) {
                name = title;
            } else {
                name = title.substring(title.length() - 2);
            }
            // Views built from XML always pass index 1, so their avatar background uses level 1.
            isNameIcon(nameIconEnabled, name, 1);
            setTitle(title);
        } else {
            // With no title, the fallback name fills both the avatar and the title; if no fallback
            // is given, "name" is used.
            if (TextUtils.isEmpty(fallbackName)) {
                fallbackName = "name";
            }
            isNameIcon(nameIconEnabled, fallbackName, 1);
        }
        // A missing count attribute leaves pointNum at 0, which hides the badge.
        setPointNum(pointNum);

        mBottomLine.setVisibility(bottomLineVisible ? VISIBLE : GONE);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    public void setIcon(Drawable resId) {
        icon.setImageDrawable(resId);
    }

    public void setIconResource(int resId) {
        icon.setImageResource(resId);
    }

    /**
     * 0 hides the badge. Any other value, including a negative one, is shown as written with no
     * upper cap.
     */
    public void setPointNum(int ponitNum) {
        if (ponitNum == 0) {
            mPoint.setVisibility(View.GONE);
        } else {
            mPoint.setVisibility(View.VISIBLE);
            mPoint.setText(ponitNum + "");
        }
    }

    public void setTime(String time) {
        mTime.setText(time);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void showBottomLine(boolean bottomLine) {
        mBottomLine.setVisibility(bottomLine ? View.VISIBLE : View.GONE);
    }

    public void setIcon(Bitmap bmp) {
        icon.setImageBitmap(bmp);
    }
}
