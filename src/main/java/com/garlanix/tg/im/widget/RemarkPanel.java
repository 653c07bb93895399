/*
 * Remark-editing page: a text field with a live "length/max" counter, and a title bar whose right
 * text acts as Save. Save hands the trimmed text to the registered OnRemarkSaveListener, and the
 * left icon finishes the hosting Activity. initData fills the field; its two-argument form also
 * changes the maximum shown in the counter.
 */
package com.garlanix.tg.im.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlanix.tg.im.R;

public class RemarkPanel extends LinearLayout {

    private EditText remarkEditor;
    private TextView countView;
    private OnRemarkSaveListener saveListener;
    /**
     * Default 12; only read when the counter text is built, so it does not limit how much can be
     * typed.
     */
    private int maxLength = 12;
    private TextView saveButton;
    private TextView titleView;
    protected LinearLayout mTitleBar;

    public RemarkPanel(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.im_remark_panel,this);
        mTitleBar = findViewById(R.id.remark_page_title);
        titleView = findViewById(R.id.page_title);
        findViewById(R.id.page_title_left_icon).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        remarkEditor = findViewById(R.id.et_remark);
        countView = findViewById(R.id.tv_remark_count);
        saveButton = findViewById(R.id.page_title_right_text);
        titleView.setText("编辑备注");
        saveButton.setText("保存");
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveListener != null) {
                    // Trimmed, so a remark made only of spaces arrives as an empty string.
                    saveListener.onRemarkSave(remarkEditor.getText().toString().trim());
                }
            }
        });
        remarkEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including setText from initData, so the counter is filled as
                // soon as data is loaded; "abc" with the default maximum shows "3/12".
                countView.setText(s.length() + "/" + maxLength);
            }
        });
    }

    public EditText getRemarkEditor() {
        return remarkEditor;
    }

    public void initData(String remarkName,int maxLength) {
        // Assigned before setText so the counter produced by that setText already shows the new
        // maximum.
        this.maxLength = maxLength;
        remarkEditor.setText(remarkName);
    }

    public void setOnRemarkSaveListener(OnRemarkSaveListener listener) {
        saveListener = listener;
    }

    public interface OnRemarkSaveListener {
        void onRemarkSave(String remark);
    }

    public void initData(String remarkName) {
        // Keeps the current maximum, so the counter uses the default 12 or an earlier value.
        remarkEditor.setText(remarkName);
    }

    public RemarkPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RemarkPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
