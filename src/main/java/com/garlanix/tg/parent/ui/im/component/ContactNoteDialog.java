/*
 * Edits the remark for one contact. The id and the starting text are fixed at construction, and
 * the layout is inflated and bound in onCreate. The close button and the save button both dismiss
 * the dialog; save first reports the trimmed text to the listener. The listener can be set at any
 * time before a click.
 */
package com.garlanix.tg.parent.ui.im.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;

/**
 * Dialog for a contact's remark: the current name is filled in; save hands the contact id and the
 * new remark to the listener.
 */
public class ContactNoteDialog extends Dialog {

    @BindView(R.id.layout_close)
    LinearLayout layoutClose;
    @BindView(R.id.edit_note)
    EditText editNote;

    private final String id;
    private final String name;
    private OnDialogClickListener listener;

    public interface OnDialogClickListener {
        void onClick(String id, String remark);
    }

    public ContactNoteDialog(Context context, String id, String name) {
        super(context, R.style.dialog);
        this.id = id;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contact_note);
        ButterKnife.bind(this);
        // The field is prefilled with the name given at construction, not with a stored remark.
        editNote.setText(name);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.layout_close, R.id.btn_save_price})
    public void onViewClicked(View view) {
        // Close dismisses without notifying anyone, and so does save when no listener is set. The
        // text is trimmed, so "  Bob " is sent as "Bob", and an all-space entry is still sent as
        // an empty string.
        if (view.getId() == R.id.btn_save_price && listener != null) {
            listener.onClick(id, editNote.getText().toString().trim());
        }
        dismiss();
    }
}
