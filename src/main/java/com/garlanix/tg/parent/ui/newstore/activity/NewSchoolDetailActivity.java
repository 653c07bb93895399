/*
 * Shows one school's details, passed in as a parcelable extra, and lets the user pick that school,
 * dial its phone or open its location in a map app. Callers launch it through the static
 * startActivity helpers with request code 1. initEventAndData stores the bean in mBean, which
 * initData, onViewClicked and the permission callback all read. initData either lays out plain
 * text and an image list or renders HTML in the web view, depending on tgSchoolFlag. Choosing the
 * school either opens the home screen or returns the school as the activity result, depending on
 * the "tag" extra.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.newstore.adapter.ImageAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.NewSchoolDetailBean;
import com.garlanix.tg.parent.ui.newstore.bean.SchoolBean;
import com.garlanix.tg.parent.ui.newstore.bean.SearchEventBean;
import com.garlanix.tg.parent.ui.newstore.contract.ChooseSchoolContract;
import com.garlanix.tg.parent.ui.newstore.presenter.ChooseSchoolPresenter;
import com.garlanix.tg.parent.ui.newstore.utils.NewsSharedPreferencesUtils;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.util.LogUtils2;

import org.greenrobot.eventbus.EventBus;

public class NewSchoolDetailActivity extends MVPActivity<ChooseSchoolPresenter> implements ChooseSchoolContract.View {
    /**
     * Passed to requestPermissions by call and matched in onRequestPermissionsResult to retry the
     * dial.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;
    /**
     * Keys of the result Intent built when the school is chosen and the screen was not opened from
     * home.
     */
    public static final String SCHOOL_ID = "SchoolId";
    public static final String SCHOOL_NAME = "SchoolName";


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.web_view)
    AgentWebView mAgentWebView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Set from the "Bean" extra. If that extra is absent it is null, and initData's first getter
     * call throws a NullPointerException.
     */
    private NewSchoolDetailBean mBean;

    /**
     * isComeFromHome is stored as "tag" and later decides whether choosing navigates home or
     * returns a result. No "source" extra is set here, so initData reads it as 0.
     */
    public static void startActivity(Activity activity, NewSchoolDetailBean item, boolean isComeFromHome) {
        Intent intent = new Intent(activity, NewSchoolDetailActivity.class);
        intent.putExtra("Bean", item);
        intent.putExtra("tag", isComeFromHome);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Adds "source". When the school's tgSchoolId is 0, a source of 1 keeps the choose button
     * usable with a different label, while any other value disables it.
     */
    public static void startActivity(Activity activity, NewSchoolDetailBean item, boolean isComeFromHome,int source) {
        Intent intent = new Intent(activity, NewSchoolDetailActivity.class);
        intent.putExtra("Bean", item);
        intent.putExtra("tag", isComeFromHome);
        intent.putExtra("source", source);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_school_detail;
    }







    @Override
    protected void initEventAndData() {
        // Both views stay hidden until initData decides what to show. initData always makes
        // tvChoose visible again.
        llContent.setVisibility(View.GONE);
        tvChoose.setVisibility(View.GONE);
        setToolBar(toolbar, "学校详情");
        mBean = getIntent().getParcelableExtra("Bean");
        initData(mBean);

    }


    private void initData(NewSchoolDetailBean bean) {
        tvChoose.setVisibility(View.VISIBLE);
        this.mBean = bean;
        tvSchoolName.setText(bean.getSchoolName());
        tvAddress.setText(bean.getAddress());
        Glide.with(this).load(bean.getLogoUrl()).error(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo).into(ivLogo);
        // With no phone number, the phone icon and its divider are hidden, so the call path cannot
        // be reached from the UI.
        if(TextUtils.isEmpty(bean.getPhone())){
            ivPhone.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        // tgSchoolId 0 changes the choose button: it is relabelled when source is 1, and otherwise
        // disabled with a gray background. A non-zero id keeps the layout's own label.
        if(bean.getTgSchoolId() == 0){
            int source = getIntent().getIntExtra("source",0);
            if(source == 1){
                tvChoose.setText("确定");
            }else {
                tvChoose.setEnabled(false);
                tvChoose.setText("暂未开班，敬请期待...");
                tvChoose.setBackgroundResource(R.drawable.shape_gray_radius_22);
            }
        }

        // Flag "0" uses the native views: text and an image list. Any other value, including null,
        // goes to the web-view branch. tvType is only set in this branch.
        if("0".equals(bean.getTgSchoolFlag())){
            // When there is neither text nor images, the whole content block is hidden.
            if(TextUtils.isEmpty(bean.getContent()) && ListUtils.isEmpty(bean.getUrlList())){
                llContent.setVisibility(View.GONE);
            }else {
                mAgentWebView.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(bean.getContent())){
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(bean.getContent());
                }else {
                    tvContent.setVisibility(View.GONE);
                }
                if(ListUtils.isEmpty(bean.getUrlList())){
                    rvList.setVisibility(View.GONE);
                }else {
                    rvList.setVisibility(View.VISIBLE);
                    // A vertical list with one adapter row per entry of urlList.
                    rvList.setLayoutManager(new LinearLayoutManager(this));
                    ImageAdapter adapter = new ImageAdapter(bean.getUrlList(),this);
                    rvList.setAdapter(adapter);
                }
                llContent.setVisibility(View.VISIBLE);
            }
            if(bean.getNature() == 0){
                // Nature 0 picks the first prefix, and any other value picks the second. A
                // non-empty grade label is appended after " | ", so a label "G" gives prefix + " |
                // G". An empty label leaves the prefix alone.
                tvType.setText("公办"+(TextUtils.isEmpty(bean.getGradeLabel()) ? "":(" | "+bean.getGradeLabel())));
            }else {
                tvType.setText("民办"+(TextUtils.isEmpty(bean.getGradeLabel()) ? "":(" | "+bean.getGradeLabel())));
            }

        }else {
            // Other flags render showContent as HTML. An empty showContent hides the block.
            if(TextUtils.isEmpty(bean.getShowContent())){
                llContent.setVisibility(View.GONE);
            }else {
                tvContent.setVisibility(View.GONE);
                rvList.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(bean.getShowContent())){
                    WebSettings webSetting = mAgentWebView.getSettings();
                    webSetting.setUseWideViewPort(true);
                    webSetting.setLoadWithOverviewMode(true);
                    webSetting.setSupportZoom(false);
                    webSetting.setBuiltInZoomControls(false);
                    webSetting.setAllowFileAccess(false);
                    webSetting.setSaveFormData(false);
                    webSetting.setDomStorageEnabled(true);//开启 DOM ：
                    // Below API 19 the SINGLE_COLUMN layout is used, and from 19 up
                    // TEXT_AUTOSIZING.
                    if (Build.VERSION.SDK_INT >= 19) {
                        webSetting.setLayoutAlgorithm
                                (WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                    } else {
                        webSetting.setLayoutAlgorithm
                                (WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    }
                    webSetting.setJavaScriptEnabled(true);//解析js
                    webSetting.setBlockNetworkImage(false);
                    // Returning false lets the web view load tapped links itself instead of
                    // passing them to another app.
                    mAgentWebView.setWebViewClient(new WebViewClient(){
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            return false;
                        }
                    });
                    mAgentWebView.setWebChromeClient(new WebChromeClient(){
                    });
                    // The fragment is wrapped by getHtmlData and loaded with a null base URL.
                    mAgentWebView.loadDataWithBaseURL(null, getHtmlData(bean.getShowContent()), "text/html", "UTF-8", null);
                }
                llContent.setVisibility(View.VISIBLE);
            }

        }


    }
    /**
     * Wraps an HTML fragment in a full page. The viewport meta fixes the width to the device, and
     * the style scales images to full width and clears all margins. For example, "<p>a</p>"
     * becomes the head string, then "<p>a</p>", then "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {

        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }




    @Override
    protected void initInject() {
        // Injection sets the presenter, which MVPActivity holds.
        getActivityComponent().injectNewSchoolDetailActivity(this);
    }

    /**
     * These contract callbacks are empty because this screen issues no presenter requests.
     */
    @Override
    public void getSchoolListSuccess(boolean isSucdess, SchoolBean schoolBean, ErrorResponse error) {

    }

    @Override
    public void searchSchoolSuccess(boolean isSucdess, HttpPager<SchoolBean.NearBySchoolListBean> nearBySchoolBeans, ErrorResponse errorResponse) {

    }

    @Override
    public void getSchoolDetailSuccess(boolean isSucdess, NewSchoolDetailBean schoolBean, ErrorResponse error) {

    }


    /**
     * One handler for the three clickable views, dispatched on view id. It reads mBean, so it
     * relies on initEventAndData having run.
     */
    @OnClick({R.id.iv_phone, R.id.tv_address, R.id.tv_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                call(mBean.getPhone());
                break;
            case R.id.tv_address:
                // Builds a geo URI from the coordinates. For example, lat 31.2 and lon 121.5 give
                // "geo:31.2,121.5".
                Uri gmmIntentUri = Uri.parse("geo:" + mBean.getLat() + "," + mBean.getLon());
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // resolveActivity returns null when no installed app handles the URI. In that case
                // a toast is shown instead of starting the intent, which would otherwise throw
                // ActivityNotFoundException.
                if (mapIntent.resolveActivity(getPackageManager()) == null) {
                    ToastHelper.showToast("请先安装第三方导航软件");
                } else {
                    startActivity(mapIntent);
                }
                break;
            case R.id.tv_choose:
                // The school is saved to preferences before either branch runs. An id of 0 is
                // stored as -9.
                NewsSharedPreferencesUtils.putSchool(mBean.getTgSchoolId() == 0 ? -9 : mBean.getTgSchoolId(), mBean.getSchoolName());
                LogUtils2.log("tag:"+getIntent().getBooleanExtra("tag", false));
                // When opened from home, ChooseSchoolActivity is removed from the stack, the main
                // screen opens on "f_home", and a SearchEventBean is posted for subscribers.
                if (getIntent().getBooleanExtra("tag", false)) {
                    ActivityStackUtils.remove(ChooseSchoolActivity.class.getSimpleName());
                    startActivity(MainActivity.getIntent(mContext,"f_home"));
                    EventBus.getDefault().post(new SearchEventBean());
                } else {
                    // Otherwise the choice goes back to the caller's onActivityResult with request
                    // code 1, using the same 0-to--9 mapping as the preferences.
                    Intent intent = new Intent();
                    intent.putExtra(SCHOOL_ID, mBean.getTgSchoolId()==0 ? -9 : mBean.getTgSchoolId());
                    intent.putExtra(SCHOOL_NAME, mBean.getSchoolName());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Dials only if CALL_PHONE is already granted. Otherwise a permission request is started, and
     * onRequestPermissionsResult calls this method again.
     */
    public void call(final String tel) {
        if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
            startActivity(i);
        }
    }

    /**
     * Returns true only when the permission is already held. Otherwise it starts the asynchronous
     * request with requestCode and returns false, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean permit = false;
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            permit = false;
        } else {
            // Permission has already been granted
            permit = true;
        }

        return permit;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {

            case REQUEST_CALL_PERMISSION:
                // An explicit denial shows a toast. Any other outcome, including empty result
                // arrays, calls call again, which re-checks the permission before dialing.
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastHelper.showToast("请允许拨号权限后再试");
                } else {
                    call(mBean.getPhone());
                }
                break;
        }
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



}
