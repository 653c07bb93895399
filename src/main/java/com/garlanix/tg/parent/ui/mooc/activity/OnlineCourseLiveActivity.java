/*
 * Shows a web page in one of two web containers and lets the user ask for a live-stream URL for a
 * room. getIntent packs the page URL and room id as extras. initEventAndData reads them back and
 * builds WebviewUtil when AndroidVersionUtils.isBelowMarshmallow() is true, and WebHolder
 * otherwise; either one feeds page titles into the title bar. Tapping the menu asks the injected
 * presenter for mRoomId's live URL, and the answer comes back through getLiveUrlFinished. Key and
 * lifecycle events go only to mHolder, so they reach the page only on the WebHolder path.
 */
package com.garlanix.tg.parent.ui.mooc.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import app.statusbar.StatusBarUtil;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.h5.holder.BaseWebHolder;
import com.garlanix.tg.parent.ui.h5.holder.WebHolder;
import com.garlanix.tg.parent.ui.h5.holder.WebviewUtil;
import com.garlanix.tg.parent.ui.mooc.contract.OnlineCourseLiveContract;
import com.garlanix.tg.parent.ui.mooc.dialog.LiveUrlDialog;
import com.garlanix.tg.parent.ui.mooc.presenter.OnlineCourseLivePresenter;
import com.pelratro.soft.httplibrary.util.AndroidVersionUtils;

public class OnlineCourseLiveActivity extends MVPActivity<OnlineCourseLivePresenter> implements OnlineCourseLiveContract.View {

    @BindView(R.id.tv_menu)
    TextView mTvMenu;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * openUrl
     */
    public static final String OPEN_URL = "OPEN_URL";
    public static final String ROOM_ID = "roomId";
    /**
     * Set only on the WebHolder path and null otherwise, so every forwarding method below checks
     * it first.
     */
    private WebHolder mHolder;
    /**
     * Set only when isUserNewH5 is true; the lifecycle and key methods below never touch it.
     */
    private WebviewUtil mWebviewUtil;
    private boolean isUserNewH5;
    private String mRoomId;

    /**
     * Pairs with initEventAndData, which reads the same two keys; a null url is later turned into
     * "", while a null roomId is passed as is to the presenter.
     */
    public static Intent getIntent(Context context, String url, String roomId) {
        Intent intent = new Intent(context, OnlineCourseLiveActivity.class);
        intent.putExtra(OPEN_URL, url);
        intent.putExtra(ROOM_ID, roomId);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_common_h5;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectOnlineCourseLiveActivity(this);
    }

    @Override
    protected void initEventAndData() {
        // Chooses the container once per activity instance; the branch below depends on it.
        isUserNewH5 = AndroidVersionUtils.isBelowMarshmallow();
        String url = getIntent().getStringExtra(OPEN_URL);
        mRoomId = getIntent().getStringExtra(ROOM_ID);
        // Both containers receive "" instead of null when the extra is missing or empty.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        if (isUserNewH5) {
            mWebviewUtil = new WebviewUtil(this, findViewById(R.id.ll_web_content));
            StatusBarUtil.Ids.setLightStatusBar(this);
            mWebviewUtil.setReceivedTitleListener(new BaseWebHolder.ReceivedTitleListener() {
                @Override
                public void onReceivedTitle(String title) {
                    // Ignores empty titles so the bar keeps its last text, and guards against
                    // mTvTitle having been unbound.
                    if (mTvTitle != null && !StringUtils.isEmpty(title)) {
                        mTvTitle.setText(title);
                    }
                }
            });
            mWebviewUtil.init(url);
        } else {
            mHolder = new WebHolder(this, findViewById(R.id.ll_web_content));
            StatusBarUtil.Ids.setLightStatusBar(this);
            mHolder.setReceivedTitleListener(new BaseWebHolder.ReceivedTitleListener() {
                @Override
                public void onReceivedTitle(String title) {
                    if (mTvTitle != null && !StringUtils.isEmpty(title)) {
                        mTvTitle.setText(title);
                    }
                }
            });
            // Unlike WebviewUtil.init, WebHolder.init takes a second argument, passed here as "".
            mHolder.init(url, "");
        }

        mTvMenu.setText("电脑端播放");
        mTvMenu.setVisibility(View.VISIBLE);
        // Each tap starts a new presenter request for the same room id; the result arrives in
        // getLiveUrlFinished.
        mTvMenu.setOnClickListener(v -> {
            mPresenter.getLiveUrl(mRoomId);
        });
    }

    @Override
    public void getLiveUrlFinished(boolean isSuccess, String liveUrl, String message) {
        // On success the dialog receives liveUrl with "" as its third argument; on failure the
        // presenter's message is shown as a toast.
        if (isSuccess) {
            LiveUrlDialog dialog = new LiveUrlDialog(this, liveUrl, "");
            dialog.show();
        } else {
            showToast(message);
        }
    }


    /**
     * Back goes through onBackPressed, so the normal back handling runs, while close ends the
     * activity at once.
     */
    @OnClick({R.id.iv_back, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_close:
                finish();
                break;
            default:
        }
    }

    @Override
    protected int getStatusBarBackground() {
        return R.color.colorPrimary;
    }

    @Override
    protected boolean getStatusBarDark() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // The superclass teardown runs before the holder's, the reverse of onPause and onResume,
        // where the superclass also runs first.
        super.onDestroy();
        if (mHolder != null) {
            mHolder.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The holder gets the key first; if it consumes it, the activity does not, so Back can
        // step through page history before leaving.
        if (mHolder != null && mHolder.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mHolder != null) {
            mHolder.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mHolder != null) {
            mHolder.onResume();
        }

    }
}
