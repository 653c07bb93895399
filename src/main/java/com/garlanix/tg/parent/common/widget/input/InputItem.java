/*
 * A form row that inflates a title, a text field, a forward arrow and a bottom divider into
 * itself, then styles them from XML attributes in initAttributes. Only the two constructors that
 * take an AttributeSet inflate the children; the one-argument constructor stores the context and
 * nothing else. When the row is not focusable, onInterceptTouchEvent takes every touch, so the row
 * acts as one button whose listener is set through setForwardEvent.
 */
package com.garlanix.tg.parent.common.widget.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.parent.R;

/**
 * 自定义输入控件
 */
public class InputItem extends LinearLayout {

    /**
     * Read from attribute index 0 with default true; false keeps the forward arrow shown and makes
     * the row intercept touches.
     */
    private boolean focusable;
    private ImageView forwardView;
    private EditText editText;
    private Context context;


    public InputItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(context, attrs);
    }

    public InputItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(context, attrs);
    }

    public InputItem(Context context) {
        super(context);
        this.context = context;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Values are read by raw index into the CustomView styleable, so each number is a position
        // in that attribute array: 0 focusable, 1 bottom line, 2 hint, 3 hint color, 5 title, 6
        // title color.
        TypedArray a = this.context.obtainStyledAttributes(attrs, R.styleable.CustomView);
        String title = a.getString(5);
        int titleColor = a.getColor(6,
                context.getResources().getColor(R.color.text_primary));
        String hint = a.getString(2);
        int hintColor = a.getColor(3,
                context.getResources().getColor(R.color.text_secondary));
        focusable = a.getBoolean(0, true);
        boolean hasBottomLine = a.getBoolean(1, true);
        a.recycle();

        // Passing this as root attaches the inflated layout to the row, so the lookups below
        // search the row's own children.
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.view_input_common, this);
        TextView titleView = rootView.findViewById(R.id.tv_item_input_name);
        editText = rootView.findViewById(R.id.et_item_input_content);
        forwardView = rootView.findViewById(R.id.iv_item_input_forward);
        rootView.findViewById(R.id.line_bottom).setVisibility(hasBottomLine ? VISIBLE : GONE);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        editText.setHint(hint);
        editText.setHintTextColor(hintColor);
        editText.setFocusable(focusable);
        // INVISIBLE rather than GONE keeps the arrow's space, so nothing shifts if showForwardView
        // shows it later.
        if (focusable) {
            forwardView.setVisibility(INVISIBLE);
        }
    }

    public EditText getEditText() {
        return this.editText;
    }

    public CharSequence getInputText() {
        // An empty or null text yields an empty string rather than the Editable.
        return TextUtils.isEmpty(editText.getText()) ? "" : editText.getText();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // True sends every touch of a non-focusable row to this layout instead of the EditText, so
        // the row's click listener handles it.
        return !focusable;
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // The inner field follows the row's clickable state, so an unclickable row is also
        // read-only; the focusable field is left unchanged, so interception is unaffected.
        editText.setEnabled(clickable);
        editText.setFocusable(clickable);
        editText.setClickable(clickable);
        editText.invalidate();
    }

    public void setError(String error) {
        editText.setError(error);
    }

    public void setForwardEvent(OnClickListener onClickListener) {
        setOnClickListener(onClickListener);
    }

    public void setInputText(String text) {
        this.editText.setText(text);
    }

    /**
     * setFilters replaces any filters already on the field.
     */
    public void setMaxInputLength(final int maxLength) {
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            try {
                // Length is counted in GB18030 bytes, where ASCII takes one byte and common
                // Chinese characters two, so maxLength 10 allows ten letters or five Chinese
                // characters.
                int destLen = dest.toString().getBytes("GB18030").length;
                int sourceLen = source.toString().getBytes("GB18030").length;
                // An insertion that would push the byte count past the limit is dropped whole, not
                // truncated: "abcdefgh" (8) plus "中" (2) is accepted, then one more "a" is
                // refused.
                if (destLen + sourceLen > maxLength) {
                    return "";
                }
                if (source.length() < 1 && (dend - dstart >= 1)) {
                    return source;
                }
                return source;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only after an encoding failure, which also rejects the edit.
            return "";
        }});
    }

    public void showForwardView(boolean visible) {
        forwardView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
