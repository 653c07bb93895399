package com.garlanix.tg.parent.ui.mine.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;

/**
 * 扫一扫: hands the scanning to the device's QR scanner app (the ZXing scan intent) and returns the
 * scanned text to the caller as the "result" extra. Without a scanner app it says so and closes.
 */
public class ScanActivity extends BaseActivity {

    private static final int REQUEST_SCAN = 1;
    private static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the scanner has already been launched and its result still arrives in
        // onActivityResult, so a second scan is not started.
        if (savedInstanceState != null) {
            return;
        }
        Intent scan = new Intent(ACTION_SCAN);
        scan.putExtra("SCAN_MODE", "QR_CODE_MODE");
        try {
            startActivityForResult(scan, REQUEST_SCAN);
        } catch (ActivityNotFoundException e) {
            ToastHelper.showToast("未找到扫码应用");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN) {
            // A cancel or missing data sets no result, so the caller gets RESULT_CANCELED.
            // "result" can be null if the scanner left out SCAN_RESULT.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Intent result = new Intent();
                result.putExtra("result", data.getStringExtra("SCAN_RESULT"));
                setResult(Activity.RESULT_OK, result);
            }
            finish();
        }
    }
}
