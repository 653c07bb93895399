/*
 * In onCreate, fills an EditText from the "text" extra and the toolbar title from the "title"
 * extra; the save view's listener builds the result intent and finishes the activity.
 */
package com.garlanix.tg.parent.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;

/**
 * Edits one line of text (e.g. 个性签名); "保存" returns it as the "signature" extra with RESULT_OK.
 */
public class SignatureActivity extends BaseActivity {

    public static Intent getIntent(Context context, String text, String title) {
        Intent intent = new Intent(context, SignatureActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_signature;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(findViewById(R.id.toolbar), getIntent().getStringExtra("title"));
        EditText editSignature = findViewById(R.id.edit_signature);
        // A missing text extra leaves the field empty, since setText treats null as empty.
        editSignature.setText(getIntent().getStringExtra("text"));
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            Intent data = new Intent();
            // The text is trimmed before it is returned, so "  hello " comes back as "hello".
            // Leaving by back sets no result, so the caller gets RESULT_CANCELED.
            data.putExtra("signature", editSignature.getText().toString().trim());
            setResult(Activity.RESULT_OK, data);
            finish();
        });
    }
}
