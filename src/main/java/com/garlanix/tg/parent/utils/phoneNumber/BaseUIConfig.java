/*
 * Base for building one-tap phone login or binding page layouts on top of PhoneNumberAuthHelper. A
 * subclass is built with the activity, the helper and a page type, then implements initLayout
 * using the protected builders. Each builder returns a new view with RelativeLayout params, sized
 * through dipToPx, which the caller still has to attach. pageType only changes the headline in
 * initSwitchVieww, and the carrier name in initSwitchViews is read from the helper at call time.
 * updateScreenSize fills screenHeight and screenWidth in dp from ScreenUtil and the activity's
 * orientation, for subclasses to read.
 */
package com.garlanix.tg.parent.utils.phoneNumber;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class BaseUIConfig {
    /**
     * Application context taken from the activity in the constructor; every builder creates its
     * view with it.
     */
    public Context context;
    public Activity activity;
    public PhoneNumberAuthHelper authHelper;

    /**
     * Written only by updateScreenSize, in dp, and stays 0 until that runs.
     */
    public int screenHeight;
    public int screenWidth;

    /**
     * A value of 1 selects the login headline and top spacing in initSwitchVieww; any other value
     * selects the binding headline.
     */
    private int pageType = 0;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper, int pageType) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.authHelper = authHelper;
        this.pageType = pageType;

    }


    /**
     * Empty by default; subclasses override it to release what they set up.
     */
    public void onDestroy() {
    }

    /**
     * 初始化UI，子类复写此方法修改布局
     */
    public abstract void initLayout();

    /**
     * Rounds to the nearest pixel: 25 dip at density 1.5 gives 37.5 + 0.5 = 38. If reading the
     * density throws, the dip value is returned unscaled.
     */
    public static int dipToPx(Context context, float dipValue) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dipValue * scale + 0.5f);
        } catch (Exception e) {
            return (int) dipValue;
        }
    }

    /**
     * Reads a font file from the app's assets by its path inside the assets folder.
     */
    public static Typeface loadTypeface(Context mContext, String typefaceName) {
        AssetManager mgr = mContext.getAssets();
        return Typeface.createFromAsset(mgr, typefaceName);
    }


    /**
     * Creates the phone entry field, 200 by 50 dp and centred, pushed offSetY dp down from the
     * parent's top; the rules only apply inside a RelativeLayout.
     */
    protected View initInputView(int offSetY) {
        EditText phone = new EditText(context);
        RelativeLayout.LayoutParams layoutParamsPhone = new RelativeLayout.LayoutParams(
                dipToPx(context, 200),
                dipToPx(context, 50));
        layoutParamsPhone.setMargins(0, dipToPx(context, offSetY), 0, 0);
        layoutParamsPhone.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        phone.setTextColor(Color.BLACK);
        phone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        phone.setLayoutParams(layoutParamsPhone);

        return phone;
    }

    protected View initSwitchImageViews() {
        ImageView backView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParamsBackView = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                dipToPx(context, 25));
        // This left margin of 30 is in raw pixels, not dp, unlike the 25 dp height.
        layoutParamsBackView.setMargins(30, 0, 0, 0);
        layoutParamsBackView.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.TRUE);
        backView.setImageDrawable(context.getDrawable(R.mipmap.icon_back_new));
        backView.setLayoutParams(layoutParamsBackView);

        return backView;
    }

    protected View initSwitchView(int bottomMargin) {
        TextView switchView = new TextView(context);
        RelativeLayout.LayoutParams layoutParamsSwitch = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Pinned to the parent's bottom edge, 40 dp above it, and centred horizontally.
        layoutParamsSwitch.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParamsSwitch.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParamsSwitch.bottomMargin = dipToPx(context, 40);
        switchView.setText("登录其他号码");
        switchView.setTextColor(Color.parseColor("#0064F4"));
        switchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        switchView.setLayoutParams(layoutParamsSwitch);

        return switchView;
    }

    protected View initSwitchViews() {
        TextView switchTv = new TextView(context);
        RelativeLayout.LayoutParams layoutParamsSwitch = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, dipToPx(context, 50));
        layoutParamsSwitch.setMargins(0, dipToPx(context, 250), 0, 0);
        layoutParamsSwitch.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Maps the helper's carrier code to its Chinese display name; any other code shows the
        // generic word for carrier.
        String operatorType = null;
        switch (authHelper.getCurrentCarrierName()) {
            case "CMCC":
                operatorType = "中国移动";
                break;
            case "CUCC":
                operatorType = "中国联通";
                break;
            case "CTCC":
                operatorType = "中国电信";
                break;
            default:
                operatorType = "运营商";
                break;
        }
        switchTv.setText("认证服务由" + operatorType + "提供");
        switchTv.setTextColor(Color.BLACK);
        switchTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        switchTv.setLayoutParams(layoutParamsSwitch);

        return switchTv;
    }

    protected View initSwitchVieww() {
        TextView switchTvw = new TextView(context);
        RelativeLayout.LayoutParams layoutParamsSwitchw = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, dipToPx(context, 50));
        layoutParamsSwitchw.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // The login page sits 100 dp down with 20 sp text; every other page type has no top margin
        // and 16 sp text.
        if (pageType == 1){
            layoutParamsSwitchw.setMargins(0, dipToPx(context, 100), 0, 0);
            switchTvw.setText("登录后，陪伴孩子每一步");
            switchTvw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }else {
            layoutParamsSwitchw.setMargins(0, 0, 0, 0);
            switchTvw.setText("一键绑定手机");
            switchTvw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        switchTvw.setTextColor(Color.BLACK);
        switchTvw.setLayoutParams(layoutParamsSwitchw);

        return switchTvw;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    protected void updateScreenSize(int screenOrientation) {
        // screen size in dp
        int width = ScreenUtil.pxToDip(context, ScreenUtil.getScreenHeight(context));
        int height = ScreenUtil.pxToDip(context, ScreenUtil.getScreenWidth(context));
        // effective rotation, overridden by a fixed orientation
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        // BEHIND is replaced by the orientation the activity requested, so a fixed orientation set
        // there still applies.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            screenOrientation = activity.getRequestedOrientation();
        }
        // Fixed landscape orientations force ROTATION_90 and fixed portrait ones force
        // ROTATION_180; any other value keeps the display's current rotation.
        switch (screenOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                rotation = Surface.ROTATION_90;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                rotation = Surface.ROTATION_180;
                break;
            default:
                break;
        }
        // The two rotation groups store the same pair of dp values; a rotation outside the four
        // Surface constants leaves both fields unchanged.
        switch (rotation) {
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                screenHeight = width;
                screenWidth = height;
                break;
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                screenHeight = width;
                screenWidth = height;
                break;
            default:
                break;
        }
    }
}
