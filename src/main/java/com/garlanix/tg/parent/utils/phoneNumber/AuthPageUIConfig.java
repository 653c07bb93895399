/*
 * Builds the look and behavior of the one-tap phone-number authorization page shown through a
 * PhoneNumberAuthHelper. The constructor sets up a shared image cache and thread pool and hands
 * them to a NativeBackgroundAdapter, which later fills the custom layout's container with a
 * background. initLayout is the entry point: it installs a listener for SDK click events, clears
 * earlier custom registrations, registers a custom layout and extra views, then sizes the privacy
 * alert from the screen and applies one AuthUIConfig chosen by loginType. Taps on the registered
 * views either close the page, or close it and open a phone login or phone binding screen.
 */
package com.garlanix.tg.parent.utils.phoneNumber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.login.activity.BindPhoneAct;
import com.garlanix.tg.parent.ui.login.activity.LoginByPhoneActivity;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏幕弹窗效果
 */
public class AuthPageUIConfig extends BaseUIConfig {
    /**
     * Tag for every Log.e call in the click listener; it affects logging only, not behavior.
     */
    private final String logTag = "全屏竖屏弹窗样式";

    /**
     * Chooses both the screen opened from the switch_msg view and which of the two AuthUIConfig
     * builders is applied: 1 selects the phone login path, and any other value selects the phone
     * binding path.
     */
    private int loginType;
    /**
     * Created in the constructor from the cache and pool below, and used only in the custom
     * layout's onViewCreated callback.
     */
    private NativeBackgroundAdapter backgroundAdapter;
    private ImageCache imageCache;
    private ExecutorService executor;
    /**
     * Passed to the binding screen when loginType is not 1; the newInstance overload without a uid
     * stores an empty string here.
     */
    private String platformUserId; // 第三方用户id

