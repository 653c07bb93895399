/*
 * Lets the user set screen brightness with a 0–255 slider. The slider starts at the current
 * brightness of the activity picked up in onCreate. When the user releases the slider, the value
 * is applied to this dialog's window and written to the system brightness setting.
 */
package com.garlanix.tg.parent.ui.setting.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.common.utils.Utils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.DisplayUtils;

public class ScreenLightDialog extends Dialog {

    @BindView(R.id.seek_bar)
    SeekBar seekBar;

    /**
     * Set in onCreate before initSeeBar runs. It is used both to read the starting brightness and
     * to supply the ContentResolver for saving.
     */
    private Activity activity;

    public ScreenLightDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    private void initSeeBar() {
        // 255 matches the range of Settings.System.SCREEN_BRIGHTNESS, so progress is stored
        // without rescaling.
        seekBar.setMax(255);
        seekBar.setProgress(DisplayUtils.getScreenBrightness(activity));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Brightness is applied only on release, so one drag makes a single settings
                // write.
                setScreenBrightness(seekBar.getProgress());
            }
        });
    }


    /**
     * 保存当前的屏幕亮度值，并使之生效
     */
    public static void saveBrightness(ContentResolver resolver, int brightness) {
        //设置为手动调节屏幕亮度
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        // The mode was switched to manual just above so automatic brightness does not override
        // this value; notifyChange tells observers of this URI that it changed.
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
        resolver.notifyChange(uri, null);
    }


    /**
     * 调节屏幕亮度
     */
    private void setScreenBrightness(int process) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Window brightness takes a float from 0 to 1, so the progress is scaled: for example, 128
        // / 255 gives about 0.50.
        float f = process / 255.0f;
        lp.screenBrightness = f;
        window.setAttributes(lp);
        saveBrightness(activity.getContentResolver(), process);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_screen_light_layout);
        ButterKnife.bind(this);

        activity = Utils.getCurrentActivity();
        initSeeBar();
    }

    @OnClick(R.id.tv_btn_ok)
    public void onViewClicked() {
        dismiss();
    }
}
