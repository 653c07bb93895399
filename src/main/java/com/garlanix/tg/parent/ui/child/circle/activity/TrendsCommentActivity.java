/*
 * Collects comment text on a separate screen and returns it to the fragment that launched it.
 * writeComment starts it for a result with the draft and hint, and onCreate fills the EditText
 * from them. The send button and the back key both end in finishWith, which packs the current text
 * into the result.
 */
package com.garlanix.tg.parent.ui.child.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;

/**
 * The input screen for a circle comment: opened for a result (request 111) with the draft and the
 * hint ("评论..." or "回复 NAME"); sending returns RESULT_OK, leaving returns RESULT_CANCELED. Both
 * give the typed text back as "extra_result_comment", so a draft is kept.
 */
public class TrendsCommentActivity extends BaseActivity {

    public static final int REQUEST_COMMENT = 111;
    public static final String EXTRA_COMMENT = "extra_comment";
    public static final String EXTRA_HINT = "extra_hint";
    public static final String EXTRA_RESULT_COMMENT = "extra_result_comment";

    /**
     * Set in onCreate and read again by finishWith for the text that is returned.
     */
    private EditText mEditComment;

    public static void writeComment(Fragment fragment, String comment, String hint) {
        Intent intent = new Intent(fragment.getContext(), TrendsCommentActivity.class);
        intent.putExtra(EXTRA_COMMENT, comment);
        intent.putExtra(EXTRA_HINT, hint);
        // Started from the fragment, so the result comes back to that fragment's onActivityResult
        // with request code 111.
        fragment.startActivityForResult(intent, REQUEST_COMMENT);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_trends_comment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEditComment = findViewById(R.id.et_comment);
        mEditComment.setHint(getIntent().getStringExtra(EXTRA_HINT));
        mEditComment.setText(getIntent().getStringExtra(EXTRA_COMMENT));
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String content = mEditComment.getText().toString();
            // Only whitespace counts as empty: "   " shows the toast, while " hi " is sent
            // untrimmed.
            if (TextUtils.isEmpty(content.trim())) {
                ToastHelper.showToast("请输入评论内容");
                return;
            }
            finishWith(Activity.RESULT_OK);
        });
    }

    /**
     * Does not call super, so the back key closes the page only through finishWith and the draft
     * always travels back.
     */
    @Override
    public void onBackPressed() {
        finishWith(Activity.RESULT_CANCELED);
    }

    private void finishWith(int resultCode) {
        Intent data = new Intent();
        // The text is returned for both result codes, so the caller decides whether a cancelled
        // draft is kept.
        data.putExtra(EXTRA_RESULT_COMMENT, mEditComment.getText().toString());
        setResult(resultCode, data);
        finish();
    }
}
