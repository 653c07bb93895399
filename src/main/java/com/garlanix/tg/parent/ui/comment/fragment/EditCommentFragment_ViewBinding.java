/*
 * Connects an EditCommentFragment's view fields to widgets found in a source view, and later
 * clears them. The constructor looks up each required view by resource id and casts it to the
 * field's widget type. It also gives the submit button a debouncing click listener that calls the
 * fragment's onViewClicked. The submit view is kept in mSubmitCommentView so unbind can detach
 * that listener. Call unbind at most once per instance, since a second call throws.
 */
package com.garlanix.tg.parent.ui.comment.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.framework.widget.flowlayout.TagFlowLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EditCommentFragment_ViewBinding implements Unbinder {
    private EditCommentFragment target;

    /**
     * Holds the submit button as a plain View so unbind can still remove its listener after the
     * fragment's field has been nulled.
     */
    private View mSubmitCommentView;

    @UiThread
    public EditCommentFragment_ViewBinding(final EditCommentFragment target, View source) {
        this.target = target;

        // Each lookup fails when the id is absent from source or the widget has another type, and
        // the quoted text names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'mIvStoreLogo'", ImageView.class);
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mLlAnonymousBox = Utils.findRequiredViewAsType(source, R.id.ll_anonymous_box, "field 'mLlAnonymousBox'", LinearLayout.class);
        target.mGeneralStar = Utils.findRequiredViewAsType(source, R.id.general_star, "field 'mGeneralStar'", MaterialRatingBar.class);
        target.mCommentStarList = Utils.findRequiredViewAsType(source, R.id.comment_star_list, "field 'mCommentStarList'", RecyclerView.class);
        target.mCommentTag = Utils.findRequiredViewAsType(source, R.id.comment_tag, "field 'mCommentTag'", TagFlowLayout.class);
        target.mEtStoreComment = Utils.findRequiredViewAsType(source, R.id.et_store_comment, "field 'mEtStoreComment'", EditText.class);
        target.mUploadList = Utils.findRequiredViewAsType(source, R.id.upload, "field 'mUploadList'", RecyclerView.class);
        // The button is found untyped because the same view is used both for the typed field cast
        // below and for the click listener.
        View view = Utils.findRequiredView(source, R.id.btn_submit_comment, "field 'mBtnSubmitComment' and method 'onViewClicked'");
        target.mBtnSubmitComment = Utils.castView(view, R.id.btn_submit_comment, "field 'mBtnSubmitComment'", Button.class);
        mSubmitCommentView = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession after a handled
        // one, so rapid taps do not call onViewClicked repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mCommentNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCommentFragment target = this.target;
        // target is nulled on the first unbind, so any further call throws here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mIvStoreLogo = null;
        target.mTvStoreName = null;
        target.mLlAnonymousBox = null;
        target.mGeneralStar = null;
        target.mCommentStarList = null;
        target.mCommentTag = null;
        target.mEtStoreComment = null;
        target.mUploadList = null;
        target.mBtnSubmitComment = null;
        target.mCommentNum = null;

        // Detaching the listener drops the anonymous class's reference to the fragment held by the
        // button.
        mSubmitCommentView.setOnClickListener(null);
        mSubmitCommentView = null;
    }
}
