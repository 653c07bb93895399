/*
 * Bottom, full-width picker dialog for choosing one entry from a string list; confirm reports the
 * chosen index to OnClickListener. The constructor only stores the context and list. Layout
 * inflation and picker setup happen in onCreate, so the views exist only once the dialog is shown.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.picker.CommonPicker;

import java.util.List;

class SelectClassPopupWindow extends Dialog {
    private View rootView;
    private Context mContext;
    List<String> mClassList;
    private OnClickListener mListener;
    CommonPicker pickerClass;
    TextView tvCancel;
    TextView tvConfirm;

    public SelectClassPopupWindow(Context context, List<String> classList) {
        super(context);
        this.mContext = context;
        this.mClassList = classList;
    }

    /**
     * Copies the list in order, so picker positions match list indices.
     */
    private String[] toStringArray(List<String> items) {
        String[] stringArray = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            stringArray[i] = items.get(i);
        }
        return stringArray;
    }

    private void initViews() {
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        pickerClass = rootView.findViewById(R.id.picker_class);

        tvCancel.setOnClickListener(this::onCancelClick);
        tvConfirm.setOnClickListener(this::onConfirmClick);
        pickerClass.setDisplayedValues(toStringArray(mClassList));
        // The range 0 to size minus 1 maps each position to one entry; for three classes the range
        // is 0..2. SemesterUpgradeDialog opens this picker only for a non-empty list.
        pickerClass.setMaxValue(mClassList.size() - 1);
        pickerClass.setMinValue(0);
        pickerClass.setPickerDividerColor(pickerClass, R.color.color_ddd);
        pickerClass.setPickerDividerHeight(pickerClass, 2);
        pickerClass.setWrapSelectorWheel(false);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Dismisses before reporting, then passes the picker value, a zero-based index into the list
     * given at construction; choosing the second of three entries reports 1.
     */
    private void onConfirmClick(View v) {
        dismiss();
        if (mListener != null) {
            mListener.onClick(pickerClass.getValue());
        }
    }

    public interface OnClickListener {
        void onClick(int pos);
    }

    public void setListener(OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Inflated here rather than in the constructor, so initViews must follow setContentView in
        // this method.
        this.rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_class, null);
        setContentView(rootView);
        getWindow().setGravity(Gravity.BOTTOM);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        initViews();
    }
}
