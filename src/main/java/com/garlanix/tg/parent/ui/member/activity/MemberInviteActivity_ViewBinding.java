/*
 * ButterKnife binding for the invite screen. The constructor looks up the poster image view, finds
 * the save, WeChat and Moments buttons and routes their clicks to the activity's onClick. unbind
 * reverses all of this once.
 */
package com.garlanix.tg.parent.ui.member.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class MemberInviteActivity_ViewBinding implements Unbinder {
    private MemberInviteActivity target;

    private View llSaveView;
    private View llWechatView;
    private View llCircleView;

    @UiThread
    public MemberInviteActivity_ViewBinding(MemberInviteActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberInviteActivity_ViewBinding(final MemberInviteActivity target, View source) {
        this.target = target;

        // findRequiredView throws if an id is missing from the layout. The string names the field
        // or method for that error message.
        target.mIvPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mIvPoster'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
        this.llSaveView = view;
        // The debouncing listener drops clicks that come in too quickly after one another. This
        // keeps a double tap from starting two shares or saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
        this.llWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_circle, "method 'onClick'");
        this.llCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MemberInviteActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPoster = null;

        // Removes the listeners so that the views no longer hold the activity through the
        // anonymous classes.
        this.llSaveView.setOnClickListener(null);
        this.llSaveView = null;
        this.llWechatView.setOnClickListener(null);
        this.llWechatView = null;
        this.llCircleView.setOnClickListener(null);
        this.llCircleView = null;
    }
}
