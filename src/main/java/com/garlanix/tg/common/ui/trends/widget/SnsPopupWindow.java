/*
 * Popup with two text buttons whose titles come from mActionItems. Callers change an item's mTitle
 * through getItems() and then call update() to copy the titles into the buttons. show() toggles
 * the popup below the anchor, and a tap dismisses it before telling the listener which item was
 * chosen.
 */
package com.garlanix.tg.common.ui.trends.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.common.ui.trends.model.ActionItem;
import com.garlanix.tg.parent.R;

import java.util.ArrayList;

/**
 * The small like/comment menu that opens beside a trend's action button. Item 0 is the like
 * entry (its title says whether the user liked already), item 1 the comment entry.
 */
public class SnsPopupWindow extends PopupWindow implements View.OnClickListener {

    private final TextView digBtn;
    private final TextView commentBtn;
    private final ArrayList<ActionItem> mActionItems = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public SnsPopupWindow(Context context) {
        // Inflated without a parent, so the root's own layout params are dropped; the popup's
        // width and height are set to wrap content below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.social_sns_popupwindow, null);
        digBtn = view.findViewById(R.id.digBtn);
        commentBtn = view.findViewById(R.id.commentBtn);
        digBtn.setOnClickListener(this);
        commentBtn.setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a background drawable lets a touch outside the
        // popup, or the back key, dismiss it; the ColorDrawable of 0 is fully transparent.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        mActionItems.add(new ActionItem("赞"));
        mActionItems.add(new ActionItem("评论"));
    }

    public ArrayList<ActionItem> getItems() {
        return mActionItems;
    }

    /**
     * Shows the current titles of the items.
     */
    public void update() {
        digBtn.setText(mActionItems.get(0).mTitle);
        commentBtn.setText(mActionItems.get(1).mTitle);
        super.update();
    }

    public void setOnItemSelectedListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void show(View anchor) {
        if (!isShowing()) {
            showAsDropDown(anchor);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Any view other than digBtn counts as position 1, the comment item.
        int position = v == digBtn ? 0 : 1;
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(mActionItems.get(position), position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
