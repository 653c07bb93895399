/*
 * A share sheet that shows share targets in a grid at the bottom of the screen and passes the
 * tapped target's SocialType to a registered listener. The constructors only store the items and
 * the title. onCreate inflates the layout, binds the views with ButterKnife, picks the grid's
 * column count and hands the items to a CommonSocialAdapter. A tap on a cell goes from the adapter
 * through onItemClicked to the listener, and the cancel view dismisses the dialog. The window is
 * stretched to the screen width when it is attached.
 */
package com.garlanix.tg.parent.common.social;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.DisplayUtils;

import java.util.List;

public class CommonShareDialog extends Dialog {


    @BindView(R.id.tv_invite_title)
    TextView mTvInviteTitle;
    @BindView(R.id.rl_social_list)
    RecyclerView mRlSocialList;
    /**
     * May be null; onCreate then falls back to a two-column grid.
     */
    private List<SocialShareItem> items;
    private CommonSocialAdapter adapter;
    private CharSequence inviteTitle;
    /**
     * Optional, and read at click time, so it can be set before or after show(); taps are ignored
     * while it is null.
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    public CommonShareDialog(@NonNull Context context, List<SocialShareItem> items) {
        // An empty title keeps the layout's own text, because onCreate only sets a title that is
        // not empty.
        this(context, items, "");

    }

    public CommonShareDialog(@NonNull Context context, List<SocialShareItem> items, CharSequence invite) {
        super(context, R.style.dialog_common);
        this.items = items;
        this.inviteTitle = invite;
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        if (itemClickListener != null){
            // Reads the item from the dialog's adapter field, not from the callback parameter of
            // the same name that shadows it.
            itemClickListener.onSocialSelected(this.adapter.getItem(position).type);
        }
    }
    private void setDialogWidth() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width comes from DisplayUtils, so the sheet spans the whole screen instead of the
        // theme's default dialog width.
        attributes.width = DisplayUtils.getScreenWidth(getContext());
        window.setAttributes(attributes);
    }



    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so each show gets the full width again.
        setDialogWidth();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popupWindow_animation);
        setContentView(R.layout.dialog_share_common);
        ButterKnife.bind(this);
        adapter = new CommonSocialAdapter();
        // Three or more items give three columns; fewer, or a null list, give two. For example,
        // five items lay out as a row of 3 and a row of 2.
        if (items != null && items.size() >= 3){
            mRlSocialList.setLayoutManager(new GridLayoutManager(getContext(),3));
        }else {
            mRlSocialList.setLayoutManager(new GridLayoutManager(getContext(),2));
        }
        mRlSocialList.setAdapter(adapter);
        // The adapter's click callback is wired before the data arrives, so no cell is shown
        // without a handler.
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClicked(adapter1, view, position));
        if (!TextUtils.isEmpty(inviteTitle)){
            mTvInviteTitle.setText(inviteTitle);
        }
        // Items are handed over last, after the grid layout and the title are in place.
        adapter.setItems(items);
    }



    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        // Only the cancel view is bound to this handler, so there is a single case.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface OnItemClickListener{
        void onSocialSelected(SocialType type);
    }
}
