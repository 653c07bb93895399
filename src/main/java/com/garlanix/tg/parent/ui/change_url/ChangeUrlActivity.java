/*
 * Lets a user pick a backend server address from a list of checkable rows or a free-text field,
 * and save it so the app restarts against that server. Each row click toggles its own checkbox and
 * clears some of the others. Pressing OK reads the boxes in a fixed priority order and writes the
 * first matching URL to the "debugUrl" preference store. It then clears the login, posts a
 * FinishBean on the default EventBus and exits the app one second later. Views are injected by
 * ButterKnife in onCreate, before any handler can run.
 */
package com.garlanix.tg.parent.ui.change_url;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.common.base.config.ApiConfig;
import com.garlanix.tg.parent.common.utils.PreferenceHelper;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.flutter.bean.FinishBean;
import com.garlanix.tg.parent.model.user.UserLoginManager;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Screen whose state lives only in the checkboxes and the edit text; nothing is kept in fields
 * besides the bound views.
 */
public class ChangeUrlActivity extends BaseActivity {
    @BindView(R.id.img_toolbar_logo)
    ImageView mImgToolbarLogo;
    @BindView(R.id.txt_toolbar_title)
    TextView mTxtToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;
    /**
     * Server choices; more than one can be checked at once, because each row handler clears only
     * some of the other boxes.
     */
    @BindView(R.id.ck_release_url)
    CheckBox mCkReleaseUrl;
    @BindView(R.id.ck_debug_url)
    CheckBox mCkDebugUrl;
    @BindView(R.id.ck_debug_url1)
    CheckBox mCkDebugUrl1;
    @BindView(R.id.ck_release03_url)
    CheckBox ck_release03_url;
    @BindView(R.id.ck_dev_url)
    CheckBox mCkDevUrl;
    /**
     * Free-text URL; any non-empty text outranks every box listed after the debug box in the OK
     * handler.
     */
    @BindView(R.id.ed_custom_url)
    EditText mEdCustomUrl;
    @BindView(R.id.btn_ok)
    TextView mBtnOk;
    @BindView(R.id.ll_release_url)
    LinearLayout mLlReleaseUrl;
    @BindView(R.id.ll_debug_url)
    LinearLayout mLlDebugUrl;
    @BindView(R.id.ll_custom_url)
    LinearLayout mLlCustomUrl;
    @BindView(R.id.ck_pre_release_url)
    CheckBox ckPreReleaseUrl;
    @BindView(R.id.ll_pre_release_url)
    LinearLayout llPreReleaseUrl;
    @BindView(R.id.ck_release_url_no_s)
    CheckBox mCkReleaseUrlNoS;
    @BindView(R.id.ll_release_url_no_s)
    LinearLayout mLlReleaseUrlNoS;
    @BindView(R.id.ck_dev_url2)
    CheckBox mCkDevUrl2;


    @Override
    protected int getLayout() {
        return R.layout.activity_change_url;
    }