    /**
     * Everything the layout callback needs is built here, so it is ready before initLayout
     * registers that callback.
     */
    public AuthPageUIConfig(Activity activity, PhoneNumberAuthHelper authHelper, int loginType, String uid) {
        super(activity, authHelper, loginType);
        this.loginType = loginType;
        this.platformUserId = uid;
        imageCache = new ImageCache(activity.getApplication());
        // Fixed pool with one thread per available processor and zero keep-alive. With every
        // thread busy and ten tasks queued, CallerRunsPolicy runs the next task on the submitting
        // thread instead of rejecting it; on an 8-core device the 19th concurrent task runs on the
        // caller.
        executor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(),
                Runtime.getRuntime().availableProcessors(),
                0,
                TimeUnit.SECONDS,
                new ArrayBlockingQueue(10),
                new ThreadPoolExecutor.CallerRunsPolicy());
        // The adapter shares this cache and pool; the two strings are passed to it exactly as
        // given.
        backgroundAdapter = new NativeBackgroundAdapter(imageCache, executor, activity, "imagePath", "background_image_login.png");
    }

    /**
     * Converts dp to pixels, adding 0.5 before the cast to round instead of truncate: at density
     * 2.75, 40 dp gives 40 * 2.75 + 0.5 = 110.5, cast to 110.
     */
    public static int dipToPx(Context context, float dipValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            // If the resources or display metrics cannot be read, the dp value is returned
            // unscaled, as if the density were 1.
            return (int) dipValue;
        }
        return (int) (dipValue * scale + 0.5f);
    }

    private ColorStateList createColorStateList(int pressedColor, int normalColor) {
        // Order matters here: a ColorStateList returns the color of the first state set that
        // matches, and the empty set matches every state. The pressed entry must therefore come
        // first, or it would never be used.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},//按下
                new int[]{}//默认状态
        };
        int[] colors = new int[]{pressedColor, normalColor};
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    private StateListDrawable createStateListDrawable(Drawable unSelectedBg, Drawable selectedBg) {
        StateListDrawable bg = new StateListDrawable();
        // The same first-match rule applies: pressed is added before the empty catch-all, so
        // pressing shows selectedBg and every other state shows unSelectedBg.
        bg.addState(new int[]{android.R.attr.state_pressed}, selectedBg);
        bg.addState(new int[]{}, unSelectedBg);
        return bg;
    }

    /**
     * Overload for callers that have no third-party user id; the id becomes an empty string.
     */
    public static AuthPageUIConfig newInstance(Activity activity, PhoneNumberAuthHelper authHelper, int loginType) {
        return new AuthPageUIConfig(activity, authHelper, loginType, "");
    }

    public static AuthPageUIConfig newInstance(Activity activity, PhoneNumberAuthHelper authHelper, int loginType, String uid) {
        return new AuthPageUIConfig(activity, authHelper, loginType, uid);
    }

    @Override
    public void initLayout() {
        // Receives the SDK's event code for taps on the page's built-in controls. Only the default
        // back code and the two codes raised after userControlAuthPageCancel take action; the
        // other codes only log.
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                JSONObject jObj = null;

                // When jsonObj is null or empty, jObj stays null; only malformed JSON falls back
                // to an empty object.
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jObj = new JSONObject(jsonObj);
                    }
                } catch (JSONException e) {
                    jObj = new JSONObject();
                }

                // Codes are compared as strings, and any unlisted code reaches default and is
                // ignored.
                switch (code) {
                    case "700000":
                        Log.e(logTag, "点击了授权页默认返回按钮");
                        // Closes the authorization page but, unlike the two codes below, leaves
                        // the hosting activity running.
                        authHelper.quitLoginPage();
                        break;
                    case "700001":
                        Log.e(logTag, "点击了授权页默认切换其他登录方式");
                        break;
                    case "700002":
                        jObj.optBoolean("isChecked");
                        break;
                    case "700004":
                        Log.e(logTag, "点击协议，name: " + jObj.optString("name") + ", url: " + jObj.optString("url"));
                        break;
                    case "700003":
                        Log.e(logTag, "checkbox状态变为" + jObj.optBoolean("isChecked"));
                        break;
                    case "700006":
                        Log.e(logTag, "点击授权页一键登录按钮拉起了授权页协议二次弹窗");
                        break;
                    case "700007":
                        Log.e(logTag, "授权页协议二次弹窗已关闭");
                        break;
                    case "700008":
                        Log.e(logTag, "授权页协议二次弹窗点击同意并继续");
                        break;
                    case "700009":
                        Log.e(logTag, "点击授权页协议二次弹窗协议");
                        break;
                    case "700010":
                        Log.e(logTag, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        authHelper.quitLoginPage();
                        // Back handling is left to the app in this case, so both the authorization
                        // page and the hosting activity are closed here.
                        activity.finish();
                        break;
                    case "700011":
                        Log.e(logTag, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        authHelper.quitLoginPage();
                        activity.finish();
                        break;
                    default:
                        break;
                }
            }
        });

        // Drops all four kinds of custom registration left by an earlier initLayout before new
        // ones are added. Calling initLayout again therefore replaces the views rather than adding
        // them a second time.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        authHelper.removePrivacyAuthRegisterViewConfig();
        authHelper.removePrivacyRegisterXmlConfig();

        // The delegate runs when the SDK inflates the custom layout. It asks the adapter to load
        // the background into the fly_container frame and passes the hex color along with the
        // request.
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.authsdk_widget_custom_layout, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        FrameLayout frameLayout = view.findViewById(R.id.fly_container);
                        backgroundAdapter.loadBackground(frameLayout, "#3F51B5");
                    }
                })
                .build());

        //配置其他快捷登录
        authHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(350))
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        Intent intent;
                        // loginType 1 opens LoginByPhoneActivity in "login" mode; any other value
                        // opens BindPhoneAct with the stored platformUserId and "wechat". In both
                        // cases the authorization page is quit before the new screen starts.
                        if (loginType == 1) {
                            intent = LoginByPhoneActivity.getIntent(activity, "login");
                        } else {
                            intent = BindPhoneAct.getIntent(context, platformUserId, "wechat");
                        }
                        authHelper.quitLoginPage();
                        activity.startActivity(intent);
                    }
                })
                .build()
        );

        authHelper.addAuthRegistViewConfig("switch_msgs", new AuthRegisterViewConfig.Builder()
                .setView(initSwitchViews())
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                    }
                })
                .build()
        );

        authHelper.addAuthRegistViewConfig("switch_msgss", new AuthRegisterViewConfig.Builder()
                .setView(initSwitchImageViews())
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // Unlike the two registered views with empty handlers, this view closes
                        // the authorization page without opening another screen.
                        authHelper.quitLoginPage();
                    }
                })
                .build()
        );

        authHelper.addAuthRegistViewConfig("switch_msgw", new AuthRegisterViewConfig.Builder()
                .setView(initSwitchVieww())
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                    }
                })
                .build()
        );

        //隐私协议二次弹窗触发的拒绝按钮
        authHelper.addPrivacyAuthRegistViewConfig("cancel_dialog", new AuthRegisterViewConfig.Builder()
                .setView(createCancelDialogView())
                .setRootViewId(2)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // This view is registered with addPrivacyAuthRegistViewConfig, so it
                        // belongs to the privacy second-confirmation dialog; a tap calls
                        // quitPrivacyPage, not quitLoginPage.
                        authHelper.quitPrivacyPage();
                    }
                })
                .build()
        );

        // Only API level 26 exactly gets SCREEN_ORIENTATION_BEHIND; every other level gets sensor
        // portrait. The same value goes to updateScreenSize and later to setScreenOrientation, so
        // both agree.
        int currentOrientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        updateScreenSize(currentOrientation);

        // screenHeight and screenWidth are read after updateScreenSize, so the alert is sized from
        // the values it leaves. The alert is a third of the height and three quarters of the
        // width: a 640 by 360 screen gives 213 by 270. The confirm button is 40 narrower, so here
        // it is 230.
        int privacyAlertHeight = (int) (screenHeight / 3.0f);
        int privacyAlertWidth = (int) (screenWidth * 3 / 4.0f);

        authHelper.expandAuthPageCheckedScope(true);

        // Both builders set the same options. The loginType 1 branch also lists three app
        // agreements whose links come from string resources.
        if (loginType == 1) {
            authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                    .setPrivacyBefore("我已阅读并同意")
                    .setPrivacyOneColor(Color.parseColor("#0064F4"))
                    .setPrivacyTwoColor(Color.parseColor("#0064F4"))
                    .setPrivacyThreeColor(Color.parseColor("#0064F4"))
                    .setAppPrivacyOne("《用户服务协议》", context.getString(R.string.user_agreenment_link))
                    .setAppPrivacyTwo("《隐私政策》", context.getString(R.string.user_service_agreement_link))
                    .setAppPrivacyThree("《儿童隐私政策》", context.getString(R.string.child_agreement_link))
                    .setAppPrivacyColor(Color.GRAY, Color.parseColor("#0064F4")) // 隐私条款字色
                    .setSwitchAccHidden(true) // 隐藏账号切换
                    .setLogBtnToastHidden(true) // 隐藏吐丝
                    .setNavHidden(true) // 隐藏授权页导航栏
                    .setLogoHidden(true) // 隐藏logo
                    .setHiddenLoading(true) // 隐藏登录loading
                    .setSloganHidden(true) // 隐藏slogan
                    .setPrivacyOffsetY(370)
                    .setLogBtnOffsetY(300)
                    .setLogBtnBackgroundDrawable(context.getDrawable(R.drawable.shape_32_color_0064f4)) // 设置一键登录按钮背景
                    .setNavColor(Color.parseColor("#026ED2"))
                    .setStatusBarColor(Color.TRANSPARENT) // 授权页状态栏颜色
                    .setWebViewStatusBarColor(Color.parseColor("#026ED2")) // 网页授权页导航栏颜色
                    .setLightColor(false)
                    .setBottomNavColor(Color.TRANSPARENT)
                    .setWebNavTextSizeDp(20)
                    .setAuthPageActIn("in_activity", "out_activity")
                    .setAuthPageActOut("in_activity", "out_activity")
                    .setProtocolShakePath("protocol_shake") // 协议抖动动画
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setPageBackgroundPath("page_background_color")
                    .setLogoImgPath("mytel_app_launcher")//logo
                    .setLogBtnBackgroundPath("login_btn_bg")
                    .setScreenOrientation(currentOrientation) // 授权页屏幕方向
                    .setPrivacyAlertIsNeedShow(true)
                    .setPrivacyAlertIsNeedAutoLogin(true)
                    .setPrivacyAlertMaskIsNeedShow(true) // 阴影蒙层
                    .setPrivacyAlertCloseBtnShow(false)
                    .setPrivacyAlertAlignment(Gravity.CENTER) // 弹窗对齐方式
                    .setPrivacyAlertBackgroundColor(Color.WHITE) // 协议二次弹窗背景色
                    .setPrivacyAlertOneColor(Color.parseColor("#0064F4"))
                    .setPrivacyAlertTwoColor(Color.parseColor("#0064F4"))
                    .setPrivacyAlertThreeColor(Color.parseColor("#0064F4"))
                    .setPrivacyAlertOperatorColor(Color.parseColor("#0064F4")) // 授权页协议二次弹窗点击运营商协议颜色
                    .setPrivacyAlertWidth(privacyAlertWidth)
                    .setPrivacyAlertHeight(privacyAlertHeight)
                    .setPrivacyAlertCornerRadiusArray(new int[]{10, 10, 10, 10})
                    .setPrivacyAlertTitleTextSize(15)
                    .setPrivacyAlertTitleContent("用户协议及隐私政策")
                    .setPrivacyAlertTitleColor(Color.parseColor("#0064F4"))
                    .setPrivacyAlertContentTextSize(12)
                    .setPrivacyAlertContentColor(Color.GREEN)
                    .setPrivacyAlertContentBaseColor(Color.GRAY)
                    .setPrivacyAlertContentHorizontalMargin(20)
                    .setPrivacyAlertContentAlignment(Gravity.CENTER)
                    .setPrivacyAlertContentVerticalMargin(10) // 授权页协议权限弹窗协议富文本内容垂直边距
                    .setPrivacyAlertBtnGrivaty(new int[]{14}) // 授权页协议二次弹窗确认按钮重心
                    .setPrivacyAlertBtnContent("同意并登录")
                    .setPrivacyAlertBtnBackgroundImgDrawable(context.getDrawable(R.drawable.shape_32_color_0064f4)) // 协议二次弹窗确认按钮背景
                    .setTapPrivacyAlertMaskCloseAlert(false) // 触摸关闭授权页协议二次弹框
                    .setPrivacyAlertBtnHeigth(40) // 授权页协议权限弹窗确认按钮高度
                    .setPrivacyAlertBtnTextColor(Color.WHITE)
                    .setPrivacyAlertBtnWidth(privacyAlertWidth - 40)
                    .setPrivacyAlertBtnVerticalMargin(10)
                    .setPrivacyAlertBtnTextSize(16)
                    .create());
        } else {
            // These are the same settings as above, without setAppPrivacyOne, Two or Three. A
            // change to any shared option must be made in both builders.
            authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                    .setPrivacyBefore("我已阅读并同意")
                    .setPrivacyOneColor(Color.parseColor("#0064F4"))
                    .setPrivacyTwoColor(Color.parseColor("#0064F4"))
                    .setPrivacyThreeColor(Color.parseColor("#0064F4"))
                    .setAppPrivacyColor(Color.GRAY, Color.parseColor("#0064F4")) // 隐私条款字色
                    .setSwitchAccHidden(true) // 隐藏账号切换
                    .setLogBtnToastHidden(true) // 隐藏吐丝
                    .setNavHidden(true) // 隐藏授权页导航栏
                    .setLogoHidden(true) // 隐藏logo
                    .setHiddenLoading(true) // 隐藏登录loading
                    .setSloganHidden(true) // 隐藏slogan
                    .setPrivacyOffsetY(370)
                    .setLogBtnOffsetY(300)
                    .setLogBtnBackgroundDrawable(context.getDrawable(R.drawable.shape_32_color_0064f4)) // 设置一键登录按钮背景
                    .setNavColor(Color.parseColor("#026ED2"))
                    .setStatusBarColor(Color.TRANSPARENT) // 授权页状态栏颜色
                    .setWebViewStatusBarColor(Color.parseColor("#026ED2")) // 网页授权页导航栏颜色
                    .setLightColor(false)
                    .setBottomNavColor(Color.TRANSPARENT)
                    .setWebNavTextSizeDp(20)
                    .setAuthPageActIn("in_activity", "out_activity")
                    .setAuthPageActOut("in_activity", "out_activity")
                    .setProtocolShakePath("protocol_shake") // 协议抖动动画
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setPageBackgroundPath("page_background_color")
                    .setLogoImgPath("mytel_app_launcher")//logo
                    .setLogBtnBackgroundPath("login_btn_bg")
                    .setScreenOrientation(currentOrientation) // 授权页屏幕方向
                    .setPrivacyAlertIsNeedShow(true)
                    .setPrivacyAlertIsNeedAutoLogin(true)
                    .setPrivacyAlertMaskIsNeedShow(true) // 阴影蒙层
                    .setPrivacyAlertCloseBtnShow(false)
                    .setPrivacyAlertAlignment(Gravity.CENTER) // 弹窗对齐方式
                    .setPrivacyAlertBackgroundColor(Color.WHITE) // 协议二次弹窗背景色
                    .setPrivacyAlertOneColor(Color.parseColor("#0064F4"))
                    .setPrivacyAlertTwoColor(Color.parseColor("#0064F4"))
                    .setPrivacyAlertThreeColor(Color.parseColor("#0064F4"))
                    .setPrivacyAlertOperatorColor(Color.parseColor("#0064F4")) // 授权页协议二次弹窗点击运营商协议颜色
                    .setPrivacyAlertWidth(privacyAlertWidth)
                    .setPrivacyAlertHeight(privacyAlertHeight)
                    .setPrivacyAlertCornerRadiusArray(new int[]{10, 10, 10, 10})
                    .setPrivacyAlertTitleTextSize(15)
                    .setPrivacyAlertTitleContent("用户协议及隐私政策")
                    .setPrivacyAlertTitleColor(Color.parseColor("#0064F4"))
                    .setPrivacyAlertContentTextSize(12)
                    .setPrivacyAlertContentColor(Color.GREEN)
                    .setPrivacyAlertContentBaseColor(Color.GRAY)
                    .setPrivacyAlertContentHorizontalMargin(20)
                    .setPrivacyAlertContentAlignment(Gravity.CENTER)
                    .setPrivacyAlertContentVerticalMargin(10) // 授权页协议权限弹窗协议富文本内容垂直边距
                    .setPrivacyAlertBtnGrivaty(new int[]{14}) // 授权页协议二次弹窗确认按钮重心
                    .setPrivacyAlertBtnContent("同意并登录")
                    .setPrivacyAlertBtnBackgroundImgDrawable(context.getDrawable(R.drawable.shape_32_color_0064f4)) // 协议二次弹窗确认按钮背景
                    .setTapPrivacyAlertMaskCloseAlert(false) // 触摸关闭授权页协议二次弹框
                    .setPrivacyAlertBtnHeigth(40) // 授权页协议权限弹窗确认按钮高度
                    .setPrivacyAlertBtnTextColor(Color.WHITE)
                    .setPrivacyAlertBtnWidth(privacyAlertWidth - 40)
                    .setPrivacyAlertBtnVerticalMargin(10)
                    .setPrivacyAlertBtnTextSize(16)
                    .create());
        }
    }

    /**
     * Builds the disagree control for the privacy dialog: a full-width text view, 40 dp tall,
     * whose sizes are converted with dipToPx on each call. Each call returns a new view.
     */
    protected View createCancelDialogView() {
        TextView tvDisagree = new TextView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dipToPx(context, 40));
        // Margins are 20 dp left, 60 dp top, 20 dp right and 20 dp bottom. At density 3 they
        // become 60, 180, 60 and 60 pixels.
        layoutParams.setMargins(dipToPx(context, 20), dipToPx(context, 60), dipToPx(context, 20), dipToPx(context, 20));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        tvDisagree.setText("不同意");
        tvDisagree.setTextColor(Color.parseColor("#0064F4"));
        tvDisagree.setGravity(Gravity.CENTER);
        tvDisagree.setBackgroundResource(R.drawable.shape_32_color_e5effe);
        tvDisagree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // RelativeLayout params carry the CENTER_HORIZONTAL rule, which takes effect only inside a
        // RelativeLayout parent. The parent is chosen at registration by setRootViewId(2).
        tvDisagree.setLayoutParams(layoutParams);
        return tvDisagree;
    }
}
