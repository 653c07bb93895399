/*
 * Reads the invitation code from its extra and shows it as text under a toolbar whose title comes
 * from resources. It draws the code's QR image into the image view through QRCodeImageLoader. With
 * a null or empty code, the text shows empty and the QR image view keeps whatever the layout gives
 * it.
 */
package com.garlanix.tg.parent.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.ui.home.component.QRCodeImageLoader;

/**
 * Shows the user's invitation code with its QR code, for others to scan (route shareQRCode).
 */
public class InviteQRCodeActivity extends BaseActivity {

    private static final String EXTRA_INVITATION_CODE = "invitationCode";

    public static Intent getIntent(Context context, String invitationCode) {
        return new Intent(context, InviteQRCodeActivity.class).putExtra(EXTRA_INVITATION_CODE, invitationCode);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_qrcode;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.home_invite_qrcode_title));
        String code = getIntent().getStringExtra(EXTRA_INVITATION_CODE);
        ((TextView) findViewById(R.id.tv_invitation_code)).setText(code);
        // QR drawing is skipped for a null or empty code, so the loader is never handed one.
        if (code != null && !code.isEmpty()) {
            new QRCodeImageLoader().displayImage(this, code, (ImageView) findViewById(R.id.iv_qrcode));
        }
    }
}