    // 热切换测试服 or 正式服：通过反射替换 Retrofit 的 baseUrl
    private void hackCurrentHost(String baseUrl) {
        // Does nothing when the app component has no Retrofit instance.
        Retrofit retrofit = BaseApplication.appComponent.getRetrofit();
        if (retrofit != null) {
            try {
                Class<?> aClass = retrofit.getClass();
                // Reaches the private baseUrl field declared on the runtime class of the Retrofit
                // instance; if that class has no such field, NoSuchFieldException is thrown and
                // caught below.
                Field baseUrlField = aClass.getDeclaredField("baseUrl");
                baseUrlField.setAccessible(true);
                // HttpUrl.parse returns null for a malformed string, so a bad baseUrl leaves the
                // field set to null rather than throwing.
                baseUrlField.set(retrofit, HttpUrl.parse(baseUrl));
            } catch (NoSuchFieldException e) {
                // Each failure is only printed; the caller gets no signal and the old base URL
                // stays in place.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    private void initView() {
        mToolbar.setTitle("切换服务器");
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow behaves like the system back button.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, since mToolbar and the other fields stay null until
        // ButterKnife binds them.
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Only the listed ids reach this method; other rows, such as the custom-URL row, have no click
     * handling here.
     */
    @OnClick({R.id.ll_release03_url, R.id.btn_ok, R.id.ll_release_url, R.id.ll_debug_url, R.id.ll_pre_release_url, R.id.ll_debug_url1, R.id.ll_dev_url2, R.id.ll_release_url_no_s})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Preference store and key are both named "debugUrl"; the saved value is read
                // elsewhere.
                PreferenceHelper mPreferenceHelper = new PreferenceHelper(this, "debugUrl");
                // With no box checked and the text field empty, a toast is shown and nothing is
                // saved or reset.
                if (!ck_release03_url.isChecked() && !mCkDebugUrl.isChecked() && !mCkReleaseUrl.isChecked() && !ckPreReleaseUrl.isChecked() && !mCkReleaseUrlNoS.isChecked() && mEdCustomUrl.getText().toString().isEmpty() && !mCkDebugUrl1.isChecked() && !mCkDevUrl.isChecked() && !mCkDevUrl2.isChecked()) {
                    ToastHelper.showToast("请选择服务器地址");
                    break;
                }
                // First match wins, so the order matters: if both the release03 box and the dev2
                // box are checked, only the release03 URL is stored.
                if (ck_release03_url.isChecked()) {
                    mPreferenceHelper.put("debugUrl", ApiConfig.RELEASE03_URL);
                } else if (mCkReleaseUrl.isChecked()) {
                    mPreferenceHelper.put("debugUrl", ApiConfig.RELEASE_URL);
                } else if (mCkDebugUrl.isChecked()) {
                    mPreferenceHelper.put("debugUrl", ApiConfig.DEBUG_URL);
                } else if (!mEdCustomUrl.getText().toString().isEmpty()) {
                    mPreferenceHelper.put("debugUrl", mEdCustomUrl.getText().toString());
                } else if (ckPreReleaseUrl.isChecked()) {
                    // These three choices store fixed literals instead of ApiConfig constants.
                    mPreferenceHelper.put("debugUrl", "http://www02.school-service.example/");
                } else if (mCkDebugUrl1.isChecked()) {
                    mPreferenceHelper.put("debugUrl", "http://user02.portal.example:8000/");
                } else if (mCkReleaseUrlNoS.isChecked()) {
                    mPreferenceHelper.put("debugUrl", "http://user.portal.example/");
                } else if (mCkDevUrl.isChecked()) {
                    mPreferenceHelper.put("debugUrl", ApiConfig.DEV_URL);
                } else if (mCkDevUrl2.isChecked()) {
                    mPreferenceHelper.put("debugUrl", ApiConfig.DEV_URL2);
                }
                ToastHelper.showToast("修改成功，请重新登录");
                // Login data is cleared before FinishBean is posted and before the exit, so the
                // next launch requires a fresh login.
                UserLoginManager.getInstance().clearLoginInfo();
                EventBus.getDefault().post(new FinishBean());
                // 1 秒后退出应用
                Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aLong -> BaseApplication.exitApp());
                break;
            case R.id.ll_debug_url:
                // Toggles the debug box, then unchecks release and pre-release only; for example,
                // debug1 and dev2 stay checked if they already were.
                if (mCkDebugUrl.isChecked()) {
                    mCkDebugUrl.setChecked(false);
                } else {
                    mCkDebugUrl.setChecked(true);
                }
                if (mCkReleaseUrl.isChecked()) {
                    mCkReleaseUrl.setChecked(false);
                }
                if (ckPreReleaseUrl.isChecked()) {
                    ckPreReleaseUrl.setChecked(false);
                }
                break;
            case R.id.ll_debug_url1:
                // Toggles debug1 and unchecks pre-release, release and debug; release03,
                // release-no-s and the dev boxes are left as they are.
                if (mCkDebugUrl1.isChecked()) {
                    mCkDebugUrl1.setChecked(false);
                } else {
                    mCkDebugUrl1.setChecked(true);
                }
                if (ckPreReleaseUrl.isChecked()) {
                    ckPreReleaseUrl.setChecked(false);
                }
                if (mCkReleaseUrl.isChecked()) {
                    mCkReleaseUrl.setChecked(false);
                }
                if (mCkDebugUrl.isChecked()) {
                    mCkDebugUrl.setChecked(false);
                }
                break;
            case R.id.ll_dev_url2:
                // Same clearing set as the debug1 row: pre-release, release and debug.
                if (mCkDevUrl2.isChecked()) {
                    mCkDevUrl2.setChecked(false);
                } else {
                    mCkDevUrl2.setChecked(true);
                }
                if (ckPreReleaseUrl.isChecked()) {
                    ckPreReleaseUrl.setChecked(false);
                }
                if (mCkReleaseUrl.isChecked()) {
                    mCkReleaseUrl.setChecked(false);
                }
                if (mCkDebugUrl.isChecked()) {
                    mCkDebugUrl.setChecked(false);
                }
                break;
            case R.id.ll_pre_release_url:
                // Toggles pre-release and unchecks release and debug.
                if (ckPreReleaseUrl.isChecked()) {
                    ckPreReleaseUrl.setChecked(false);
                } else {
                    ckPreReleaseUrl.setChecked(true);
                }
                if (mCkReleaseUrl.isChecked()) {
                    mCkReleaseUrl.setChecked(false);
                }
                if (mCkDebugUrl.isChecked()) {
                    mCkDebugUrl.setChecked(false);
                }
                break;
            case R.id.ll_release_url:
                // Toggles release and unchecks debug and pre-release.
                if (mCkReleaseUrl.isChecked()) {
                    mCkReleaseUrl.setChecked(false);
                } else {
                    mCkReleaseUrl.setChecked(true);
                }
                if (mCkDebugUrl.isChecked()) {
                    mCkDebugUrl.setChecked(false);
                }
                if (ckPreReleaseUrl.isChecked()) {
                    ckPreReleaseUrl.setChecked(false);
                }
                break;
            case R.id.ll_release_url_no_s:
                // Toggles release-no-s and unchecks four boxes: debug1, pre-release, release and
                // debug.
                if (mCkReleaseUrlNoS.isChecked()) {
                    mCkReleaseUrlNoS.setChecked(false);
                } else {
                    mCkReleaseUrlNoS.setChecked(true);
                }
                if (mCkDebugUrl1.isChecked()) {
                    mCkDebugUrl1.setChecked(false);
                }
                if (ckPreReleaseUrl.isChecked()) {
                    ckPreReleaseUrl.setChecked(false);
                }
                if (mCkReleaseUrl.isChecked()) {
                    mCkReleaseUrl.setChecked(false);
                }
                if (mCkDebugUrl.isChecked()) {
                    mCkDebugUrl.setChecked(false);
                }
                break;
            case R.id.ll_release03_url:
                // Only flips its own box and clears nothing, yet in the OK handler it has the
                // highest priority.
                if (ck_release03_url.isChecked()) {
                    ck_release03_url.setChecked(false);
                } else {
                    ck_release03_url.setChecked(true);
                }
                break;
        }
    }
}
