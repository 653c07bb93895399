/*
 * Plays a camera stream with the EZUIKit player. onCreate reads the app key, access token and play
 * URL from the Intent that startPlayActivity fills in; if any of them is empty it shows a toast
 * and finishes. Otherwise it initializes the kit, gives the player its URL and sizes the player's
 * surface. The player then calls onPrepared, which starts playback; onStop stops it and marks it
 * for resuming, onResume restarts it, and onDestroy releases it. A nested orientation listener, a
 * checkbox and window-size notifications choose between sensor rotation, locked landscape full
 * screen and locked portrait, and every resize applies the surface size again.
 */
package com.garlanix.tg.parent.ui.child.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.ezvizuikit.open.EZUIError;
import com.ezvizuikit.open.EZUIKit;
import com.ezvizuikit.open.EZUIPlayer;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.common.utils.memoryLeaks.IMMLeaks;

import java.util.Calendar;

public class PlayCamera360Activity extends BaseActivity implements View.OnClickListener,
        WindowSizeChangeNotifier.OnWindowSizeChangedListener,
        EZUIPlayer.EZUIPlayerCallBack {
    private static final String TAG = "PlayCamera360Activity";
    public static final String YS_APPKEY = "YOUR_YS_APPKEY";
    public static final String PLAY_URL = "play_url";
    public static final String APPKEY = "AppKey";
    public static final String YS_ACCESS_TOKEN = "YS_ACCESS_TOKEN";
    public static final String CAMERA_NAME = "camera_name";
    public static final String CAMERA_BUTTON = "camera_button";
    private String appkey;
    private String accesstoken;
    private String playUrl;

    private EZUIPlayer mEZUIPlayer;
    /**
     * onStop sets this unless the player is in status 2; onResume clears it and uses it to restart
     * playback when the activity returns to the foreground.
     */
    private boolean isResumePlay = false;
    /**
     * Stays null until onCreate passes the extras check, yet the lifecycle methods and the
     * checkbox use it without a null check.
     */
    private MyOrientationDetector mOrientationDetector = null;

    Toolbar toolbar;

    /**
     * Builds an indeterminate spinner from the progress drawable; wrap-content params with
     * CENTER_IN_PARENT put it in the middle of a RelativeLayout parent.
     */
    private ProgressBar initProgressBar() {
        ProgressBar newProgressBar = new ProgressBar(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        newProgressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress));
        newProgressBar.setLayoutParams(lp);
        return newProgressBar;
    }

    /**
     * The app key and token are registered with the kit before the player gets its URL. The
     * callback is attached before setUrl so that onPrepared, the only place playback starts,
     * reaches this activity.
     */
    private void preparePlay() {
        EZUIKit.setDebug(true);
        EZUIKit.initWithAppKey(getApplication(), appkey);
        EZUIKit.setAccessToken(accesstoken);
        mEZUIPlayer.setCallBack(this);
        mEZUIPlayer.setUrl(playUrl);
    }


    @Override
    protected void onPause() {
        super.onPause();
        mOrientationDetector.disable(); //关闭设备方向监听
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the checkbox has locked landscape the sensor listener stays off, so coming back to
        // the foreground does not release the lock.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mOrientationDetector.enable();  //开启设备方向监听
        }
        Log.d(TAG, "onResume");
        if (isResumePlay) { // 从后台切换到前台需要播放
            isResumePlay = false;
            mEZUIPlayer.startPlay();
        }
    }

    //适当的时机停止播放
    @Override
    protected void onStop() {
        super.onStop();
        // 未处于停止状态时，标记回到前台后恢复播放
        if (mEZUIPlayer.getStatus() != 2) {
            isResumePlay = true;
        }
        mEZUIPlayer.stopPlay();
    }

    //Activity退出时,释放播放器资源
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放播放器资源
        if (mEZUIPlayer != null) {
            mEZUIPlayer.releasePlayer();
        }
        IMMLeaks.fixFocusedViewLeak(getApplication());
    }

    /**
     * When the window is not wider than tall, the player gets the screen width and a height of 0;
     * when it is wider, the player gets the full display width and height.
     */
    private void setSurfaceSize() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = getWindowManager();
        wm.getDefaultDisplay().getMetrics(dm);
        if (!mOrientationDetector.isWideScrren()) {
            mEZUIPlayer.setSurfaceSize(dm.widthPixels, 0);
        } else {
            mEZUIPlayer.setSurfaceSize(dm.widthPixels, dm.heightPixels);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setSurfaceSize();
    }

    /**
     * Sorts raw sensor angles into four buckets. When the bucket changes while the activity is
     * locked to portrait or landscape, it hands rotation back to the sensor so the system rotates
     * the screen.
     */
    public class MyOrientationDetector extends OrientationEventListener {
        private WindowManager mWindowManager = null;
        /**
         * Holds the last bucket seen and starts at 0, so a first reading in the 0 bucket triggers
         * nothing.
         */
        private int mLastOrientation = 0;

        public MyOrientationDetector(Context context) {
            super(context);
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        /**
         * Compares the default display's current size, which follows rotation: 1080x2340 is not
         * wide and 2340x1080 is.
         */
        public boolean isWideScrren() {
            Display defaultDisplay = mWindowManager.getDefaultDisplay();
            Point size = new Point();
            defaultDisplay.getSize(size);
            return size.x > size.y;
        }

        @Override
        public void onOrientationChanged(int orientation) {
            int nextOrientation = getCurentOrientationEx(orientation);
            //加判断，当系统方向改变后执行系统动画旋转屏幕
            if (nextOrientation != mLastOrientation) {
                mLastOrientation = nextOrientation;
                int currentScreen = getRequestedOrientation();
                // 当前为固定横屏或竖屏时，恢复由传感器决定屏幕方向
                if (currentScreen == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        || currentScreen == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    PlayCamera360Activity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }
        }

        /**
         * Rounds to the nearest quarter turn: 100 gives 90, 200 gives 180, and both 330 and 20
         * give 0. A reading of -1 also meets orientation < 45 and maps to 0.
         */
        private int getCurentOrientationEx(int orientation) {
            if (orientation >= 315 || orientation < 45) {
                return 0;
            }
            if (orientation >= 45 && orientation < 135) {
                return 90;
            }
            if (orientation >= 135 && orientation < 225) {
                return 180;
            }
            if (orientation >= 225 && orientation < 315) {
                return 270;
            } else {
                return 0;
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_play_camera360;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation and keep-screen-on flags are set before super.onCreate; views are looked up
        // only after it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        toolbar = findViewById(R.id.toolbar);
        CheckBox cbChangeView = findViewById(R.id.cb_change_size);
        // Checked means full screen: landscape is locked, the listener is stopped so it cannot
        // undo the lock, and the toolbar is hidden. Unchecking locks portrait but turns the
        // listener back on, and its next bucket change switches back to sensor rotation.
        cbChangeView.setOnClickListener(view -> {
            if (cbChangeView.isChecked()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mOrientationDetector.disable(); //关闭设备方向监听
                toolbar.setVisibility(View.GONE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mOrientationDetector.enable();  //开启设备方向监听
                toolbar.setVisibility(View.VISIBLE);
            }
        });
        Intent intent = getIntent();
        appkey = intent.getStringExtra(APPKEY);
        accesstoken = intent.getStringExtra(YS_ACCESS_TOKEN);
        playUrl = intent.getStringExtra(PLAY_URL);
        setToolBar(toolbar, intent.getStringExtra(CAMERA_NAME));
        // This early return leaves mOrientationDetector and mEZUIPlayer null.
        if (TextUtils.isEmpty(appkey) || TextUtils.isEmpty(accesstoken) || TextUtils.isEmpty(playUrl)) {
            Toast.makeText(this, "appkey,accesstoken or playUrl is null",
                    Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        mOrientationDetector = new MyOrientationDetector(this);  //设备方向监听
        // The activity serves as both context and listener, so onWindowSizeChanged receives the
        // resizes.
        new WindowSizeChangeNotifier(this, this); // 监听窗口尺寸变化

        mEZUIPlayer = findViewById(R.id.player_ui);
        mEZUIPlayer.setLoadingView(initProgressBar()); //设置加载中提示
        preparePlay();
        setSurfaceSize();

    }

    /**
     * The null check skips resizing until onCreate has looked up the player.
     */
    @Override
    public void onWindowSizeChanged(int w, int h, int oldw, int oldh) {
        //窗口尺寸变化时重新计算播放View的大小
        if (mEZUIPlayer != null)
            setSurfaceSize();
    }

    @Override
    public void onPlaySuccess() {
    }

    @Override
    public void onPlayFail(EZUIError error) {
        if (error.getErrorString().equals("UE104")) {
        } else if (error.getErrorString().equalsIgnoreCase("UE108")) {
        }
    }

    @Override
    public void onVideoSizeChange(int width, int height) {

    }


    @Override
    public void onPlayTime(Calendar calendar) {
        if (calendar != null) {
            Log.d(TAG, "onPlayTime calendar = " + calendar.getTime().toString());
        }
    }

    @Override
    public void onPlayFinish() {

    }

    /**
     * Runs once the player is ready with the URL given in preparePlay; playback starts here, not
     * in onCreate.
     */
    @Override
    public void onPrepared() {
        mEZUIPlayer.startPlay();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Packs the four values that onCreate reads into an Intent; an empty key, token or URL makes
     * the activity finish at once.
     */
    public static void startPlayActivity(Context context, String appKey, String accessToken, String playUrl, String cameraName) {
        Intent mIntent = new Intent(context, PlayCamera360Activity.class);
        mIntent.putExtra(PlayCamera360Activity.APPKEY, appKey);
        mIntent.putExtra(PlayCamera360Activity.YS_ACCESS_TOKEN, accessToken);
        mIntent.putExtra(PlayCamera360Activity.PLAY_URL, playUrl);
        mIntent.putExtra(PlayCamera360Activity.CAMERA_NAME, cameraName);
        context.startActivity(mIntent);
    }

}
