/*
 * Shows one of two inflated community tab layouts stacked in a RelativeLayout, switching between
 * them when the selected state changes.
 */
package com.garlanix.tg.parent.ui.home.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.garlanix.tg.parent.R;

public class TabCommunityView extends RelativeLayout {

    private Context mContext;
    private View mSelectedView;
    private View mNormalView;

    public TabCommunityView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        // Both layouts are inflated with a null root, so their own root layout parameters are
        // dropped and addView applies default ones.
        mSelectedView = LayoutInflater.from(mContext).inflate(R.layout.layout_main_tab_community_selected, null);
        mNormalView = LayoutInflater.from(mContext).inflate(R.layout.layout_main_tab_community_normal, null);
        addView(mSelectedView);
        addView(mNormalView);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // After each call exactly one of the two views is visible, chosen by the selected flag.
        mNormalView.setVisibility(selected ? GONE : VISIBLE);
        mSelectedView.setVisibility(selected ? VISIBLE : GONE);
    }

}
