package com.garlanix.tg.parent.ui.home.widget;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;

/**
 * Asks the user to finish the security check before an SMS code is sent.
 */
public class VerificationDialog extends Dialog {

    public VerificationDialog(@NonNull Context context) {
        super(context);
        // The title comes from a string resource, so it follows the device language.
        setTitle(R.string.verification_title);
    }
}
